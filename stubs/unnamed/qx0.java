// Stand-in for the transport runtime's work initializer factory: builds its value from its providers on each get().
package unnamed;

public final class qx0 {
    public static Supplier<px0> a(Supplier<java.util.concurrent.Executor> executor, Supplier<?> store, Supplier<Renderer> scheduler, Supplier<?> guard) {
        return () -> new px0(executor.get(), store.get(), scheduler.get(), guard.get());
    }
}
