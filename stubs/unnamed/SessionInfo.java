// Stand-in for Flurry's dynamic session info payload: background flag and SDK version code as JSON.
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class SessionInfo extends VersionedJsonBase {
    public final String versionCode;

    public SessionInfo(String versionCode) {
        this.versionCode = versionCode;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = super.toJson();
        json.put("fl.background.enabled", true);
        json.put("fl.sdk.version.code", versionCode);
        return json;
    }
}
