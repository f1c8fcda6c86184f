// Stand-in for the transport runtime's package name factory: builds its value from its providers on each get().
package unnamed;

public final class fz0 {
    public static Supplier<String> a(Supplier<android.content.Context> context) {
        return () -> context.get().getPackageName();
    }
}
