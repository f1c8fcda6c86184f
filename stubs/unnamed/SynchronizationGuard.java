// Stand-in for the transport runtime's synchronization guard: its critical section's call() is ExecutionGuard.Supplier.get().
package unnamed;

public interface SynchronizationGuard {
    interface CriticalSection extends ExecutionGuard.Supplier {
        Object call();

        default Object get() {
            return call();
        }
    }
}
