// Stand-in for the transport runtime's schema version factory: builds its value from its providers on each get().
package unnamed;

public final class SchemaVersionFactory {
    public static Supplier<Object> create() {
        return () -> new Object();
    }
}
