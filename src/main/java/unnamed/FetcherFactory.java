package unnamed;

import android.content.Context;
import dagger.internal.Preconditions;

/**
 * Resolves all four providers on each get() and returns the result of rw0.a.
 */
public final class FetcherFactory implements Provider<Renderer> {

    public final Supplier<Context> contextProvider;
    public final Supplier<DataStore> configProvider;
    public final Supplier<mx0> cacheProvider;
    public final Supplier<pz0> clockProvider;

    public FetcherFactory(
            Supplier<Context> contextProvider,
            Supplier<DataStore> configProvider,
            Supplier<mx0> cacheProvider,
            Supplier<pz0> clockProvider) {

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
            Supplier<mx0> cacheProvider,
            Supplier<pz0> clockProvider) {
        return new FetcherFactory(contextProvider, configProvider, cacheProvider, clockProvider);
    }

    public static Renderer provideFetcher(
            Context appContext,
            DataStore config,
            mx0 cache,
            pz0 clock) {
        // The message passed along states the rule: this provider must not yield null.
        return Preconditions.checkNotNull(
                rw0.a(appContext, config, cache, clock),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
