/*
 * A lazily created singleton: getInstance builds it once under the class lock. Construction
 * captures the previous default handler before installing ChainedExceptionHandler as the default.
 * Handlers are held as weak keys, so a handler no longer referenced elsewhere can drop out of the
 * set.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

// Installs itself as the default uncaught exception handler, forwarding to every
// registered handler and then to the handler that was installed before it.
public final class UncaughtExceptionRelay {

    public static UncaughtExceptionRelay instance;

    public final Thread.UncaughtExceptionHandler defaultHandler;

    /**
     * Only the keys are used; the Void values carry nothing.
     */
    public final Map<Thread.UncaughtExceptionHandler, Void> handlers;

    public static synchronized UncaughtExceptionRelay getInstance() {
        if (instance == null) {
            instance = new UncaughtExceptionRelay();
        }
        return instance;
    }

    public final class ChainedExceptionHandler implements Thread.UncaughtExceptionHandler {
        @Override
        public final void uncaughtException(Thread thread, Throwable throwable) {
            Iterator<Thread.UncaughtExceptionHandler> iterator = UncaughtExceptionRelay.this.getHandlers().iterator();
            while (iterator.hasNext()) {
                try {
                    // An exception thrown by one handler is swallowed, so the later handlers and
                    // the captured default still run.
                    iterator.next().uncaughtException(thread, throwable);
                } catch (Throwable ignored) {
                }
            }
            if (UncaughtExceptionRelay.this.defaultHandler != null) {
                try {
                    UncaughtExceptionRelay.this.defaultHandler.uncaughtException(thread, throwable);
                } catch (Throwable ignored) {
                }
            }
        }
    }

    public UncaughtExceptionRelay() {
        this.handlers = new WeakHashMap<>();

        // Captured before the swap below; with the two steps reversed, the relay would capture
        // itself as its own fallback and call itself again.
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

        Thread.setDefaultUncaughtExceptionHandler(new ChainedExceptionHandler());
    }

    public final Set<Thread.UncaughtExceptionHandler> getHandlers() {
        Set<Thread.UncaughtExceptionHandler> keySet;
        synchronized (this.handlers) {
            keySet = this.handlers.keySet();
        }
        return keySet;
    }
}
