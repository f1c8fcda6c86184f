/*
 * Carries a flush code and reason and writes them under two keys added to the JSON its base class
 * builds.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class FlushFrame extends VersionedJsonBase {

    public int flushCode = 0;
    public String flushReason = "Unknown";

    public FlushFrame(int flushCode, String flushReason) {
        this.flushCode = flushCode;
        this.flushReason = flushReason;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        // Starting from the base object keeps the base keys alongside these two.
        JSONObject json = super.toJson();
        json.put("fl.flush.frame.code", this.flushCode);
        json.put("fl.flush.frame.reason", this.flushReason);
        return json;
    }
}
