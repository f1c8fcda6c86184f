// Stand-in for the transport runtime's TransportRuntime factory: builds its value from its providers on each get().
package unnamed;

public final class iv0 {
    public static it1<gv0> a(it1<pz0> clock, it1<pz0> uptime, it1<?> scheduler, it1<nx0> uploader, it1<px0> initializer) {
        return () -> new gv0(clock.get(), uptime.get(), scheduler.get(), uploader.get(), initializer.get());
    }
}
