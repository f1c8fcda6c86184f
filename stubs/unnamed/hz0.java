// Stand-in for the transport runtime's event store config factory: builds its value from its providers on each get().
package unnamed;

public final class hz0 {
    public static Supplier<Object> a() {
        return () -> new Object();
    }
}
