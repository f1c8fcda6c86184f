// Stand-in for the transport runtime's schema version factory: builds its value from its providers on each get().
package unnamed;

public final class ez0 {
    public static Supplier<Object> a() {
        return () -> new Object();
    }
}
