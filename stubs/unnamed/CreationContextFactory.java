// Stand-in for the transport runtime's creation-context factory: keeps the context and its two clocks.
package unnamed;

import android.content.Context;

public class CreationContextFactory {
    public final Context context;
    public final TransportClock wallClock;
    public final TransportClock monotonicClock;

    public CreationContextFactory(Context context, TransportClock wallClock, TransportClock monotonicClock) {
        this.context = context;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
    }
}
