package unnamed;

/**
 * Provides an instance of T.
 *
 * @param <T> The type of object provided.
 */
public interface Supplier<T> {
    /**
     * May be called many times; whether each call gives a new instance depends on the
     * implementation.
     */
    T get();
}
