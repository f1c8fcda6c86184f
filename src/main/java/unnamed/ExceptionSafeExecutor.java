/*
 * Wraps another Executor so each task runs inside SafeRunnable. Any Exception a task throws is
 * logged under "Executor" instead of escaping to the delegate's thread. Errors and other
 * non-Exception throwables still propagate.
 */
package unnamed;

import java.util.concurrent.Executor;

public class ExceptionSafeExecutor implements Executor {

    public final Executor delegate;

    public ExceptionSafeExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable runnable) {
        delegate.execute(new SafeRunnable(runnable));
    }

    public static class SafeRunnable implements Runnable {

        public final Runnable runnable;

        public SafeRunnable(Runnable runnable) {
            this.runnable = runnable;
        }

        @Override
        public void run() {
            try {
                runnable.run();
            } catch (Exception e) {
                Logging.e("Executor", "Background execution failure.", e);
            }
        }
    }
}
