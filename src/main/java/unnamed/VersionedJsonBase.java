package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base for JSON-serialisable types: toJson starts a new object holding only frameVersion, default
 * 1, under "fl.frame.version".
 */
public abstract class VersionedJsonBase implements JsonSerializable {
    public int frameVersion = 1;

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("fl.frame.version", frameVersion);
        return json;
    }
}
