// Stand-in for the transport runtime's default scheduler factory: builds its value from its providers on each get().
package unnamed;

public final class DefaultSchedulerFactory {
    public static Supplier<DefaultScheduler> create(Supplier<java.util.concurrent.Executor> executor, Supplier<?> backends, Supplier<Renderer> scheduler, Supplier<?> store, Supplier<?> guard) {
        return () -> new DefaultScheduler(executor.get(), backends.get(), scheduler.get(), store.get(), guard.get());
    }
}
