// Stand-in for the engine's scene input listener: sorts an event by type to the listener methods; each method hands on along its other names.
package unnamed;

public class InputHandler {
    private static final PlanePoint tmp = new PlanePoint();

    public boolean handle(InputEvent e) {
        if (e.type == null) return false;
        UiEvent event = (UiEvent) e;
        switch (e.type) {
            case keyDown: return keyDown(event, e.keyCode);
            case keyUp: return keyUp(event, e.keyCode);
            case keyTyped: return keyTyped(event, e.character);
            default: break;
        }
        e.toCoordinates(e.getListenerActor(), tmp);
        switch (e.type) {
            // A touch-down that is handled does not register touch focus as the engine's listener
            // does, so touchUp and touchDragged reach this listener only through normal dispatch.
            case touchDown: return touchDown(event, tmp.x, tmp.y, e.pointer, e.button);
            case touchUp: touchUp(event, tmp.x, tmp.y, e.pointer, e.button); return true;
            case touchDragged: touchDragged(event, tmp.x, tmp.y, e.pointer); return true;
            case mouseMoved: return mouseMoved(event, tmp.x, tmp.y);
            case scrolled: return scrolled(event, tmp.x, tmp.y, e.scrollAmountX, e.scrollAmountY);
            // Enter and exit events fall through to false with no callback, where the engine's
            // listener calls enter and exit.
            default: return false;
        }
    }

    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) { return onTouchDown(event, x, y, pointer, button); }
    public boolean onTouchDown(InputEvent event, float x, float y, int pointer, int button) { return onTouchDown((UiEvent) event, x, y, pointer, button); }
    public boolean onTouchDown(UiEvent event, float x, float y, int pointer, int button) { return false; }

    public void touchUp(InputEvent event, float x, float y, int pointer, int button) { onTouchUp((UiEvent) event, x, y, pointer, button); }
    public void onTouchUp(UiEvent event, float x, float y, int pointer, int button) {}

    public void touchDragged(InputEvent event, float x, float y, int pointer) { onTouchDragged((UiEvent) event, x, y, pointer); }
    public void onTouchDragged(UiEvent event, float x, float y, int pointer) {}

    public boolean mouseMoved(InputEvent event, float x, float y) { return onMouseMoved((UiEvent) event, x, y, 0); }
    public boolean onMouseMoved(UiEvent event, float x, float y, int pointer) { return false; }

    public boolean scrolled(InputEvent event, float x, float y, float amountX, float amountY) { return onScrolled((UiEvent) event, amountX, amountY); }
    public boolean onScrolled(UiEvent event, float amountX, float amountY) { return false; }

    public boolean keyDown(InputEvent event, int keycode) { return onKeyDown(event, keycode); }
    public boolean onKeyDown(InputEvent event, int keycode) { return onKeyDown((UiEvent) event, keycode); }
    public boolean onKeyDown(UiEvent event, int keycode) { return false; }

    public boolean keyUp(InputEvent event, int keycode) { return onKeyUp((UiEvent) event, keycode); }
    public boolean onKeyUp(UiEvent event, int keycode) { return false; }

    public boolean keyTyped(InputEvent event, char character) { return onKeyTyped((UiEvent) event, character); }
    public boolean onKeyTyped(UiEvent event, char character) { return false; }
}
