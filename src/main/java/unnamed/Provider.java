package unnamed;

/**
 * A provider of values.
 */
public interface Provider<T> extends Supplier<T> {
}
