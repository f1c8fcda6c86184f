// Stand-in for Flurry's storage paths: the watched folder is "flurry-watch" under java.io.tmpdir, made on first use.
package unnamed;

import java.io.File;

public final class StoragePaths {
    public static String getWatchDirectory() {
        File dir = new File(System.getProperty("java.io.tmpdir"), "flurry-watch");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
