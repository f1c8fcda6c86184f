/*
 * Carries an app orientation value and adds it to the base JSON under fl.app.orientation.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class OrientationParams extends VersionedJsonBase {

    public final int orientation;

    public OrientationParams(int orientation) {
        // Negative input is clamped: -1 becomes 0, while 3 stays 3.
        this.orientation = orientation >= 0 ? orientation : 0;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject params = super.toJson();
        params.put("fl.app.orientation", orientation);
        return params;
    }
}
