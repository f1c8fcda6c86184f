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
    public void onEvent(int type, ActionEvent<?> event) {
        for (int i=0; i<hand.getCards().size(); i++) {
            Card aCard = hand.getCards().get(i);
            if (aCard.isFaceDown()) {
                aCard.setFaceDown(false);
            }
            // Only when declarerSide is "bottom" do cards that match the rules' value for the
            // trump suit get the dimmed override.
            if (outer.declarerSide.equals("bottom") &&
                    aCard.getSuit() == outer.rules.toCardSuit(
                            outer.game.gameBridge.trumpSuit)) {
                aCard.setDimmedOverride(true);
            }
        }

        ArrayList<Card> beforeSortingHand = hand.getCards();
        ArrayList<Card> afterDimmingList = outer.rules.sortBySuit(
                beforeSortingHand
        );
        // The hand's list is cleared and refilled with c's result rather than replaced, then
        // passed to H with the refresh callback.
        hand.getCards().clear();
        hand.getCards().addAll(afterDimmingList);

        outer.rules.spreadHand(hand.getCards(), new ListRefreshCallback(this) );
    }
}
