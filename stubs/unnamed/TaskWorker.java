// Stand-in for Flurry's serial worker: runs submitted tasks one at a time, in order, on its own thread.
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class TaskWorker {
    public final String name;
    public final WorkerConfig config;
    public final ExecutorService executor;

    public TaskWorker(String name, WorkerConfig config) {
        this.name = name;
        this.config = config;
        executor = Executors.newSingleThreadExecutor(r -> {
            Thread thread = new Thread(r, name);
            thread.setDaemon(true);
            return thread;
        });
    }

    public Future<?> submit(Runnable task) {
        return executor.submit(task);
    }

    public void initialize() {
    }
}
