package unnamed;

import android.content.Context;
import dagger.internal.Preconditions;

/**
 * Resolves all four providers on each get() and returns the result of SchedulingModule.workScheduler.
 */
public final class FetcherFactory implements Provider<Renderer> {

    public final Supplier<Context> contextProvider;
    public final Supplier<DataStore> configProvider;
    public final Supplier<SchedulerConfig> cacheProvider;
    public final Supplier<TransportClock> clockProvider;

    public FetcherFactory(
            Supplier<Context> contextProvider,
            Supplier<DataStore> configProvider,
            Supplier<SchedulerConfig> cacheProvider,
            Supplier<TransportClock> clockProvider) {

        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.cacheProvider = cacheProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public Renderer get() {
        return provideFetcher(
                contextProvider.get(), configProvider.get(), cacheProvider.get(), clockProvider.get());
    }

    public static FetcherFactory create(
            Supplier<Context> contextProvider,
            Supplier<DataStore> configProvider,
            Supplier<SchedulerConfig> cacheProvider,
            Supplier<TransportClock> clockProvider) {
        return new FetcherFactory(contextProvider, configProvider, cacheProvider, clockProvider);
    }

    public static Renderer provideFetcher(
            Context appContext,
            DataStore config,
            SchedulerConfig cache,
            TransportClock clock) {
        // The message passed along states the rule: this provider must not yield null.
        return Preconditions.checkNotNull(
                SchedulingModule.workScheduler(appContext, config, cache, clock),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
