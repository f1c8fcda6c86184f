// Stand-in for the engine's click listener: a touch-down and a touch-up inside the listening actor make a click (clicked, then TapListener's clicked(TouchEvent, ..)).
package unnamed;

public class ClickListener extends InputListener {
    public int pressedPointer = -1;
    public boolean pressed;

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (pressed) return false;
        pressed = true;
        pressedPointer = pointer;
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        if (pointer != pressedPointer) return;
        pressed = false;
        pressedPointer = -1;
        Actor actor = event.getListenerActor();
        // Exact bounds only; libGDX also accepts a tap square.
        if (actor != null && x >= 0 && x < actor.getWidth() && y >= 0 && y < actor.getHeight()) clicked(event, x, y);
    }


    public void clicked(InputEvent event, float x, float y) { clicked((TouchEvent) event, x, y); }
    public void clicked(TouchEvent event, float x, float y) {}
}
