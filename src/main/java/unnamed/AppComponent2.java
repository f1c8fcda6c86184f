package unnamed;

import android.content.Context;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

public final class AppComponent2 extends hv0 {

    public Supplier<Context> contextProvider;
    public Supplier<jz0> configProvider;
    public Supplier<mw0> workerProvider;
    public Supplier<Executor> executorProvider;
    public Supplier<mx0> clientProvider;
    public Supplier connectionProvider;

    public Supplier<String> packageNameProvider;
    public Supplier storageProvider;

    public Supplier<nx0> serviceProvider;
    public Supplier<Renderer> fetcherProvider;
    public Supplier<gv0> engineProvider;

    public Supplier eventsProvider;
    public Supplier<px0> pipelineProvider;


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

        this.executorProvider = DoubleCheckProvider.provider(ExecutorFactory.create());
        this.contextProvider = InstanceFactory.of(context);
        this.storageProvider = StorageFactory.create(contextProvider, rz0.a(), sz0.a());
        this.eventsProvider = DoubleCheckProvider
                .provider(uv0.a(contextProvider, storageProvider));

        this.connectionProvider = mz0.a(contextProvider, ez0.a(),
                gz0.a());

        this.packageNameProvider = DoubleCheckProvider.provider(fz0.a(contextProvider));

        this.configProvider = DoubleCheckProvider.provider(
                kz0.a(
                        rz0.a(),
                        sz0.a(),
                        hz0.a(),
                        connectionProvider,
                        packageNameProvider
                ));

        this.clientProvider = qw0.b(rz0.a());

        // The raw cast lets the jz0 provider stand where Supplier<DataStore> is expected; c() likewise
        // returns its value as DataStore.
        this.fetcherProvider = FetcherFactory.create(contextProvider, (Supplier) configProvider, clientProvider, sz0.a());


        this.workerProvider =
                nw0
                        .a(
                                executorProvider, eventsProvider, fetcherProvider,
                                (Supplier) configProvider, (Supplier) configProvider);

        this.serviceProvider = ox0
                .a(
                        contextProvider,
                        eventsProvider, (Supplier) configProvider, fetcherProvider,
                        executorProvider, (Supplier) configProvider, rz0.a(),
                        sz0.a(), (Supplier) configProvider);

        this.pipelineProvider = qx0.a(executorProvider, (Supplier) configProvider, fetcherProvider, (Supplier) configProvider);

        // Built last because it consumes the worker, service and pipeline providers assigned
        // above.
        this.engineProvider = DoubleCheckProvider.provider(iv0.a(
                rz0.a(), sz0.a(), (Supplier) workerProvider, serviceProvider,
                pipelineProvider));

    }

    @Override
    public gv0 I() {
        return engineProvider.get();
    }


    @Override
    public DataStore c() {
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
            this.context = Preconditions.checkNotNull(context);
            return this;
        }

        @Override
        public hv0 build() {
            Preconditions.checkBuilderRequirement(context, Context.class);
            return new AppComponent2(context);
        }
    }
}
