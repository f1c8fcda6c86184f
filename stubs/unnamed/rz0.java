// Stand-in for the transport runtime's event clock factory: builds its value from its providers on each get().
package unnamed;

public final class rz0 {
    public static Supplier<pz0> a() {
        return () -> new pz0();
    }
}
