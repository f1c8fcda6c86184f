/*
 * Provider that returns the one value it was built with on every get call.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class InstanceFactory<T> implements Provider<T> {
    /**
     * Built through the constructor, so it can hold null, which of() would reject with a
     * NullPointerException.
     */
    public static final InstanceFactory<Object> NULL_INSTANCE = new InstanceFactory<>(null);
    public final T instance;

    public InstanceFactory(T instance) {
        this.instance = instance;
    }

    public static <T> Provider<T> of(T instance) {
        return new InstanceFactory<>(Preconditions.checkNotNull(instance, "instance cannot be null"));
    }

    @Override
    public T get() {
        return this.instance;
    }
}
