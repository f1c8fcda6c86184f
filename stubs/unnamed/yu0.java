// Stand-in for the transport runtime's executor factory: builds its value from its providers on each get().
package unnamed;

public final class yu0 {
    public static Supplier<java.util.concurrent.Executor> a() {
        return () -> java.util.concurrent.Executors.newSingleThreadExecutor();
    }
}
