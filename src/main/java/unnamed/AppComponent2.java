/*
 * Builds the object graph for the transport runtime from one application Context, wiring
 * factory-made Suppliers into each other inside initialize. Each supplier is created from
 * suppliers assigned before it, ending with the runtime supplier that combines the scheduler,
 * uploader and work initializer. The two overridden getters only call get() on the runtime and
 * event store suppliers. The nested Builder is the way in, and it demands a non-null context
 * before constructing the component.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

public final class AppComponent2 extends TransportRuntimeComponent {

    public Supplier<Context> contextProvider;
    public Supplier<SQLiteEventStore> eventStoreProvider;
    public Supplier<DefaultScheduler> schedulerProvider;
    public Supplier<Executor> executorProvider;
    public Supplier<SchedulerConfig> schedulerConfigProvider;
    public Supplier schemaManagerProvider;

    public Supplier<String> packageNameProvider;
    public Supplier creationContextFactoryProvider;

    public Supplier<Uploader> uploaderProvider;
    public Supplier<Renderer> workSchedulerProvider;
    public Supplier<TransportRuntime> transportRuntimeProvider;

    public Supplier backendRegistryProvider;
    public Supplier<WorkInitializer> workInitializerProvider;


    public static TransportRuntimeComponent.Builder builder() {
        return new Builder();
    }

    public AppComponent2(Context context) {
        initialize(context);
    }

    /**
     * Order matters here: each create call stores the Supplier references it is given at that
     * moment. A field read before its own assignment would pass null, for example building
     * schedulerProvider before workSchedulerProvider.
     */
    public final void initialize(Context context) {

        // executorProvider has no inputs, so it can go first; the scheduler, uploader and work
        // initializer all take it later.
        this.executorProvider = DoubleCheckProvider.provider(ExecutorFactory.create());
        this.contextProvider = InstanceFactory.of(context);
        // Takes the context supplier set just above plus new event and uptime clock suppliers; the
        // resulting supplier feeds only the backend registry.
        this.creationContextFactoryProvider = StorageFactory.create(contextProvider, EventClockFactory.create(), UptimeClockFactory.create());
        this.backendRegistryProvider = DoubleCheckProvider
                .provider(MetadataBackendRegistryFactory.create(contextProvider, creationContextFactoryProvider));

        this.schemaManagerProvider = SchemaManagerFactory.create(contextProvider, SchemaVersionFactory.create(),
                DbNameFactory.create());

        this.packageNameProvider = DoubleCheckProvider.provider(PackageNameFactory.create(contextProvider));

        // This single eventStoreProvider is passed to every later consumer, several times over in
        // some calls, so all of them read through the same DoubleCheckProvider-wrapped supplier.
        this.eventStoreProvider = DoubleCheckProvider.provider(
                SQLiteEventStoreFactory.create(
                        EventClockFactory.create(),
                        UptimeClockFactory.create(),
                        StoreConfigFactory.create(),
                        schemaManagerProvider,
                        packageNameProvider
                ));

        this.schedulerConfigProvider = SchedulerConfigFactory.create(EventClockFactory.create());

        // The raw cast lets the SQLiteEventStore provider stand where Supplier<DataStore> is expected; getEventStore() likewise
        // returns its value as DataStore.
        this.workSchedulerProvider = FetcherFactory.create(contextProvider, (Supplier) eventStoreProvider, schedulerConfigProvider, UptimeClockFactory.create());


        // The event store supplier fills the last two slots, cast raw like everywhere else it is
        // handed on.
        this.schedulerProvider =
                DefaultSchedulerFactory
                        .create(
                                executorProvider, backendRegistryProvider, workSchedulerProvider,
                                (Supplier) eventStoreProvider, (Supplier) eventStoreProvider);

        // Of the nine inputs, the event store supplier fills three slots, and the clocks come from
        // fresh EventClockFactory and UptimeClockFactory calls.
        this.uploaderProvider = UploaderFactory
                .create(
                        contextProvider,
                        backendRegistryProvider, (Supplier) eventStoreProvider, workSchedulerProvider,
                        executorProvider, (Supplier) eventStoreProvider, EventClockFactory.create(),
                        UptimeClockFactory.create(), (Supplier) eventStoreProvider);

        this.workInitializerProvider = WorkInitializerFactory.create(executorProvider, (Supplier) eventStoreProvider, workSchedulerProvider, (Supplier) eventStoreProvider);

        // Built last because it consumes the scheduler, uploader and work initializer providers assigned
        // above.
        this.transportRuntimeProvider = DoubleCheckProvider.provider(TransportRuntimeFactory.create(
                EventClockFactory.create(), UptimeClockFactory.create(), (Supplier) schedulerProvider, uploaderProvider,
                workInitializerProvider));

    }

    /**
     * Delegates to transportRuntimeProvider, so it works only after initialize has run, which the
     * constructor ensures.
     */
    @Override
    public TransportRuntime getTransportRuntime() {
        return transportRuntimeProvider.get();
    }


    /**
     * Hands back the event store supplier's value typed as DataStore.
     */
    @Override
    public DataStore getEventStore() {
        return eventStoreProvider.get();
    }

    /**
     * Collects the application context; build fails through checkBuilderRequirement if
     * setApplicationContext was never called.
     */
    public static final class Builder implements TransportRuntimeComponent.Builder {

        public Context context;

        public Builder() {
        }

        @Override
        public Builder setApplicationContext(Context context) {
            // checkNotNull throws NullPointerException on a null argument, so this method never
            // leaves context null.
            this.context = Preconditions.checkNotNull(context);
            return this;
        }

        @Override
        public TransportRuntimeComponent build() {
            Preconditions.checkBuilderRequirement(context, Context.class);
            // Each build call constructs a new component and runs initialize again.
            return new AppComponent2(context);
        }
    }
}
