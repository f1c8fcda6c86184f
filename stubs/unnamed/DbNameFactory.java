// Stand-in for the transport runtime's database name factory: builds its value from its providers on each get().
package unnamed;

public final class DbNameFactory {
    public static Supplier<Object> create() {
        return () -> new Object();
    }
}
