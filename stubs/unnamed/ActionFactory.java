// Stand-in for the tween engine's Tween: moves a target's values, read and written through the accessor registered for its class, linearly over the duration.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ActionFactory extends BaseTween<ActionFactory> {
    private static final Map<Class<?>, TweenAccessor<?>> accessors = new HashMap<>();

    Object target;
    int type;
    float duration, elapsed;
    private float[] start = new float[4], end = new float[4];
    private int count;
    private TweenAccessor<Object> accessor;

    public static void registerAccessor(Class<?> type, TweenAccessor<?> accessor) {
        accessors.put(type, accessor);
    }

    public static ActionFactory to(Object target, int type, float duration) {
        ActionFactory t = new ActionFactory();
        t.target = target;
        t.type = type;
        t.duration = duration;
        return t;
    }

    public static ActionFactory create(Object target, int type, float duration) { return to(target, type, duration); }

    public ActionFactory target(float... values) {
        end = values.clone();
        return self();
    }

    public ActionFactory scaleTo(float x, float y) { return target(x, y); }

    public ActionFactory moveTo(float x, float y) { return target(x, y); }

    public ActionFactory rotateTo(float degrees) { return target(degrees); }

    /** Easing is taken but values move linearly. */
    public ActionFactory setEasing(Easings easing) { return self(); }

    @SuppressWarnings("unchecked")
    @Override
    void begin() {
        // The accessor is looked up, here through superclasses only, once the start delay passes;
        // the tween engine resolves it at start, also accepting a target that implements
        // TweenAccessor, and throws there.
        for (Class<?> c = target.getClass(); c != null && accessor == null; c = c.getSuperclass()) {
            accessor = (TweenAccessor<Object>) accessors.get(c);
        }
        if (accessor == null) throw new IllegalStateException("No TweenAccessor for " + target.getClass().getName());
        start = new float[Math.max(4, end.length)];
        count = Math.min(accessor.getValues(target, type, start), end.length);
    }

    @Override
    float run(float dt) {
        elapsed += dt;
        // Even without setEasing, the tween engine's Tween.to applies quadratic in-out easing,
        // which this fraction does not.
        float f = duration <= 0 || elapsed >= duration ? 1f : elapsed / duration;
        float[] now = start.clone();
        for (int i = 0; i < count; i++) now[i] = start[i] + (end[i] - start[i]) * f;
        accessor.setValues(target, type, now);
        return elapsed >= duration ? elapsed - duration : -1;
    }

    @Override
    void restart() { elapsed = 0; }

    // The scene2d actions that the code also asks of this name: one-line hand-ons to Actions.
    public static SequenceAction alpha(float a) { return Actions.alpha(a); }

    public static SequenceAction chain(Action first, Action second) { return Actions.sequence(first, second); }

    public static SequenceAction fadeIn(float duration, Easing easing) { return Actions.fadeIn(duration, easing); }

    public static SequenceAction fadeOut(float duration, Easing easing) { return Actions.fadeOut(duration, easing); }

    public static SequenceAction removeActor() { return Actions.removeActor(); }

    public static SequenceAction removeListener(InputHandler listener, boolean capture) { return Actions.removeListener(listener, capture); }

    public static SequenceAction run(Runnable runnable) { return Actions.run(runnable); }

    public static SequenceAction scaleOver(float x, float y, float duration) { return Actions.scaleTo(x, y, duration); }

    public static SequenceAction sequence(Action a, Action b, Action c) { return Actions.sequence(a, b, c); }
}
