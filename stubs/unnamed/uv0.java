// Stand-in for the transport runtime's metadata backend registry factory: builds its value from its providers on each get().
package unnamed;

public final class uv0 {
    public static Supplier<Object> a(Supplier<android.content.Context> context, Supplier<?> storage) {
        return () -> java.util.List.of(context.get(), storage.get());
    }
}
