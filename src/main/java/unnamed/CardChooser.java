/*
 * Chooses which card the seat in player plays in a trick-taking game with a trump suit. When the
 * table is empty, chooseCard leads. Otherwise it first finds the card now winning the trick, then
 * follows suit, trumps or discards. filterBySuit, rankComparator and pickLowestOffSuit do the
 * filtering and sorting, and isOppositeSeat decides who is partner. Trumping while trump is still
 * hidden also reveals trump on the current screen.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class CardChooser {


    /**
     * Sorts cards by rankValue from low to high, so after a sort index 0 is the lowest card and
     * the last index the highest; Collections.sort is stable, so ties keep their order.
     */
    public Comparator<Card> rankComparator = new Comparator<Card>() {
        @Override
        public int compare(Card o1, Card o2) {
            return o1.rankValue - o2.rankValue;
        }
    };

    /**
     * Returns a new list of the cards whose suit is the same object as filterSuit. A null list
     * gives an empty result, and a null filterSuit matches only cards whose getSuit() returns
     * null.
     */
    public final ArrayList<Card> filterBySuit(Card.Suit filterSuit, ArrayList<Card> cards) {
        ArrayList<Card> rv = new ArrayList<>();
        if (cards != null) {
            for (Card c : cards) {
                if (c.getSuit() == filterSuit) {
                    rv.add(c);
                }
            }
        }
        return rv;
    }

    /**
     * Returns the lowest-ranked card whose suit is not trump, or the lowest card overall when
     * every card is trump. With trump null, every card with a non-null suit counts, and the result
     * is null only when cards is empty.
     */
    public final Card pickLowestOffSuit(ArrayList<Card> cards, Card.Suit trump) {
        ArrayList<Card> offSuit = new ArrayList<>();
        for (Card c : cards) {
            if (c.getSuit() != trump) {
                offSuit.add(c);
            }
        }
        if (offSuit.size() == 0) {
            offSuit.addAll(cards);
        }

        Collections.sort(offSuit, rankComparator);
        if (offSuit.size() > 0) {
            return offSuit.get(0);
        } else {
            return null;
        }

    }

    /**
     * Seats are compared as strings: bottom and top pair with each other, and any seat from {left,
     * right} pairs with any seat from that same set, itself included.
     */
    public final boolean isOppositeSeat(BidSession player, String otherSeat) {
        if (("bottom".equals(player.getSeat()) && "top".equals(otherSeat)) ||
                ("top".equals(player.getSeat()) && "bottom".equals(otherSeat)) ||
                ((("left".equals(player.getSeat()) || "right".equals(player.getSeat()))
                        && ("left".equals(otherSeat) || "right".equals(otherSeat))))) {
            return true;
        }
        return false;
    }

    /**
     * tableCards holds the cards of the current trick in play order, and playedCards may be null
     * because filterBySuit accepts null. The lead path needs a non-empty hand, since it takes the
     * highest card by index.
     */
    public Card chooseCard(BidSession player, ArrayList<Card> tableCards, Card.Suit trump, boolean trumpRevealed, ArrayList<Card> playedCards) {

        // Leading: the highest card is led if it is a jack, or if its rank is anything other than
        // nine or ace. A nine or ace is led when a higher card of its suit has already been
        // played. When more than four cards of its suit are out, it is picked at random against
        // the lowest card. Otherwise the lowest card is led.
        if (tableCards.size() == 0) {
            ArrayList<Card> cardCopy = new ArrayList<>(player.getCards());
            Collections.sort(cardCopy, rankComparator);
            Card c = cardCopy.get(cardCopy.size() - 1);

            if (c.getRank() == Card.Rank.JACK) {
                return c;
            } else if (c.getRank() == Card.Rank.NINE || c.getRank() == Card.Rank.ACE) {
                ArrayList<Card> playedOfSuit = filterBySuit(c.getSuit(), playedCards);
                if (playedOfSuit.size() > 0) {
                    Collections.sort(playedOfSuit, rankComparator);
                    Card topPlayedOfSuit = playedOfSuit.get(playedOfSuit.size() - 1);
                    if (topPlayedOfSuit.rankValue > c.rankValue) {
                        return c;
                    } else {
                        if (playedOfSuit.size() > 4) {
                            if (MathUtils.randomBoolean()) {
                                return c;
                            } else {
                                return cardCopy.get(0);
                            }
                        } else {
                            return cardCopy.get(0);
                        }
                    }

                } else {
                    return cardCopy.get(0);
                }
            } else {
                return c;
            }
        }

        ArrayList<Card> cardsCopy = new ArrayList<>(tableCards);
        // First card played on the trick; its suit is the one to follow
        Card leadCard = cardsCopy.get(0);
        // Card currently winning the trick
        Card winningCard = cardsCopy.get(0);
        // If every card follows the lead suit, the highest wins; otherwise the highest trump once
        // trump is shown, or, with no trump shown, the highest lead-suit card.
        if (filterBySuit(cardsCopy.get(0).getSuit(), cardsCopy).size() == cardsCopy.size()) {
            Collections.sort(cardsCopy, rankComparator);
            winningCard = cardsCopy.get(cardsCopy.size() - 1);
        } else {
            ArrayList<Card> trumpCards = filterBySuit(trumpRevealed ? trump : null, cardsCopy);
            if (trumpCards.size() == 0) {
                trumpCards = filterBySuit(leadCard.getSuit(), cardsCopy);
                Collections.sort(trumpCards, rankComparator);
                winningCard = trumpCards.get(trumpCards.size() - 1);
            } else {
                Collections.sort(trumpCards, rankComparator);
                winningCard = trumpCards.get(trumpCards.size() - 1);
            }
        }

        // Following suit: the highest lead-suit card is played when its rankValue beats the
        // winning card. The exception is when partner is winning with rankValue 7 or more and at
        // most three lead-suit cards are held; then the lowest is played. If the highest card
        // can't win, the lowest is played, unless partner is winning with a jack.
        ArrayList<Card> suitToFollow = filterBySuit(leadCard.getSuit(), player.getCards());
        if (suitToFollow.size() > 0) {
            Collections.sort(suitToFollow, rankComparator);
            Card actualCard = suitToFollow.get(suitToFollow.size() - 1);
            if (actualCard.rankValue > winningCard.rankValue) {

                // The winning card's label is passed to isOppositeSeat as the seat string, so the
                // label stands for the seat that played the card.
                if (suitToFollow.size() <= 3 && winningCard.rankValue >= 7 && isOppositeSeat(player, winningCard.getLabel())) {
                    return suitToFollow.get(0);
                } else {
                    return actualCard;
                }
            } else {
                if (isOppositeSeat(player, winningCard.getLabel()) && winningCard.getRank() == Card.Rank.JACK) {
                    return actualCard;
                } else {
                    return suitToFollow.get(0);
                }
            }

        } else {
            //Blow trump if possible
            if (leadCard.getSuit() != trump) {
                // No lead-suit card is held here. With no trumps held, or when trump itself was
                // led, the lowest card of the whole hand is thrown.
                ArrayList<Card> heldTrumps = filterBySuit(trump, player.getCards());
                if (heldTrumps.size() > 0) {
                    // No trump is winning yet, so the highest held trump is played, and trump is
                    // revealed first if it is still hidden.
                    if (winningCard.getSuit() != trump) {

                        // Unless trump is already revealed, the seat reveals it through the landscape
                        // screen or the portrait screen, chosen by the current screen.
                        if (!trumpRevealed) {
                            // Engine.current's screen must be a CardGameScreen or the cast throws.
                            // When its getScreen() is a GameplayScreen, the landscape layout does
                            // the reveal.
                            CardGameScreen game = (CardGameScreen) Engine.current.getScreen();
                            if (game.getScreen() instanceof GameplayScreen) {
                                game.landscapeScreen.revealTrump(player);
                            } else {
                                game.portraitScreen.revealTrump(player);
                            }
                        }
                        Collections.sort(heldTrumps, rankComparator);
                        return heldTrumps.get(heldTrumps.size() - 1);
                    } else {
                        //Trumping trump....
                        if (isOppositeSeat(player, winningCard.getLabel())) {
                            //If the other guy is our partner
                            if (winningCard.rankValue < 4 && tableCards.size() == 2) {
                                //If the potential card is a low trump and there are 2 cards on the trick
                                Collections.sort(heldTrumps, rankComparator);
                                Card actualCard = heldTrumps.get(heldTrumps.size() - 1);
                                if (actualCard.rankValue > winningCard.rankValue) {
                                    return actualCard;
                                } else {
                                    return pickLowestOffSuit(player.getCards(), trump);
                                }
                            } else {
                                //Otherwise throw the lowest off suit card.
                                return pickLowestOffSuit(player.getCards(), trump);
                            }
                        } else {
                            // An opponent is winning with trump: overtrump with the highest held
                            // trump only if it outranks the winner, otherwise throw the lowest
                            // non-trump card.
                            Collections.sort(heldTrumps, rankComparator);
                            Card actualCard = heldTrumps.get(heldTrumps.size() - 1);
                            if (actualCard.rankValue > winningCard.rankValue) {
                                return actualCard;
                            } else {
                                return pickLowestOffSuit(player.getCards(), trump);
                            }
                        }
                    }
                } else {
                    // With a null trump, pickLowestOffSuit returns the lowest-ranked card of the
                    // whole hand.
                    return pickLowestOffSuit(player.getCards(), null);
                }
            } else {
                return pickLowestOffSuit(player.getCards(), null);
            }
        }
    }
}
