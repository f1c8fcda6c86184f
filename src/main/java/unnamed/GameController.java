/*
 * Gathers the card-table logic for a trick game: sprite animations, the follow-suit and
 * trick-winner rules, hand sorting, saving to a file, and snapshot/restore of a seat. The
 * animation methods each build an ActionSequence and start it on game.tweenManager, so they share
 * the one screen taken at construction. snapshotState turns a BidSession into mementos.
 * restoreState goes the other way, looking up the live Card objects by suit and rank in a supplied
 * list. Rule helpers such as canFollow and compareCards take trump, reveal state and lead suit as
 * arguments rather than reading shared state.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

public class GameController {
	/**
	 * Screen whose tweenManager runs every animation started here, and whose getScreen() decides
	 * where playCard puts a top-seat card.
	 */
	public CardGameScreen game;

	public GameController() {
		// The cast throws ClassCastException unless the engine's current screen is a
		// CardGameScreen, so construct this only while such a screen is showing.
		game = (CardGameScreen) Engine.instance.getScreen();
	}

	public final void scaleCard(final Card c) {
		ActionSequence s = ActionSequence.sequence();
		// Drives the front sprite's SCALE_X to 1 over 0.2 seconds. After playCard has shrunk it to
		// 0, this widens the card again, finishing the flip.
		s.add(ActionFactory.create(c.frontSprite, SceneFactory.SCALE_X, 0.2f).rotateTo(1));
		s.setCallback(new ActionCallback() {
			@Override
			public void onEvent(int type, ActionEvent<?> source) {

			}
		});
		s.start(game.tweenManager);
	}

	public void moveCard(Card c, float x, float y, final DoneCallback cb) {
		ActionSequence s = ActionSequence.sequence();
		s.add(ActionFactory.create(c.frontSprite, SceneFactory.POSITION_XY, 0.1f).moveTo(x, y));
		s.setCallback(new ActionCallback() {
			@Override
			public void onEvent(int type, ActionEvent<?> source) {
				// The callback does not check type, so cb runs on every event the sequence
				// reports; cb may be null.
				if (cb != null) {
					cb.run();
				}
			}
		});
		s.start(game.tweenManager);
	}

	/**
	 * Returns every card in the deck to a plain face-down state at the given size. centerOrigin
	 * follows setSize so the origin is placed for the new size.
	 */
	public void resetCards(Deck ds, float drawWidth, float drawHeight) {
		for (int i = 0; i < ds.getCards().size(); i++) {
			Card c = ds.getCards().get(i);
			c.setSize(drawWidth, drawHeight);
			c.setDimmedOverride(false);
			c.setStacked(false);
			c.setFaceDown(true);
			c.centerOrigin();
			c.setRotation(0);
			c.setHighlighted(false);
		}
	}

	public void unhighlightAll(ArrayList < Card > cs) {
		for (int i = 0; i < cs.size(); i++) {
			Card c = cs.get(i);
			// A card being dragged keeps its highlight.
			if (c.isHighlighted() && !c.dragging) {
				c.setHighlighted(false);
			}
		}
	}

	/**
	 * Two sequences rotate each card in turn to -5 and to 5 degrees, 0.04 seconds per card. They
	 * run in parallel, repeated twice with no delay. The callback then sets every card back to
	 * rotation 0 and runs the optional cb.
	 */
	public void spreadHand(final ArrayList < Card > cards, final DoneCallback cb) {
		ActionSequence tilt1 = ActionSequence.sequence();
		for (int i = 0; i < cards.size(); i++) {
			tilt1.add(ActionFactory.create(cards.get(i).frontSprite, SceneFactory.ROTATION, 0.04f).rotateTo(-5));
		}
		ActionSequence tilt2 = ActionSequence.sequence();
		for (int i = 0; i < cards.size(); i++) {
			tilt2.add(ActionFactory.create(cards.get(i).frontSprite, SceneFactory.ROTATION, 0.04f).rotateTo(5));
		}
		ActionSequence s = ActionSequence.parallel();
		s.addSequence(tilt1);
		s.addSequence(tilt2);
		s.setRepeat(2, 0.0f);
		s.setCallback(new ActionCallback() {
			@Override
			public void onEvent(int type, ActionEvent<?> source) {
				for (int i = 0; i < cards.size(); i++) {
					cards.get(i).setRotation(0);
				}
				if (cb != null) {
					cb.run();
				}
			}
		});
		s.start(game.tweenManager);
	}

	/**
	 * Suits are counted in seat.getCards(), not in tableCards. Example with no trump case: lead
	 * HEART, card SPADE, seat holds one heart, so the result is false. With the same cards but no
	 * heart held, or an empty table (the card leads), the result is true.
	 */
	public boolean canFollow(Card.Suit cardSuit, ArrayList < Card > tableCards, Suit trump, boolean trumpRevealed, Card.Suit leadSuit, BidSession seat) {
		// Once trump is revealed and a trump was led, the card must be trump unless the hand
		// holds no trump at all.
		if (tableCards.size() > 0 && trumpRevealed && leadSuit == toCardSuit(trump)) {
			return cardSuit == toCardSuit(trump) || countSuit(toCardSuit(trump), seat.getCards()) == 0;
		}
		else
			if (tableCards.size() == 0 || leadSuit == cardSuit || countSuit(leadSuit, seat.getCards()) == 0) {
				return true;
			} else {
				return false;
			}
	}

	/**
	 * Only a face-down card is played; otherwise nothing happens. SCALE_X goes to 0 over 0.13
	 * seconds, then the callback turns the card face up and scaleCard widens it back to 1. A null
	 * side throws at equals.
	 */
	public void playCard(final Card c, final String side) {
		if (!c.isFaceDown()) {
			return;
		}
		game.playFlipCardSound();
		ActionSequence s = ActionSequence.sequence();
		s.add(ActionFactory.create(c.frontSprite, SceneFactory.SCALE_X, 0.13f).rotateTo(0));
		s.setCallback(new ActionCallback() {
			@Override
			public void onEvent(int type, ActionEvent<?> source) {
				c.setFaceDown(false);
				// Cards played from the top seat are turned upside down and moved to a fixed place, and
				// only on the gameplay screen.
				if (side.equals("top") && game.getScreen() instanceof GameplayScreen) {
					c.setRotation(175);
					c.setPosition(512, 247);
				}
				scaleCard(c);
			}
		});
		s.start(game.tweenManager);
	}

	/**
	 * Counts the cards whose suit equals s; an empty list gives 0.
	 */
	public int countSuit(Card.Suit s, ArrayList < Card > cs) {
		int total = 0;
		for (int i = 0; i < cs.size(); i++) {
			if (cs.get(i).getSuit() == s) {
				total++;
			}
		}
		return total;
	}

	public final boolean containsCard(ArrayList < Card > list, Card.Suit s, Card.Rank r) {
		for (int i = 0; i < list.size(); i++) {
			Card c = list.get(i);
			if (c.getSuit() == s && c.getRank() == r) {
				return true;
			}
		}
		return false;
	}

	public void setAlpha(ImageActor img, float a) {
		img.addAction(ActorActions.alpha(a));
	}

	/**
	 * Writes data with Java serialization to "data" in the "saved" directory, creating the
	 * directory and deleting any old file first. IOExceptions, including NotSerializableException
	 * when data is not Serializable, are printed and not rethrown, so the caller cannot tell if
	 * the save failed.
	 */
	public void saveGame(SaveData data) {
		File file;
		ObjectOutputStream os = null;
		try {
			FileEntry dir = Engine.files.entry("saved");
			if (!dir.exists()) {
				dir.mkdirs();
			}
			file = new File(dir.file(), "data");
			if (file.exists()) {
				file.delete();
			}
			os = new ObjectOutputStream(new FileOutputStream(file));
			os.writeObject(data);
			os.flush();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (os != null) {
					os.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Does nothing when hasSave is false; any failure while deleting is ignored.
	 */
	public void deleteSave() {
		if (hasSave()) {
			try {
				FileEntry dir = Engine.files.entry("saved");
				File file = new File(dir.file(), "data");
				file.delete();
			} catch (Exception e) {}
		}
	}

	/**
	 * Returns 1 when one beats two and -1 otherwise, so equal ranks in the same suit favour two.
	 * It returns 0 when neither card is trump (if revealed) or of the lead suit. Example: trump
	 * HEART revealed, lead SPADE, two of hearts against ace of spades gives 1. With trump not
	 * revealed it gives -1.
	 */
	public final int compareCards(Card one, Card two, Suit trump, boolean trumpRevealed, Card.Suit leadSuit) {
		Card.Suit trumpSuit = toCardSuit(trump);
		// Trump beats everything only when trumpRevealed is set. Otherwise trump cards are
		// judged by the lead suit alone.
		if (trumpRevealed) {
			if (one.getSuit() == trumpSuit) {
				if (two.getSuit() == trumpSuit) {
					if (one.rankValue > two.rankValue) {
						return 1;
					} else {
						return -1;
					}
				} else {
					return 1;
				}
			} else if (two.getSuit() == trumpSuit) {
				return -1;
			}
			if (one.getSuit() == leadSuit && two.getSuit() == leadSuit) {
				if (one.rankValue > two.rankValue) {
					return 1;
				} else {
					return -1;
				}
			}
			if (one.getSuit() == leadSuit && two.getSuit() != leadSuit) {
				return 1;
			}
			if (one.getSuit() != leadSuit && two.getSuit() == leadSuit) {
				return -1;
			}
			return 0;
		}
		if (one.getSuit() == leadSuit && two.getSuit() == leadSuit) {
			if (one.rankValue > two.rankValue) {
				return 1;
			} else {
				return -1;
			}
		}
		if (one.getSuit() == leadSuit && two.getSuit() != leadSuit) {
			return 1;
		}
		if (one.getSuit() != leadSuit && two.getSuit() == leadSuit) {
			return -1;
		}
		return 0;
	}

	/**
	 * Needs at least four cards, since get(3) is always reached. Only a result of 1 counts as a
	 * win, so a 0 lets the later card through. Example: card 0 beats 1, loses to 2, then 2 against
	 * 3 decides: 2 if it wins, else 3.
	 */
	public int bestCardIndex(ArrayList < Card > cs, Suit trump, boolean trumpRevealed, Card.Suit leadSuit) {
		if (compareCards(cs.get(0), cs.get(1), trump, trumpRevealed, leadSuit) == 1) {
			if (compareCards(cs.get(0), cs.get(2), trump, trumpRevealed, leadSuit) == 1) {
				if (compareCards(cs.get(0), cs.get(3), trump, trumpRevealed, leadSuit) == 1) {
					return 0;
				} else {
					return 3;
				}
			} else if (compareCards(cs.get(2), cs.get(3), trump, trumpRevealed, leadSuit) == 1) {
				return 2;
			} else {
				return 3;
			}
		} else if (compareCards(cs.get(1), cs.get(2), trump, trumpRevealed, leadSuit) == 1) {
			if (compareCards(cs.get(1), cs.get(3), trump, trumpRevealed, leadSuit) == 1) {
				return 1;
			} else {
				return 3;
			}
		} else if (compareCards(cs.get(2), cs.get(3), trump, trumpRevealed, leadSuit) == 1) {
			return 2;
		} else {
			return 3;
		}
	}

	/**
	 * Returns the first card matching suit and rank, or null if none does.
	 */
	public final Card findCard(ArrayList < Card > cs, Card.Suit s, Card.Rank r) {
		for (int i = 0; i < cs.size(); i++) {
			Card c = cs.get(i);
			if (c.getSuit() == s && c.getRank() == r) {
				return c;
			}
		}
		return null;
	}

	/**
	 * Applies the memento's face, dim, highlight, drag, origin and rotation to the matching live
	 * card. Returns null when cs holds no match, and callers add that result as-is.
	 */
	public Card restoreCard(ArrayList < Card > cs, CardMemento ms) {
		Card c = findCard(cs, ms.suit, ms.rank);
		if (c != null) {
			c.setFaceDown(ms.faceDown);
			c.setDimmed(ms.dimmed);
			c.setHighlighted(ms.highlighted);
			c.dragging = ms.dragging;
			c.setOrigin(ms.originX, ms.originY);
			c.setRotation(ms.rotation);
		}
		return c;
	}

	/**
	 * Rebuilds one trick as a new Hand, keeping the record order.
	 */
	public final Hand buildHand(ArrayList < Card > cs, RecordList rs) {
		ArrayList < Card > cards = new ArrayList < Card > ();
		for (int i = 0; i < rs.records.size(); i++) {
			cards.add(restoreCard(cs, rs.records.get(i)));
		}
		Hand h = new Hand();
		h.setCards(cards);
		return h;
	}

	/**
	 * Replaces the seat's cards and tricks with cards from cs matched by suit and rank. cs must
	 * therefore hold the live cards. The cards are restored before pinnedCard because that lookup
	 * searches the seat's cards.
	 */
	public void restoreState(ArrayList < Card > cs, BidSession seat, StateMemento ms) {
		seat.getCards().clear();
		for (int i = 0; i < ms.cards.size(); i++) {
			seat.getCards().add(restoreCard(cs, ms.cards.get(i)));
		}
		seat.getTricks().clear();
		for (int i = 0; i < ms.hands.size(); i++) {
			seat.getTricks().add(buildHand(cs, ms.hands.get(i)));
		}
		seat.bidding = ms.bidding;
		seat.setDealer(ms.dealer);
		seat.bid = ms.bid;
		seat.doubled = ms.doubled;
		// lastCard is restored only if an equal suit and rank is back in the hand. Otherwise
		// seat.pinnedCard is cleared.
		seat.pinnedCard = null;
		if (ms.lastCard != null && containsCard(seat.getCards(), ms.lastCard.suit, ms.lastCard.rank)) {
			seat.pinnedCard = findCard(seat.getCards(), ms.lastCard.suit, ms.lastCard.rank);
		}
	}

	// Rows are suits (spade, diamond, heart, club), columns are ranks from ace to king.
	public Slot getSlot(Slot[][] slots, Card.Suit cardSuit, Card.Rank rank) {
		// A suit other than the first three goes to row 3 and an unmatched rank to column 12.
		// Example: HEART, TEN gives slots[2][9].
		int suit = cardSuit == Card.Suit.SPADE ? 0 : cardSuit == Card.Suit.DIAMOND ? 1 : cardSuit == Card.Suit.HEART ? 2 : 3;
		int type = rank == Card.Rank.ACE ? 0 : rank == Card.Rank.TWO ? 1 : rank == Card.Rank.THREE ? 2 : rank == Card.Rank.FOUR ? 3 : rank == Card.Rank.FIVE ? 4 : rank == Card.Rank.SIX ? 5 : rank == Card.Rank.SEVEN ? 6 : rank == Card.Rank.EIGHT ? 7 : rank == Card.Rank.NINE ? 8 : rank == Card.Rank.TEN ? 9 : rank == Card.Rank.JACK ? 10 : rank == Card.Rank.QUEEN ? 11 : 12;
		return slots[suit][type];
	}

	/**
	 * Any value not SPADE, HEART or CLUB, null included, maps to DIAMOND.
	 */
	public Card.Suit toCardSuit(Suit s) {
		return s == Suit.SPADE ? Card.Suit.SPADE : s == Suit.HEART ? Card.Suit.HEART : s == Suit.CLUB ? Card.Suit.CLUB : Card.Suit.DIAMOND;
	}

	/**
	 * Shifts index round four seats: "top" adds 1, "right" adds 2, "bottom" adds 3, all modulo 4.
	 * Example: ("right", 3) gives 1. Any other side, or an index outside 0 to 3, is returned
	 * unchanged.
	 */
	public int rotateSide(String side, int index) {
		if (index == 0) {
			if (side.equals("top")) {
				return 1;
			} else if (side.equals("right")) {
				return 2;
			} else if (side.equals("bottom")) {
				return 3;
			}
		} else if (index == 1) {
			if (side.equals("top")) {
				return 2;
			} else if (side.equals("right")) {
				return 3;
			} else if (side.equals("bottom")) {
				return 0;
			}
		}
		if (index == 2) {
			if (side.equals("top")) {
				return 3;
			} else if (side.equals("right")) {
				return 0;
			} else if (side.equals("bottom")) {
				return 1;
			}
		}
		if (index == 3) {
			if (side.equals("top")) {
				return 0;
			} else if (side.equals("right")) {
				return 1;
			} else if (side.equals("bottom")) {
				return 2;
			}
		}
		return index;
	}

	/**
	 * An empty file counts as no save.
	 */
	public boolean hasSave() {
		FileEntry dir = Engine.files.entry("saved");
		File file = new File(dir.file(), "data");
		return dir.exists() && file.exists() && file.length() > 0;
	}

	/**
	 * Starts from 0, so an empty or all-negative array gives 0.
	 */
	public int maxOf(int[] nums) {
		int max = 0;
		for (int i = 0; i < nums.length; i++) {
			if (nums[i] > max) {
				max = nums[i];
			}
		}
		return max;
	}

	public final boolean hasCardIn(BidSession seat, Card.Suit cardSuit, Card.Rank rank) {
		for (int i = 0; i < seat.getCards().size(); i++) {
			Card c = seat.getCards().get(i);
			if (c.getSuit() == cardSuit && c.getRank() == rank) {
				return true;
			}
		}
		return false;
	}

	public boolean hasKingAndQueen(BidSession seat, Suit trump) {
		return hasCardIn(seat, toCardSuit(trump), Card.Rank.KING) && hasCardIn(seat, toCardSuit(trump), Card.Rank.QUEEN);
	}

	public int totalValue(ArrayList < Card > cs) {
		int total = 0;
		for (int i = 0; i < cs.size(); i++) {
			total += cs.get(i).getValue();
		}
		return total;
	}

	/**
	 * Returns the largest number of cards held in one suit. Example: three spades and one heart
	 * gives 3; an empty list gives 0.
	 */
	public int maxSuitCount(ArrayList < Card > cs) {
		if (countSuit(Card.Suit.SPADE, cs) == 1 && countSuit(Card.Suit.HEART, cs) == 1 && countSuit(Card.Suit.CLUB, cs) == 1 && countSuit(Card.Suit.DIAMOND, cs) == 1) {
			return 1;
		} else {
			return maxOf(new int[] {
				countSuit(Card.Suit.SPADE, cs), countSuit(Card.Suit.HEART, cs), countSuit(Card.Suit.CLUB, cs), countSuit(Card.Suit.DIAMOND, cs)
			});
		}
	}

	/**
	 * A null card gives a null memento, so a seat without a pinned card stores a null lastCard.
	 */
	public CardMemento snapshotCard(Card card) {
		CardMemento ms = card == null ? null : new CardMemento(card.getSuit(), card.getRank(), card.isFaceDown(), card.isDimmed(), card.isHighlighted(), card.dragging);
		if (ms != null) {
			ms.setLayout(card.getX(), card.getY(), card.getOriginX(), card.getOriginY(), card.getRotation());
		}
		return ms;
	}

	public final RecordList snapshotHand(Hand h) {
		ArrayList < CardMemento > cards = new ArrayList < CardMemento > ();
		for (int i = 0; i < h.getCards().size(); i++) {
			cards.add(snapshotCard(h.getCards().get(i)));
		}
		return new RecordList(cards);
	}

	public StateMemento snapshotState(BidSession seat) {
		ArrayList < CardMemento > cards = new ArrayList < CardMemento > ();
		for (int i = 0; i < seat.getCards().size(); i++) {
			cards.add(snapshotCard(seat.getCards().get(i)));
		}
		ArrayList < RecordList > hands = new ArrayList < RecordList > ();
		for (int i = 0; i < seat.getTricks().size(); i++) {
			hands.add(snapshotHand(seat.getTricks().get(i)));
		}
		// Argument order must match the StateMemento fields that restoreState reads: cards, hands,
		// bidding, dealer, bid, doubled, lastCard.
		return new StateMemento(cards, hands, seat.bidding, seat.isDealer(), seat.bid, seat.doubled, snapshotCard(seat.pinnedCard));
	}

	/**
	 * Highlight marks the cards that may not be played. With one card left, its highlight and any
	 * pinned card are cleared. If the pinned card is the seat's only card of the lead suit, only
	 * dragging cards stay highlighted. Otherwise cards rejected by canFollow are highlighted and
	 * the rest keep their current state.
	 */
	public void updatePlayable(ArrayList < Card > hand, ArrayList < Card > tableCards, Suit trump, boolean trumpRevealed, Card.Suit leadSuit, BidSession seat) {
		if (hand.size() == 1) {
			Card c = hand.get(0);
			if (c.isHighlighted()) {
				c.setHighlighted(false);
			}
			if (seat.pinnedCard != null) {
				seat.pinnedCard.setHighlighted(false);
				seat.pinnedCard.dragging = false;
				seat.pinnedCard = null;
			}
		} else {
			if (seat.pinnedCard != null && leadSuit == seat.pinnedCard.getSuit() && countSuit(leadSuit, seat.getCards()) == 1) {
				for (int i = 0; i < seat.getCards().size(); i++) {
					Card c = seat.getCards().get(i);
					if (c.dragging) {
						c.setHighlighted(true);
					} else {
						c.setHighlighted(false);
					}
				}
			} else {
				for (int i = 0; i < hand.size(); i++) {
					Card c = hand.get(i);
					if (!canFollow(c.getSuit(), tableCards, trump, trumpRevealed, leadSuit, seat)) {
						c.setHighlighted(true);
					}
				}
			}
		}
	}

	// Insertion sort, highest rank first.
	public void sortByRank(ArrayList < Card > cards) {
		int size = cards.size();
		for (int i = 1; i < size; i++) {
			Card c = cards.get(i);
			int j = i - 1;
			// The strict < keeps equal ranks in their original order. Example: ranks 3, 9, 5
			// become 9, 5, 3.
			while (j >= 0 && cards.get(j).rankValue < c.rankValue) {
				cards.set(j + 1, cards.get(j));
				j = j - 1;
			}
			cards.set(j + 1, c);
		}
	}

	/**
	 * Returns a new list of spades, hearts, clubs, then diamonds, each highest rank first, leaving
	 * the input list in its order. A card of any other suit is left out.
	 */
	public ArrayList < Card > sortBySuit(ArrayList < Card > cards) {
		ArrayList < Card > finalCards = new ArrayList < Card > ();
		ArrayList < Card > sorted = new ArrayList < Card > ();
		for (int i = 0; i < cards.size(); i++) {
			Card c = cards.get(i);
			if (c.getSuit() == Card.Suit.SPADE) {
				sorted.add(c);
			}
		}
		sortByRank(sorted);
		finalCards.addAll(sorted);
		sorted.clear();
		for (int i = 0; i < cards.size(); i++) {
			Card c = cards.get(i);
			if (c.getSuit() == Card.Suit.HEART) {
				sorted.add(c);
			}
		}
		sortByRank(sorted);
		finalCards.addAll(sorted);
		sorted.clear();
		for (int i = 0; i < cards.size(); i++) {
			Card c = cards.get(i);
			if (c.getSuit() == Card.Suit.CLUB) {
				sorted.add(c);
			}
		}
		sortByRank(sorted);
		finalCards.addAll(sorted);
		sorted.clear();
		for (int i = 0; i < cards.size(); i++) {
			Card c = cards.get(i);
			if (c.getSuit() == Card.Suit.DIAMOND) {
				sorted.add(c);
			}
		}
		sortByRank(sorted);
		finalCards.addAll(sorted);
		sorted.clear();
		return finalCards;
	}

}
