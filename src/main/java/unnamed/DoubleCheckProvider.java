package unnamed;

import dagger.internal.Preconditions;

/**
 * A {@link Supplier} that memoizes the value supplied by a delegate supplier.
 */
public final class DoubleCheckProvider<T> implements Supplier<T> {
    /**
     * A private sentinel rather than null, so a supplier returning null still counts as
     * initialised.
     */
    public static final Object UNINITIALIZED = new Object();

    /**
     * The defined provider for this supplier.
     */
    public volatile Supplier<T> provider;

    /**
     * The current instance of the object associated with
     * this supplier.
     */
    public volatile Object instance = UNINITIALIZED;

    public DoubleCheckProvider(Supplier<T> provider) {
        this.provider = provider;
    }

    /**
     * Wraps the specified {@code supplier}, or returns it as is if it already memoizes.
     *
     * @param supplier the supplier used by this object
     */
    public static <P extends Supplier<T>, T> Supplier<T> provider(P supplier) {
        Preconditions.checkNotNull(supplier);
        // A supplier that already memoizes is returned as is, to avoid wrapping it twice.
        return (supplier instanceof DoubleCheckProvider) ? supplier : new DoubleCheckProvider<T>(supplier);
    }

    /**
     * Checks that a recursive call did not produce a different instance and
     * returns the new instance.
     *
     * @param currentInstance the current instance
     * @param newInstance     the new instance
     */
    public static Object checkNotRecursive(Object currentInstance, Object newInstance) {
        // instance differs from UNINITIALIZED only if provider.get re-entered get on the same
        // thread and stored a value. The outer result must then be the same object.
        final boolean mayBeRecursive = currentInstance != UNINITIALIZED;
        if (mayBeRecursive && currentInstance != newInstance) {
            throw new IllegalStateException(
                    "Scoped provider was invoked recursively returning different results: "
                            + currentInstance
                            + " & "
                            + newInstance
                            + ". This is likely due to a circular dependency.");
        }
        return newInstance;
    }

    /**
     * Retrieves the current instance of the object, or initializes a
     * new instance.
     */
    @Override
    public T get() {
        // One volatile read on the fast path; once initialised, get takes no lock.
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    // Runs under the lock, which is reentrant, so a recursive call from the same
                    // thread can reach this line again.
                    result = provider.get();
                    // Reentrancy safety check
                    instance = checkNotRecursive(instance, result);
                    // Dropped after the first value, so the delegate can be collected; it is never
                    // called again.
                    provider = null;
                }
            }
        }
        return (T) result;
    }
}
