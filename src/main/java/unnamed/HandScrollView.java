/*
 * Scrolls horizontally through a row of pages held in one padded container, snapping to a page
 * after a drag, fling or pan has ended. update arms snapPending while the pane is moving and calls
 * snapToNearestPage on the first frame after all motion stops. scrollToPage jumps straight to a
 * page and disarms any pending snap. draw can fade each page by its offset from the scroll, and
 * updateCards sets every page cell to the width passed in.
 */
package unnamed;

public class HandScrollView extends ScrollPane {
    public Stage pageGroup;

    public boolean applyPageFade;
    public boolean snapPending = false;

    public HandScrollView() {
        super(null);
        this.pageGroup = new Stage();
        // Default cell padding of 50 applies to every page added afterwards.
        this.pageGroup.getDefaults().pad(50f);
        setActor(this.pageGroup);
    }

    public ActorCollection<Actor> addPage(Actor page) {
        // Each page cell expands, fills its share and is centred; the cell is returned so the
        // caller can adjust it further.
        return this.pageGroup.add(page).expand().fill().align(Align.center);
    }

    /**
     * Leaves the scroll alone at either end; otherwise centres the first page whose midpoint lies
     * past the current scroll.
     */
    public final void snapToNearestPage() {
        float scrollPaneWidth = getWidth();
        float currentScroll = getScrollX();
        float maxScroll = getMaxX();

        if (currentScroll >= maxScroll || currentScroll <= 0) return;

        ActorArray<Actor> pages = pageGroup.getChildren();
        if (pages.size == 0) return;

        float bestSnap = 0f;
        float pageX = 0f;
        float pageWidth = 0f;

        // If no page midpoint lies past the scroll, the loop ends on the last page, so bestSnap,
        // pageX and pageWidth then describe that page.
        for (Actor page : pages) {
            pageX = page.getX();
            pageWidth = page.getWidth();
            bestSnap = pageX;

            // Example: a page at x 200, width 100 is chosen while the scroll is under 250.
            if (currentScroll < pageX + pageWidth * 0.5) {
                break;
            }
        }

        // Moves the page's left edge back by half the spare width to centre it; example: pane 400
        // and page 100 at x 200 give 200 - 150 = 50, then clamped to 0..maxScroll.
        bestSnap = MathUtils.clamp(bestSnap - ((scrollPaneWidth - pageWidth) / 2), 0, maxScroll);

        setScrollX(bestSnap);
    }

    public void scrollToPage(int index) {
        float scrollPaneWidth = getWidth();
        float maxScroll = getMaxX();

        ActorArray<Actor> pages = pageGroup.getChildren();
        // An index at or beyond the page count returns without scrolling.
        if (pages.size <= index) return;

        // Clearing the flag stops a snap armed by an earlier drag from pulling away from this page
        // once motion stops.
        snapPending = false;

        Actor page = pages.get(index);
        float pageX = page.getX();
        float pageWidth = page.getWidth();

        // Same centring formula as snapToNearestPage, applied to the requested page.
        float scroll = pageX - ((scrollPaneWidth - pageWidth) / 2);
        scroll = MathUtils.clamp(scroll, 0, maxScroll);
        setScrollX(scroll);
    }

    @Override
    public void update(float delta) {
        super.update(delta);

        // The snap waits for the first update in which all three kinds of motion have stopped;
        // while any of them continues, the flag is re-armed every frame.
        if (snapPending && !isDragging() && !isFlinging() && !isPanning()) {
            snapPending = false;
            snapToNearestPage();
        } else if (isDragging() || isFlinging() || isPanning()) {
            snapPending = true;
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);

        if (!applyPageFade) return;

        float scrollX = getScrollX();
        float scrollPaneWidth = getWidth();
        float startx = 0.83f;

        float minAlpha = 0.8f;
        ActorArray<Actor> pages = this.pageGroup.getChildren();
        for (Actor page : pages) {
            // Pages near the view get alpha above 0.8, easing back down past 1; nothing drops
            // below 0.8.
            float pageAlpha = startx - ((scrollX - page.getX()) / scrollPaneWidth) / 2f;
            // Example: a page half a pane-width right of the scroll gets 0.83 + 0.25 = 1.08,
            // folded to 0.92; one pane-width right gives 1.33, folded to 0.67 and raised to 0.8.
            if (pageAlpha > 1f) pageAlpha = Math.max(minAlpha, 1f - (pageAlpha - 1f));
            if (pageAlpha < minAlpha) pageAlpha = minAlpha;
            page.setAlpha(pageAlpha);
            page.setOrigin(Align.center);
        }
    }

    @Override
    public void updateCards(float delta) {
        super.updateCards(delta);

        if (this.pageGroup != null) {

            for (ActorCollection<Actor> cell : this.pageGroup.getCells()) {
                // Every cell takes the width passed in, and invalidate makes the container lay out
                // again with it.
                cell.width(delta);
            }

            this.pageGroup.invalidate();
        }
    }
}
