// Stand-in for the transport runtime's obfuscated SQLite event store: its function type and its always-throwing lock failure.
package unnamed;

public class jz0 {
    public interface b<T, U> {
        U apply(T input);
    }

    public static void z0(Throwable cause) {
        throw new IllegalStateException("Timed out while trying to acquire the lock.", cause);
    }
}
