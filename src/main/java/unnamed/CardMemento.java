/*
 * Holds one card's identity, its four display flags and its layout as plain serializable fields,
 * so a save can restore it; the constructor sets identity and flags, and setLayout adds position,
 * origin and rotation afterwards.
 */
package unnamed;

import java.io.Serializable;

/**
 * A card in a save: which card it is, its flags and where it lay.
 */
public class CardMemento implements Serializable {
    public Card.Suit suit;
    public Card.Rank rank;
    public boolean faceDown, dimmed, highlighted, dragging;
    public float x, y, originX, originY, rotation;

    public CardMemento(Card.Suit suit, Card.Rank rank, boolean faceDown, boolean dimmed, boolean highlighted, boolean dragging) {
        this.suit = suit;
        this.rank = rank;
        this.faceDown = faceDown;
        this.dimmed = dimmed;
        this.highlighted = highlighted;
        this.dragging = dragging;
    }

    /**
     * Called after construction; until then every layout field stays at 0.
     */
    public void setLayout(float x, float y, float originX, float originY, float rotation) {
        this.x = x;
        this.y = y;
        this.originX = originX;
        this.originY = originY;
        this.rotation = rotation;
    }
}
