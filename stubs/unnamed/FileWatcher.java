// Stand-in for Flurry's folder observer: an Android FileObserver that hands each event's file name to a callback.
package unnamed;

import android.os.FileObserver;

import java.io.File;

public class FileWatcher extends FileObserver {
    public final StringCallback callback;

    public FileWatcher(File dir, StringCallback callback) {
        super(dir);
        this.callback = callback;
    }

    public FileWatcher(String path, StringCallback callback) {
        super(path);
        this.callback = callback;
    }

    @Override
    public void onEvent(int event, String path) {
        if (path != null) {
            callback.accept(path);
        }
    }
}
