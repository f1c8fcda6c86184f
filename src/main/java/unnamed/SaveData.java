package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A saved round, written by either table to saved/data and read back by either, so that a round
 * goes on after the screen is turned.
 */
public class SaveData implements Serializable {
    /**
     * One memento for each seat, whatever the orientation of the table that wrote them.
     */
    public StateMemento leftHand, rightHand, topHand, bottomHand;
    public boolean biddingPhase;
    public ArrayList<CardMemento> deckCards;
    public boolean doubled, redoubled, passOutFlag, showSkipButton, playerTurn, roundOver, roundStarted,
            trumpRevealed, canDrag, topBottomPlayed, leftRightPlayed, deckLow, trumpCheckDone, showBids, needsRedraw;
    public String declarerSide, turnSide, leadSide, bonusLabel, turnSeat;
    public int currentBid, cardsPlayed, scoreA, scoreB, bidBonus, topBottomBonus, leftRightBonus;
    public Suit trumpSuit;
    public Card.Suit leadSuit;

    /**
     * Only the seats and the phase are set here; every other field is filled in after construction
     * and otherwise stays false, 0 or null.
     */
    public SaveData(StateMemento leftHand, StateMemento rightHand, StateMemento topHand, StateMemento bottomHand, boolean biddingPhase) {
        this.leftHand = leftHand;
        this.rightHand = rightHand;
        this.topHand = topHand;
        this.bottomHand = bottomHand;
        this.biddingPhase = biddingPhase;
    }
}
