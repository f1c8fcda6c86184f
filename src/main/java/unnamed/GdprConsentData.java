/*
 * Serialises GDPR consent data on top of the parent's JSON: a scope flag, plus the consent strings
 * copied into a nested object.
 */
package unnamed;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class GdprConsentData extends VersionedJsonBase {
    public Map<String, String> consentStrings;
    public boolean gdprScope;

    public GdprConsentData(boolean gdprScope, Map<String, String> consentStrings) {
        this.gdprScope = gdprScope;
        this.consentStrings = consentStrings;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject json = super.toJson();

        json.put("fl.consent.isGdprScope", gdprScope);

        JSONObject stringsJson = new JSONObject();

        // A null map still writes an empty object, so fl.consent.strings is always present.
        if (consentStrings != null) {
            for (Map.Entry<String, String> entry : consentStrings.entrySet()) {
                stringsJson.put(entry.getKey(), entry.getValue());
            }
        }

        json.put("fl.consent.strings", stringsJson);

        return json;
    }
}
