package unnamed;

import java.io.Serializable;

/**
 * Suit and rank of a played card, kept for the move history.
 */
public class CardCoords implements Serializable {
    /**
     * Enum fields serialize by constant name, so reordering the enum constants keeps stored data
     * readable.
     */
    public Card.Suit suit;
    public Card.Rank rank;

    public CardCoords(Card.Suit suit, Card.Rank rank) {
        this.suit = suit;
        this.rank = rank;
    }
}
