// Stand-in for the transport runtime's work initializer factory: builds its value from its providers on each get().
package unnamed;

public final class qx0 {
    public static it1<px0> a(it1<java.util.concurrent.Executor> executor, it1<?> store, it1<rx0> scheduler, it1<?> guard) {
        return () -> new px0(executor.get(), store.get(), scheduler.get(), guard.get());
    }
}
