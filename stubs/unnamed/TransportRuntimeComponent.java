// Stand-in for the transport runtime's component interface: the runtime, the event store and the builder that makes it.
package unnamed;

import android.content.Context;

public abstract class TransportRuntimeComponent {
    public abstract TransportRuntime getTransportRuntime();

    public abstract DataStore getEventStore();

    public interface Builder {
        Builder setApplicationContext(Context context);

        TransportRuntimeComponent build();
    }
}
