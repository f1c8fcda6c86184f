// Stand-in for the transport runtime's database name factory: builds its value from its providers on each get().
package unnamed;

public final class gz0 {
    public static Supplier<Object> a() {
        return () -> new Object();
    }
}
