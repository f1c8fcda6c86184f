/*
 * Carries an event count and a flag for whether the event set is complete, and writes them under
 * fl.event.count and fl.event.set.complete into the JSON built by VersionedJsonBase.toJson.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventCountPayload extends VersionedJsonBase {
    public final int eventCount;
    public final boolean eventSetComplete;

    public EventCountPayload(int eventCount, boolean eventSetComplete) {
        this.eventCount = eventCount;
        this.eventSetComplete = eventSetComplete;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject json = super.toJson();
        json.put("fl.event.count", this.eventCount);
        json.put("fl.event.set.complete", this.eventSetComplete);
        return json;
    }
}
