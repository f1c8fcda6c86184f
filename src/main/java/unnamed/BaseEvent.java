package unnamed;

import android.os.SystemClock;

import org.json.JSONException;

/**
 * Base for events that carry JSON data together with the wall-clock time
 * and the elapsed realtime at which they were created.
 */
public abstract class BaseEvent implements Frame {

    public JsonSerializable data;

    public boolean active;

    public long creationTimeMillis;

    public long startElapsedMillis;

    public BaseEvent(JsonSerializable data) {
        creationTimeMillis = System.currentTimeMillis();
        startElapsedMillis = SystemClock.elapsedRealtime();
        this.data = data;
        active = true;
    }

    @Override
    public final long getCreationTimeMillis() {
        return creationTimeMillis;
    }

    @Override
    public final long getStartElapsedMillis() {
        return startElapsedMillis;
    }

    @Override
    public final String toJsonString() {
        try {
            return data.toJson().toString();
        } catch (JSONException ex) {
            // A serialisation failure returns an empty string instead of throwing.
            ex.printStackTrace();
            return "";
        }
    }

    @Override
    public final JsonSerializable getData() {
        return data;
    }

    // the high bit is always set; the low bit marks an inactive event
    @Override
    public final byte getFlags() {
        return (byte) ((!active ? 0x01 : 0) | 0x80);
    }

    @Override
    public final boolean isActive() {
        return active;
    }
}
