// Stand-in for the transport runtime's AlarmManager-based work scheduler (before API 21): keeps its arguments, schedules nothing.
package unnamed;

import android.content.Context;

public class LegacyRenderer implements Renderer {
    public final Context context;
    public final DataStore eventStore;
    public final SourceProvider clock;
    public final MeasureConfig config;

    public LegacyRenderer(Context context, DataStore eventStore, SourceProvider clock, MeasureConfig config) {
        this.context = context;
        this.eventStore = eventStore;
        this.clock = clock;
        this.config = config;
    }

    @Override
    public void onFrame(Frame frame, int attempt) {
    }

    @Override
    public void onFrameSkipped(Frame frame, int attempt, boolean force) {
    }
}
