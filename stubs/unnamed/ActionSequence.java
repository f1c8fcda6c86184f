// Stand-in for the tween engine's Timeline: runs its tweens and timelines one after another or all at once; pauses are empty steps.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ActionSequence extends BaseTween<Tween> {
    private final List<ActionEvent<?>> children = new ArrayList<>();
    boolean parallel;
    private int current;

    static Tween make(boolean parallel) {
        Tween t = new Tween();
        t.parallel = parallel;
        return t;
    }

    public static Tween createSequence() { return make(false); }

    public static Tween sequence() { return make(false); }

    public static Tween create() { return make(false); }

    public static Tween obtain() { return make(false); }

    public static Tween empty() { return make(false); }

    public static Tween createParallel() { return make(true); }

    public static Tween parallel() { return make(true); }

    public static Tween obtainParallel() { return make(true); }

    /**
     * Accepts children at any time, while the tween engine's Timeline throws on a push once it has
     * been started.
     */
    public Tween push(BaseTween<?> child) {
        children.add(child);
        return self();
    }

    public Tween add(BaseTween<?> child) { return push(child); }

    public Tween addSequence(BaseTween<?> child) { return push(child); }

    /** Adds a step that only waits. */
    public Tween pushPause(float seconds) { return push(createSequence().delay(seconds)); }

    public Tween duration(float seconds) { return pushPause(seconds); }

    @Override
    float run(float dt) {
        if (parallel) {
            float left = dt;
            for (ActionEvent<?> child : children) {
                float l = child.step(dt);
                if (l < 0) left = -1;
                else if (left >= 0) left = Math.min(left, l);
            }
            return left;
        }
        while (current < children.size()) {
            float l = children.get(current).step(dt);
            if (l < 0) return -1;
            current++;
            dt = l;
        }
        return dt;
    }

    @Override
    void restart() {
        current = 0;
        for (ActionEvent<?> child : children) child.rewind();
    }
}
