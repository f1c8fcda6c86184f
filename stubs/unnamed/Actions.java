// Stand-in for the engine's action factories: sequence, parallel, delay, run, alpha, scale, move, rotate, removeActor, removeListener; timed ones reach their end values at their duration.
package unnamed;

public class Actions {
    /** A timed change from the actor's values at start to the end values; rate 0 sets them at once. */
    static final class Temporal extends SequenceAction {
        final int kind; // 0 alpha, 1 scale, 2 move, 3 rotate
        final float endA, endB, duration;
        float startA, startB, time;
        boolean began;

        Temporal(int kind, float endA, float endB, float duration) { this.kind = kind; this.endA = endA; this.endB = endB; this.duration = duration; }

        @Override
        public boolean act(float delta) {
            Actor a = target;
            if (!began) {
                began = true;
                startA = kind == 0 ? a.getColor().a : kind == 1 ? a.getScaleX() : kind == 2 ? a.getX() : a.getRotation();
                startB = kind == 1 ? a.getScaleY() : kind == 2 ? a.getY() : 0;
            }
            time += delta;
            float f = duration <= 0 || time >= duration ? 1 : time / duration;
            float va = startA + (endA - startA) * f, vb = startB + (endB - startB) * f;
            if (kind == 0) a.getColor().setAlpha(va);
            else if (kind == 1) a.setScale(va, vb);
            else if (kind == 2) a.setPosition(va, vb);
            else a.setRotation(va);
            return f >= 1;
        }

        @Override
        public void restart() { began = false; time = 0; }
    }

    /** Runs its actions one after another (parallel=false) or together. */
    static final class Composite extends SequenceAction {
        final Action[] actions;
        final boolean parallel;
        final boolean[] done;
        int index;

        Composite(boolean parallel, Action... actions) { this.parallel = parallel; this.actions = actions; done = new boolean[actions.length]; }

        @Override
        public void setActor(Actor actor) {
            super.setActor(actor);
            for (Action a : actions) if (a != null) a.setActor(actor);
        }

        @Override
        public boolean act(float delta) {
            if (actor == null) return true;
            if (!parallel) {
                // Moves on to the next action in the same frame once one finishes, each getting
                // the full delta; libGDX's SequenceAction advances at most one action per act
                // call.
                while (index < actions.length) {
                    Action a = actions[index];
                    if (a != null && !a.act(delta)) return false;
                    if (actor == null) return true;
                    index++;
                }
                return true;
            }
            boolean all = true;
            for (int i = 0; i < actions.length; i++) {
                if (!done[i] && actions[i] != null) done[i] = actions[i].act(delta);
                if (actor == null) return true;
                all &= done[i] || actions[i] == null;
            }
            return all;
        }

        @Override
        public void restart() {
            index = 0;
            java.util.Arrays.fill(done, false);
            for (Action a : actions) if (a != null) a.restart();
        }
    }

    /** Waits, then runs once. */
    static final class Once extends SequenceAction {
        final float delay;
        final Runnable body;
        float time;

        Once(float delay, Runnable body) { this.delay = delay; this.body = body; }

        @Override
        public boolean act(float delta) {
            time += delta;
            if (time < delay) return false;
            // The body runs again on any later act call; libGDX's RunnableAction runs it once
            // until restarted.
            if (body != null) body.run();
            return true;
        }

        @Override
        public void restart() { time = 0; }
    }

    public static SequenceAction sequence(Action... actions) { return new Composite(false, actions); }
    public static SequenceAction parallel(Action... actions) { return new Composite(true, actions); }
    public static SequenceAction delay(float duration) { return new Once(duration, null); }
    public static SequenceAction run(Runnable runnable) { return new Once(0, runnable); }
    public static SequenceAction alpha(float alpha) { return alpha(alpha, 0); }
    public static SequenceAction alpha(float alpha, float duration) { return new Temporal(0, alpha, 0, duration); }
    /**
     * The easing argument is ignored and alpha moves linearly, while libGDX's fadeIn and fadeOut
     * apply the given Interpolation.
     */
    public static SequenceAction fadeIn(float duration, Easing easing) { return alpha(1, duration); }
    public static SequenceAction fadeOut(float duration, Easing easing) { return alpha(0, duration); }
    /** Alpha to the given value over the duration (the middle value is not used by the stand-in). */
    public static SequenceAction fadeTo(float alpha, float unused, float duration) { return alpha(alpha, duration); }
    /** Alpha set at once to the given value (the second value is not used by the stand-in). */
    public static SequenceAction fadeFrom(float alpha, float unused) { return alpha(alpha); }
    public static SequenceAction scaleTo(float x, float y, float duration) { return new Temporal(1, x, y, duration); }
    public static SequenceAction scaleTo(float x, float y) { return scaleTo(x, y, 0); }
    public static SequenceAction setScale(float x, float y) { return scaleTo(x, y, 0); }
    public static SequenceAction scaleInstantly(float x, float y) { return scaleTo(x, y, 0); }
    public static SequenceAction scaleImmediately(float x, float y) { return scaleTo(x, y, 0); }
    public static SequenceAction moveTo(float x, float y, float duration) { return new Temporal(2, x, y, duration); }
    public static SequenceAction rotateTo(float degrees, float duration) { return new Temporal(3, degrees, 0, duration); }
    public static SequenceAction sequenceOfThree(Action a, Action b, Action c) { return sequence(a, b, c); }

    public static SequenceAction removeActor() {
        return new SequenceAction() {
            @Override
            public boolean act(float delta) { target.remove(); return true; }
        };
    }

    public static SequenceAction removeListener(final InputHandler listener, final boolean capture) {
        return new SequenceAction() {
            @Override
            public boolean act(float delta) {
                if (capture) target.removeCaptureListener(listener);
                else target.removeListener(listener);
                return true;
            }
        };
    }
}
