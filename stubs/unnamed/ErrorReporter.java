// Stand-in for Flurry's error reporting service: logs each reported error instead of sending it.
package unnamed;

import android.util.Log;

public final class ErrorReporter {
    public static void report(String errorId, String message, Throwable e) {
        Log.w("ErrorReporter", errorId + ": " + message, e);
    }
}
