// Stand-in for the OM SDK's VAST properties: holds the JSON form that toJson() hands to the session.
package unnamed;

import org.json.JSONObject;

public final class VastProperties {
    public final JSONObject json;

    public VastProperties(JSONObject json) {
        this.json = json;
    }

    public JSONObject toJson() {
        return json;
    }
}
