// Stand-in for Fast Android Networking's thread factory: daemon threads, at low priority for an Android background priority.
package unnamed;

import java.util.concurrent.ThreadFactory;

public class PoolThreadFactory implements ThreadFactory {
    public final int priority;

    public PoolThreadFactory(int priority) {
        this.priority = priority;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "pool-thread");
        thread.setDaemon(true);
        // Any positive Android priority becomes Java's lowest. The library applies the Android
        // value itself.
        if (priority > 0) {
            thread.setPriority(Thread.MIN_PRIORITY);
        }
        return thread;
    }
}
