// Stand-in for the transport runtime's metadata backend registry factory: builds its value from its providers on each get().
package unnamed;

public final class uv0 {
    public static it1<Object> a(it1<android.content.Context> context, it1<?> storage) {
        return () -> java.util.List.of(context.get(), storage.get());
    }
}
