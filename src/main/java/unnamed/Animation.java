package unnamed;

import java.util.ArrayList;

/**
 * An {@link Animation} draws a set of {@link Slot} frames in sequence and, once the
 * sequence is finished, holds the last frame for a while before starting over.
 */
public class Animation extends Scene {
    /**
     * Copy of the constructor's list; lastIndex points at the frame held after the sequence
     * finishes.
     */
    public final Slot[] frames;
    public final FrameSequence<Slot> sequence;
    public int lastIndex;
    /**
     * The time the last frame is held, counted in the same units as
     * getDeltaTime.
     */
    public float holdTime = 1;

    public float holdElapsed = 0;
    public float elapsed;
    public boolean finished;

    /**
     * Constructs the animation in looping play mode.
     *
     * @param frameDuration - {@code float}, the frame duration passed to the frame sequence
     * @param frameList          - an {@link ArrayList} of {@link Slot}s representing each frame
     */
    public Animation(float frameDuration, ArrayList<Slot> frameList) {
        this(frameDuration, frameList, FrameSequence.PlayMode.LOOP);
    }

    /**
     * Constructs an animation
     *
     * @param frameDuration - {@code float}, the frame duration passed to the frame sequence
     * @param frameList          - an {@link ArrayList} of {@link Slot}s representing each frame
     * @param playMode      - the play mode of the frame sequence
     */
    public Animation(float frameDuration, ArrayList<Slot> frameList, FrameSequence.PlayMode playMode) {
        // frameList must be non-empty, since get(0) throws on an empty list.
        super(frameList.get(0));
        this.frames = new Slot[frameList.size()];
        for (int i = 0; i < frameList.size(); i++) {
            frames[i] = frameList.get(i);
        }

        sequence = new FrameSequence<>(frameDuration, frames);
        sequence.setPlayMode(playMode);

        lastIndex = frames.length - 1;
    }

    /**
     * Resets and replays the animation
     */
    public void reset() {
        // holdElapsed is not cleared here; it is set to 0 each time the sequence finishes.
        elapsed = 0;
        finished = false;
    }

    /**
     * Changes the play mode of the animator. One of {@link FrameSequence.PlayMode}
     *
     * @param playMode - The mode to play the animation
     */
    public void setLoopMode(FrameSequence.PlayMode playMode) {
        sequence.setPlayMode(playMode);
    }

    /**
     * Advances the frame timer. Called each frame by the draw method
     */
    public final void advance() {
        // The check uses elapsed plus this frame's delta, so the hold starts on the frame that
        // would pass the end.
        if (!finished && sequence.isFinished(elapsed + Engine.graphics.getDeltaTime())) {
            finished = true;
            holdElapsed = 0;
        }

        if (!finished)
            elapsed += Engine.graphics.getDeltaTime();
        else {
            holdElapsed += Engine.graphics.getDeltaTime();
            if (holdElapsed >= holdTime) {
                finished = false;
                // Restarts at one delta, not 0, to count the current frame. With holdTime 1 and a
                // delta of 0.016, the hold lasts about 63 frames.
                elapsed = Engine.graphics.getDeltaTime();
            }
        }
    }

    @Override
    public void draw(Batch batch) {
        advance();
        // A single-frame animation (lastIndex 0) draws its one frame.
        if (lastIndex >= 0) {
            batch.drawRegion(
                    !finished ? sequence.getFrame(elapsed) : frames[lastIndex],
                    getX(), getY(), getOriginX(), getOriginY(),
                    getWidth(), getHeight(),
                    getScaleX(), getScaleY(), getRotation());
        }
    }
}
