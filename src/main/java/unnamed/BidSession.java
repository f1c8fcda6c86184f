package unnamed;

import java.util.ArrayList;

/**
 * One seat at the table: its hand, the tricks it won, its bid and flags, and the AI's bid and
 * trump choice. The seats are linked clockwise through next.
 */
public class BidSession {
    /**
     * Only decideBid reads this flag.
     */
    public final boolean partner;
    public final String seat;
    public ArrayList<Card> cards = new ArrayList<>();
    public ArrayList<Hand> tricks = new ArrayList<>();
    // "", "pass" or "16".."28".
    public String bid = "";
    // The seat is thinking about its bid.
    public boolean bidding;
    public boolean doubled;
    public boolean dealer;
    /**
     * next must link all four seats in a ring before decideBid runs; it follows up to three links
     * from here.
     */
    public BidSession next;
    // The 7th card that fixed the trump, held back until the trump is shown.
    public Card pinnedCard;

    public BidSession(boolean partner, String seat) {
        this.partner = partner;
        this.seat = seat;
    }

    public ArrayList<Card> getCards() {
        return cards;
    }

    public ArrayList<Hand> getTricks() {
        return tricks;
    }

    /**
     * Sums the points of the won tricks; no tricks gives 0.
     */
    public int getPoints() {
        int points = 0;
        for (Hand h : tricks) {
            points += h.computePoints();
        }
        return points;
    }

    public String getSeat() {
        return seat;
    }

    public boolean isDealer() {
        return dealer;
    }

    public void setDealer(boolean dealer) {
        this.dealer = dealer;
    }

    public ArrayList<Card> cardsOfSuit(BidSession player, Card.Suit suit) {
        // Reads the given player's cards, not this seat's own.
        ArrayList<Card> rv = new ArrayList<>();
        for (Card c : player.getCards()) {
            if (c.getSuit() == suit) {
                rv.add(c);
            }
        }
        return rv;
    }

    public int indexOfCard(BidSession player, Card card) {
        return player.getCards().indexOf(card);
    }

    /**
     * AI bid. The partner seat passes when both opponents have passed. Otherwise the first bid is
     * 16, 16 is raised to 17, and from 20 the seat passes. From 17 to 19 a hand whose longest suit
     * holds 1 or 2 cards passes; other hands pass 40% of the time and otherwise raise by 1.
     */
    public String decideBid() {
        // next and next.next.next are the seats on either side, which are the two opponents in a
        // four-seat ring.
        if (partner && next.bid.equals("pass") && next.next.next.bid.equals("pass")) {
            return "pass";
        }
        int current = 0;
        // Walks the other three seats and stops on coming back to this one; a null link ends the
        // walk early. Every bid that is not "" or "pass" must parse as an int.
        for (BidSession s = next; s != null && s != this; s = s.next) {
            if (!s.bid.equals("") && !s.bid.equals("pass")) {
                current = Math.max(current, Integer.parseInt(s.bid));
            }
        }
        if (current < 16) {
            return "16";
        }
        if (current == 16) {
            return "17";
        }
        if (current >= 20) {
            return "pass";
        }
        int longest = 0;
        for (Card.Suit s : Card.Suit.values()) {
            longest = Math.max(longest, cardsOfSuit(this, s).size());
        }
        // Raises only when some suit holds at least 3 cards and the roll is 0.4 or more, about 60%
        // of the time; a current 18 then gives "19".
        if (longest > 2 && MathUtils.random.nextFloat() >= 0.4f) {
            return Integer.toString(current + 1);
        }
        return "pass";
    }

    /**
     * AI trump: the suit the hand holds most of; between equal counts, the one whose cards rank
     * higher.
     */
    public Suit chooseTrump(ArrayList<Card> hand) {
        Suit best = Suit.SPADE;
        int bestScore = -1;
        // The fixed order decides exact ties, because the strict > keeps the earlier suit. An
        // empty hand returns SPADE.
        for (Suit s : new Suit[] {Suit.SPADE, Suit.HEART, Suit.CLUB, Suit.DIAMOND}) {
            int score = 0;
            for (Card c : hand) {
                // Card.Suit and Suit are separate types, so suits are matched by constant name.
                if (c.getSuit().name().equals(s.name())) {
                    // Each card adds 100 plus its rank value, so the card count weighs most; two
                    // cards of rank value 3 and 5 score 208.
                    score += 100 + c.rankValue;
                }
            }
            if (score > bestScore) {
                best = s;
                bestScore = score;
            }
        }
        return best;
    }

    /**
     * Moves one card to (x, y) turned by rotation, sliding there when animate is set.
     */
    public void placeCard(Card card, float x, float y, float rotation, boolean animate) {
        if (!animate) {
            card.setPosition(x, y);
            card.setRotation(rotation);
            return;
        }
        ActionSequence s = ActionSequence.parallel();
        // Position and rotation tween together over 0.3 s on the shared tween manager.
        s.add(ActionFactory.create(card.frontSprite, SceneFactory.POSITION_XY, 0.3f).moveTo(x, y));
        s.add(ActionFactory.create(card.frontSprite, SceneFactory.ROTATION, 0.3f).rotateTo(rotation));
        s.start(game().tweenManager);
    }

    /**
     * Lays out the hand on the landscape table. For the player, four cards start the bidding
     * (saving first when save is set), and eight cards start play, saved: the 7th card fixes a SEVENTH
     * trump and is pinned, and the first lead follows 1.8 s later, after the "doubled" notice
     * when an opponent doubled and the player did not redouble.
     */
    public void layoutCards(boolean save) {
        final GameplayScreen gs = game().landscapeScreen;
        spread(null);
        // Only the top bidder's seat resolves SEVENTH, and only once it holds all eight cards;
        // trumpSuit then stops being SEVENTH, so this runs once per round.
        if (cards.size() == 8 && seat.equals(gs.topBidderSide) && gs.trumpSuit == Suit.SEVENTH) {
            gs.trumpSuit = Suit.valueOf(cards.get(6).getSuit().name());
            if (seat.equals("bottom")) {
                pinnedCard = cards.get(6);
                pinnedCard.setHighlighted(true);
                // Only the player's seat pins the card; a computer top bidder's 7th card stays
                // unmarked.
                pinnedCard.dragging = true;
            }
        }
        // Computer seats are only laid out; bidding and play are started from the player's seat.
        if (!seat.equals("bottom")) {
            return;
        }
        if (cards.size() == 4) {
            if (save) {
                gs.saveGame(true);
            }
            gs.processBid(gs.currentSeat);
        } else if (cards.size() == 8) {
            gs.roundStarted = true;
            // Saved once play has started, so a resume comes back with all eight cards dealt.
            gs.saveGame(false);
            TweenTimeline s = TweenTimeline.create().delay(1.8f);
            s.setCallback(new TweenCallback() {
                @Override
                public void onEvent(int type, BaseTween<?> source) {
                    // A player who leads may already have tapped a card; play then goes on from it.
                    if (gs.modalOpen || gs.cardsPlayed > 0) {
                        return;
                    }
                    if (gs.doubled && !gs.redoubled && !doubled) {
                        // West is checked first, then north; east is taken when neither is
                        // flagged.
                        BidSession doubler = gs.westSeat.doubled ? gs.westSeat : gs.northSeat.doubled ? gs.northSeat : gs.eastSeat;
                        new DoubleRedoublePopup(game(), new Callback() {
                            @Override
                            public void run() {
                                gs.nextTurn();
                            }
                        }, true, doubler).show(game().uiStage);
                    } else {
                        gs.nextTurn();
                    }
                }
            });
            s.start(game().tweenManager);
        }
    }

    /**
     * Lays the hand out again without the card that has just gone to the table: the given card,
     * or else the one at index if it is on the table.
     */
    public void updateHand(BidSession player, int index, Card card) {
        // index is used only when no card is given and the card at index is already on the table;
        // otherwise card may stay null and the whole hand is spread.
        if (card == null && index >= 0 && index < player.cards.size() && game().landscapeScreen.tableCards.contains(player.cards.get(index))) {
            card = player.cards.get(index);
        }
        player.spread(card);
    }

    // Landscape seats: x and y of the middle card, its rotation, and the step between cards.
    public final void spread(Card leaving) {
        // The computer seats' hands stay where GameplayScreen deals them, behind the table's edges.
        float[] p = seat.equals("left") ? new float[] {-300, 210, -90, 0, 0}
                : seat.equals("right") ? new float[] {1320, 210, 90, 0, 0}
                : seat.equals("top") ? new float[] {540, 770, 0, 0, 0}
                : new float[] {554, -100, 0, 90, 0};
        // A copy, so dropping the leaving card leaves the hand unchanged; remove(null) removes
        // nothing.
        ArrayList<Card> laid = new ArrayList<>(cards);
        laid.remove(leaving);
        for (int i = 0; i < laid.size(); i++) {
            // off centres the fan on the middle card. Four cards give -1.5, -0.5, 0.5 and 1.5, so
            // the bottom seat's x runs 419, 509, 599, 689. Computer seats step 0, so their cards
            // share one point.
            float off = i - (laid.size() - 1) / 2f;
            placeCard(laid.get(i), p[0] + off * p[3], p[1] + off * p[4], p[2], true);
        }
    }

    public static CardGameScreen game() {
        // The engine's listener must be a CardGameScreen, or the cast throws.
        return (CardGameScreen) Engine.instance.getApplicationListener();
    }
}
