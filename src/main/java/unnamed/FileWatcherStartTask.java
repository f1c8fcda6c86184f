/*
 * Creates the processor's FileWatcher on the watch directory with the given callback, then starts
 * it.
 */
package unnamed;

import android.os.Build;

import java.io.File;

public final class FileWatcherStartTask extends SafeRunnable {

  public final FileChangeProcessor processor;
  public final StringCallback callback;

  public FileWatcherStartTask(FileChangeProcessor processor, StringCallback callback) {
    this.processor = processor;
    this.callback = callback;
  }

  @Override
  public final void doRun() throws Exception {

    // On API 29 and above the watcher is built from a File. Below that it is built from the path
    // string. Both forms point at the same directory.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { // 29
      String appSpecificExternalDirPath = StoragePaths.getWatchDirectory();
      File appSpecificExternalDir = new File(appSpecificExternalDirPath);
      processor.watcher = new FileWatcher(appSpecificExternalDir, callback);
    } else {
      processor.watcher = new FileWatcher(StoragePaths.getWatchDirectory(), callback);
    }
    // Starting comes after the assignment, so processor.watcher already refers to the running
    // watcher.
    processor.watcher.startWatching();
  }

}
