package unnamed;

import java.util.ArrayList;

/**
 * One trick: its own copy of the cards it was given, so that clearing the table leaves it whole.
 */
public class Hand {
    public ArrayList<Card> cards = new ArrayList<>();

    /**
     * Appends the same card objects; only the list belongs to this trick.
     */
    public void addCards(ArrayList<Card> list) {
        cards.addAll(list);
    }

    public void setCards(ArrayList<Card> list) {
        // Copies the list, so later changes to the caller's list leave the trick unchanged.
        cards = new ArrayList<>(list);
    }

    public ArrayList<Card> getCards() {
        // Returns the live list, not a copy.
        return cards;
    }

    /**
     * Points of the trick: jack 3, nine 2, ace and ten 1 each.
     */
    public int computePoints() {
        int points = 0;
        for (Card c : cards) {
            points += c.getValue();
        }
        return points;
    }
}
