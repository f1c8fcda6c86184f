// Stand-in for Flurry's serial worker: runs submitted tasks one at a time, in order, on its own daemon thread.
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class TaskWorker extends Task2 {
    public final ExecutorService queue;

    public TaskWorker(String name, Task2 parent) {
        super(name, parent, true);
        queue = Executors.newSingleThreadExecutor(r -> {
            Thread thread = new Thread(r, name);
            thread.setDaemon(true);
            return thread;
        });
    }

    /** Nothing to set up: the worker thread starts with the first task. */
    public void initialize() {
    }

    @Override
    public Future<Void> submit(Runnable runnable) {
        return queue.submit(runnable, null);
    }

    public void post(Runnable runnable) {
        submit(runnable);
    }

    @Override
    public void execute(Runnable runnable) {
        queue.execute(runnable);
    }

    @Override
    public void schedule(Runnable runnable) {
        execute(runnable);
    }

    @Override
    public boolean tryExecute(Runnable runnable) {
        execute(runnable);
        return true;
    }
}
