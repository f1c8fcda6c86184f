package unnamed;

import android.content.Context;

/**
 * Builds a new rv0 on every get(), reading all three providers at call time, not at construction.
 */
public final class StorageFactory implements Provider<rv0> {

    public final Supplier<Context> contextProvider;
    public final Supplier<pz0> wallClockProvider;
    public final Supplier<pz0> uptimeClockProvider;

    public StorageFactory(
            Supplier<Context> contextProvider,
            Supplier<pz0> wallClockProvider,
            Supplier<pz0> uptimeClockProvider) {

        this.contextProvider = contextProvider;
        this.wallClockProvider = wallClockProvider;
        this.uptimeClockProvider = uptimeClockProvider;
    }

    @Override
    public rv0 get() {
        return newInstance(contextProvider.get(), wallClockProvider.get(), uptimeClockProvider.get());
    }

    /**
     * Only stores the providers; nothing is resolved until get().
     */
    public static StorageFactory create(
            Supplier<Context> contextProvider,
            Supplier<pz0> wallClockProvider,
            Supplier<pz0> uptimeClockProvider) {
        return new StorageFactory(contextProvider, wallClockProvider, uptimeClockProvider);
    }

    /**
     * Takes plain values, so it can be used without providers; get() delegates here.
     */
    public static rv0 newInstance(
            Context appContext, pz0 wallClock, pz0 uptimeClock) {
        return new rv0(appContext, wallClock, uptimeClock);
    }
}
