// Stand-in for the engine's Timer: tasks run on the engine's frame clock once their delay has passed.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class DelayTimer {
    private static final List<DelayTask> tasks = new ArrayList<>();
    private static float now;

    public abstract static class DelayTask implements Runnable {
        float due;
    }

    public static void schedule(DelayTask task, float delaySeconds) {
        synchronized (tasks) {
            task.due = now + delaySeconds;
            tasks.add(task);
        }
    }

    /** Moves the clock on by one frame and runs the tasks that fall due, earliest first. */
    static void advance(float delta) {
        List<DelayTask> due = new ArrayList<>();
        synchronized (tasks) {
            now += delta;
            for (DelayTask t : tasks) if (t.due <= now) due.add(t);
            tasks.removeAll(due);
        }
        due.sort((x, y) -> Float.compare(x.due, y.due));
        for (DelayTask t : due) t.run();
    }

    static void clear() {
        synchronized (tasks) { tasks.clear(); }
    }
}
