// Stand-in for the transport runtime's TransportRuntime factory: builds its value from its providers on each get().
package unnamed;

public final class TransportRuntimeFactory {
    public static Supplier<TransportRuntime> create(Supplier<TransportClock> clock, Supplier<TransportClock> uptime, Supplier<?> scheduler, Supplier<Uploader> uploader, Supplier<WorkInitializer> initializer) {
        return () -> new TransportRuntime(clock.get(), uptime.get(), scheduler.get(), uploader.get(), initializer.get());
    }
}
