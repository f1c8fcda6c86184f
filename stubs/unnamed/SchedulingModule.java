// Stand-in for the transport runtime's scheduling module: builds the work scheduler through RendererFactory.
package unnamed;

import android.content.Context;

public abstract class SchedulingModule {
    public static Renderer workScheduler(Context context, DataStore eventStore, SchedulerConfig config, TransportClock clock) {
        return RendererFactory.createRenderer(context, eventStore, config, clock);
    }
}
