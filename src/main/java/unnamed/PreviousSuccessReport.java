/*
 * Carries one flag for whether the previous run succeeded. It adds the flag under
 * fl.report.previous.success to the JSON that the base class builds.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** Report parameters carrying whether the previous run succeeded. */
public final class PreviousSuccessReport extends VersionedJsonBase {

  public final boolean previousSuccess;

  public PreviousSuccessReport(boolean startupSuccess) {
    previousSuccess = startupSuccess;
  }

  @Override
  public final JSONObject toJson() throws JSONException {
    final JSONObject json = super.toJson();

    json.put("fl.report.previous.success", previousSuccess);

    return json;
  }
}
