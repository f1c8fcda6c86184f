// Stand-in for the engine's frame animation: picks the frame for a time by frame duration and play mode; finished after the last frame (normal mode).
package unnamed;

public class FrameSequence<T> {
    public static class PlayMode {
        public static final PlayMode NORMAL = new PlayMode(), LOOP = new PlayMode(), REVERSED = new PlayMode();

        protected PlayMode() {}
    }

    public final float frameDuration;
    public final T[] frames;
    public PlayMode playMode = PlayMode.NORMAL;

    @SafeVarargs
    public FrameSequence(float frameDuration, T... frames) {
        this.frameDuration = frameDuration;
        this.frames = frames;
    }

    public void setPlayMode(PlayMode playMode) { this.playMode = playMode; }

    public int getFrameIndex(float time) {
        if (frames.length == 1) return 0;
        int n = (int) (time / frameDuration);
        if (playMode == PlayMode.LOOP) return n % frames.length;
        if (playMode == PlayMode.REVERSED) return Math.max(frames.length - n - 1, 0);
        return Math.min(frames.length - 1, n);
    }

    public T getFrame(float time) { return frames[getFrameIndex(time)]; }

    public boolean isFinished(float time) { return (int) (time / frameDuration) > frames.length - 1; }
}
