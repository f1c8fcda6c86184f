package unnamed;

public class HandScrollView extends ScrollPane {
    public Stage pageGroup;

    public boolean applyPageFade;
    public boolean snapPending = false;

    public HandScrollView() {
        super(null);
        this.pageGroup = new Stage();
        this.pageGroup.e1().y(50f);
        y1(this.pageGroup);
    }

    public ActorCollection<Actor> addPage(Actor page) {
        return this.pageGroup.X0(page).g().i().b(Align.center);
    }

    /**
     * Leaves the scroll alone at either end; otherwise centres the first page whose midpoint lies
     * past the current scroll.
     */
    public final void snapToNearestPage() {
        float scrollPaneWidth = L();
        float currentScroll = h1();
        float maxScroll = c1();

        if (currentScroll >= maxScroll || currentScroll <= 0) return;

        ActorArray<Actor> pages = pageGroup.L0();
        if (pages.size == 0) return;

        float bestSnap = 0f;
        float pageX = 0f;
        float pageWidth = 0f;

        for (Actor page : pages) {
            pageX = page.M();
            pageWidth = page.L();
            bestSnap = pageX;

            // Example: a page at x 200, width 100 is chosen while the scroll is under 250.
            if (currentScroll < pageX + pageWidth * 0.5) {
                break;
            }
        }

        // Centring offsets by half the spare width, clamped into 0..maxScroll.
        bestSnap = MathUtils.clamp(bestSnap - ((scrollPaneWidth - pageWidth) / 2), 0, maxScroll);

        u1(bestSnap);
    }

    public void scrollToPage(int index) {
        float scrollPaneWidth = L();
        float maxScroll = c1();

        ActorArray<Actor> pages = pageGroup.L0();
        // Out-of-range indices are ignored; a negative index is not checked here.
        if (pages.size <= index) return;

        snapPending = false;

        Actor page = pages.get(index);
        float pageX = page.M();
        float pageWidth = page.L();

        float scroll = pageX - ((scrollPaneWidth - pageWidth) / 2);
        scroll = MathUtils.clamp(scroll, 0, maxScroll);
        u1(scroll);
    }

    @Override
    public void update(float delta) {
        super.update(delta);

        // Snaps once, on the first update after dragging, flinging and scrolling have all stopped.
        if (snapPending && !n1() && !l1() && !m1()) {
            snapPending = false;
            snapToNearestPage();
        } else if (n1() || l1() || m1()) {
            snapPending = true;
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);

        if (!applyPageFade) return;

        float scrollX = h1();
        float scrollPaneWidth = L();
        float startx = 0.83f;

        float minAlpha = 0.8f;
        ActorArray<Actor> pages = this.pageGroup.L0();
        for (Actor page : pages) {
            // Pages near the view get alpha above 0.8, easing back down past 1; nothing drops
            // below 0.8.
            float pageAlpha = startx - ((scrollX - page.M()) / scrollPaneWidth) / 2f;
            if (pageAlpha > 1f) pageAlpha = Math.max(minAlpha, 1f - (pageAlpha - 1f));
            if (pageAlpha < minAlpha) pageAlpha = minAlpha;
            page.o0(pageAlpha);
            page.j0(Align.center);
        }
    }

    @Override
    public void updateCards(float delta) {
        super.updateCards(delta);

        if (this.pageGroup != null) {

            for (ActorCollection<Actor> cell : this.pageGroup.k1()) {
                cell.A(delta);
            }

            // Called after each collection has been updated with delta.
            this.pageGroup.U0();
        }
    }
}
