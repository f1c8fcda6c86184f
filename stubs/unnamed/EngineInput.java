// Stand-in for the engine's Input: hands touches and keys to the processor set last; vibration and back-key flag.
package unnamed;

import java.util.function.IntConsumer;

/**
 * Forwards events at once; libGDX queues them until the next frame.
 */
public class EngineInput implements InputProcessor {
    public InputProcessor processor;
    public boolean catchBackKey;
    /** Set by the Android backend to the device vibrator. */
    public IntConsumer vibrator;

    public void setInputProcessor(InputProcessor processor) { this.processor = processor; }


    public void setCatchBackKey(boolean catchBack) { catchBackKey = catchBack; }

    public void vibrate(int millis) {
        if (vibrator != null) vibrator.accept(millis);
    }

    @Override
    public boolean touchDown(int x, int y, int pointer, int button) {
        return processor != null && processor.touchDown(x, y, pointer, button);
    }

    @Override
    public boolean touchUp(int x, int y, int pointer, int button) {
        return processor != null && processor.touchUp(x, y, pointer, button);
    }

    @Override
    public boolean touchDragged(int x, int y, int pointer) {
        return processor != null && processor.touchDragged(x, y, pointer);
    }

    @Override
    public boolean keyDown(int keycode) {
        return processor != null && processor.keyDown(keycode);
    }

    @Override
    public boolean keyUp(int keycode) {
        return processor != null && processor.keyUp(keycode);
    }
}
