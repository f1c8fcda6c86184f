// Stand-in for the transport runtime's JobScheduler-based work scheduler (API 21+): keeps its arguments, schedules nothing.
package unnamed;

import android.content.Context;

public class ModernRenderer implements Renderer {
    public final Context context;
    public final DataStore eventStore;
    public final MeasureConfig config;

    public ModernRenderer(Context context, DataStore eventStore, MeasureConfig config) {
        this.context = context;
        this.eventStore = eventStore;
        this.config = config;
    }

    @Override
    public void onFrame(Frame frame, int attempt) {
    }

    @Override
    public void onFrameSkipped(Frame frame, int attempt, boolean force) {
    }
}
