// Stand-in for the transport runtime's uptime clock factory: builds its value from its providers on each get().
package unnamed;

public final class sz0 {
    public static Supplier<pz0> a() {
        return () -> new pz0();
    }
}
