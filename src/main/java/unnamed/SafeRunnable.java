/*
 * Runs the subclass's doRun and keeps any Throwable, Errors included, from leaving run. The stack
 * trace goes to errorStream if set, else to errorWriter, else to SdkLogger.logError. In every case
 * the error is then also logged at error level and passed to ErrorReporter.
 */
package unnamed;

import android.util.Log;

import java.io.PrintStream;
import java.io.PrintWriter;

public abstract class SafeRunnable implements Runnable {
  public PrintWriter errorWriter;
  public PrintStream errorStream;
  private static final String TAG = "SafeRunnable";
  private static final String MESSAGE = "Internal exception caught and handled by SafeRunnable.";
  private static final String ERROR_NAME = "SafeRunnableException";

  public abstract void doRun() throws Exception;

  @Override
  public final void run() {
    try {
      doRun();
    } catch (Throwable e) {
      if (errorStream != null) {
        e.printStackTrace(errorStream);
      } else if (errorWriter != null) {
        e.printStackTrace(errorWriter);
      } else {
        SdkLogger.logError(TAG, MESSAGE, e);
      }
      SdkLogger.log(Log.ERROR, TAG, MESSAGE, e);
      ErrorReporter.report(ERROR_NAME, MESSAGE, e);
    }
  }
}
