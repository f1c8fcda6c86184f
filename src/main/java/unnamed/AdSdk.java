/*
 * Runs one-time setup against an Android Context. The context is null-checked on every call, but
 * the flag is set and the context handed to four helpers only while initialized is false.
 */
package unnamed;

import android.content.Context;

public class AdSdk {

    public boolean initialized = false;

    public void initialize(Context context) {
        requireContext(context);

        if (!isInitialized()) {
            // The flag is set before any helper runs, so a repeated call skips all setup.
            setInitialized(true);

            TrackerHub.getInstance().attach(context);
            ForegroundMonitor.getInstance().attach(context);
            JsonUtils.initialize(context);
            AppContext.getInstance().attach(context);
        }
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    public final void requireContext(Context context) {
        OmidValidator.checkNotNull(context, "Application Context cannot be null");
    }

    public boolean isInitialized() {
        return initialized;
    }

}
