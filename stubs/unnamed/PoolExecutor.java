// Stand-in for Fast Android Networking's thread pool: a fixed pool of the given size.
package unnamed;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PoolExecutor extends ThreadPoolExecutor {
    public PoolExecutor(int threads, ThreadFactory threadFactory) {
        // Runs tasks in the order they arrive. The library's pool orders them by priority.
        super(threads, threads, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(), threadFactory);
    }
}
