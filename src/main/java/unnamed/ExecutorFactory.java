/*
 * Dagger-style provider for a serial executor, with one shared factory kept in the nested holder.
 * Each get call goes back to ExecutorModule.createSerialExecutor, and nothing is cached here.
 */
package unnamed;

import dagger.internal.Preconditions;
import java.util.concurrent.Executor;

public final class ExecutorFactory implements Provider<Executor> {
    public static ExecutorFactory create() {
        return InstanceHolder.getInstance();
    }

    public static Executor provideExecutor() {
        // If the module returns null, this throws NullPointerException with the message instead of
        // returning it.
        return Preconditions.checkNotNull(ExecutorModule.createSerialExecutor(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Executor get() {
        return provideExecutor();
    }

    public static final class InstanceHolder {
        public static final ExecutorFactory INSTANCE = new ExecutorFactory();

        public static ExecutorFactory getInstance() {
            return INSTANCE;
        }
    }
}
