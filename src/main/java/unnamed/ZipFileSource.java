/*
 * Resolves entry names against one ZipFile, making a new ZipFileEntry for each lookup.
 */
package unnamed;

import java.util.zip.ZipFile;

public class ZipFileSource implements EntrySource {
    public ZipFile zipFile;

    public ZipFileSource(ZipFile zipFile) {
        this.zipFile = zipFile;
    }

    @Override
    public FileEntry resolve(String name) {
        return new ZipFileEntry(this.zipFile, name);
    }
}
