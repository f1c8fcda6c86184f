// Stand-in for the transport runtime's guard as the uploader names it: its critical section is ExecutionGuard's.
package unnamed;

public interface Invoker {
    interface Supplier extends ExecutionGuard.Supplier {
    }
}
