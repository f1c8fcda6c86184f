// Stand-in for the transport runtime's SQLite event store: keeps the parts it was built from; its function type and its always-throwing lock failure.
package unnamed;

public class SQLiteEventStore implements DataStore {
    public final Object[] parts;

    public SQLiteEventStore(Object... parts) {
        this.parts = parts;
    }

    public interface Function<T, U> {
        U apply(T input);
    }

    public static void throwLockTimeout(Throwable cause) {
        throw new IllegalStateException("Timed out while trying to acquire the lock.", cause);
    }
}
