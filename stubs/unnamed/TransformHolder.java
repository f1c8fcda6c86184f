// Stand-in for the tween engine's TweenManager: advances the started tweens and timelines each frame and drops finished or killed ones; kills all, or a target's.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class TransformHolder {
    private final List<ActionEvent<?>> running = new ArrayList<>();

    void add(ActionEvent<?> tween) {
        if (!running.contains(tween)) running.add(tween);
    }

    public void update(float delta) {
        for (ActionEvent<?> t : new ArrayList<>(running)) {
            if (!t.killed) t.step(delta);
            if (t.killed || t.finished) running.remove(t);
        }
    }

    /**
     * This stub drops all tweens at once; the tween engine's manager only kills them here and
     * removes them on the next update.
     */
    public void killAll() {
        for (ActionEvent<?> t : running) t.kill();
        running.clear();
    }

    /** Kills the started tweens that move this target. */
    public void killTarget(Object target) {
        for (ActionEvent<?> t : running) if (t instanceof ActionFactory && ((ActionFactory) t).target == target) t.kill();
    }


    public void reset() { killAll(); }
}
