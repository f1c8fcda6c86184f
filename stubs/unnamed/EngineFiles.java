// Stand-in for the engine's Files: internal files from the classpath (src/main/assets), local files under the app's files directory.
package unnamed;

import java.io.File;

public class EngineFiles {
    public final File localRoot;

    public EngineFiles(File localRoot) {
        this.localRoot = localRoot;
    }

    public FileEntry internal(String path) { return new FileEntry(path, new File(path), true); }

    public FileEntry local(String path) { return new FileEntry(path, new File(localRoot, path), false); }

    public FileEntry entry(String path) { return local(path); }

    public FileEntry loadTexture(String path) { return internal(path); }
}
