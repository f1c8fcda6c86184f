// Stand-in for the engine's FileHandle under its obfuscated name (g = exists, i = file); the files handles return this type.
package unnamed;

import java.io.File;

public class v10 extends FileEntry {
    public v10(String path, File file, boolean internal) {
        super(path, file, internal);
    }
}
