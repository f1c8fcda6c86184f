package unnamed;

import android.text.TextUtils;
import android.util.Log;

/**
 * Logs debugging information for OMID SDK.
 */
public final class OmidLogger {

    private static final String LOG_TAG = "OMIDLIB";

    /**
     * Logs a message to the console with the 'i' log level.
     *
     * @param message The message to be logged.
     */
    public static void logInfo(final String message) {
        // Logs only when OmidConfig.enabled is set and the message is non-empty.
        if (OmidConfig.enabled && !TextUtils.isEmpty(message)) {
            Log.i(LOG_TAG, message);
        }
    }

    /**
     * Logs an error message and an optional exception to the console with an 'e' log level.
     * <p>
     * Message will not be logged if message and exception are both empty.
     *
     * @param message   The message to be logged.
     * @param exception An optional exception to be logged with the message.
     */
    public static void logError(final String message, final Exception exception) {
        // A non-null exception is logged even when logging is disabled or the message is empty.
        if ((OmidConfig.enabled && !TextUtils.isEmpty(message)) || exception != null) {
            Log.e(LOG_TAG, message, exception);
        }
    }
}
