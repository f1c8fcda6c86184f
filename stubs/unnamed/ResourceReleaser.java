// Stand-in for the engine's asset extractor: copies an internal asset to a real file the game can open, and removes those copies.
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ResourceReleaser {
    private static final List<File> released = new ArrayList<>();

    public static FileEntry release(String name) {
        FileEntry copy = Engine.files.local(".released/" + name);
        copy.writeBytes(Engine.files.internal(name).readBytes(), false);
        synchronized (released) { released.add(copy.file()); }
        return copy;
    }

    public static void releaseAll() {
        synchronized (released) {
            for (File f : released) f.delete();
            released.clear();
        }
    }
}
