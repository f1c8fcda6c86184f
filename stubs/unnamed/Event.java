// Stand-in for the engine's stage: a root group in world units; maps screen touches (y down) to the stage, hit-tests, dispatches to capture and normal listeners, keeps keyboard/scroll focus and touch focus; draws nothing.
package unnamed;

import java.util.ArrayList;

public class Event implements InputProcessor {
    public final Panel root = new Panel();
    public StretchViewportAdapter viewport;
    public final DrawBatch batch = new DrawBatch();
    public Actor keyboardFocus, scrollFocus;
    private final ArrayList<Object[]> touchFocuses = new ArrayList<>();


    public Event(StretchViewportAdapter viewport) {
        this.viewport = viewport;
        root.setEvent(this);
        root.setSize(getWidth(), getHeight());
    }

    public float getWidth() { return viewport.worldWidth; }
    public float getHeight() { return viewport.worldHeight; }
    public Panel getRoot() { return root; }
    public StretchViewportAdapter getViewport() { return viewport; }
    public void addActor(Actor actor) { root.addActor(actor); }
    public void addAction(Action action) { root.addAction(action); }
    public void act() { act(Math.min(Engine.graphics.getDeltaTime(), 1 / 30f)); }
    public void act(float delta) { root.act(delta); }
    public void draw() { if (root.isVisible()) root.draw(batch, 1); }
    public void clear() { unfocusAll(); root.clearChildren(); }
    /**
     * libGDX's Stage.dispose also disposes the batch it created itself; this stub only clears the
     * stage.
     */
    public void dispose() { clear(); }

    // ---- focus ----
    public Actor getKeyboardFocus() { return keyboardFocus; }
    public Actor getScrollFocus() { return scrollFocus; }
    public boolean setKeyboardFocus(Actor actor) {
        if (keyboardFocus == actor) return true;
        Actor old = keyboardFocus;
        if (old != null && focusEvent(old, actor, false, true)) return false;
        keyboardFocus = actor;
        if (actor != null && focusEvent(actor, old, true, true)) { keyboardFocus = old; return false; }
        return true;
    }
    public boolean setScrollFocus(Actor actor) {
        if (scrollFocus == actor) return true;
        Actor old = scrollFocus;
        if (old != null && focusEvent(old, actor, false, false)) return false;
        scrollFocus = actor;
        if (actor != null && focusEvent(actor, old, true, false)) { scrollFocus = old; return false; }
        return true;
    }
    /** Fires a focus change at the actor; true when a listener cancelled it. */
    private boolean focusEvent(Actor actor, Actor related, boolean focused, boolean keyboard) {
        FocusHandler.FocusEvent event = new FocusHandler.FocusEvent();
        event.stage = this;
        event.focused = focused;
        event.keyboard = keyboard;
        event.relatedActor = related;
        actor.fire(event);
        return event.isCancelled();
    }
    /**
     * libGDX cancels these touch focuses by sending their listeners a touchUp; this stub drops
     * them silently, and unfocusAll does the same.
     */
    public void unfocus(Actor actor) {
        for (int i = touchFocuses.size() - 1; i >= 0; i--) {
            Object[] f = touchFocuses.get(i);
            if (((Actor) f[1]).isDescendantOf(actor) || ((Actor) f[2]).isDescendantOf(actor)) touchFocuses.remove(i);
        }
        if (scrollFocus != null && scrollFocus.isDescendantOf(actor)) setScrollFocus(null);
        if (keyboardFocus != null && keyboardFocus.isDescendantOf(actor)) setKeyboardFocus(null);
    }
    public void unfocusAll() {
        touchFocuses.clear();
        setScrollFocus(null);
        setKeyboardFocus(null);
    }
    /** Remembers the listener that handled a touch-down, so that the drags and the touch-up of that pointer go to it. */
    public void addTouchFocus(InputHandler listener, Actor listenerActor, Actor target, int pointer, int button) {
        touchFocuses.add(new Object[] {listener, listenerActor, target, pointer, button});
    }

    // ---- input ----
    public PlanePoint screenToStageCoordinates(PlanePoint p) {
        int w = Engine.graphics.getWidth(), h = Engine.graphics.getHeight();
        float sx = p.x, sy = p.y;
        p.x = w == 0 ? sx : sx * getWidth() / w;
        p.y = h == 0 ? getHeight() - sy : (h - sy) * getHeight() / h;
        return p;
    }
    private UiEvent event(InputEvent.Type type, int screenX, int screenY, int pointer, int button) {
        PlanePoint p = screenToStageCoordinates(new PlanePoint().set(screenX, screenY));
        UiEvent event = new UiEvent();
        event.stage = this;
        event.type = type;
        event.stageX = p.x;
        event.stageY = p.y;
        event.pointer = pointer;
        event.button = button;
        return event;
    }
    public Actor hit(float stageX, float stageY, boolean touchable) {
        return root.hit(stageX - root.getX(), stageY - root.getY(), touchable);
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // libGDX first returns false when the touch lies outside the viewport's screen area; this
        // stub has no such check.
        UiEvent event = event(InputEvent.Type.touchDown, screenX, screenY, pointer, button);
        Actor target = hit(event.stageX, event.stageY, true);
        if (target == null) {
            if (root.getTouchable() != Touchable.enabled) return false;
            event.target = root;
            root.notify(event, false);
        } else {
            target.fire(event);
        }
        return event.isHandled();
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return toFocus(event(InputEvent.Type.touchDragged, screenX, screenY, pointer, 0), false);
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return toFocus(event(InputEvent.Type.touchUp, screenX, screenY, pointer, button), true);
    }

    private boolean toFocus(UiEvent event, boolean release) {
        boolean any = false;
        for (Object[] f : new ArrayList<>(touchFocuses)) {
            if ((Integer) f[3] != event.pointer || !touchFocuses.contains(f)) continue;
            any = true;
            if (release) touchFocuses.remove(f);
            event.target = (Actor) f[2];
            event.listenerActor = (Actor) f[1];
            if (((InputHandler) f[0]).handle(event)) event.handle();
        }
        return any && event.isHandled();
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) { return false; }

    @Override
    public boolean scrolled(int amount) {
        Actor target = scrollFocus == null ? root : scrollFocus;
        // libGDX places a scroll event at the last mouse position; this stub always uses screen
        // point (0, 0), the stage's top-left corner.
        UiEvent event = event(InputEvent.Type.scrolled, 0, 0, 0, 0);
        event.scrollAmountY = amount;
        target.fire(event);
        return event.isHandled();
    }

    @Override
    public boolean keyDown(int keycode) { return key(InputEvent.Type.keyDown, keycode, (char) 0); }

    @Override
    public boolean keyUp(int keycode) { return key(InputEvent.Type.keyUp, keycode, (char) 0); }

    @Override
    public boolean keyTyped(char character) { return key(InputEvent.Type.keyTyped, 0, character); }

    private boolean key(InputEvent.Type type, int keycode, char character) {
        Actor target = keyboardFocus == null ? root : keyboardFocus;
        UiEvent event = new UiEvent();
        event.stage = this;
        event.type = type;
        event.keyCode = keycode;
        event.character = character;
        target.fire(event);
        return event.isHandled();
    }
}
