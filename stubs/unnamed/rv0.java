// Stand-in for the transport runtime's creation-context factory: keeps the context and its two clocks.
package unnamed;

import android.content.Context;

public class rv0 {
    public final Context context;
    public final pz0 wallClock;
    public final pz0 monotonicClock;

    public rv0(Context context, pz0 wallClock, pz0 monotonicClock) {
        this.context = context;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
    }
}
