package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class AppComponent2 extends hv0 {

    public it1<Context> contextProvider;
    public it1<jz0> configProvider;
    public it1<mw0> workerProvider;
    public it1<Executor> executorProvider;
    public it1<mx0> clientProvider;
    public it1 connectionProvider;

    public it1<String> packageNameProvider;
    public it1 storageProvider;

    public it1<nx0> serviceProvider;
    public it1<rx0> fetcherProvider;
    public it1<gv0> engineProvider;

    public it1 eventsProvider;
    public it1<px0> pipelineProvider;


    public static hv0.a builder() {
        return new Builder();
    }

    public AppComponent2(Context context) {
        initialize(context);
    }

    /**
     * Providers are built in dependency order; each field is read when passed, so using one before
     * it is assigned would pass null.
     */
    public final void initialize(Context context) {

        this.executorProvider = wv0.a(yu0.a());
        this.contextProvider = yv0.a(context);
        this.storageProvider = StorageFactory.create(contextProvider, rz0.a(), sz0.a());
        this.eventsProvider = wv0
                .a(uv0.a(contextProvider, storageProvider));

        this.connectionProvider = mz0.a(contextProvider, ez0.a(),
                gz0.a());

        this.packageNameProvider = wv0.a(fz0.a(contextProvider));

        this.configProvider = wv0.a(
                kz0.a(
                        rz0.a(),
                        sz0.a(),
                        hz0.a(),
                        connectionProvider,
                        packageNameProvider
                ));

        this.clientProvider = qw0.b(rz0.a());

        // The raw cast lets the jz0 provider stand where it1<bz0> is expected; c() likewise
        // returns its value as bz0.
        this.fetcherProvider = FetcherFactory.create(contextProvider, (it1) configProvider, clientProvider, sz0.a());


        this.workerProvider =
                nw0
                        .a(
                                executorProvider, eventsProvider, fetcherProvider,
                                (it1) configProvider, (it1) configProvider);

        this.serviceProvider = ox0
                .a(
                        contextProvider,
                        eventsProvider, (it1) configProvider, fetcherProvider,
                        executorProvider, (it1) configProvider, rz0.a(),
                        sz0.a(), (it1) configProvider);

        this.pipelineProvider = qx0.a(executorProvider, (it1) configProvider, fetcherProvider, (it1) configProvider);

        // Built last because it consumes the worker, service and pipeline providers assigned
        // above.
        this.engineProvider = wv0.a(iv0.a(
                rz0.a(), sz0.a(), (it1) workerProvider, serviceProvider,
                pipelineProvider));

    }

    @Override
    public gv0 I() {
        return engineProvider.get();
    }


    @Override
    public bz0 c() {
        return configProvider.get();
    }

    /**
     * Collects the Context that build() hands to the component constructor.
     */
    public static final class Builder implements hv0.a {

        public Context context;

        public Builder() {
        }

        @Override
        public Builder a(Context context) {
            this.context = zv0.b(context);
            return this;
        }

        @Override
        public hv0 build() {
            zv0.a(context, Context.class);
            return new AppComponent2(context);
        }
    }
}
