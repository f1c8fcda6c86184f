package unnamed;

import java.util.HashSet;

import org.json.JSONException;
import org.json.JSONObject;

/** Puts the event data and its version under each of its subtypes in a copy of the source's JSON. */
public class AddEventTask extends JsonTask {
    public final HashSet<String> subtypes;
    public final JSONObject data;
    public final long version;

    public AddEventTask(JsonTask.JsonSource source, HashSet<String> subtypes, JSONObject data, long version) {
        super(source);
        this.subtypes = subtypes;
        this.data = data;
        this.version = version;
    }

    @Override
    public Object doInBackground(Object[] params) {
        JSONObject source = jsonSource.produce();
        try {
            // Parsing the source's text builds a separate object, so the source's own JSON is not
            // changed here; a null source starts from an empty object.
            JSONObject json = new JSONObject(source == null ? "{}" : source.toString());
            for (String name : subtypes) {
                if (writes(json, name)) {
                    // An entry already under the same name is replaced whole, not merged.
                    json.put(name, new JSONObject().put("data", data).put("version", version));
                }
            }
            jsonSource.accept(json);
        } catch (JSONException e) {
            // A JSON failure surfaces as an unchecked exception, so doInBackground never returns
            // normally after one.
            throw new IllegalStateException(e);
        }
        return null;
    }

    /** Whether the entry of this subtype is written; every subtype is. */
    public boolean writes(JSONObject json, String name) {
        return true;
    }
}
