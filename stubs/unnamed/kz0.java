// Stand-in for the transport runtime's event store factory: builds its value from its providers on each get().
package unnamed;

public final class kz0 {
    public static Supplier<jz0> a(Supplier<pz0> clock, Supplier<pz0> uptime, Supplier<?> config, Supplier<?> schema, Supplier<String> packageName) {
        return () -> new jz0(clock.get(), uptime.get(), config.get(), schema.get(), packageName.get());
    }
}
