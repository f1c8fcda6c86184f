// Stand-in for the transport runtime's schema manager factory: builds its value from its providers on each get().
package unnamed;

public final class mz0 {
    public static it1<Object> a(it1<android.content.Context> context, it1<?> version, it1<?> name) {
        return () -> java.util.List.of(context.get(), version.get(), name.get());
    }
}
