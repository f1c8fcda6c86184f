// Stand-in for the transport runtime's schema manager factory: builds its value from its providers on each get().
package unnamed;

public final class SchemaManagerFactory {
    public static Supplier<Object> create(Supplier<android.content.Context> context, Supplier<?> version, Supplier<?> name) {
        return () -> java.util.List.of(context.get(), version.get(), name.get());
    }
}
