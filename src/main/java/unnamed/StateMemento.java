package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One seat in a save: its hand, its tricks, its bid and flags, and its pinned 7th card.
 */
public class StateMemento implements Serializable {
    public ArrayList<CardMemento> cards;
    public ArrayList<RecordList> hands;
    public boolean bidding;
    public boolean dealer;
    public String bid;
    public boolean doubled;
    public CardMemento lastCard;

    /**
     * Stores the lists and card as given, without copying, so changing them afterwards also
     * changes the save.
     */
    public StateMemento(ArrayList<CardMemento> cards, ArrayList<RecordList> hands, boolean bidding, boolean dealer, String bid, boolean doubled, CardMemento lastCard) {
        this.cards = cards;
        this.hands = hands;
        this.bidding = bidding;
        this.dealer = dealer;
        this.bid = bid;
        this.doubled = doubled;
        this.lastCard = lastCard;
    }
}
