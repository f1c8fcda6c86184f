/*
 * Turns a session record into the JSON object the base class builds. It adds the session id, start
 * time and state, and adds the end time only when it is not earlier than the start.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class SessionEvent extends VersionedJsonBase {
    public final long sessionId;
    public final long startTime;
    public final long endTime;

    public final int sessionState;

    public SessionEvent(long sessionId, long startTime, long endTime, int sessionState) {
        this.sessionId = sessionId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.sessionState = sessionState;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject object = super.toJson();
        object.put("fl.session.id", this.sessionId);
        object.put("fl.session.elapsed.start.time", this.startTime);
        // For example, start 500 with end 0 leaves the key out, while end 500 or later writes it.
        if (this.endTime >= this.startTime) {
            object.put("fl.session.elapsed.end.time", this.endTime);
        }

        object.put("fl.session.id.current.state", this.sessionState);
        return object;
    }
}
