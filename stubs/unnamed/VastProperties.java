// Stand-in for the OM SDK's VAST properties: holds the JSON form that a() hands to the session.
package unnamed;

import org.json.JSONObject;

public final class VastProperties {
    public final JSONObject json;

    public VastProperties(JSONObject json) {
        this.json = json;
    }

    public JSONObject a() {
        return json;
    }
}
