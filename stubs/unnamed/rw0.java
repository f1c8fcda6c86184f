// Stand-in for the transport runtime's work-scheduler choice: gives a work scheduler built from its parts.
package unnamed;

import android.content.Context;

public final class rw0 {
    public static rx0 a(Context context, bz0 eventStore, mx0 config, pz0 clock) {
        return new rx0(context, eventStore, config, clock);
    }
}
