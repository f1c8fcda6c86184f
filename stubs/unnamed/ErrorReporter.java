// Stand-in for Flurry's error reporter: logs the error instead of sending it to a server.
package unnamed;

import android.util.Log;

public final class ErrorReporter {
    public static void report(String name, String message, Throwable t) {
        Log.e(name, message, t);
    }
}
