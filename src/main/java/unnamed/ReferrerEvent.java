/*
 * Turns a map of keys to string lists into JSON under "fl.referrer.map", added to what the
 * parent's toJson produces.
 */
package unnamed;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ReferrerEvent extends VersionedJsonBase {
    public final Map<String, List<String>> referrerMap;

    public ReferrerEvent(Map<String, List<String>> referrerMap) {
        // A null map becomes an empty HashMap, so toJson never iterates null.
        if (referrerMap == null) {
            referrerMap = new HashMap<>();
        }

        this.referrerMap = referrerMap;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject root = super.toJson();
        JSONObject referrerMapJson = new JSONObject();

        for (Map.Entry<String, List<String>> entry : referrerMap.entrySet()) {
            JSONArray params = new JSONArray();

            for (String param : entry.getValue()) {
                // TextUtils.isEmpty is true for both null and "", so neither is written.
                if (!TextUtils.isEmpty(param)) {
                    params.put(param);
                }
            }

            // A key whose list holds no usable strings is left out; for example {a: ["", null]}
            // adds nothing.
            if (params.length() > 0) {
                referrerMapJson.put(entry.getKey(), params);
            }
        }

        // The whole map key is omitted when every entry was dropped.
        if (referrerMapJson.length() > 0) {
            root.put("fl.referrer.map", referrerMapJson);
        }

        return root;
    }
}
