/*
 * Moves pending events from an event source to a renderer. runOnExecutor hops onto the executor,
 * which hands a DrainTask to the scheduler's runGuarded; drain then feeds every pending event to
 * the sink.
 */
package unnamed;

import java.util.concurrent.Executor;

public class ScheduledDispatcher {

    public final Executor executor;
    public final EventSource eventSource;
    public final Renderer sink;
    public final Scheduler scheduler;

    public ScheduledDispatcher(Executor executor, EventSource eventSource, Renderer sink, Scheduler scheduler) {
        this.executor = executor;
        this.eventSource = eventSource;
        this.sink = sink;
        this.scheduler = scheduler;
    }

    public void runOnExecutor() {
        executor.execute(() -> attachCallback());
    }

    private void attachCallback() {
        scheduler.runGuarded(new DrainTask(this));
    }

    private Object dispatchAll() {
        for (PendingEvent event : eventSource.pendingEvents()) {
            // Events are sent in the order pendingEvents returns them, each with the fixed second
            // argument 1.
            sink.onFrame(event, 1);
        }
        return null;
    }

    public Object drain() {
        return dispatchAll();
    }
}
