// Stand-in for the transport runtime's work initializer factory: builds its value from its providers on each get().
package unnamed;

public final class WorkInitializerFactory {
    public static Supplier<WorkInitializer> create(Supplier<java.util.concurrent.Executor> executor, Supplier<?> store, Supplier<Renderer> scheduler, Supplier<?> guard) {
        return () -> new WorkInitializer(executor.get(), store.get(), scheduler.get(), guard.get());
    }
}
