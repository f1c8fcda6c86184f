// Stand-in for Flurry's app state payload: the previous and current state codes as frame JSON.
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class AppStateEvent extends VersionedJsonBase {
    public final int previousState;
    public final int currentState;

    public AppStateEvent(int previousState, int currentState) {
        this.previousState = previousState;
        this.currentState = currentState;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = super.toJson();
        json.put("fl.app.current.state", currentState);
        json.put("fl.app.previous.state", previousState);
        return json;
    }
}
