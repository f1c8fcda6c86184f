/*
 * Holds a launch key and its list of values. toJson adds both, under fixed keys, to the JSON
 * object built by VersionedJsonBase.
 */
package unnamed;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LaunchOptions extends VersionedJsonBase {
	public final String launchKey;
	public final List < String > launchValues;

	public LaunchOptions(String launchKey, List < String > launchValues) {
		this.launchKey = launchKey;
		this.launchValues = launchValues;
	}

	@Override
	public final JSONObject toJson() throws JSONException {
		JSONObject json = super.toJson();
		JSONArray array = new JSONArray();
		// Values keep their list order; a null list throws here.
		for (String value : launchValues) {
			array.put(value);
		}
		json.put("fl.launch.options.key", launchKey);
		json.put("fl.launch.options.values", array);
		return json;
	}
}
