// Stand-in for the transport runtime's TransportRuntime factory: builds its value from its providers on each get().
package unnamed;

public final class iv0 {
    public static Supplier<gv0> a(Supplier<pz0> clock, Supplier<pz0> uptime, Supplier<?> scheduler, Supplier<nx0> uploader, Supplier<px0> initializer) {
        return () -> new gv0(clock.get(), uptime.get(), scheduler.get(), uploader.get(), initializer.get());
    }
}
