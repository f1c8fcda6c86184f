// Stand-in for the engine's FileHandle: a local file over java.io.File, or an internal file read from the classpath.
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

public class FileEntry {
    /** Path as the code named it, with '/' separators. */
    protected final String path;
    /** The real file; for an internal file only a name. */
    protected final File file;
    protected final boolean internal;

    public FileEntry(String path, File file, boolean internal) {
        this.path = path;
        this.file = file;
        this.internal = internal;
    }

    public File file() { return file; }

    public String path() { return path; }

    public String name() { return path.substring(path.lastIndexOf('/', path.length() - 2) + 1); }

    /**
     * An internal file is read only from the classpath, and a failure throws UncheckedIOException,
     * where the engine's file handle throws its own runtime exception.
     */
    public InputStream read() {
        if (internal) {
            InputStream in = FileEntry.class.getClassLoader().getResourceAsStream(path);
            if (in == null) throw new UncheckedIOException(new FileNotFoundException("internal file " + path));
            return in;
        }
        try {
            return new FileInputStream(file);
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    public byte[] readBytes() {
        try (InputStream in = read()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    public String readString() { return new String(readBytes(), StandardCharsets.UTF_8); }

    public boolean exists() {
        if (internal) return FileEntry.class.getClassLoader().getResource(path) != null;
        return file.exists();
    }

    public void mkdirs() {
        if (internal) throw new UnsupportedOperationException("internal file " + path);
        file.mkdirs();
    }

    /** Writes the bytes to the file, appending or replacing; the parent directories are made. */
    public void writeBytes(byte[] bytes, boolean append) {
        // Internal files are rejected with UnsupportedOperationException, where the engine throws
        // its own runtime exception when writing to an internal file.
        if (internal) throw new UnsupportedOperationException("internal file " + path);
        if (file.getParentFile() != null) file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file, append)) {
            out.write(bytes);
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    /** Deletes the file (an empty directory too). */
    public boolean delete() { return !internal && file.delete(); }

    public FileEntry child(String name) {
        String p = path.isEmpty() || path.endsWith("/") ? path + name : path + "/" + name;
        return new FileEntry(p, new File(file, name), internal);
    }

    public FileEntry parent() {
        int cut = path.lastIndexOf('/', path.length() - 2);
        File parentFile = file.getParentFile() != null ? file.getParentFile() : new File("");
        return new FileEntry(cut < 0 ? "" : path.substring(0, cut), parentFile, internal);
    }

    public FileEntry sibling(String name) {
        return parent().child(name);
    }
}
