// Stand-in for the ad SDK's debug logger: notes in the Android log that a URL is posted.
package unnamed;

import android.util.Log;

public final class DebugLogger {
    public static void log() {
        Log.d("Logger3", "url posted");
    }
}
