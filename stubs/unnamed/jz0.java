// Stand-in for the transport runtime's SQLite event store: keeps the parts it was built from; its function type and its always-throwing lock failure.
package unnamed;

public class jz0 implements DataStore {
    public final Object[] parts;

    public jz0(Object... parts) {
        this.parts = parts;
    }

    public interface b<T, U> {
        U apply(T input);
    }

    public static void z0(Throwable cause) {
        throw new IllegalStateException("Timed out while trying to acquire the lock.", cause);
    }
}
