// Stand-in for the transport runtime's uploader factory: resolves its providers on each get() and gives an uploader that sends nothing.
package unnamed;

public final class ox0 {
    public static it1<nx0> a(it1<android.content.Context> context, it1<?> backends, it1<?> store, it1<rx0> scheduler, it1<java.util.concurrent.Executor> executor, it1<?> guard, it1<pz0> clock, it1<pz0> uptime, it1<?> clientHealth) {
        return () -> {
            Object[] parts = {context.get(), backends.get(), store.get(), scheduler.get(), executor.get(), guard.get(), clock.get(), uptime.get(), clientHealth.get()};
            return (events, encoding, timestampMs) -> { };
        };
    }
}
