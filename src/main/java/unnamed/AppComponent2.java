package unnamed;

import android.content.Context;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

public final class AppComponent2 extends TransportRuntimeComponent {

    public Supplier<Context> contextProvider;
    public Supplier<SQLiteEventStore> configProvider;
    public Supplier<DefaultScheduler> workerProvider;
    public Supplier<Executor> executorProvider;
    public Supplier<SchedulerConfig> clientProvider;
    public Supplier connectionProvider;

    public Supplier<String> packageNameProvider;
    public Supplier storageProvider;

    public Supplier<Uploader> serviceProvider;
    public Supplier<Renderer> fetcherProvider;
    public Supplier<TransportRuntime> engineProvider;

    public Supplier eventsProvider;
    public Supplier<WorkInitializer> pipelineProvider;


    public static TransportRuntimeComponent.Builder builder() {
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
        this.storageProvider = StorageFactory.create(contextProvider, EventClockFactory.create(), UptimeClockFactory.create());
        this.eventsProvider = DoubleCheckProvider
                .provider(MetadataBackendRegistryFactory.create(contextProvider, storageProvider));

        this.connectionProvider = SchemaManagerFactory.create(contextProvider, SchemaVersionFactory.create(),
                DbNameFactory.create());

        this.packageNameProvider = DoubleCheckProvider.provider(PackageNameFactory.create(contextProvider));

        this.configProvider = DoubleCheckProvider.provider(
                SQLiteEventStoreFactory.create(
                        EventClockFactory.create(),
                        UptimeClockFactory.create(),
                        StoreConfigFactory.create(),
                        connectionProvider,
                        packageNameProvider
                ));

        this.clientProvider = SchedulerConfigFactory.create(EventClockFactory.create());

        // The raw cast lets the SQLiteEventStore provider stand where Supplier<DataStore> is expected; getEventStore() likewise
        // returns its value as DataStore.
        this.fetcherProvider = FetcherFactory.create(contextProvider, (Supplier) configProvider, clientProvider, UptimeClockFactory.create());


        this.workerProvider =
                DefaultSchedulerFactory
                        .create(
                                executorProvider, eventsProvider, fetcherProvider,
                                (Supplier) configProvider, (Supplier) configProvider);

        this.serviceProvider = UploaderFactory
                .create(
                        contextProvider,
                        eventsProvider, (Supplier) configProvider, fetcherProvider,
                        executorProvider, (Supplier) configProvider, EventClockFactory.create(),
                        UptimeClockFactory.create(), (Supplier) configProvider);

        this.pipelineProvider = WorkInitializerFactory.create(executorProvider, (Supplier) configProvider, fetcherProvider, (Supplier) configProvider);

        // Built last because it consumes the worker, service and pipeline providers assigned
        // above.
        this.engineProvider = DoubleCheckProvider.provider(TransportRuntimeFactory.create(
                EventClockFactory.create(), UptimeClockFactory.create(), (Supplier) workerProvider, serviceProvider,
                pipelineProvider));

    }

    @Override
    public TransportRuntime getTransportRuntime() {
        return engineProvider.get();
    }


    @Override
    public DataStore getEventStore() {
        return configProvider.get();
    }

    /**
     * Collects the Context that build() hands to the component constructor.
     */
    public static final class Builder implements TransportRuntimeComponent.Builder {

        public Context context;

        public Builder() {
        }

        @Override
        public Builder setApplicationContext(Context context) {
            this.context = Preconditions.checkNotNull(context);
            return this;
        }

        @Override
        public TransportRuntimeComponent build() {
            Preconditions.checkBuilderRequirement(context, Context.class);
            return new AppComponent2(context);
        }
    }
}
