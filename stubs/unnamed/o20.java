// Stand-in name for the engine frame animation (alias of FrameSequence), with the play-mode name the code gives it.
package unnamed;

public class o20<T> extends FrameSequence<T> {
    public static class b extends PlayMode {}

    @SafeVarargs
    public o20(float frameDuration, T... frames) { super(frameDuration, frames); }
}
