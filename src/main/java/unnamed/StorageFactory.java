/*
 * Turns a context supplier and two clock suppliers into CreationContextFactory objects, with
 * create building the provider and newInstance doing the construction. AppComponent2 gives it the
 * context instance plus new event and uptime clock suppliers, then passes it to the backend
 * registry factory.
 */
package unnamed;

import android.content.Context;

/**
 * Builds a new CreationContextFactory on every get(), reading all three providers at call time, not at construction.
 */
public final class StorageFactory implements Provider<CreationContextFactory> {

    public final Supplier<Context> contextProvider;
    /**
     * Both clocks share the type TransportClock, so swapping the wall and uptime arguments still
     * compiles; argument position alone decides which is which.
     */
    public final Supplier<TransportClock> wallClockProvider;
    public final Supplier<TransportClock> uptimeClockProvider;

    public StorageFactory(
            Supplier<Context> contextProvider,
            Supplier<TransportClock> wallClockProvider,
            Supplier<TransportClock> uptimeClockProvider) {

        this.contextProvider = contextProvider;
        this.wallClockProvider = wallClockProvider;
        this.uptimeClockProvider = uptimeClockProvider;
    }

    @Override
    public CreationContextFactory get() {
        return newInstance(contextProvider.get(), wallClockProvider.get(), uptimeClockProvider.get());
    }

    public static StorageFactory create(
            Supplier<Context> contextProvider,
            Supplier<TransportClock> wallClockProvider,
            Supplier<TransportClock> uptimeClockProvider) {
        return new StorageFactory(contextProvider, wallClockProvider, uptimeClockProvider);
    }

    public static CreationContextFactory newInstance(
            Context appContext, TransportClock wallClock, TransportClock uptimeClock) {
        return new CreationContextFactory(appContext, wallClock, uptimeClock);
    }
}
