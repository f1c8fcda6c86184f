// Stand-in for the transport runtime's logging helper: writes errors to the Android log.
package unnamed;

import android.util.Log;

public final class Logging {
    /**
     * Logs under the tag as given. The transport runtime's helper puts its own prefix in front of
     * every tag.
     */
    public static void e(String tag, String message, Throwable e) {
        Log.e(tag, message, e);
    }
}
