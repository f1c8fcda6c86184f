// Stand-in for the engine's release listener: claims each touch-down so that the touch-up (touchUp) and drags reach it.
package unnamed;

public class InputListener2 extends InputListener {
    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        super.touchDown(event, x, y, pointer, button);
        return true;
    }
}
