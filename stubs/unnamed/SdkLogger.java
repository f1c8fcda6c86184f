// Stand-in for Flurry's logger: writes to the Android log at the given priority.
package unnamed;

import android.util.Log;

public final class SdkLogger {
    public static void log(int priority, String tag, String message) {
        Log.println(priority, tag, message);
    }

    public static void log(int priority, String tag, String message, Throwable e) {
        Log.println(priority, tag, message + "\n" + Log.getStackTraceString(e));
    }

    public static void logError(String tag, String message, Throwable e) {
        Log.e(tag, message, e);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
