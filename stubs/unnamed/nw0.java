// Stand-in for the transport runtime's default scheduler factory: builds its value from its providers on each get().
package unnamed;

public final class nw0 {
    public static it1<mw0> a(it1<java.util.concurrent.Executor> executor, it1<?> backends, it1<rx0> scheduler, it1<?> store, it1<?> guard) {
        return () -> new mw0(executor.get(), backends.get(), scheduler.get(), store.get(), guard.get());
    }
}
