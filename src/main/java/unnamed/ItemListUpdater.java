package unnamed;

import java.util.ArrayList;

public class ItemListUpdater implements ActionCallback {
    public final CardGameScreen2 outer;
    public final BidSession hand;

    public ItemListUpdater(CardGameScreen2 outer, BidSession hand) {
        this.outer = outer;
        this.hand = hand;
    }

    @Override
    public void a(int type, ActionEvent<?> event) {
        for (int i=0; i<hand.j().size(); i++) {
            Card aCard = hand.j().get(i);
            if (!aCard.o()) {
                aCard.s(true);
            }
            // Only when declarerSide is "bottom" do cards that match the rules' value for the
            // trump suit get the dimmed override.
            if (outer.declarerSide.equals("bottom") &&
                    aCard.f() == CardGameScreen2.getRules(outer).v(
                            CardGameScreen2.getGame(outer).gameBridge.trumpSuit)) {
                aCard.setDimmedOverride(true);
            }
        }

        ArrayList<Card> beforeSortingHand = hand.j();
        ArrayList<Card> afterDimmingList = CardGameScreen2.getRules(outer).c(
                beforeSortingHand
        );
        // The hand's list is cleared and refilled with c's result rather than replaced, then
        // passed to H with the refresh callback.
        hand.j().clear();
        hand.j().addAll(afterDimmingList);

        CardGameScreen2.getRules(outer).H(hand.j(), new ListRefreshCallback(this) );
    }
}
