// Stand-in for the transport runtime's package name factory: builds its value from its providers on each get().
package unnamed;

public final class PackageNameFactory {
    public static Supplier<String> create(Supplier<android.content.Context> context) {
        return () -> context.get().getPackageName();
    }
}
