// Stand-in for the transport runtime's component interface: the runtime, the event store and the builder that makes it.
package unnamed;

import android.content.Context;

public abstract class hv0 {
    public abstract gv0 I();

    public abstract DataStore c();

    public interface a {
        a a(Context context);

        hv0 build();
    }
}
