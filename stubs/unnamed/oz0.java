// Stand-in for the transport runtime's obfuscated guard: its critical section a.call() is ExecutionGuard.Supplier.get().
package unnamed;

public interface oz0 {
    interface a extends ExecutionGuard.Supplier {
        Object call();

        default Object get() {
            return call();
        }
    }
}
