// Stand-in for the engine's scene-graph actor: keeps position, size, origin, scale, rotation, colour, visibility, listeners and actions; hit-tests by bounds; draws nothing.
package unnamed;

/**
 * Keeps an actor's bounds, transform values, colour, listeners and actions, and sends events down
 * from the root and back up. Its coordinate conversions only add or subtract positions, so scale,
 * rotation and origin never take part, unlike the engine actor it imitates, which also undoes
 * those.
 */
public class Actor {
    public float x, y, width, height, originX, originY, rotation, scaleX = 1, scaleY = 1;
    public int alignment;
    public final ColorValue color = new ColorValue(1, 1, 1, 1);
    public boolean visible = true;
    public Touchable touchable = Touchable.enabled;
    public Group parent;
    public Event stage;
    public String name;
    public Object userObject;
    public final ActorArray<InputHandler> listeners = new ActorArray<>();
    public final ActorArray<InputHandler> captureListeners = new ActorArray<>();
    public final ActorArray<Action> actions = new ActorArray<>();

    // ---- actions ----
    public void act(float delta) {
        for (int i = 0; i < actions.size; i++) {
            Action action = actions.get(i);
            if (action.act(delta) && i < actions.size && actions.get(i) == action) {
                actions.removeIndex(i--);
                action.setActor(null);
            }
        }
    }
    public void addAction(Action action) { if (action == null) return; action.setActor(this); actions.add(action); }
    public void removeAction(Action action) { if (actions.removeValue(action)) action.setActor(null); }
    public void clearActions() { while (actions.size > 0) removeAction(actions.peek()); }

    // ---- listeners and events ----
    public boolean addListener(InputHandler listener) { if (listener == null || listeners.contains(listener)) return false; listeners.add(listener); return true; }
    public boolean removeListener(InputHandler listener) { return listeners.removeValue(listener); }
    public boolean addCaptureListener(InputHandler listener) { if (listener == null || captureListeners.contains(listener)) return false; captureListeners.add(listener); return true; }
    public boolean removeCaptureListener(InputHandler listener) { return captureListeners.removeValue(listener); }

    /** Sends the event down the capture listeners from the root, then up the normal listeners from this actor. */
    public boolean fire(InputEvent event) {
        if (event.getStage() == null) event.setStage(getEvent());
        event.setTarget(this);
        java.util.ArrayList<Actor> path = new java.util.ArrayList<>();
        for (Actor a = this; a != null; a = a.parent) path.add(a);
        for (int i = path.size() - 1; i >= 0; i--) {
            path.get(i).notify(event, true);
            if (event.isStopped()) return event.isCancelled();
        }
        for (Actor a : path) {
            a.notify(event, false);
            if (!event.getBubbles() || event.isStopped()) break;
        }
        return event.isCancelled();
    }

    public boolean notify(InputEvent event, boolean capture) {
        ActorArray<InputHandler> list = capture ? captureListeners : listeners;
        if (list.size == 0) return event.isCancelled();
        event.setListenerActor(this);
        event.setCapture(capture);
        Object[] copy = list.toArray();
        for (Object o : copy) {
            InputHandler listener = (InputHandler) o;
            if (listener.handle(event)) {
                event.handle();
                if (event.type == InputEvent.Type.touchDown && event.getStage() != null) {
                    event.getStage().addTouchFocus(listener, this, event.getTarget(), event.pointer, event.button);
                }
            }
        }
        return event.isCancelled();
    }

    /** The deepest visible, touchable actor under the point (local coordinates), or null. */
    public UiElement hit(float x, float y, boolean touchable) {
        if (touchable && this.touchable != Touchable.enabled) return null;
        if (!isVisible()) return null;
        return x >= 0 && x < width && y >= 0 && y < height ? (UiElement) this : null;
    }

    public PlanePoint stageToLocalCoordinates(PlanePoint p) {
        if (parent != null) parent.stageToLocalCoordinates(p);
        // Example: with a root parent at (10,5) and this actor at (3,2), stage point (20,20)
        // becomes (10,15) in the parent, then (7,13) here; the engine actor would also undo any
        // rotation or scale on the way.
        p.x -= x;
        p.y -= y;
        return p;
    }
    public PlanePoint localToStageCoordinates(PlanePoint p) {
        for (Actor a = this; a != null; a = a.parent) { p.x += a.x; p.y += a.y; }
        return p;
    }
    public PlanePoint localToSceneCoordinates(PlanePoint p) { return localToStageCoordinates(p); }

    // ---- tree ----
    public Group getParent() { return parent; }
    public void setParent(Group parent) { this.parent = parent; }
    public Event getEvent() { return stage; }
    public void setEvent(Event stage) { this.stage = stage; }
    public boolean remove() { return parent != null && parent.removeActor(this, true); }
    public boolean isDescendantOf(Actor actor) {
        for (Actor a = this; a != null; a = a.parent) if (a == actor) return true;
        return false;
    }
    public void toFront() { setZIndex(Integer.MAX_VALUE); }
    public boolean setZIndex(int index) {
        if (parent == null) return false;
        ActorArray<Actor> children = parent.children;
        if (!children.removeValue(this)) return false;
        // A negative index is clamped to 0 here, where the engine actor throws
        // IllegalArgumentException. This also returns true when the actor already sat at that
        // index, where the engine actor returns false.
        children.insert(Math.max(0, Math.min(index, children.size)), this);
        return true;
    }

    // ---- state ----
    public float getX() { return x; }
    public float getY() { return y; }
    public float getWidth() { return width; }
    public float getHeight() { return height; }
    public float getRight() { return x + width; }
    public float getTop() { return y + height; }
    public void setX(float x) { if (this.x != x) { this.x = x; positionChanged(); } }
    public void setY(float y) { if (this.y != y) { this.y = y; positionChanged(); } }
    public void setPosition(float x, float y) { setX(x); setY(y); }
    /** Places the given alignment point of the actor at x, y. */
    public void setPosition(float x, float y, int align) {
        if ((align & Align.right) != 0) x -= width; else if ((align & Align.left) == 0) x -= width / 2;
        if ((align & Align.top) != 0) y -= height; else if ((align & Align.bottom) == 0) y -= height / 2;
        setPosition(x, y);
    }
    public void setWidth(float width) { if (this.width != width) { this.width = width; sizeChanged(); } }
    public void setHeight(float height) { if (this.height != height) { this.height = height; sizeChanged(); } }
    public void setSize(float width, float height) { setWidth(width); setHeight(height); }
    public void setBounds(float x, float y, float width, float height) { setPosition(x, y); setSize(width, height); }
    protected void positionChanged() {}
    protected void sizeChanged() {}
    public float getOriginX() { return originX; }
    public float getOriginY() { return originY; }
    public void setOrigin(float originX, float originY) { this.originX = originX; this.originY = originY; }
    /** Puts the origin at the given alignment point of the actor. */
    public void setOrigin(int align) {
        originX = (align & Align.left) != 0 ? 0 : (align & Align.right) != 0 ? width : width / 2;
        originY = (align & Align.bottom) != 0 ? 0 : (align & Align.top) != 0 ? height : height / 2;
    }
    public void setAlignment(int align) { alignment = align; }
    public float getRotation() { return rotation; }
    public void setRotation(float degrees) { rotation = degrees; }
    public float getScaleX() { return scaleX; }
    public float getScaleY() { return scaleY; }
    public void setScale(float scaleX, float scaleY) { this.scaleX = scaleX; this.scaleY = scaleY; }
    public ColorValue getColor() { return color; }
    public void setColor(Color c) { setColor(c.r, c.g, c.b, c.a); }
    public void setColor(float r, float g, float b, float a) { color.set(r, g, b, a); }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }
    public void setAlpha(float alpha) { color.setAlpha(alpha); }
    public Touchable getTouchable() { return touchable; }
    public void setTouchable(Touchable touchable) { this.touchable = touchable; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public Object getUserObject() { return userObject; }
    public void setUserObject(Object userObject) { this.userObject = userObject; }

    // ---- drawing: each name hands on to the next, ending in drawChildren (no pixels) ----
    public void draw(Batch batch, float parentAlpha) { render(batch, parentAlpha); }
    public void render(Batch batch, float parentAlpha) { if (batch instanceof DrawBatch) draw((DrawBatch) batch, parentAlpha); }
    public void draw(DrawBatch batch, float parentAlpha) { render(batch, parentAlpha); }
    public void render(DrawBatch batch, float parentAlpha) { drawChildren(batch, parentAlpha); }
    protected void drawChildren(Batch batch, float parentAlpha) {}
}
