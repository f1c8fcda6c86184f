// Stand-in for the transport runtime's uploader factory: resolves its providers on each get() and gives an uploader that sends nothing.
package unnamed;

public final class UploaderFactory {
    public static Supplier<Uploader> create(Supplier<android.content.Context> context, Supplier<?> backends, Supplier<?> store, Supplier<Renderer> scheduler, Supplier<java.util.concurrent.Executor> executor, Supplier<?> guard, Supplier<TransportClock> clock, Supplier<TransportClock> uptime, Supplier<?> clientHealth) {
        return () -> {
            Object[] parts = {context.get(), backends.get(), store.get(), scheduler.get(), executor.get(), guard.get(), clock.get(), uptime.get(), clientHealth.get()};
            return (events, transportContext, timestampMs) -> { };
        };
    }
}
