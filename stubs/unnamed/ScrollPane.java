// Stand-in for the engine's scroll pane: holds one widget, scrolls it horizontally by drags or by setScrollX within 0..max; draws nothing.
package unnamed;

/**
 * Only horizontal drag scrolling is modelled; libGDX's ScrollPane also scrolls vertically, flings
 * and eases toward the target.
 */
public class ScrollPane extends Group {
    public Actor widget;
    public float scrollX, amountX;
    public boolean paged, scrollingDisabledX, dragging, flinging, panning;

    public ScrollPane(Actor widget) {
        setActor(widget);
        addCaptureListener(new InputListener() {
            float lastX;

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (scrollingDisabledX) return false;
                lastX = x;
                return true;
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                dragging = true;
                setScrollX(scrollX - (x - lastX));
                lastX = x;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                dragging = false;
            }
        });
    }

    public void setActor(Actor widget) {
        if (this.widget != null) removeActor(this.widget);
        this.widget = widget;
        if (widget != null) addActor(widget);
    }

    public Actor getActor() { return widget; }
    public float getScrollX() { return scrollX; }
    public float getMaxX() { return widget == null ? 0 : Math.max(0, widget.getWidth() - getWidth()); }
    public void setScrollX(float x) { scrollX = Math.max(0, Math.min(x, getMaxX())); amountX = scrollX; }
    public boolean isDragging() { return dragging; }
    /**
     * Nothing in this stub sets flinging or panning, while libGDX's ScrollPane flings after a drag
     * is released.
     */
    public boolean isFlinging() { return flinging; }
    public boolean isPanning() { return panning; }
    public void setPaged(boolean paged) { this.paged = paged; }
    public void setScrollingDisabled(boolean x) { scrollingDisabledX = x; }

    @Override
    public void act(float delta) {
        super.act(delta);
        update(delta);
    }

    public void update(float delta) { updateCards(delta); }

    /** Lays the widget out at its size, moved left by the scroll. */
    public void updateCards(float delta) {
        if (widget == null) return;
        if (widget instanceof Group) {
            Group g = (Group) widget;
            g.invalidate();
            g.setSize(Math.max(getWidth(), g.getPrefWidth()), getHeight());
            g.validate();
        }
        widget.setPosition(-scrollX, 0);
    }
}
