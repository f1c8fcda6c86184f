// Stand-in for the tween engine's BaseTween: start delay, repeats (-1 = forever), repeat delay, a completion callback, kill; advanced by its manager.
package unnamed;

public abstract class ActionEvent<T> {
    /** Callback event type sent once when the tween or timeline completes. */
    public static final int COMPLETE = 8;

    float delay, repeatDelay, waited, pauseLeft;
    int repeatCount, iteration;
    boolean begun, finished, killed;
    ActionCallback callback;

    @SuppressWarnings("unchecked")
    T self() { return (T) this; }

    public T delay(float seconds) { delay += seconds; return self(); }

    public T setCallback(ActionCallback callback) { this.callback = callback; return self(); }

    /**
     * This stub lets the repeats change after start; the tween engine throws once the tween or
     * timeline has started.
     */
    public T setRepeat(int count, float repeatDelay) {
        this.repeatCount = count;
        this.repeatDelay = repeatDelay;
        return self();
    }

    public T repeat(int count, float repeatDelay) { return setRepeat(count, repeatDelay); }

    public T start(TransformHolder manager) { manager.add(this); return self(); }

    /** Kills it: it stops where it is, its callback never fires, its manager drops it. */
    public void kill() { killed = true; }

    /** Reads start values etc. when the start delay has passed. */
    void begin() {}

    /** Runs one iteration on by dt; returns the time left over once the iteration ends, or a negative value while it runs. */
    abstract float run(float dt);

    /** Makes the next iteration start from the beginning. */
    abstract void restart();

    /** Brings it back to its state before it started (used by a repeating parent timeline). */
    void rewind() {
        begun = finished = false;
        waited = pauseLeft = 0;
        iteration = 0;
        restart();
    }

    /** Advances by dt; returns the time left over when it completes in this step, or a negative value while it runs. */
    float step(float dt) {
        if (finished || killed) return dt;
        if (!begun) {
            waited += dt;
            if (waited < delay) return -1;
            dt = waited - delay;
            begun = true;
            begin();
        }
        while (true) {
            if (pauseLeft > 0) {
                if (dt < pauseLeft) { pauseLeft -= dt; return -1; }
                dt -= pauseLeft;
                pauseLeft = 0;
            }
            float before = dt;
            float left = run(dt);
            if (left < 0) return -1;
            if (repeatCount >= 0 && iteration >= repeatCount) {
                finished = true;
                if (callback != null) callback.onEvent(COMPLETE, this);
                return left;
            }
            iteration++;
            restart();
            pauseLeft = repeatDelay;
            dt = left;
            // An endless repeat of something that takes no time moves on at the next frame.
            if (left == before && repeatDelay <= 0) return -1;
        }
    }
}
