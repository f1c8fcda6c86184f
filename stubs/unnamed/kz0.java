// Stand-in for the transport runtime's event store factory: builds its value from its providers on each get().
package unnamed;

public final class kz0 {
    public static it1<jz0> a(it1<pz0> clock, it1<pz0> uptime, it1<?> config, it1<?> schema, it1<String> packageName) {
        return () -> new jz0(clock.get(), uptime.get(), config.get(), schema.get(), packageName.get());
    }
}
