/*
 * Reveals and arranges a player's hand when an action completes. Every face-down card is turned
 * up, trump cards are dimmed when the declarer sits at the bottom, and the hand is re-sorted by
 * suit. Spreading the hand then chains through ListRefreshCallback and StateApplyCallback to a
 * final layoutHand call.
 */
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
            // Trump is read from portraitScreen and mapped through toCardSuit; a null declarerSide
            // would throw here.
            if (outer.declarerSide.equals("bottom") &&
                    aCard.getSuit() == outer.rules.toCardSuit(
                            outer.game.portraitScreen.trumpSuit)) {
                aCard.setDimmedOverride(true);
            }
        }

        ArrayList<Card> unsortedCards = hand.getCards();
        ArrayList<Card> sortedCards = outer.rules.sortBySuit(
                unsortedCards
        );
        // The hand's list is cleared and refilled with sortBySuit's result rather than replaced, then
        // passed to spreadHand with the refresh callback.
        hand.getCards().clear();
        hand.getCards().addAll(sortedCards);

        outer.rules.spreadHand(hand.getCards(), new ListRefreshCallback(this) );
    }
}
