/*
 * Adapts four Suppliers into the Renderer made by SchedulingModule.workScheduler. get reads every
 * supplier at the moment it is called, so each call sees their current values. The static create
 * and provideFetcher separate building the adapter from producing the Renderer. AppComponent2
 * hands it the event store supplier through a raw cast as the DataStore input.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Preconditions;

/**
 * Resolves all four providers on each get() and returns the result of SchedulingModule.workScheduler.
 */
public final class FetcherFactory implements Provider<Renderer> {

    public final Supplier<Context> contextProvider;
    /**
     * Typed as DataStore; AppComponent2 passes its SQLiteEventStore supplier here.
     */
    public final Supplier<DataStore> eventStoreProvider;
    public final Supplier<SchedulerConfig> schedulerConfigProvider;
    public final Supplier<TransportClock> clockProvider;

    public FetcherFactory(
            Supplier<Context> contextProvider,
            Supplier<DataStore> eventStoreProvider,
            Supplier<SchedulerConfig> schedulerConfigProvider,
            Supplier<TransportClock> clockProvider) {

        this.contextProvider = contextProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.schedulerConfigProvider = schedulerConfigProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public Renderer get() {
        return provideFetcher(
                contextProvider.get(), eventStoreProvider.get(), schedulerConfigProvider.get(), clockProvider.get());
    }

    public static FetcherFactory create(
            Supplier<Context> contextProvider,
            Supplier<DataStore> eventStoreProvider,
            Supplier<SchedulerConfig> schedulerConfigProvider,
            Supplier<TransportClock> clockProvider) {
        return new FetcherFactory(contextProvider, eventStoreProvider, schedulerConfigProvider, clockProvider);
    }

    public static Renderer provideFetcher(
            Context appContext,
            DataStore eventStore,
            SchedulerConfig schedulerConfig,
            TransportClock clock) {
        // checkNotNull raises NullPointerException with this message if workScheduler returns
        // null, so callers never get null back.
        return Preconditions.checkNotNull(
                SchedulingModule.workScheduler(appContext, eventStore, schedulerConfig, clock),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
