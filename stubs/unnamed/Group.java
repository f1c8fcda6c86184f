// Stand-in for the engine's group and table: keeps children in z-order, acts and hit-tests them, lays out table cells in rows; draws nothing.
package unnamed;

public class Group extends UiElement {
    public final ActorArray<Actor> children = new ActorArray<>();
    public final ActorArray<ActorCollection<Actor>> cells = new ActorArray<>();
    public final ActorCollection<Actor> defaults = new ActorCollection<>();
    public boolean transform, clip, fillParent, debug, autoClear, needsLayout = true, rowEnded;
    public int layer;
    public float padTop, padLeft, padBottom, padRight, viewportWidth, viewportHeight;
    public Paintable background;
    public UiSkin skin;

    public Group() {}
    public Group(UiSkin skin) { this.skin = skin; }

    // ---- children ----
    public void addActor(Actor actor) {
        // Adding a child that is already in this group removes it and appends it again, which
        // moves it to the top; the engine's group leaves such a child where it is.
        if (actor.parent != null) actor.parent.removeActor(actor, false);
        children.add(actor);
        actor.setParent(this);
        actor.setEvent(getEvent());
    }
    public boolean removeActor(Actor actor) { return removeActor(actor, true); }
    public boolean removeActor(Actor actor, boolean unfocus) {
        if (!children.removeValue(actor)) return false;
        for (int i = 0; i < cells.size; i++) if (cells.get(i).actor == actor) cells.get(i).actor = null;
        Event stage = getEvent();
        if (unfocus && stage != null) stage.unfocus(actor);
        actor.setParent(null);
        actor.setEvent(null);
        return true;
    }
    public void clearChildren() {
        for (Object a : children.toArray()) removeActor((Actor) a);
        cells.clear();
    }
    public void clear() { clearActions(); clearChildren(); }
    public ActorArray<Actor> getChildren() { return children; }

    @Override
    public void setEvent(Event stage) {
        super.setEvent(stage);
        for (int i = 0; i < children.size; i++) children.get(i).setEvent(stage);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        Object[] copy = children.toArray();
        for (Object a : copy) ((Actor) a).act(delta);
    }

    @Override
    public UiElement hit(float x, float y, boolean touchable) {
        if (touchable && getTouchable() == Touchable.disabled) return null;
        if (!isVisible()) return null;
        for (int i = children.size - 1; i >= 0; i--) {
            Actor child = children.get(i);
            // Only subtracts the child's position, so the child's rotation and scale are ignored;
            // the engine converts parent coordinates to local coordinates with the child's full
            // transform.
            UiElement hit = child.hit(x - child.x, y - child.y, touchable);
            if (hit != null) return hit;
        }
        if (touchable && getTouchable() != Touchable.enabled) return null;
        return super.hit(x, y, touchable);
    }

    @Override
    protected void drawChildren(Batch batch, float parentAlpha) {
        validate();
        if (background != null) drawPanelBackground((DrawBatch) batch, parentAlpha, getX(), getY());
        Object[] copy = children.toArray();
        for (Object a : copy) if (((Actor) a).isVisible()) ((Actor) a).draw(batch, parentAlpha * getColor().a);
    }
    public void drawPanelBackground(DrawBatch batch, float parentAlpha, float x, float y) {
        if (background != null) background.draw(batch, x, y, getWidth(), getHeight());
    }

    // ---- table ----
    public ActorCollection<Actor> add(Actor actor) {
        ActorCollection<Actor> cell = new ActorCollection<>();
        cell.actor = actor;
        cell.set(defaults);
        cell.newRow = rowEnded;
        rowEnded = false;
        cells.add(cell);
        if (actor != null) addActor(actor);
        invalidate();
        return cell;
    }
    public ActorCollection<Actor> row() {
        // Returns the table-wide defaults, which add() copies into every later cell; the engine's
        // row() returns defaults that apply only to the new row.
        rowEnded = true;
        return defaults;
    }
    public ActorCollection<Actor> getDefaults() { return defaults; }
    public ActorArray<ActorCollection<Actor>> getCells() { return cells; }
    public ActorCollection<Actor> collectionFor(Actor actor) {
        for (int i = 0; i < cells.size; i++) if (cells.get(i).actor == actor) return cells.get(i);
        return null;
    }
    public Group pad(float pad) { padTop = padLeft = padBottom = padRight = pad; invalidate(); return this; }
    public float getPadTop() { return padTop; }
    public float getPadLeft() { return padLeft; }
    public float getPadRight() { return padRight; }
    public void setBackground(Paintable background) { this.background = background; }
    public void invalidate() { needsLayout = true; }
    public void invalidateHierarchy() { for (Actor a = this; a instanceof Group; a = a.parent) ((Group) a).invalidate(); }
    public void validate() {
        if (fillParent && parent != null) setSize(parent.getWidth(), parent.getHeight());
        if (needsLayout) { needsLayout = false; layout(); }
    }
    public void pack() {
        invalidate();
        setSize(getPrefWidth(), getPrefHeight());
        validate();
    }
    // At least the background's own size, as a table with a background is.
    public float getPrefWidth() { float w = cells.size == 0 ? getWidth() : measure(true); return background == null ? w : Math.max(w, background.getMinWidth()); }
    public float getPrefHeight() { float h = cells.size == 0 ? getHeight() : measure(false); return background == null ? h : Math.max(h, background.getMinHeight()); }
    public float getMinWidth() { return getPrefWidth(); }
    public float getMinHeight() { return getPrefHeight(); }

    /** Rows of cells, left to right, top to bottom; each cell as large as its size or its actor. */
    public void layout() {
        if (cells.size == 0) return;
        float top = getHeight() - padTop, rowHeight = 0, left = padLeft;
        for (int i = 0; i < cells.size; i++) {
            ActorCollection<Actor> cell = cells.get(i);
            if (cell.newRow && i > 0) { top -= rowHeight; rowHeight = 0; left = padLeft; }
            float w = cell.cellWidth(), h = cell.cellHeight();
            if (cell.actor != null) {
                float aw = cell.fillX ? getWidth() - padLeft - padRight - 2 * cell.pad : cell.width >= 0 ? cell.width : cell.actor.getWidth();
                float ah = cell.fillY ? getHeight() - padTop - padBottom - 2 * cell.pad : cell.height >= 0 ? cell.height : cell.actor.getHeight();
                cell.actor.setBounds(left + cell.pad, top - cell.pad - ah, aw, ah);
            }
            left += w;
            rowHeight = Math.max(rowHeight, h);
        }
    }
    private float measure(boolean horizontal) {
        float total = 0, rowW = 0, rowH = 0, height = 0;
        for (int i = 0; i < cells.size; i++) {
            ActorCollection<Actor> cell = cells.get(i);
            if (cell.newRow && i > 0) { total = Math.max(total, rowW); height += rowH; rowW = rowH = 0; }
            rowW += cell.cellWidth();
            rowH = Math.max(rowH, cell.cellHeight());
        }
        total = Math.max(total, rowW);
        height += rowH;
        return horizontal ? total + padLeft + padRight : height + padTop + padBottom;
    }

    public void setTransform(boolean transform) { this.transform = transform; }
    public void setClip(boolean clip) { this.clip = clip; }
    public void setFillParent(boolean fillParent) { this.fillParent = fillParent; }
    public void setDebug(boolean debug) { this.debug = debug; }
    /**
     * Sets debug on this group only; the engine's version also sets it on all descendants.
     */
    public void setDebugAll(boolean debug) { this.debug = debug; }
    public void setLayer(int layer) { this.layer = layer; }
    public void setAutoClear(boolean autoClear) { this.autoClear = autoClear; }
    public void setViewportSize(float width, float height) { viewportWidth = width; viewportHeight = height; }
}
