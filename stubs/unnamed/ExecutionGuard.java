// Stand-in for the transport runtime's synchronization guard: the critical section type that a guard runs.
package unnamed;

public interface ExecutionGuard {
    interface Supplier {
        Object get();
    }
}
