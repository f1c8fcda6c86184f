// Stand-in for the transport runtime's metadata backend registry factory: builds its value from its providers on each get().
package unnamed;

public final class MetadataBackendRegistryFactory {
    public static Supplier<Object> create(Supplier<android.content.Context> context, Supplier<?> storage) {
        return () -> java.util.List.of(context.get(), storage.get());
    }
}
