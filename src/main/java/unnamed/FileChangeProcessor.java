/*
 * Reports which watched files still exist, using a background processor. notifyFiles posts a task
 * that keeps the absolute paths of the files that still exist and passes them to the listener.
 * accept resolves a bare file name against the watch directory and forwards it only if it exists.
 * FileWatcherStartTask sets watcher from outside this class.
 */
package unnamed;

import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Processes changed files and passes the paths of those that still exist to the listener.
 */
public final class FileChangeProcessor extends BackgroundProcessor implements StringCallback {

    public FileListener listener;

    public FileChangeProcessor(FileListener listener) {
        super("VNodeFileProcessor", ThreadConfig.forType(ThreadConfig.Type.DATA_PROCESSOR));
        this.listener = listener;
    }

    public FileWatcher watcher = null;

    public final void notifyFiles(final List<File> files) {
        // A null or empty list returns before anything is posted, so the listener is never called
        // with nothing to report.
        if (files == null || files.size() == 0) {
            return;
        }
        post(new SafeRunnable() {
            @Override
            public final void doRun() throws Exception {
                // The logged count is the size of the input list, taken before any filtering.
                SdkLogger.log(Log.VERBOSE, "VNodeFileProcessor", "Number of files already pending: in VNodeListener " + files.size());
                List<String> updatedFiles = new ArrayList<String>();
                for (File f : files) {
                    // Existence is checked again on the background thread because a file can
                    // vanish between posting and running. The list handed on may therefore be
                    // empty.
                    if (f.exists()) {
                        updatedFiles.add(f.getAbsolutePath());
                    }
                }
                // listener is a public field that can be cleared, so it is re-read and checked
                // when the task runs.
                if (listener != null)
                    listener.onFilesChanged(updatedFiles);
            }
        });
    }

    @Override
    public final void accept(String fileName) {
        File file = new File(StoragePaths.getWatchDirectory() + File.separator + fileName);
        if (file.exists()) {
            notifyFiles(Arrays.asList(file));
        }
    }
}
