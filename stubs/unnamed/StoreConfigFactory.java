// Stand-in for the transport runtime's event store config factory: builds its value from its providers on each get().
package unnamed;

public final class StoreConfigFactory {
    public static Supplier<Object> create() {
        return () -> new Object();
    }
}
