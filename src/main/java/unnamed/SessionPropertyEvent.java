/*
 * Adds a session property's name and value to the parent's JSON.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class SessionPropertyEvent extends VersionedJsonBase {
    public String paramName;
    public String paramValue;

    public SessionPropertyEvent(String paramName, String paramValue) {
        this.paramName = paramName;
        this.paramValue = paramValue;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject json = super.toJson();
        // The fields are public and mutable and are read only here, so changes made before
        // serialising appear in the output.
        json.put("fl.session.property.param.name", paramName);
        json.put("fl.session.property.param.value", paramValue);
        return json;
    }
}
