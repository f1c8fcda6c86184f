/*
 * Holds a log message with its epoch-millisecond timestamp and prints it as a single line ending
 * in a newline.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class LogEntry {
    public String message;
    public long timestamp;
    public static SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);

    public LogEntry(String message, long timestamp) {
        this.message = message;
        this.timestamp = timestamp;
    }

    @Override
    public final String toString() {
        // The Z pattern prints the zone offset, for example +0000 under UTC, right after the
        // seconds.
        return timestampFormat.format(this.timestamp) + ": " + this.message + "\n";
    }
}
