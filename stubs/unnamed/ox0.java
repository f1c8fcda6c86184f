// Stand-in for the transport runtime's uploader factory: resolves its providers on each get() and gives an uploader that sends nothing.
package unnamed;

public final class ox0 {
    public static Supplier<nx0> a(Supplier<android.content.Context> context, Supplier<?> backends, Supplier<?> store, Supplier<Renderer> scheduler, Supplier<java.util.concurrent.Executor> executor, Supplier<?> guard, Supplier<pz0> clock, Supplier<pz0> uptime, Supplier<?> clientHealth) {
        return () -> {
            Object[] parts = {context.get(), backends.get(), store.get(), scheduler.get(), executor.get(), guard.get(), clock.get(), uptime.get(), clientHealth.get()};
            return (events, encoding, timestampMs) -> { };
        };
    }
}
