/*
 * Extends the base class's JSON with a CCPA opt-out boolean under the key fl.ccpa.optout, keeping
 * whatever fields super.toJson already wrote.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class CcpaOptOutAttribute extends VersionedJsonBase {
    public final boolean optOut;

    public CcpaOptOutAttribute(boolean optOut) {
        this.optOut = optOut;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        final JSONObject json = super.toJson();
        json.put("fl.ccpa.optout", optOut);
        return json;
    }
}
