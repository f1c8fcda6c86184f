// Stand-in for Flurry's logger: writes each message to Android's log at the given level.
package unnamed;

import android.util.Log;

public final class Logger2 {
    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void log(int level, String tag, String message, Throwable t) {
        Log.println(level, tag, message + '\n' + Log.getStackTraceString(t));
    }

    public static void logError(String tag, String message, Throwable t) {
        Log.e(tag, message, t);
    }
}
