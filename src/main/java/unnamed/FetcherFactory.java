package unnamed;

import android.content.Context;

/**
 * Resolves all four providers on each get() and returns the result of rw0.a.
 */
public final class FetcherFactory implements xv0<rx0> {

    public final it1<Context> contextProvider;
    public final it1<bz0> configProvider;
    public final it1<mx0> cacheProvider;
    public final it1<pz0> clockProvider;

    public FetcherFactory(
            it1<Context> contextProvider,
            it1<bz0> configProvider,
            it1<mx0> cacheProvider,
            it1<pz0> clockProvider) {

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
            it1<Context> contextProvider,
            it1<bz0> configProvider,
            it1<mx0> cacheProvider,
            it1<pz0> clockProvider) {
        return new FetcherFactory(contextProvider, configProvider, cacheProvider, clockProvider);
    }

    public static rx0 provideFetcher(
            Context appContext,
            bz0 config,
            mx0 cache,
            pz0 clock) {
        // The message passed along states the rule: this provider must not yield null.
        return zv0.c(
                rw0.a(appContext, config, cache, clock),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
