// Stand-in for the OM SDK's app foreground monitor: keeps its context, callback and whether it runs; watches nothing.
package unnamed;

import android.content.Context;

public class ForegroundMonitor {
    public static final ForegroundMonitor INSTANCE = new ForegroundMonitor();
    public Context context;
    public Callback callback;
    public boolean running;

    public interface Callback {
        void onForegroundChanged(boolean inForeground);
    }

    public static ForegroundMonitor getInstance() {
        return INSTANCE;
    }

    public void attach(Context context) {
        this.context = context;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
    }
}
