// Stand-in for the engine's Files: internal files from the classpath (src/main/assets), local files under the app's files directory.
package unnamed;

import java.io.File;

public class EngineFiles {
    public final File localRoot;

    public EngineFiles(File localRoot) {
        this.localRoot = localRoot;
    }

    public v10 internal(String path) { return new v10(path, new File(path), true); }

    public v10 local(String path) { return new v10(path, new File(localRoot, path), false); }

    public v10 entry(String path) { return local(path); }

    public v10 e(String path) { return local(path); }

    public v10 loadTexture(String path) { return internal(path); }
}
