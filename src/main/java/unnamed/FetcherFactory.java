package unnamed;

import android.content.Context;
import dagger.internal.Preconditions;

/**
 * Resolves all four providers on each get() and returns the result of rw0.a.
 */
public final class FetcherFactory implements Provider<rx0> {

    public final Supplier<Context> contextProvider;
    public final Supplier<bz0> configProvider;
    public final Supplier<mx0> cacheProvider;
    public final Supplier<pz0> clockProvider;

    public FetcherFactory(
            Supplier<Context> contextProvider,
            Supplier<bz0> configProvider,
            Supplier<mx0> cacheProvider,
            Supplier<pz0> clockProvider) {

        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.cacheProvider = cacheProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public rx0 get() {
        return provideFetcher(
                contextProvider.get(), configProvider.get(), cacheProvider.get(), clockProvider.get());
    }

    public static FetcherFactory create(
            Supplier<Context> contextProvider,
            Supplier<bz0> configProvider,
            Supplier<mx0> cacheProvider,
            Supplier<pz0> clockProvider) {
        return new FetcherFactory(contextProvider, configProvider, cacheProvider, clockProvider);
    }

    public static rx0 provideFetcher(
            Context appContext,
            bz0 config,
            mx0 cache,
            pz0 clock) {
        // The message passed along states the rule: this provider must not yield null.
        return Preconditions.checkNotNull(
                rw0.a(appContext, config, cache, clock),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
