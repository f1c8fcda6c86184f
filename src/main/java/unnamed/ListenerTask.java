package unnamed;

import java.util.HashSet;

import org.json.JSONObject;

/** Replaces the data and version of those subtypes that already have an entry in a copy of the source's JSON. */
public class ListenerTask extends AddEventTask {
    public ListenerTask(JsonTask.JsonSource source, HashSet<String> subtypes, JSONObject data, long version) {
        super(source, subtypes, data, version);
    }

    @Override
    public boolean writes(JSONObject json, String name) {
        return json.has(name);
    }
}
