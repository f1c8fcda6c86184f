package unnamed;

public class HandScrollView extends ScrollPane {
    public Stage cardGroup;

    public boolean applyCardFade;
    public boolean autoScrollPending = false;

    public HandScrollView() {
        super(null);
        this.cardGroup = new Stage();
        this.cardGroup.getDefaults().pad(50f);
        setActor(this.cardGroup);
    }

    public ActorCollection<Actor> addCardAnimated(Actor card) {
        return this.cardGroup.add(card).expand().fill().align(1);
    }

    /**
     * Leaves the scroll alone at either end; otherwise centres the first card whose midpoint lies
     * past the current scroll.
     */
    public final void snapToNearestCard() {
        float scrollPaneWidth = getWidth();
        float currentScroll = getScrollX();
        float maxScroll = getMaxX();

        if (currentScroll >= maxScroll || currentScroll <= 0) return;

        ActorArray<Actor> cards = cardGroup.getChildren();
        if (cards.size == 0) return;

        float bestSnap = 0f;
        float card_x = 0f;
        float card_width = 0f;

        for (Actor card : cards) {
            card_x = card.getX();
            card_width = card.getWidth();
            bestSnap = card_x;

            // Example: a card at x 200, width 100 is chosen while the scroll is under 250.
            if (currentScroll < card_x + card_width * 0.5) {
                break;
            }
        }

        // Centring offsets by half the spare width, clamped into 0..maxScroll.
        bestSnap = MathUtils.clamp(bestSnap - ((scrollPaneWidth - card_width) / 2), 0, maxScroll);

        setScrollX(bestSnap);
    }

    public void scrollToCard(int index) {
        float scrollPaneWidth = getWidth();
        float maxScroll = getMaxX();

        ActorArray<Actor> cards = cardGroup.getChildren();
        // Out-of-range indices are ignored; a negative index is not checked here.
        if (cards.size <= index) return;

        autoScrollPending = false;

        Actor card = cards.get(index);
        float card_x = card.getX();
        float card_width = card.getWidth();

        float scroll = card_x - ((scrollPaneWidth - card_width) / 2);
        scroll = MathUtils.clamp(scroll, 0, maxScroll);
        setScrollX(scroll);
    }

    @Override
    public void update(float delta) {
        super.update(delta);

        // Snaps once, on the first update after dragging, flinging and scrolling have all stopped.
        if (autoScrollPending && !isDragging() && !isFlinging() && !isPanning()) {
            autoScrollPending = false;
            snapToNearestCard();
        } else if (isDragging() || isFlinging() || isPanning()) {
            autoScrollPending = true;
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);

        if (!applyCardFade) return;

        float scrollX = getScrollX();
        float scrollPaneWidth = getWidth();
        float startx = 0.83f;

        float fades = 0.8f;
        ActorArray<Actor> cards = this.cardGroup.getChildren();
        for (Actor card : cards) {
            // Cards near the view get alpha above 0.8, easing back down past 1; nothing drops
            // below 0.8.
            float cardFade = startx - ((scrollX - card.getX()) / scrollPaneWidth) / 2f;
            if (cardFade > 1f) cardFade = Math.max(fades, 1f - (cardFade - 1f));
            if (cardFade < fades) cardFade = fades;
            card.setAlpha(cardFade);
            card.setOrigin(1);
        }
    }

    @Override
    public void updateCards(float delta) {
        super.updateCards(delta);

        if (this.cardGroup != null) {

            for (ActorCollection<Actor> cards : this.cardGroup.getCells()) {
                cards.width(delta);
            }

            // Called after each collection has been updated with delta.
            this.cardGroup.invalidate();
        }
    }
}
