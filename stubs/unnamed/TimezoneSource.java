// Stand-in for Flurry's timezone payload: the timezone value as JSON.
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class TimezoneSource extends VersionedJsonBase {
    public final String timezone;

    public TimezoneSource(String timezone) {
        this.timezone = timezone;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = super.toJson();
        json.put("fl.timezone.value", timezone);
        return json;
    }
}
