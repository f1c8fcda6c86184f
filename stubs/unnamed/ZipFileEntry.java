// Stand-in for a file handle inside a zip: reads its entry from the ZipFile; child and sibling resolve inside the zip.
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipFileEntry extends FileEntry {
    private final ZipFile zip;

    public ZipFileEntry(ZipFile zip, String name) {
        super(name, new File(name), false);
        this.zip = zip;
    }

    @Override
    public InputStream read() {
        ZipEntry entry = zip.getEntry(path);
        try {
            // A missing entry or failed open surfaces as UncheckedIOException, where the engine's
            // file handles throw their own runtime exception.
            if (entry == null) throw new FileNotFoundException(path + " in " + zip.getName());
            return zip.getInputStream(entry);
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    @Override
    public boolean exists() { return zip.getEntry(path) != null; }

    @Override
    public FileEntry child(String name) {
        return new ZipFileEntry(zip, path.isEmpty() || path.endsWith("/") ? path + name : path + "/" + name);
    }

    @Override
    public FileEntry parent() {
        int cut = path.lastIndexOf('/', path.length() - 2);
        return new ZipFileEntry(zip, cut < 0 ? "" : path.substring(0, cut));
    }
}
