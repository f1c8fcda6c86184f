/*
 * Runs the portrait table of a four-seat trick-taking card game: shuffle, a four-card deal,
 * bidding, trump and doubling, a second four-card deal, eight tricks, scoring and results. Tween
 * callbacks chain the steps, from showShuffleAnimation through dealCards and animateDeal to
 * arrangeDealtHand, which opens bidding at four cards and play at eight. Each played card goes
 * through placeCardOnSide, placeCardDone and playCardToSide until finishTrickAnimation,
 * addTrickToSide and clearTable pass the lead through finishDeal. Seats link clockwise left, top,
 * right, bottom, and turn, lead and declarer are kept as those side names. Plays made under a
 * dialog are parked and resumed by renderTable.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;

/**
 * Acts as the screen and, behind its own stage, as the raw input handler: show() puts the stage
 * first in an InputMultiplexer, and every touch method here returns false.
 */
public class CardGameScreen2 implements Screen, InputProcessor {
    public Scene scoreBoard;
    public int introStep;
    public Scene yourTurnBg;
    public int introFrame;
    public Scene leftSeatSprite;
    public float animProgress;
    public Scene partnerSeatSprite;
    /**
     * Match score of the top and bottom team; finishRound changes it only when top or bottom
     * declared, and reaching 6 or -6 ends the match.
     */
    public int scoreA;
    public Scene rightSeatSprite;
    /**
     * Match score of the left and right team, changed only for a left or right declarer; reaching
     * 6 or -6 ends the match.
     */
    public int scoreB;
    public Scene userSeatSprite;
    /**
     * Marriage adjustment to the contract: the target is currentBid + bidBonus. It is 0 until
     * applyMarriageBonus sets it.
     */
    public int bidBonus;
    public Scene greenLine;
    /**
     * Added to top plus bottom trick points on the score board and in finishRound; in this class
     * it is only reset, saved and restored.
     */
    public int topBottomBonus;
    public TeamLabel teamALabelLeft;
    public int leftRightBonus;
    public TeamLabel teamALabelRight;
    /**
     * Text shown after the bid on the score board, " + n" or " - n"; while it is empty no marriage
     * has been applied this round, which moveCardsToSide checks.
     */
    public String bonusLabel;
    public Deck deck;
    /**
     * Offset from the dragged card's corner to the finger, kept during the drag so the card does
     * not jump under the finger.
     */
    public float dragOffsetX;
    public BidSession leftHand;
    public float dragOffsetY;
    public BidSession rightHand;
    /**
     * World y of the last touch-down; touchDragged measures the 15-unit drag threshold from it.
     */
    public float touchY;
    public BidSession topHand;
    /**
     * Where the dragged card was picked up; a drop outside the table area sends it back here.
     */
    public float dragStartX;
    public BidSession bottomHand;
    public float dragStartY;
    /**
     * True while a dialog or the quit flow covers the table; a card flight that ends meanwhile is
     * parked in pendingPlay instead of continuing the trick.
     */
    public boolean modalOpen;
    /**
     * Card picked up in touchDown; it only follows the finger once dragging is set.
     */
    public Card draggedCard;
    public boolean doubled;
    public boolean dragging;
    public boolean redoubled;
    /**
     * Turned off while a touch or card flight is being handled so taps cannot overlap;
     * placeCardOnSide's callback, finishDeal, renderTable and the touch handlers turn it back on.
     */
    public boolean touchEnabled;
    public boolean passOutFlag;
    public AdBanner nativeAdIcon;
    /**
     * Whether the skip button is drawn and tappable; renderSkipButton recomputes it every frame
     * from the team points.
     */
    public boolean showSkipButton;
    public PlusOneEffect plusOne;
    /**
     * True while the player is expected to play; it shows the turn line and arrow, and
     * placeCardOnSide clears it when bottom plays.
     */
    public boolean playerTurn;
    /**
     * Marks a play parked while modalOpen was set; renderTable resumes it through playCardToSide
     * using pendingSide.
     */
    public boolean pendingPlay;
    /**
     * Gates the toolbar buttons and the back key so one press opens one dialog.
     */
    public boolean inputEnabled;
    public Card pendingCard;
    /**
     * Set by finishRound; placeCardOnSide then refuses further plays and the skip button is no
     * longer drawn.
     */
    public boolean roundOver;
    public String pendingSide;
    public boolean shuffling;
    public FloatingScorePopup pointsPopup;
    /**
     * Seat whose turn it is to bid; advanceBidding moves it along seat.next, and saves store it by
     * side name.
     */
    public BidSession turnSeat;
    /**
     * Highest numeric bid so far and, once bidding ends, the contract; 0 means nobody has bid this
     * round.
     */
    public int currentBid;
    /**
     * Trump for the round, cleared to null by resetRound. When it holds SEVENTH, the declarer's
     * eight-card layout replaces it with the suit of its card at index 6.
     */
    public Suit trumpSuit;
    public boolean roundStarted;
    /**
     * False until trump is made public; until then the trump background is drawn instead of the
     * icon and no marriage is checked.
     */
    public boolean trumpRevealed;
    /**
     * Allows starting a drag or tap on the hand; off from the moment the player plays or a drag
     * begins until bottom's placeCardDone or a failed drop's return.
     */
    public boolean canDrag;
    /**
     * Set once top or bottom wins a trick this round; a marriage claim by top or bottom needs it.
     */
    public boolean topBottomPlayed;
    public Scene background;
    /**
     * Set once left or right wins a trick this round; a marriage claim by left or right needs it.
     */
    public boolean leftRightPlayed;
    public Scene backgroundOverlay;
    /**
     * Set once fewer than 4 cards remain in the deck and kept until resetRound; renderCards stops
     * drawing the deck while it is set.
     */
    public boolean deckLow;
    public Scene deckBg;
    /**
     * Makes checkAllPassed run once per round, on the first frame after play starts.
     */
    public boolean trumpCheckDone;
    public Scene nameBanner;
    /**
     * Card raised 15 units in the hand by a tap; playOwnCard and releaseDraggedCard clear it.
     */
    public Card selectedCard;
    public Scene dealerMarker;
    /**
     * Card currently flying to the table; renderTable draws it after the hands so it stays on top.
     */
    public Card flyingCard;
    public Scene lastMoveButton;
    /**
     * Suit of the card that led the current trick, set whenever a card is played onto an empty
     * table.
     */
    public Card.Suit leadSuit;
    public Scene settingsButton;
    /**
     * Seat that led the current trick; while it names bottom, touches on the hand are ignored.
     */
    public String leadSide;
    public Scene rotationButton;
    /**
     * Cards played this round through placeCardOnSide; eight tricks of four make 32, and
     * finishDeal ends the round once it passes 28.
     */
    public int cardsPlayed;
    public Scene statsButton;
    public Scene themeButton;
    public Scene newCloudLeft;
    public Scene trumpBg;
    public Scene newCloudTop;
    public Scene trumpIcon;
    public Scene newCloudRight;
    public Scene greenBoxLeft;
    public Scene introImage;
    public Scene greenBoxRight;
    public Scene greenCloudLeft;
    public Scene redBoxTop;
    public Scene greenCloudTop;
    public Scene redBoxLeft;
    public Scene greenCloudRight;
    public Scene skipButton;
    /**
     * Enables drawBids; animateDeal sets it after the deal animation.
     */
    public boolean showBids;
    public Scene yourTurnArrow;
    /**
     * Must be true for the deck or the shuffle animation to be drawn.
     */
    public boolean dealReady;
    public final float screenWidth;
    public final float screenHeight;
    /**
     * Side name of the declaring seat, or empty before the contract is made.
     */
    public String declarerSide;
    /**
     * Side name of the seat to play next: placeCardDone moves it clockwise and addTrickToSide sets
     * it to the trick winner.
     */
    public String turnSide;
    /**
     * Cards of the current trick in play order starting with the leader, so an index counts seats
     * clockwise from the leader.
     */
    public ArrayList<Card> tableCards;
    /**
     * One CardLayout per finished trick; the last-move button opens its dialog only while this
     * list is non-empty.
     */
    public ArrayList<CardLayout> moveHistory;
    public CardChooser aiStrategy;
    public CardGameScreen game;
    public Batch batch;
    public OrthographicCamera camera;
    public Event stage;
    /**
     * Rules helper shared with the menu screen, used for legality, points, card moves and saving.
     */
    public GameController rules;
    /**
     * Shuffle animation drawn over the deck spot while shuffling is true.
     */
    public final Animation shuffleAnimation;

    /**
     * Builds the fixed 720 by 1280 camera, the stage and the shuffle animation; seats, background
     * and round state are left to show().
     */
    public CardGameScreen2(CardGameScreen game) {
        screenWidth = 720.0F;
        screenHeight = 1280.0F;
        declarerSide = "";
        turnSide = "";
        tableCards = new ArrayList<>();
        moveHistory = new ArrayList<>();
        aiStrategy = new CardChooser();
        // game is assigned before createLayout, which reads its skin and fonts.
        this.game = game;
        batch = new SpriteBatch();
        camera = new OrthographicCamera();
        camera.setToOrtho(false, 720.0F, 1280.0F);
        camera.update();
        // A stretch viewport fills the window with the 720 by 1280 world whatever its aspect
        // ratio, and the touch handlers unproject through the same camera.
        stage = new UiStage(new StretchViewportAdapter(Scaling.stretch, 720.0F, 1280.0F, camera));
        rules = game.menuScreen.controller;
        createLayout();
        ArrayList frames = new ArrayList<>();
        // Frames 1 to 94 at 0.02 s each give a 1.88 s animation played once, which fits inside the
        // 2 s pause in showShuffleAnimation.
        for (int i = 1; i <= 94; i++) {
            frames.add(game.uiSkin.findFrame("card_distribution/image (" + i + ")"));
        }
        shuffleAnimation = new Animation(0.02F, frames);
        shuffleAnimation.setLoopMode(FrameSequence.PlayMode.NORMAL);
    }

    /**
     * Dispatches by seat identity: the three computer seats get fanned layouts that ignore
     * animate, while the bottom seat goes to arrangeDealtHand, whose second argument decides
     * whether a completed four-card deal is saved before bidding starts. A hand matching none of
     * the four seats is left alone.
     */
    public final void layoutHand(BidSession hand, boolean animate) {
        if (hand == topHand) {
            layoutTopHand(hand);
        } else if (hand == leftHand) {
            layoutLeftHand(hand);
        } else if (hand == rightHand) {
            layoutRightHand(hand);
        } else if (hand == bottomHand) {
            arrangeDealtHand(hand, animate);
        }
    }

    /**
     * Fans the left seat's cards down the left edge: y falls 12 and rotation 10 per card while x
     * moves 5 outward from -51 and back, so the arc is symmetric. For 8 cards the start is (-66,
     * 590) at rotation -55: x runs -66, -61, -56, -51, -51, -56, -61, -66, y runs 590 down to 506
     * and rotation -55 down to -125. For 5 cards x runs -61, -56, -51, -56, -61.
     */
    public final void layoutLeftHand(BidSession hand) {
        // startOffset counts how many cards sit at the turning point x = -51: two for an even
        // count, the two middle cards, and one for an odd count.
        int startOffset = 2;
        float x = -51f, y = 548f, rotation = -90f;
        if (hand.getCards().size() % 2 == 0) {
            x -= (hand.getCards().size() / 2 - 1) * 5;
            y += (hand.getCards().size() / 2 - 1) * 12 + 6;
            rotation += (hand.getCards().size() / 2 - 1) * 10 + 5;
        } else {
            x -= (hand.getCards().size() / 2) * 5;
            rotation += (hand.getCards().size() / 2) * 10;
            y += (hand.getCards().size() / 2) * 12;
            startOffset = 1;
        }

        for (int i = 0; i < hand.getCards().size(); i++) {
            hand.placeCard(hand.getCards().get(i), x, y, rotation, false);
            // Exact float comparison works here because x only changes in whole steps of 5 from
            // -51.
            if (x == -51f) {
                if (startOffset > 0) startOffset--;
                if (startOffset == 0) x -= 5;
            } else {
                if (startOffset > 0) {
                    x += 5;
                } else {
                    x -= 5;
                }
            }
            y -= 12;
            rotation -= 10;
        }

        // With eight cards and left as declarer, a trumpSuit of SEVENTH is replaced by the suit of
        // the card at index 6; any suit other than spade, heart or club becomes DIAMOND.
        if (hand.getCards().size() == 8 && declarerSide.equals("left") && trumpSuit == Suit.SEVENTH) {
            if (hand.getCards().get(6).getSuit() == Card.Suit.SPADE) {
                trumpSuit = Suit.SPADE;
            } else if (hand.getCards().get(6).getSuit() == Card.Suit.HEART) {
                trumpSuit = Suit.HEART;
            } else if (hand.getCards().get(6).getSuit() == Card.Suit.CLUB) {
                trumpSuit = Suit.CLUB;
            } else {
                trumpSuit = Suit.DIAMOND;
            }
        }
    }

    /**
     * Mirror of layoutLeftHand on the right edge: x moves 5 outward from 650 and back, y rises 12
     * and rotation falls 10 per card. For 8 cards x runs 665, 660, 655, 650, 650, 655, 660, 665, y
     * runs 506 up to 590 and rotation 125 down to 55.
     */
    public final void layoutRightHand(BidSession hand) {
        int startOffset = 2;
        float x = 650f, y = 548f, rotation = 90f;
        if (hand.getCards().size() % 2 == 0) {
            x += (hand.getCards().size() / 2 - 1) * 5;
            y -= (hand.getCards().size() / 2 - 1) * 12 + 6;
            rotation += (hand.getCards().size() / 2 - 1) * 10 + 5;
        } else {
            x += (hand.getCards().size() / 2) * 5;
            y -= (hand.getCards().size() / 2) * 12;
            rotation += (hand.getCards().size() / 2) * 10;
            startOffset = 1;
        }

        for (int i = 0; i < hand.getCards().size(); i++) {
            hand.placeCard(hand.getCards().get(i), x, y, rotation, false);
            // The same hold of two or one cards at x = 650 keeps the middle of the fan against the
            // edge.
            if (x == 650f) {
                if (startOffset > 0) startOffset--;
                if (startOffset == 0) x += 5;
            } else {
                if (startOffset > 0) {
                    x -= 5;
                } else {
                    x += 5;
                }
            }
            y += 12;
            rotation -= 10;
        }

        // Same index-6 trump rule as the other seats, applied only when right is the declarer.
        if (hand.getCards().size() == 8 && declarerSide.equals("right") && trumpSuit == Suit.SEVENTH) {
            if (hand.getCards().get(6).getSuit() == Card.Suit.SPADE) {
                trumpSuit = Suit.SPADE;
            } else if (hand.getCards().get(6).getSuit() == Card.Suit.HEART) {
                trumpSuit = Suit.HEART;
            } else if (hand.getCards().get(6).getSuit() == Card.Suit.CLUB) {
                trumpSuit = Suit.CLUB;
            } else {
                trumpSuit = Suit.DIAMOND;
            }
        }
    }

    /**
     * Spreads partner's cards 12 apart across the top, centred on x = 299.
     */
    public final void layoutTopHand(BidSession hand) {
        // The arc here is in y: for 8 cards x runs 257 to 341 in steps of 12, y runs 995, 990,
        // 985, 980, 980, 985, 990, 995 and rotation runs -35 to 35, so the outer cards sit
        // highest.
        int startOffset = 2;
        float x = 299f, y = 980f, rotation = 0f;
        if (hand.getCards().size() % 2 == 0) {
            x -= (hand.getCards().size() / 2 - 1) * 12 + 6;
            y += (hand.getCards().size() / 2 - 1) * 5;
            rotation -= (hand.getCards().size() / 2 - 1) * 10 + 5;
        } else {
            x -= (hand.getCards().size() / 2) * 12;
            y += (hand.getCards().size() / 2) * 5;
            rotation -= (hand.getCards().size() / 2) * 10;
            startOffset = 1;
        }

        for (int i = 0; i < hand.getCards().size(); i++) {
            hand.placeCard(hand.getCards().get(i), x, y, rotation, false);
            x += 12;
            if (y == 980f) {
                if (startOffset > 0) startOffset--;
                if (startOffset == 0) y += 5;
            } else {
                if (startOffset > 0) {
                    y -= 5;
                } else {
                    y += 5;
                }
            }
            rotation += 10;
        }

        // Top as declarer gets the same SEVENTH replacement from its card at index 6.
        if (hand.getCards().size() == 8 && declarerSide.equals("top") && trumpSuit == Suit.SEVENTH) {
            if (hand.getCards().get(6).getSuit() == Card.Suit.SPADE) {
                trumpSuit = Suit.SPADE;
            } else if (hand.getCards().get(6).getSuit() == Card.Suit.HEART) {
                trumpSuit = Suit.HEART;
            } else if (hand.getCards().get(6).getSuit() == Card.Suit.CLUB) {
                trumpSuit = Suit.CLUB;
            } else {
                trumpSuit = Suit.DIAMOND;
            }
        }
    }

    /**
     * Centres the shuffle on (360, 640), restarts it, and after a 2 s pause clears shuffling and
     * schedules the deal; while shuffling is true renderCards draws the animation instead of the
     * deck image.
     */
    public final void showShuffleAnimation() {
        shuffling = true;
        shuffleAnimation.setPosition(360.0F - shuffleAnimation.getWidth() / 2.0F, 640.0F - shuffleAnimation.getHeight() / 2.0F);
        shuffleAnimation.setAlpha(1.0F);
        shuffleAnimation.reset();
        TweenTimeline.createParallel().pushPause(2.0F).setCallback(new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {
                shuffling = false;
                scheduleDeal();
            }
        }).start(game.tweenManager);
    }

    /**
     * Slides the dealer marker first and starts the shuffle half a second later. The your-turn
     * arrow is reset to scale 1 and set tweening toward 1.2 with a repeat count of -1; it is only
     * drawn on the player's turn.
     */
    public final void moveDealerThenShuffle() {
        moveDealerMarker();
        game.runDelayed(0.5F, new Callback() {
            @Override
            public void run() {
                showShuffleAnimation();
            }
        });
        yourTurnArrow.setScale(1.0F, 1.0F);
        ActionFactory.to(yourTurnArrow, 3, 0.8F).target(1.2F, 1.2F).setRepeat(-1, 0.0F).start(game.tweenManager);
    }

    /**
     * Prepares a new round: a fresh shuffled deck centred on the table, every bid, bonus and flag
     * cleared, the deal passed on and pinned cards released. With a save present and restarting
     * false it resumes that save; otherwise it moves the dealer marker and starts the shuffle that
     * leads to dealing. Match scores are not touched here.
     */
    public final void resetRound(boolean restarting) {
        if (deck != null) {
            deck.getCards().clear();
        }
        deck = new Deck();
        deck.shuffle();
        // resetCards receives 122 and 184, the same pair restartGame passes; centerDeckCards then
        // puts every card's centre at (360, 640).
        rules.resetCards(deck, 122.0F, 184.0F);
        centerDeckCards();
        pendingCard = null;
        pendingSide = "";
        plusOne = null;
        trumpSuit = null;
        draggedCard = null;
        currentBid = 0;
        bidBonus = 0;
        topBottomBonus = 0;
        leftRightBonus = 0;
        bonusLabel = "";
        declarerSide = "";
        // An empty bid means the seat has not bid yet: drawBids shows nothing for it and
        // isBiddingOpen only counts "pass".
        bottomHand.bid = "";
        leftHand.bid = "";
        topHand.bid = "";
        rightHand.bid = "";
        leadSide = "";
        pendingPlay = false;
        inputEnabled = true;
        showSkipButton = false;
        touchEnabled = true;
        dragging = false;
        modalOpen = false;
        roundStarted = false;
        trumpRevealed = false;
        showBids = false;
        doubled = false;
        redoubled = false;
        passOutFlag = false;
        canDrag = true;
        topBottomPlayed = false;
        leftRightPlayed = false;
        playerTurn = false;
        roundOver = false;
        deckLow = false;
        trumpCheckDone = false;
        leftHand.doubled = false;
        topHand.doubled = false;
        rightHand.doubled = false;
        bottomHand.doubled = false;
        introImage = null;
        introStep = 0;
        dealReady = false;
        animProgress = 0.0F;
        introFrame = 0;
        moveHistory.clear();

        // the deal passes to the next seat clockwise
        if (bottomHand.isDealer()) {
            bottomHand.setDealer(false);
            leftHand.setDealer(true);
        } else if (leftHand.isDealer()) {
            leftHand.setDealer(false);
            topHand.setDealer(true);
        } else if (topHand.isDealer()) {
            topHand.setDealer(false);
            rightHand.setDealer(true);
        } else {
            rightHand.setDealer(false);
            bottomHand.setDealer(true);
        }
        // The first bidder and first leader is the seat after the new dealer, the same seat
        // scheduleDeal gives turnSeat. Example: if bottom deals, left acts first. When no seat is
        // dealer, the final else above makes bottom the dealer, so left starts.
        if (bottomHand.isDealer()) {
            turnSide = "left";
        } else if (leftHand.isDealer()) {
            turnSide = "top";
        } else if (topHand.isDealer()) {
            turnSide = "right";
        } else {
            turnSide = "bottom";
        }

        selectedCard = null;
        leadSuit = null;
        cardsPlayed = 0;
        tableCards.clear();

        // In this class only arrangeDealtHand sets a pinned card, for a bottom declarer; each
        // seat's highlight and drag state is cleared so none carries into the next round.
        if (leftHand.pinnedCard != null) {
            leftHand.pinnedCard.setHighlighted(false);
            leftHand.pinnedCard.dragging = false;
            leftHand.pinnedCard = null;
        }
        if (topHand.pinnedCard != null) {
            topHand.pinnedCard.setHighlighted(false);
            topHand.pinnedCard.dragging = false;
            topHand.pinnedCard = null;
        }
        if (rightHand.pinnedCard != null) {
            rightHand.pinnedCard.setHighlighted(false);
            rightHand.pinnedCard.dragging = false;
            rightHand.pinnedCard = null;
        }
        if (bottomHand.pinnedCard != null) {
            bottomHand.pinnedCard.setHighlighted(false);
            bottomHand.pinnedCard.dragging = false;
            bottomHand.pinnedCard = null;
        }

        // A saved round is only resumed on a normal entry; restartGame passes true so a restart
        // deals afresh.
        if (rules.hasSave() && !restarting) {
            dealReady = true;
            loadSavedGame();
            yourTurnArrow.setScale(1.0F, 1.0F);
            ActionFactory.to(yourTurnArrow, 3, 1.0F).target(1.2F, 1.2F).setRepeat(-1, 0.0F).start(game.tweenManager);
        } else {
            // Leaves introStep at 3, introImage null and dealReady true, the state renderCards
            // needs to draw the deck or the shuffle.
            dealReady = false;
            introStep = 3;
            introImage = new Scene(game.uiSkin.getRegion("t3"));
            introImage.setPosition(360.0F - introImage.getWidth() / 2.0F, 640.0F - introImage.getHeight() / 2.0F);
            dealReady = true;
            introImage = null;
            moveDealerThenShuffle();
        }

        // The ad banner is shown 2 s later whichever branch ran; show() hides it on entry.
        DelayTimer.schedule(new DelayTimer.DelayTask() {
            @Override
            public void run() {
                game.setBannerVisible(true);
            }
        }, 2.0F);
    }

    /**
     * Empties all hands, table cards and won tricks, re-places the current deck's cards, then
     * calls resetRound(true), which replaces the deck and skips any saved game. scoreA and scoreB
     * are left as they are, so a restart keeps the match score.
     */
    public void restartGame() {
        leftHand.getCards().clear();
        topHand.getCards().clear();
        rightHand.getCards().clear();
        bottomHand.getCards().clear();
        tableCards.clear();
        leftHand.getTricks().clear();
        topHand.getTricks().clear();
        rightHand.getTricks().clear();
        bottomHand.getTricks().clear();
        rules.resetCards(deck, 122.0F, 184.0F);
        centerDeckCards();
        resetRound(true);
    }

    /**
     * Tweens every card of the hand toward 299 over 0.25 s in parallel, and only when all have
     * finished spreads them again with arrangeHand(hand, true). The parameter is final so the
     * callback can reach it.
     */
    public final void gatherHand(final BidSession hand) {
        TweenTimeline timeline = TweenTimeline.createParallel();
        for (int i = 0; i < hand.getCards().size(); i++) {
            timeline.push(ActionFactory.to(hand.getCards().get(i).frontSprite, 8, 0.25F).target(299.0F));
        }
        timeline.setCallback(new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {
                arrangeHand(hand, true);
            }
        });
        timeline.start(game.tweenManager);
    }

    /**
     * Sends a finished trick to its winner: a points popup near the winner's seat, the cards flown
     * off that edge, then the marriage check before the table is cleared.
     */
    public final void moveCardsToSide(ArrayList<Card> cards, String side) {
        int points = rules.totalValue(cards);
        // Totals of 0 or above 12 show no popup; each side has its own spot, for example left at
        // (40, 619) and bottom at (336, 10).
        if (points >= 1 && points <= 12) {
            if (side.equals("left")) {
                pointsPopup = new FloatingScorePopup(points, 40.0F, 619.0F);
            } else if (side.equals("top")) {
                pointsPopup = new FloatingScorePopup(points, 336.0F, 1110.0F);
            } else if (side.equals("right")) {
                pointsPopup = new FloatingScorePopup(points, 650.0F, 619.0F);
            } else {
                pointsPopup = new FloatingScorePopup(points, 336.0F, 10.0F);
            }
        }
        // High-speed play shortens the flight from 0.8 s to 0.3 s.
        float duration;
        if (game.isPlayingWithHighSpeed()) {
            duration = 0.3F;
        } else {
            duration = 0.8F;
        }
        TweenTimeline timeline = TweenTimeline.createParallel();
        if (side.equals("left")) {
            for (int i = 0; i < cards.size(); i++) {
                timeline.push(ActionFactory.to(cards.get(i).frontSprite, 1, duration).target(-184.0F, 548.0F));
            }
        } else if (side.equals("top")) {
            for (int i = 0; i < cards.size(); i++) {
                timeline.push(ActionFactory.to(cards.get(i).frontSprite, 1, duration).target(299.0F, 1280.0F));
            }
        } else if (side.equals("right")) {
            for (int i = 0; i < cards.size(); i++) {
                timeline.push(ActionFactory.to(cards.get(i).frontSprite, 1, duration).target(720.0F, 548.0F));
            }
        } else {
            for (int i = 0; i < cards.size(); i++) {
                timeline.push(ActionFactory.to(cards.get(i).frontSprite, 1, duration).target(299.0F, -184.0F));
            }
        }

        timeline.setCallback(new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {
                // Seats are checked left, top, right, bottom, and the first holding king and queen
                // of trump whose team has already won a trick gets the dialog; the empty
                // bonusLabel check allows one bonus per round. Dismissing the dialog both clears
                // the table and applies the bonus, so each branch returns to avoid clearing twice.
                if (trumpRevealed) {
                    if (rules.hasKingAndQueen(leftHand, trumpSuit) && leftRightPlayed && bonusLabel.equals("")) {
                        new MarriageDialog(game, "left", new DismissListener() {
                            @Override
                            public void onDismiss() {
                                clearTable();
                                applyMarriageBonus(leftHand);
                            }
                        }).show(stage);
                        return;
                    }
                    if (rules.hasKingAndQueen(topHand, trumpSuit) && topBottomPlayed && bonusLabel.equals("")) {
                        new MarriageDialog(game, "top", new DismissListener() {
                            @Override
                            public void onDismiss() {
                                clearTable();
                                applyMarriageBonus(topHand);
                            }
                        }).show(stage);
                        return;
                    }
                    if (rules.hasKingAndQueen(rightHand, trumpSuit) && leftRightPlayed && bonusLabel.equals("")) {
                        new MarriageDialog(game, "right", new DismissListener() {
                            @Override
                            public void onDismiss() {
                                clearTable();
                                applyMarriageBonus(rightHand);
                            }
                        }).show(stage);
                        return;
                    }
                    if (rules.hasKingAndQueen(bottomHand, trumpSuit) && topBottomPlayed && bonusLabel.equals("")) {
                        new MarriageDialog(game, "bottom", new DismissListener() {
                            @Override
                            public void onDismiss() {
                                clearTable();
                                applyMarriageBonus(bottomHand);
                            }
                        }).show(stage);
                        return;
                    }
                    clearTable();
                } else {
                    clearTable();
                }
            }
        }).start(game.tweenManager);
    }

    /**
     * Tweens the dealer marker over 1 s beside the dealer from getActiveSeat: the right or left
     * edge at mid-height, centred at y 967 for top, or (47, 305) for bottom.
     */
    public final void moveDealerMarker() {
        float x, y;
        if (getActiveSeat() == rightHand) {
            x = 635.0F;
            y = 640.0F - dealerMarker.getHeight() / 2.0F;
        } else if (getActiveSeat() == leftHand) {
            x = 48.0F;
            y = 640.0F - dealerMarker.getHeight() / 2.0F;
        } else if (getActiveSeat() == topHand) {
            x = 360.0F - dealerMarker.getWidth() / 2.0F;
            y = 967.0F;
        } else {
            x = 47.0F;
            y = 305.0F;
        }

        TweenTimeline move = TweenTimeline.createParallel();
        move.push(ActionFactory.to(dealerMarker, 1, 1.0F).target(x, y));
        move.start(game.tweenManager);
    }

    /**
     * Offers the player a trump reveal when bottom must follow an opponent's lead it cannot
     * follow. It does nothing once trump is known, after the round ends, with an empty table, when
     * it is not bottom's turn, or when bottom led.
     */
    public final void promptBeginTrick() {
        if (!roundOver && !trumpRevealed && tableCards.size() != 0 && turnSide.equals("bottom") && !leadSide.equals("bottom")) {
            if (leadSuit != null) {
                // Holding the lead suit normally blocks the offer; the exception is a single card
                // of that suit that is the pinned card. Example: hearts led and bottom's only
                // heart is pinned, so the dialog still opens.
                if (rules.countSuit(leadSuit, bottomHand.getCards()) != 0) {
                    Card pinned = bottomHand.pinnedCard;
                    if (pinned == null || leadSuit != pinned.getSuit() || rules.countSuit(leadSuit, bottomHand.getCards()) != 1) {
                        return;
                    }
                }
                new ConfirmPlayDialog(game, new Callback() {
                    @Override
                    public void run() {
                        revealTrump(bottomHand);
                    }
                }).show(stage);
            }
        }
    }

    /**
     * Draws the clouds of the three computer seats. A seat holding the turn with its bidding flag
     * set shows "Thinking.."; before play each seat's last answer shows as "Pass" or "Bid n";
     * after play starts, up to 16 played cards, a "Double" cloud marks a doubling opponent.
     * Bottom's own bid is not drawn here.
     */
    public final void drawBids(Batch batch) {
        game.calFont18.setColor(Color.WHITE);
        if (turnSeat == leftHand && leftHand.bidding) {
            greenCloudLeft.draw(batch);
            game.calFont18.draw(batch, "Thinking..", greenCloudLeft.getX() + 9.0F, greenCloudLeft.getY() + 36.0F);
        }
        if (turnSeat == topHand && topHand.bidding) {
            greenCloudTop.draw(batch);
            game.calFont18.draw(batch, "Thinking..", greenCloudTop.getX() + 9.0F, greenCloudTop.getY() + 26.0F);
        }
        if (turnSeat == rightHand && rightHand.bidding) {
            greenCloudRight.draw(batch);
            game.calFont18.draw(batch, "Thinking..", greenCloudRight.getX() + 9.0F, greenCloudRight.getY() + 36.0F);
        }
        game.calFont25.setColor(Color.WHITE);
        if (!roundStarted) {
            if (leftHand.bid.equals("pass")) {
                newCloudLeft.draw(batch);
                game.calFont25.draw(batch, "Pass", greenCloudLeft.getX() + 25.0F, greenCloudLeft.getY() + 40.0F);
            } else if (!leftHand.bidding && !leftHand.bid.equals("") && Integer.parseInt(leftHand.bid) > 0) {
                newCloudLeft.draw(batch);
                game.calFont25.draw(batch, "Bid " + leftHand.bid, newCloudLeft.getX(), newCloudLeft.getY() + 40.0F, newCloudLeft.getWidth(), 1, false);
            }
            if (topHand.bid.equals("pass")) {
                newCloudTop.draw(batch);
                game.calFont25.draw(batch, "Pass", greenCloudTop.getX() + 25.0F, greenCloudTop.getY() + 30.0F);
            } else if (!topHand.bidding && !topHand.bid.equals("") && Integer.parseInt(topHand.bid) > 0) {
                newCloudTop.draw(batch);
                game.calFont25.draw(batch, "Bid " + topHand.bid, newCloudTop.getX(), newCloudTop.getY() + 30.0F, newCloudTop.getWidth(), 1, false);
            }
            if (rightHand.bid.equals("pass")) {
                newCloudRight.draw(batch);
                game.calFont25.draw(batch, "Pass", greenCloudRight.getX() + 25.0F, greenCloudRight.getY() + 40.0F);
            } else if (!rightHand.bidding && !rightHand.bid.equals("") && Integer.parseInt(rightHand.bid) > 0) {
                newCloudRight.draw(batch);
                game.calFont25.draw(batch, "Bid " + rightHand.bid, newCloudRight.getX(), newCloudRight.getY() + 40.0F, newCloudRight.getWidth(), 1, false);
            }
        } else if (cardsPlayed <= 16) {
            if (leftHand.doubled) {
                greenCloudLeft.draw(batch);
                game.calFont25.draw(batch, "Double", greenCloudLeft.getX() + 9.0F, greenCloudLeft.getY() + 40.0F);
            }
            if (rightHand.doubled) {
                greenCloudRight.draw(batch);
                game.calFont25.draw(batch, "Double", greenCloudRight.getX() + 9.0F, greenCloudRight.getY() + 40.0F);
            }
        }
    }

    /**
     * Runs one bidding turn and recurses clockwise through seat.next until three seats have
     * passed. A seat that already passed is skipped at once; a computer seat answers after 1.2 s
     * with chooseBid; the player's seat opens BidSelectionScreen after 1 s and this method does
     * not continue by itself. Only numeric bids change currentBid.
     */
    public void advanceBidding(BidSession hand) {
        if (isBiddingOpen()) {
            // bidding marks a seat as thinking. drawBids shows the thinking cloud for it and hides
            // its last bid until it answers.
            if (!hand.bid.equals("pass")) {
                hand.bidding = true;
            }
            if (hand == bottomHand) {
                if (!bottomHand.bid.equals("pass")) {
                    TweenTimeline.createParallel().pushPause(1.0F).setCallback(new TweenCallback() {
                        @Override
                        public void onEvent(int type, BaseTween<?> source) {
                            new BidSelectionScreen(game, bottomHand).show(stage);
                        }
                    }).start(game.tweenManager);
                } else {
                    // Skipping a passed seat recurses immediately; since fewer than three seats
                    // have passed here, a seat that has not passed is reached within three steps.
                    turnSeat = bottomHand.next;
                    advanceBidding(turnSeat);
                }
            } else if (hand == leftHand) {
                if (!leftHand.bid.equals("pass")) {
                    TweenTimeline.createParallel().pushPause(1.2F).setCallback(new TweenCallback() {
                        @Override
                        public void onEvent(int type, BaseTween<?> source) {
                            String bid = chooseBid(leftHand);
                            if (!bid.equals("pass")) {
                                currentBid = Integer.parseInt(bid);
                                game.playBidSound(currentBid);
                            } else if (game.isSoundOn()) {
                                game.passSound.play();
                            }
                            leftHand.bid = bid;
                            turnSeat = leftHand.next;
                            leftHand.bidding = false;
                            advanceBidding(turnSeat);
                        }
                    }).start(game.tweenManager);
                } else {
                    turnSeat = leftHand.next;
                    advanceBidding(turnSeat);
                }
            } else if (hand == topHand) {
                if (!topHand.bid.equals("pass")) {
                    TweenTimeline.createParallel().pushPause(1.2F).setCallback(new TweenCallback() {
                        @Override
                        public void onEvent(int type, BaseTween<?> source) {
                            String bid = chooseBid(topHand);
                            if (!bid.equals("pass")) {
                                currentBid = Integer.parseInt(bid);
                                game.playBidSound(currentBid);
                            } else if (game.isSoundOn()) {
                                game.passSound.play();
                            }
                            topHand.bid = bid;
                            turnSeat = topHand.next;
                            topHand.bidding = false;
                            advanceBidding(turnSeat);
                        }
                    }).start(game.tweenManager);
                } else {
                    turnSeat = topHand.next;
                    advanceBidding(turnSeat);
                }
            } else {
                if (!rightHand.bid.equals("pass")) {
                    TweenTimeline.createParallel().pushPause(1.2F).setCallback(new TweenCallback() {
                        @Override
                        public void onEvent(int type, BaseTween<?> source) {
                            String bid = chooseBid(rightHand);
                            if (!bid.equals("pass")) {
                                currentBid = Integer.parseInt(bid);
                                game.playBidSound(currentBid);
                            } else if (game.isSoundOn()) {
                                game.passSound.play();
                            }
                            rightHand.bid = bid;
                            turnSeat = rightHand.next;
                            rightHand.bidding = false;
                            advanceBidding(turnSeat);
                        }
                    }).start(game.tweenManager);
                } else {
                    turnSeat = rightHand.next;
                    advanceBidding(turnSeat);
                }
            }
        } else {
            // After the third pass a GameScene is shown 1 s later, whose callback runs
            // declareContract; passOut is true when bottom and top both passed, so the contract
            // belongs to left or right.
            game.runDelayed(1.0F, new Callback() {
                @Override
                public void run() {
                    boolean passOut = bottomHand.bid.equals("pass") && topHand.bid.equals("pass");
                    new GameScene(game, new Callback() {
                        @Override
                        public void run() {
                            declareContract();
                        }
                    }, passOut, currentBid).show(stage);
                }
            });
        }
    }

    /**
     * A round ends immediately if either partnership holds no playable trump-suit cards at all, as
     * reported by cardsOfSuit.
     */
    public final void checkAllPassed() {
        // Runs once per round from renderTable, guarded by trumpCheckDone, so trumpSuit has to be
        // set by the time play starts.
        if (topHand.cardsOfSuit(topHand, rules.toCardSuit(trumpSuit)).size() == 0
                && bottomHand.cardsOfSuit(bottomHand, rules.toCardSuit(trumpSuit)).size() == 0) {
            new NewRoundScene(game).show(stage);
        } else if (leftHand.cardsOfSuit(leftHand, rules.toCardSuit(trumpSuit)).size() == 0
                && rightHand.cardsOfSuit(rightHand, rules.toCardSuit(trumpSuit)).size() == 0) {
            new NewRoundScene(game).show(stage);
        }
    }

    /**
     * Chooses a computer seat's card. No cards gives a toast and null; a single card is returned
     * as is; otherwise CardChooser gets the hand, the cards already on the table, trump, whether
     * it is revealed, and every card in all four seats' won tricks.
     */
    public final Card pickCard(BidSession hand) {
        if (hand.getCards().size() == 0) {
            game.showToast("Some error occurred");
            return null;
        }
        if (hand.getCards().size() == 1) {
            return hand.getCards().get(0);
        }

        ArrayList<Card> allPlayed = new ArrayList<>();
        allPlayed.addAll(collectCardsFrom(bottomHand.getTricks()));
        allPlayed.addAll(collectCardsFrom(leftHand.getTricks()));
        allPlayed.addAll(collectCardsFrom(topHand.getTricks()));
        allPlayed.addAll(collectCardsFrom(rightHand.getTricks()));

        // Suit is converted to Card.Suit by constant name, so trumpSuit must be set and have a
        // same-named Card.Suit constant when this runs.
        Card.Suit trumpMapped = Card.Suit.valueOf(trumpSuit.name());
        return aiStrategy.chooseCard(hand, tableCards, trumpMapped, trumpRevealed, allPlayed);
    }

    /**
     * Computes the winning table index once, then runs two timers: after 0.8 s (0.5 s at high
     * speed) the winning card is marked stacked, and after 1.8 s (1.1 s) the trick is handed over.
     * turnSide then names the leader, because four placeCardDone calls moved it once round: left
     * leads, top, right and bottom follow, and bottom's call sets it back to left.
     */
    public void finishTrickAnimation() {
        final int winnerIndex = rules.bestCardIndex(tableCards, trumpSuit, trumpRevealed, leadSuit);
        TweenTimeline.createParallel().pushPause(game.isPlayingWithHighSpeed() ? 0.5F : 0.8F).setCallback(new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {
                // Any exception while marking the card, such as an index no longer on the table,
                // is swallowed so the timer callback cannot fail.
                try {
                    tableCards.get(winnerIndex).setStacked(true);
                } catch (Exception e) {
                    // ignored
                }
            }
        }).start(game.tweenManager);

        TweenTimeline.createParallel().pushPause(game.isPlayingWithHighSpeed() ? 1.1F : 1.8F).setCallback(new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {
                // Only a full table is handed over; if the table has changed meanwhile nothing
                // happens.
                if (tableCards.size() == 4) {
                    addTrickToSide(turnSide, winnerIndex);
                }
            }
        }).start(game.tweenManager);
    }

    /**
     * Deals four cards to each seat, starting with the seat after the dealer and ending with the
     * dealer, and starts one deal animation per seat so all four run side by side. offerDouble
     * calls it again for the second four cards when no double is made. With fewer than 16 cards
     * left it returns to the menu screen instead.
     */
    public void dealCards(BidSession dealer) {
        if (deck.getCards().size() < 16) {
            game.setScreen(game.menuScreen);
            return;
        }
        ArrayList<Card> dealt = new ArrayList<>();
        for (int i = 1; i <= 4; i++) {
            Card card = deck.drawCard();
            dealer.next.getCards().add(card);
            dealt.add(card);
        }
        // The dealt list can be cleared and reused right after animateDeal because that method
        // reads the cards while building its tweens and its callback only keeps the seat.
        animateDeal(dealer.next, dealt);
        dealt.clear();
        for (int i = 1; i <= 4; i++) {
            Card card = deck.drawCard();
            dealer.next.next.getCards().add(card);
            dealt.add(card);
        }
        animateDeal(dealer.next.next, dealt);
        dealt.clear();
        for (int i = 1; i <= 4; i++) {
            Card card = deck.drawCard();
            dealer.next.next.next.getCards().add(card);
            dealt.add(card);
        }
        animateDeal(dealer.next.next.next, dealt);
        dealt.clear();
        for (int i = 1; i <= 4; i++) {
            Card card = deck.drawCard();
            dealer.getCards().add(card);
            dealt.add(card);
        }
        animateDeal(dealer, dealt);
        dealt.clear();
    }

    /**
     * After 0.5 s deals from whichever seat is dealer and sets turnSeat, the first bidder, to the
     * seat after it, matching the turnSide chosen in resetRound.
     */
    public final void scheduleDeal() {
        TweenTimeline.createParallel().pushPause(0.5F).setCallback(new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {
                if (bottomHand.isDealer()) {
                    turnSeat = leftHand;
                    dealCards(bottomHand);
                } else if (leftHand.isDealer()) {
                    turnSeat = topHand;
                    dealCards(leftHand);
                } else if (topHand.isDealer()) {
                    turnSeat = rightHand;
                    dealCards(topHand);
                } else {
                    turnSeat = bottomHand;
                    dealCards(rightHand);
                }
            }
        }).start(game.tweenManager);
    }

    /**
     * Builds 0.8 s tweens carrying the dealt cards toward their seat, with the left and right
     * cards also turned to -90 and 90. When all finish, the whole hand is laid out with
     * layoutHand(hand, true) and bid clouds are enabled; for bottom that layout opens bidding
     * after the first deal and starts play after the second.
     */
    public final void animateDeal(final BidSession hand, ArrayList<Card> cards) {
        TweenTimeline timeline = TweenTimeline.createParallel();
        if (hand == leftHand) {
            for (int i = 0; i < cards.size(); i++) {
                Card card = cards.get(i);
                card.centerOrigin();
                timeline.push(ActionFactory.to(card.frontSprite, 8, 0.8F).target(-51.0F));
                timeline.push(ActionFactory.to(card.frontSprite, 4, 0.8F).target(-90.0F));
            }
        } else if (hand == rightHand) {
            for (int i = 0; i < cards.size(); i++) {
                Card card = cards.get(i);
                card.centerOrigin();
                timeline.push(ActionFactory.to(card.frontSprite, 8, 0.8F).target(650.0F));
                timeline.push(ActionFactory.to(card.frontSprite, 4, 0.8F).target(90.0F));
            }
        } else if (hand == topHand) {
            for (int i = 0; i < cards.size(); i++) {
                timeline.push(ActionFactory.to(cards.get(i).frontSprite, 7, 0.8F).target(980.0F));
            }
        } else if (hand == bottomHand) {
            for (int i = 0; i < cards.size(); i++) {
                Card card = cards.get(i);
                card.centerOrigin();
                timeline.push(ActionFactory.to(card.frontSprite, 7, 0.8F).target(30.0F));
            }
        }
        timeline.setCallback(new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {
                layoutHand(hand, true);
                showBids = true;
            }
        });
        timeline.start(game.tweenManager);
    }

    /**
     * Per-frame drawing plus state checks that must run every frame: HUD and cards first, then bid
     * clouds, effects, dealer marker and ad icon, then the parked play, the deck-low flag and the
     * one-time trump check, and finally the flying card, points popup and turn line on top.
     */
    public final void renderTable(Batch batch) {
        renderHud(batch);
        if (showBids) {
            drawBids(batch);
        }
        if (plusOne != null) {
            plusOne.draw(batch);
            // Effects remove themselves: each is drawn once more in the frame it reports done,
            // then dropped.
            if (plusOne.dismissed) {
                plusOne = null;
            }
        }
        dealerMarker.draw(batch);
        if (nativeAdIcon != null && !game.isNoAdsPurchased()) {
            nativeAdIcon.draw(batch);
        }
        // a card played while a dialog was open is finished once it closes
        if (!modalOpen && pendingPlay && pendingCard != null) {
            String side = pendingSide;
            if (side != null) {
                // The parked state is cleared before playCardToSide so the same play cannot resume
                // twice, and touch is re-enabled for the next move.
                pendingPlay = false;
                touchEnabled = true;
                playCardToSide(side);
                pendingCard = null;
                pendingSide = null;
            }
        }
        // Once fewer than 4 cards remain the flag is set and stays set for the round, hiding the
        // deck image in renderCards.
        if (!deckLow && deck.getCards().size() < 4) {
            deckLow = true;
        }
        // trumpCheckDone limits checkAllPassed to the first frame after play starts in each round.
        if (roundStarted && !trumpCheckDone) {
            trumpCheckDone = true;
            checkAllPassed();
        }
        if (flyingCard != null) {
            flyingCard.draw(batch);
        }
        if (pointsPopup != null) {
            pointsPopup.draw(batch);
            if (pointsPopup.finished) {
                pointsPopup = null;
            }
        }
        if (roundStarted && turnSide.equals("bottom") && playerTurn) {
            greenLine.draw(batch);
        }
    }

    /**
     * Draws background, toolbar and cards, then repositions the score board and partner area for
     * the banner before drawing scores, contract, trump marker, turn indicator, team boxes and
     * seat portraits, with the skip button last. Toolbar buttons are drawn before they are
     * repositioned, so a banner change shows on them in the next frame.
     */
    public final void renderHud(Batch batch) {
        background.draw(batch);
        if (backgroundOverlay != null) {
            backgroundOverlay.draw(batch);
        }
        nameBanner.draw(batch);
        settingsButton.draw(batch);
        lastMoveButton.draw(batch);
        rotationButton.draw(batch);
        statsButton.draw(batch);
        themeButton.draw(batch);
        renderCards(batch);

        // When the banner is shown, the score board and partner area sit 50 and 15 lower.
        if (game.isBannerShown()) {
            scoreBoard.setPosition(360.0F - scoreBoard.getWidth() / 2.0F, 1280.0F - scoreBoard.getHeight() - 85.0F);
            redBoxTop.setPosition(360.0F - redBoxTop.getWidth() / 2.0F, 1025.0F);
            partnerSeatSprite.setPosition(400.0F, 1017.0F);
        } else {
            scoreBoard.setPosition(360.0F - scoreBoard.getWidth() / 2.0F, 1280.0F - scoreBoard.getHeight() - 35.0F);
            redBoxTop.setPosition(360.0F - redBoxTop.getWidth() / 2.0F, 1040.0F);
            partnerSeatSprite.setPosition(400.0F, 1032.0F);
        }

        // Every toolbar button takes settingsButton's y, which hangs 10 units into the bottom of
        // the score board; x positions come from createLayout.
        settingsButton.setPosition(720.0F - settingsButton.getWidth() + 7.0F, scoreBoard.getY() - settingsButton.getHeight() + 10.0F);
        lastMoveButton.setY(settingsButton.getY());
        rotationButton.setY(settingsButton.getY());
        statsButton.setY(settingsButton.getY());
        themeButton.setY(settingsButton.getY());

        scoreBoard.draw(batch);

        game.calFont15.setColor(Color.WHITE);
        // Top row: top plus bottom trick points plus topBottomBonus; lower row: left plus right
        // plus leftRightBonus. finishRound scores the same sums.
        game.calFont15.draw(batch, "" + (bottomHand.getPoints() + topHand.getPoints() + topBottomBonus), 315.0F, 101.0F + scoreBoard.getY(), 87.0F, 1, false);
        game.calFont15.draw(batch, "" + (leftHand.getPoints() + rightHand.getPoints() + leftRightBonus), 315.0F, 46.0F + scoreBoard.getY(), 87.0F, 1, false);

        // The contract text is coloured by the declaring team, one colour when left or right
        // declared and the other for top or bottom; calFont18 takes the opposite colour when the
        // contract is redoubled.
        if (roundStarted) {
            if (!declarerSide.equals("top") && !declarerSide.equals("bottom")) {
                game.calFont18.setColor(Color.valueOf(redoubled ? "#009286" : "#d40640"));
                game.calFont15.setColor(Color.valueOf("#009286"));
                game.calFont50.setColor(Color.valueOf("#009286"));
            } else {
                game.calFont18.setColor(Color.valueOf(redoubled ? "#d40640" : "#009286"));
                game.calFont15.setColor(Color.valueOf("#d40640"));
                game.calFont50.setColor(Color.valueOf("#d40640"));
            }

            if (declarerSide.equals("left")) {
                game.calFont15.draw(batch, "Top Bidder - Left", 402.0F, scoreBoard.getY() + 100.0F, 295.0F, 1, false);
            } else if (declarerSide.equals("top")) {
                game.calFont15.draw(batch, "Top Bidder - Partner", 402.0F, scoreBoard.getY() + 100.0F, 295.0F, 1, false);
            } else if (declarerSide.equals("right")) {
                game.calFont15.draw(batch, "Top Bidder - Right", 402.0F, scoreBoard.getY() + 100.0F, 295.0F, 1, false);
            } else {
                game.calFont15.draw(batch, "Top Bidder - Bottom", 402.0F, scoreBoard.getY() + 100.0F, 295.0F, 1, false);
            }

            // The large figure is the bid followed by bonusLabel, so bid 18 with label " - 2"
            // shows as "18 - 2".
            game.calFont50.draw(batch, currentBid + bonusLabel, 402.0F, 60.0F + scoreBoard.getY(), 295.0F, 1, false);

            if (redoubled) {
                game.calFont18.draw(batch, "Re-Double", 595.0F, scoreBoard.getY() + 30.0F);
            } else if (doubled) {
                game.calFont18.draw(batch, "Double", 625.0F, scoreBoard.getY() + 30.0F);
            }

            // Until trump is revealed only the trump background is drawn; revealTrump places
            // trumpIcon at that same spot.
            if (trumpRevealed) {
                trumpIcon.draw(batch);
            } else {
                trumpBg.draw(batch);
            }

            // Toolbar buttons are half transparent before play starts, matching touchUp, which
            // ignores them until roundStarted.
            settingsButton.setAlpha(1.0F);
            lastMoveButton.setAlpha(1.0F);
            rotationButton.setAlpha(1.0F);
            statsButton.setAlpha(1.0F);
            themeButton.setAlpha(1.0F);
        } else {
            settingsButton.setAlpha(0.5F);
            lastMoveButton.setAlpha(0.5F);
            rotationButton.setAlpha(0.5F);
            statsButton.setAlpha(0.5F);
            themeButton.setAlpha(0.5F);
        }

        if (roundStarted && turnSide.equals("bottom") && playerTurn) {
            yourTurnBg.draw(batch);
            yourTurnArrow.draw(batch);
        }

        greenBoxLeft.draw(batch);
        greenBoxRight.draw(batch);
        redBoxTop.draw(batch);
        redBoxLeft.draw(batch);

        game.calFont18.setColor(Color.WHITE);
        game.calFont18.draw(batch, "Team B", redBoxTop.getX(), redBoxTop.getY() + 22.0F, redBoxTop.getWidth(), 1, false);
        game.calFont18.draw(batch, "Team B", redBoxLeft.getX(), redBoxLeft.getY() + 22.0F, redBoxLeft.getWidth(), 1, false);

        leftSeatSprite.draw(batch);
        partnerSeatSprite.draw(batch);
        rightSeatSprite.draw(batch);
        userSeatSprite.draw(batch);

        renderSkipButton(batch);
    }

    /**
     * Makes trump public: builds the trump icon for the suit at trumpBg's position, releases
     * bottom's pinned card, calls setDimmed(true) on every trump-suit card in all hands and on the
     * table, and shows the trump scene for the seat that asked. trumpRevealed is not changed in
     * this method.
     */
    public void revealTrump(BidSession hand) {
        if (trumpSuit == Suit.SPADE) {
            trumpIcon = new Scene(game.uiSkin.getRegion("D"));
        } else if (trumpSuit == Suit.HEART) {
            trumpIcon = new Scene(game.uiSkin.getRegion("C"));
        } else if (trumpSuit == Suit.CLUB) {
            trumpIcon = new Scene(game.uiSkin.getRegion("B"));
        } else if (trumpSuit == Suit.DIAMOND) {
            trumpIcon = new Scene(game.uiSkin.getRegion("A"));
        }
        // A trumpSuit outside the four named suits leaves trumpIcon as it was, and it may still be
        // null.
        if (trumpIcon != null) {
            trumpIcon.setOriginCenter();
            trumpIcon.setPosition(trumpBg.getX(), trumpBg.getY());
        }

        if (bottomHand.pinnedCard != null) {
            bottomHand.pinnedCard.setHighlighted(false);
            bottomHand.pinnedCard.dragging = false;
            bottomHand.pinnedCard = null;
        }
        for (int i = 0; i < bottomHand.getCards().size(); i++) {
            Card card = bottomHand.getCards().get(i);
            if (card.getSuit() == rules.toCardSuit(trumpSuit)) {
                card.setDimmed(true);
            }
        }
        for (int i = 0; i < leftHand.getCards().size(); i++) {
            Card card = leftHand.getCards().get(i);
            if (card.getSuit() == rules.toCardSuit(trumpSuit)) {
                card.setDimmed(true);
            }
        }
        for (int i = 0; i < topHand.getCards().size(); i++) {
            Card card = topHand.getCards().get(i);
            if (card.getSuit() == rules.toCardSuit(trumpSuit)) {
                card.setDimmed(true);
            }
        }
        for (int i = 0; i < rightHand.getCards().size(); i++) {
            Card card = rightHand.getCards().get(i);
            if (card.getSuit() == rules.toCardSuit(trumpSuit)) {
                card.setDimmed(true);
            }
        }
        for (int i = 0; i < tableCards.size(); i++) {
            Card card = tableCards.get(i);
            if (card.getSuit() == rules.toCardSuit(trumpSuit)) {
                card.setDimmed(true);
            }
        }

        if (hand == leftHand) {
            new TrumpSelectionScene(game, trumpSuit, "left").show(stage);
        } else if (hand == rightHand) {
            new TrumpSelectionScene(game, trumpSuit, "right").show(stage);
        } else if (hand == topHand) {
            new TrumpSelectionScene(game, trumpSuit, "top").show(stage);
        } else {
            new TrumpSelectionScene(game, trumpSuit, "bottom").show(stage);
        }
    }

    /**
     * Decides doubling once the contract is set. When left or right declared, the player is asked
     * through a "double" dialog. Otherwise the opponents double on three or more jacks between
     * them, or on two with a coin flip; a random one of them is flagged as the doubler and 0.5 s
     * later the player is offered a redouble. With no double the second four cards per seat are
     * dealt at once.
     */
    public void offerDouble() {
        if (declarerSide.equals("left") || declarerSide.equals("right")) {
            new DoubleDialog(game, "double").show(stage);
            return;
        }

        int jacksCount = 0;
        for (int i = 0; i < leftHand.getCards().size(); i++) {
            if (leftHand.getCards().get(i).getRank() == Card.Rank.JACK) {
                jacksCount++;
            }
        }
        for (int i = 0; i < rightHand.getCards().size(); i++) {
            if (rightHand.getCards().get(i).getRank() == Card.Rank.JACK) {
                jacksCount++;
            }
        }
        // Example: left holds one jack and right two, so jacksCount is 3 and they double; with two
        // in total the chance is one half; with one or none they do not double.
        if (jacksCount >= 3 || (jacksCount >= 2 && MathUtils.randomBoolean())) {
            doubled = true;
            if (MathUtils.randomBoolean()) {
                leftHand.doubled = true;
            } else {
                rightHand.doubled = true;
            }

            TweenTimeline.createParallel().pushPause(0.5F).setCallback(new TweenCallback() {
                @Override
                public void onEvent(int type, BaseTween<?> source) {
                    new DoubleDialog(game, "redouble").show(stage);
                }
            }).start(game.tweenManager);
        } else {
            dealCards(getActiveSeat());
        }
    }

    /**
     * Snapshots the round: each seat through rules.snapshotState, the remaining deck card by card,
     * every flag and side string, scores and bonuses. turnSeat is stored as its side name because
     * show() creates new seat objects. biddingPhase tells applySaveState whether to resume bidding
     * or play.
     */
    public final SaveData createSaveState(boolean biddingPhase) {
        SaveData state = new SaveData(rules.snapshotState(leftHand),
                rules.snapshotState(rightHand),
                rules.snapshotState(topHand),
                rules.snapshotState(bottomHand),
                biddingPhase);

        ArrayList<CardMemento> deckCards = new ArrayList<>();
        for (int i = 0; i < deck.getCards().size(); i++) {
            deckCards.add(rules.snapshotCard(deck.getCards().get(i)));
        }
        state.deckCards = deckCards;

        state.doubled = doubled;
        state.redoubled = redoubled;
        state.passOutFlag = passOutFlag;
        state.showSkipButton = showSkipButton;
        state.playerTurn = playerTurn;
        state.roundOver = roundOver;
        state.roundStarted = roundStarted;
        state.trumpRevealed = trumpRevealed;
        state.canDrag = canDrag;
        state.topBottomPlayed = topBottomPlayed;
        state.leftRightPlayed = leftRightPlayed;
        state.deckLow = deckLow;
        state.trumpCheckDone = trumpCheckDone;
        state.showBids = showBids;
        state.declarerSide = declarerSide;
        state.turnSide = turnSide;
        state.leadSide = leadSide;
        state.bonusLabel = bonusLabel;

        // A turnSeat that is null or none of the four seats leaves the saved field unset.
        if (turnSeat != null) {
            if (turnSeat == leftHand) {
                state.turnSeat = "left";
            } else if (turnSeat == rightHand) {
                state.turnSeat = "right";
            } else if (turnSeat == topHand) {
                state.turnSeat = "top";
            } else if (turnSeat == bottomHand) {
                state.turnSeat = "bottom";
            }
        }

        state.trumpSuit = trumpSuit;
        state.currentBid = currentBid;
        state.cardsPlayed = cardsPlayed;
        state.scoreA = scoreA;
        state.scoreB = scoreB;
        state.bidBonus = bidBonus;
        state.topBottomBonus = topBottomBonus;
        state.leftRightBonus = leftRightBonus;
        state.leadSuit = leadSuit;
        return state;
    }

    /**
     * Returns the current dealer, checking bottom, left and top in order and falling back to right
     * when none of them is dealer.
     */
    public BidSession getActiveSeat() {
        if (bottomHand.isDealer()) return bottomHand;
        if (leftHand.isDealer()) return leftHand;
        if (topHand.isDealer()) return topHand;
        return rightHand;
    }

    /**
     * Clears to white, draws the whole table in one batch pass with the camera's projection, then
     * lets the stage act and draw, so dialogs appear over the table.
     */
    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(1.0F, 1.0F, 1.0F, 1.0F);
        Gdx.gl.glClear(16384);
        game.shapeDrawer.setProjectionMatrix(camera.combined);
        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        renderTable(batch);
        batch.end();
        stage.act();
        stage.draw();
    }

    /**
     * Flattens won tricks into one list of cards; no tricks gives an empty list.
     */
    public final ArrayList<Card> collectCardsFrom(ArrayList<Hand> hands) {
        ArrayList<Card> cards = new ArrayList<>();
        for (Hand handSet : hands) {
            cards.addAll(handSet.getCards());
        }
        return cards;
    }

    @Override
    public void hide() {
    }

    /**
     * Shows the skip button once the outcome is settled. Either the declarer's team has reached
     * its bid plus bonus, or the defenders have taken more than 29 - (bid + bonus) points, which leaves the
     * declarer unable to make it. For example, with bid 18 and no bonus, defenders holding 12 or
     * more points settle the round. The button is hidden after 28 cards and whenever a dialog is
     * open.
     */
    public final void renderSkipButton(Batch batch) {
        // The draw below uses the flag as it stood when the call began; the recomputation further
        // down takes effect from the next frame.
        boolean show = showSkipButton;
        if (show && !modalOpen && cardsPlayed <= 28 && !roundOver) {
            skipButton.draw(batch);
        } else if (cardsPlayed > 28 && show) {
            showSkipButton = false;
        }
        if (roundStarted) {
            if (declarerSide.equals("left") || declarerSide.equals("right")) {
                // Example: bid 20 with no bonus keeps the button hidden while left and right have
                // fewer than 20 points and top and bottom have at most 9.
                if (leftHand.getPoints() + rightHand.getPoints() < currentBid + bidBonus && topHand.getPoints() + bottomHand.getPoints() <= 29 - (currentBid + bidBonus)) {
                    showSkipButton = false;
                } else {
                    showSkipButton = true;
                }
            }
            if (declarerSide.equals("top") || declarerSide.equals("bottom")) {
                if (topHand.getPoints() + bottomHand.getPoints() < currentBid + bidBonus && leftHand.getPoints() + rightHand.getPoints() <= 29 - (currentBid + bidBonus)) {
                    showSkipButton = false;
                } else {
                    showSkipButton = true;
                }
            }
        }
    }

    /**
     * Gives the contract, 0.6 s later, to the first seat that has not passed, checking bottom,
     * left, top, then right. The player chooses trump in TrumpSelectScene; a computer declarer
     * picks with chooseTrump from its four cards and goes straight to offerDouble.
     */
    public final void declareContract() {
        // Bidding stops after the third pass, so exactly one seat has not passed here, possibly
        // one that never bid at all.
        if (!bottomHand.bid.equals("pass")) {
            TweenTimeline.createParallel().pushPause(0.6F).setCallback(new TweenCallback() {
                @Override
                public void onEvent(int type, BaseTween<?> source) {
                    declarerSide = "bottom";
                    new TrumpSelectScene(game).show(stage);
                }
            }).start(game.tweenManager);
        } else if (!leftHand.bid.equals("pass")) {
            TweenTimeline.createParallel().pushPause(0.6F).setCallback(new TweenCallback() {
                @Override
                public void onEvent(int type, BaseTween<?> source) {
                    declarerSide = "left";
                    trumpSuit = leftHand.chooseTrump(leftHand.getCards());
                    offerDouble();
                }
            }).start(game.tweenManager);
        } else if (!topHand.bid.equals("pass")) {
            TweenTimeline.createParallel().pushPause(0.6F).setCallback(new TweenCallback() {
                @Override
                public void onEvent(int type, BaseTween<?> source) {
                    declarerSide = "top";
                    trumpSuit = topHand.chooseTrump(topHand.getCards());
                    offerDouble();
                }
            }).start(game.tweenManager);
        } else {
            TweenTimeline.createParallel().pushPause(0.6F).setCallback(new TweenCallback() {
                @Override
                public void onEvent(int type, BaseTween<?> source) {
                    declarerSide = "right";
                    trumpSuit = rightHand.chooseTrump(rightHand.getCards());
                    offerDouble();
                }
            }).start(game.tweenManager);
        }
    }

    /**
     * Runs when a card has landed: passes the turn clockwise (bottom to left, left to top, top to
     * right, right to bottom), records computer plays with rules.playCard, and continues with
     * playCardToSide, or parks the play in pendingPlay while a dialog is open.
     */
    public final void placeCardDone(Card card, String side) {
        if (side.equals("bottom")) {
            turnSide = "left";
            canDrag = true;
            // Bottom's play lifts all highlights from its remaining cards and re-allows dragging,
            // which playOwnCard or touchDragged had turned off.
            rules.unhighlightAll(bottomHand.getCards());
            if (modalOpen) {
                pendingPlay = true;
                pendingCard = card;
                pendingSide = "bottom";
            } else {
                playCardToSide(side);
            }
        } else if (side.equals("top")) {
            rules.playCard(card, "top");
            turnSide = "right";
            if (modalOpen) {
                pendingPlay = true;
                pendingCard = card;
                pendingSide = "top";
            } else {
                playCardToSide(side);
            }
        } else if (side.equals("left")) {
            rules.playCard(card, "left");
            turnSide = "top";
            if (modalOpen) {
                pendingPlay = true;
                pendingCard = card;
                pendingSide = "left";
            } else {
                playCardToSide(side);
            }
        } else {
            rules.playCard(card, "right");
            turnSide = "bottom";
            if (modalOpen) {
                pendingPlay = true;
                pendingCard = card;
                pendingSide = "right";
            } else {
                playCardToSide(side);
            }
        }
    }

    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width, height);
    }

    /**
     * Continues a trick after side has played, so the next seat clockwise answers. A computer seat
     * picks and plays at once; the bottom seat has its playable cards marked and, 0.3 s later,
     * gets the turn prompt; a full table of four instead starts finishTrickAnimation. Nothing here
     * changes leadSuit.
     */
    public final void playCardToSide(String side) {
        if (side.equals("bottom")) {
            if (tableCards.size() < 4) {
                if (!modalOpen) {
                    Card chosen = pickCard(leftHand);
                    placeCardOnSide(chosen, "left");
                    // The card joins the table after placeCardOnSide, so that method still sees
                    // the size before this card, which is how it detects a trick's first card.
                    tableCards.add(chosen);
                    layoutHand(leftHand, false);
                }
            } else if (tableCards.size() == 4 && !modalOpen) {
                finishTrickAnimation();
            }
        } else if (side.equals("top")) {
            if (tableCards.size() < 4) {
                if (!modalOpen) {
                    Card chosen = pickCard(rightHand);
                    placeCardOnSide(chosen, "right");
                    tableCards.add(chosen);
                    layoutHand(rightHand, false);
                }
            } else if (tableCards.size() == 4 && !modalOpen) {
                finishTrickAnimation();
            }
        } else if (side.equals("left")) {
            if (tableCards.size() < 4) {
                if (!modalOpen) {
                    Card chosen = pickCard(topHand);
                    placeCardOnSide(chosen, "top");
                    tableCards.add(chosen);
                    layoutHand(topHand, false);
                }
            } else if (tableCards.size() == 4 && !modalOpen) {
                finishTrickAnimation();
            }
        } else {
            if (tableCards.size() < 4) {
                // updatePlayable receives the table, trump state and lead suit so the player's
                // legal cards are marked before the prompt.
                rules.updatePlayable(bottomHand.getCards(), tableCards, trumpSuit, trumpRevealed, leadSuit, bottomHand);
                TweenTimeline.createParallel().pushPause(0.3F).setCallback(new TweenCallback() {
                    @Override
                    public void onEvent(int type, BaseTween<?> source) {
                        game.vibrateIfEnabled();
                        game.playTurnSound();
                        playerTurn = true;
                        promptBeginTrick();
                    }
                }).start(game.tweenManager);
            } else if (tableCards.size() == 4 && !modalOpen) {
                finishTrickAnimation();
            }
        }
    }

    /**
     * Cleanup after a trick's exit animation: empties the table, saves the round as play rather
     * than bidding, and calls finishDeal, which lets the trick winner lead or ends the round.
     */
    public final void clearTable() {
        tableCards.clear();
        saveGame(false);
        finishDeal();
    }

    /**
     * Handles a tap on the player's hand, searching from the last card down because later cards
     * are drawn over earlier ones. With nothing selected, the first card under the tap that is not
     * highlighted and passes rules.canFollow is raised 15 and played at once. With a card already
     * selected, tapping it plays it and tapping another allowed card moves the selection.
     */
    public final void selectCardOnTouch(Point point) {
        if (selectedCard == null) {
            for (int i = bottomHand.getCards().size() - 1; i >= 0; i--) {
                Card card = bottomHand.getCards().get(i);
                // Reaching a highlighted card under the tap ends the search, so a tap never falls
                // through to a card lying beneath it.
                if (card.getBounds().contains(point.x, point.y) && card.isHighlighted()) {
                    break;
                }
                if (card.getBounds().contains(point.x, point.y)
                        && rules.canFollow(card.getSuit(), tableCards, trumpSuit, trumpRevealed, leadSuit, bottomHand)
                        && !card.isHighlighted()) {
                    selectedCard = card;
                    card.setY(card.getY() + 15.0F);
                    break;
                }
            }
            if (selectedCard != null) {
                playOwnCard(selectedCard);
            }
            // touchUp disabled touch before calling here, so each exit turns it back on.
            touchEnabled = true;
            return;
        }
        for (int i = bottomHand.getCards().size() - 1; i >= 0; i--) {
            Card card = bottomHand.getCards().get(i);
            if (card.getBounds().contains(point.x, point.y)) {
                if (card == selectedCard) {
                    playOwnCard(card);
                    return;
                }
                if (rules.canFollow(card.getSuit(), tableCards, trumpSuit, trumpRevealed, leadSuit, bottomHand)
                        && !card.isHighlighted()) {
                    selectedCard.setY(selectedCard.getY() - 15.0F);
                    selectedCard = card;
                    card.setY(card.getY() + 15.0F);
                }
                touchEnabled = true;
                return;
            }
        }
        touchEnabled = true;
    }

    /**
     * Draws table cards first, then the deck or shuffle, then the hands in the order left, right,
     * top, bottom, so the player's cards lie on top.
     */
    public final void renderCards(Batch batch) {
        if (tableCards != null) {
            for (int i = 0; i < tableCards.size(); i++) {
                tableCards.get(i).draw(batch);
            }
        }
        // The deck is only shown while cards remain, before deckLow, once dealReady is set and
        // while no intro image is up.
        if (deck.getCards().size() > 0 && !deckLow && dealReady && introImage == null) {
            if (shuffling) {
                shuffleAnimation.draw(batch);
            } else {
                deckBg.draw(batch);
            }
        }
        for (int i = 0; i < leftHand.getCards().size(); i++) {
            leftHand.getCards().get(i).draw(batch);
        }
        for (int i = 0; i < rightHand.getCards().size(); i++) {
            rightHand.getCards().get(i).draw(batch);
        }
        for (int i = 0; i < topHand.getCards().size(); i++) {
            topHand.getCards().get(i).draw(batch);
        }
        for (int i = 0; i < bottomHand.getCards().size(); i++) {
            bottomHand.getCards().get(i).draw(batch);
        }
    }

    /**
     * Finishes a drag. A drop with x between 100 and 620 and y between 90 and 910 plays the card;
     * anywhere else rules.moveCard returns it to where the drag began and re-enables touch and
     * dragging when it arrives. Either way the drag bookkeeping is reset and a raised selection is
     * lowered by 15.
     */
    public final void releaseDraggedCard(Point point) {
        float y = point.y;
        float x;
        // dropped inside the table area
        if (y > 90.0F && y < 910.0F && (x = point.x) > 100.0F && x < 620.0F) {
            placeCardOnSide(draggedCard, "bottom");
            // As in playOwnCard, lead suit and side are recorded before the card joins the table,
            // while the table size still shows it is the first card.
            if (tableCards.size() == 0) {
                leadSuit = draggedCard.getSuit();
                leadSide = "bottom";
            }
            tableCards.add(draggedCard);
            arrangeHand(bottomHand, false);
        } else {
            rules.moveCard(draggedCard, dragStartX, dragStartY, new Callback() {
                @Override
                public void run() {
                    touchEnabled = true;
                    canDrag = true;
                }
            });
        }
        draggedCard = null;
        dragging = false;
        dragOffsetX = 0.0F;
        dragOffsetY = 0.0F;
        dragStartX = 0.0F;
        dragStartY = 0.0F;
        if (selectedCard != null) {
            selectedCard.setY(selectedCard.getY() - 15.0F);
            selectedCard = null;
        }
    }

    /**
     * Starts the next trick after the table is cleared or a save is resumed. While 28 or fewer
     * cards have been played, at most seven tricks, the seat in turnSide leads: the player is
     * prompted, or a computer seat plays and fixes leadSuit and leadSide. After the eighth trick
     * cardsPlayed passes 28, a +1 effect appears at the last winner's seat and finishRound follows
     * 1.5 s later.
     */
    public final void finishDeal() {
        if (cardsPlayed <= 28) {
            rules.unhighlightAll(bottomHand.getCards());
            if (turnSide.equals("bottom")) {
                game.vibrateIfEnabled();
                game.playTurnSound();
                playerTurn = true;
                promptBeginTrick();
            } else {
                BidSession activeHand;
                if (turnSide.equals("left")) {
                    activeHand = leftHand;
                } else if (turnSide.equals("top")) {
                    activeHand = topHand;
                } else {
                    activeHand = rightHand;
                }
                Card card = pickCard(activeHand);
                // pickCard gives null only for an empty hand, after its toast, and then nothing is
                // played.
                if (card == null) {
                    return;
                }
                placeCardOnSide(card, turnSide);
                leadSuit = card.getSuit();
                leadSide = turnSide;
                tableCards.add(card);
                layoutHand(activeHand, false);
            }
        } else {
            if (turnSide.equals("bottom")) {
                plusOne = new PlusOneEffect(336.0F, 10.0F, true);
            } else if (turnSide.equals("top")) {
                plusOne = new PlusOneEffect(336.0F, 1110.0F, true);
            } else if (turnSide.equals("left")) {
                plusOne = new PlusOneEffect(50.0F, 619.0F, false);
            } else if (turnSide.equals("right")) {
                plusOne = new PlusOneEffect(650.0F, 619.0F, false);
            }
            TweenTimeline.createParallel().pushPause(1.5F).setCallback(new TweenCallback() {
                @Override
                public void onEvent(int type, BaseTween<?> source) {
                    finishRound();
                }
            }).start(game.tweenManager);
        }
        leadSide = "";
        touchEnabled = true;
    }

    /**
     * Only notes a drag candidate: on the player's turn, with play running, no dialog open and no
     * drag pending, the topmost card under the finger that is not highlighted is remembered with
     * its start position and grab offset. touchY is recorded for every touch, and moving the card
     * is left to touchDragged.
     */
    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        Point point = new Point();
        point.set(screenX, screenY, 0.0F);
        camera.unproject(point);
        touchY = point.y;
        if (touchEnabled && roundStarted && canDrag && turnSide.equals("bottom") && !leadSide.equals("bottom") && !modalOpen && draggedCard == null) {
            for (int i = bottomHand.getCards().size() - 1; i >= 0; i--) {
                Card card = bottomHand.getCards().get(i);
                if (card.getBounds().contains(point.x, point.y)) {
                    // A highlighted card cannot be picked up, but being under the finger it still
                    // ends the search.
                    if (!card.isHighlighted()) {
                        dragOffsetX = point.x - card.getX();
                        dragOffsetY = point.y - card.getY();
                        draggedCard = card;
                        dragStartX = card.getX();
                        dragStartY = draggedCard.getY();
                    }
                    return false;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Hands the four table cards to the trick winner. side is the seat that led and winnerIndex
     * counts clockwise seats from it, the order the cards were added. The winner receives the
     * trick as a Hand, becomes turnSide to lead next, and is written into a CardLayout appended to
     * moveHistory.
     */
    public final void addTrickToSide(String side, int winnerIndex) {
        // Touch stays off through the trick's exit animation; finishDeal turns it back on after
        // clearTable.
        touchEnabled = false;
        Hand trick = new Hand();
        // The Hand keeps its own copy of tableCards, which clearTable later empties.
        trick.setCards(tableCards);
        ArrayList<CardCoords> coords = new ArrayList<>();
        for (int i = 0; i < tableCards.size(); i++) {
            Card card = tableCards.get(i);
            coords.add(new CardCoords(card.getSuit(), card.getRank()));
        }
        CardLayout layout = new CardLayout(coords);

        // layout.leadSeat is the leader's seat in the history layout: left 0, bottom 1, right 2, top 3.
        if (side.equals("left")) {
            layout.leadSeat = 0;
        } else if (side.equals("top")) {
            layout.leadSeat = 3;
        } else if (side.equals("right")) {
            layout.leadSeat = 2;
        } else {
            layout.leadSeat = 1;
        }

        // the winner sits winnerIndex seats after the player who led
        if (winnerIndex == 0) {
            if (side.equals("left")) {
                leftHand.getTricks().add(trick);
                turnSide = "left";
            } else if (side.equals("top")) {
                topHand.getTricks().add(trick);
                turnSide = "top";
            } else if (side.equals("right")) {
                rightHand.getTricks().add(trick);
                turnSide = "right";
            } else {
                bottomHand.getTricks().add(trick);
                turnSide = "bottom";
            }
        } else if (winnerIndex == 1) {
            if (side.equals("left")) {
                topHand.getTricks().add(trick);
                turnSide = "top";
            } else if (side.equals("top")) {
                rightHand.getTricks().add(trick);
                turnSide = "right";
            } else if (side.equals("right")) {
                bottomHand.getTricks().add(trick);
                turnSide = "bottom";
            } else {
                leftHand.getTricks().add(trick);
                turnSide = "left";
            }
        } else if (winnerIndex == 2) {
            if (side.equals("left")) {
                rightHand.getTricks().add(trick);
                turnSide = "right";
            } else if (side.equals("top")) {
                bottomHand.getTricks().add(trick);
                turnSide = "bottom";
            } else if (side.equals("right")) {
                leftHand.getTricks().add(trick);
                turnSide = "left";
            } else {
                topHand.getTricks().add(trick);
                turnSide = "top";
            }
        } else if (side.equals("left")) {
            bottomHand.getTricks().add(trick);
            turnSide = "bottom";
        } else if (side.equals("top")) {
            leftHand.getTricks().add(trick);
            turnSide = "left";
        } else if (side.equals("right")) {
            topHand.getTricks().add(trick);
            turnSide = "top";
        } else {
            rightHand.getTricks().add(trick);
            turnSide = "right";
        }

        layout.winnerSide = turnSide;
        moveHistory.add(layout);

        // These flags record which partnership has won a trick this round; moveCardsToSide needs
        // them before allowing a marriage claim.
        if (!turnSide.equals("left") && !turnSide.equals("right")) {
            topBottomPlayed = true;
        } else {
            leftRightPlayed = true;
        }

        // The trick flies to the winner's side, now held in turnSide; tableCards is still full
        // here and is emptied only in clearTable after the flight.
        if (turnSide.equals("left")) {
            moveCardsToSide(tableCards, "left");
        } else if (turnSide.equals("top")) {
            moveCardsToSide(tableCards, "top");
        } else if (turnSide.equals("right")) {
            moveCardsToSide(tableCards, "right");
        } else {
            moveCardsToSide(tableCards, "bottom");
        }
    }

    /**
     * Builds every fixed sprite from the skin and places it in the 720 by 1280 world. The score
     * board, partner sprite, top red box and toolbar rows are positioned again each frame in
     * renderHud to follow the banner.
     */
    public final void createLayout() {
        greenLine = new Scene(game.uiSkin.getRegion("green_line"));
        greenLine.setSize(720.0F, 10.0F);

        yourTurnBg = new Scene(game.uiSkin.getRegion("your_turn_bg"));
        yourTurnBg.setPosition(360.0F - yourTurnBg.getWidth() / 2.0F, 217.0F);

        scoreBoard = new Scene(game.uiSkin.getRegion("score_board"));

        deckBg = new Scene(game.uiSkin.getRegion("deck-bg"));
        deckBg.setSize(122.0F, 190.0F);
        deckBg.setPosition(360.0F - deckBg.getWidth() / 2.0F - 3.0F, 538.0F);

        nameBanner = new Scene(game.uiSkin.getRegion("name-in-gameplay"));
        nameBanner.setPosition(360.0F - nameBanner.getWidth() / 2.0F, 640.0F - nameBanner.getHeight() / 2.0F);

        settingsButton = new Scene(game.uiSkin.getRegion("setting-button"));
        settingsButton.setSize(100.0F, 99.0F);
        settingsButton.setOriginCenter();
        settingsButton.setPosition(720.0F - settingsButton.getWidth() + 7.0F, scoreBoard.getY() - settingsButton.getHeight() + 10.0F);

        lastMoveButton = new Scene(game.uiSkin.getRegion("last_move"));
        lastMoveButton.setSize(100.0F, 99.0F);
        // Toolbar buttons are chained 70 apart leftwards from the settings button, while stats and
        // theme start from the left edge, 68.5 apart.
        lastMoveButton.setPosition(settingsButton.getX() - 70.0F, settingsButton.getY());
        lastMoveButton.setOriginCenter();

        rotationButton = new Scene(game.uiSkin.getRegion("rotation"));
        rotationButton.setSize(100.0F, 99.0F);
        rotationButton.setPosition(lastMoveButton.getX() - 70.0F, settingsButton.getY());
        rotationButton.setOriginCenter();

        statsButton = new Scene(game.uiSkin.getRegion("stats"));
        statsButton.setSize(100.0F, 99.0F);
        statsButton.setPosition(-6.5F, settingsButton.getY());

        themeButton = new Scene(game.uiSkin.getRegion("theme_button"));
        themeButton.setSize(100.0F, 99.0F);
        themeButton.setPosition(statsButton.getX() + 68.5F, statsButton.getY());

        trumpBg = new Scene(game.uiSkin.getRegion("trump_bg"));
        trumpBg.setPosition(720.0F - trumpBg.getWidth() - 15.0F, 270.0F);

        // Bid clouds
        newCloudLeft = new Scene(game.uiSkin.getRegion("new-cloud"));
        // Bid clouds and thinking clouds share one position per seat so drawBids can show either
        // in the same place; the left ones are mirrored horizontally and the top ones vertically.
        newCloudLeft.flip(true, false);
        newCloudLeft.setPosition(80.0F, 710.0F);

        newCloudTop = new Scene(game.uiSkin.getRegion("new-cloud"));
        newCloudTop.flip(false, true);
        newCloudTop.setPosition(200.0F, 910.0F);

        newCloudRight = new Scene(game.uiSkin.getRegion("new-cloud"));
        newCloudRight.setPosition(530.0F, 710.0F);

        // Thinking clouds
        greenCloudLeft = new Scene(game.uiSkin.getRegion("green-cloud"));
        greenCloudLeft.flip(true, false);
        greenCloudLeft.setPosition(80.0F, 710.0F);

        greenCloudTop = new Scene(game.uiSkin.getRegion("green-cloud"));
        greenCloudTop.flip(false, true);
        greenCloudTop.setPosition(200.0F, 910.0F);

        greenCloudRight = new Scene(game.uiSkin.getRegion("green-cloud"));
        greenCloudRight.setPosition(530.0F, 710.0F);

        skipButton = new Scene(game.uiSkin.getRegion("skip"));
        skipButton.setPosition(125.0F, 210.0F);

        greenBoxLeft = new Scene(game.uiSkin.getRegion("green_box"));
        greenBoxLeft.setRotation(90.0F);
        greenBoxLeft.setPosition(-22.0F, 625.0F);

        greenBoxRight = new Scene(game.uiSkin.getRegion("green_box"));
        greenBoxRight.setRotation(90.0F);
        greenBoxRight.setPosition(645.0F, 625.0F);

        redBoxTop = new Scene(game.uiSkin.getRegion("red_box"));

        redBoxLeft = new Scene(game.uiSkin.getRegion("red_box"));
        redBoxLeft.setPosition(15.0F, 220.0F);

        Color white = Color.WHITE;
        teamALabelLeft = new TeamLabel("Team A", new TeamLabel.Style(game.calFont18, white));
        teamALabelRight = new TeamLabel("Team A", new TeamLabel.Style(game.calFont18, white));

        yourTurnArrow = new Scene(game.uiSkin.getRegion("ur-turn"));
        yourTurnArrow.setPosition(360.0F - yourTurnArrow.getWidth() / 2.0F, 220.0F);
        yourTurnArrow.setOriginCenter();

        // The marker starts beside the right seat; moveDealerMarker and applySaveState move it to
        // the actual dealer.
        dealerMarker = new Scene(game.uiSkin.getRegion("dealer"));
        dealerMarker.setSize(35.0F, 35.0F);
        dealerMarker.setPosition(635.0F, 640.0F - dealerMarker.getHeight() / 2.0F);

        leftSeatSprite = new Scene(game.uiSkin.getRegion("left1"));
        leftSeatSprite.setSize(60.0F, 60.0F);
        leftSeatSprite.setRotation(-90.0F);
        leftSeatSprite.setOriginCenter();
        leftSeatSprite.setPosition(2.0F, 680.0F);

        partnerSeatSprite = new Scene(game.uiSkin.getRegion("partner1"));
        partnerSeatSprite.setSize(60.0F, 60.0F);

        rightSeatSprite = new Scene(game.uiSkin.getRegion("right1"));
        rightSeatSprite.setSize(60.0F, 60.0F);
        rightSeatSprite.setOriginCenter();
        rightSeatSprite.setRotation(90.0F);
        rightSeatSprite.setPosition(720.0F - rightSeatSprite.getWidth() - 2.0F, 680.0F);

        userSeatSprite = new Scene(game.uiSkin.getRegion("user"));
        userSeatSprite.setSize(65.0F, 65.0F);
        userSeatSprite.setPosition(38.0F, 252.0F);
    }

    /**
     * Rebuilds a saved round: the current deck's cards go into a pool, each seat takes its saved
     * cards from it through restoreState, and the saved deck is rebuilt from the same pool in its
     * saved order. Flags, scores and the trump icon are then restored, all hand cards are
     * unrotated and laid out again, and bidding or play resumes.
     */
    public final void applySaveState(SaveData saveData) {
        ArrayList<Card> allCards = new ArrayList<>();
        allCards.addAll(deck.getCards());
        deck.getCards().clear();
        rules.restoreState(allCards, leftHand, saveData.leftHand);
        rules.restoreState(allCards, rightHand, saveData.rightHand);
        rules.restoreState(allCards, topHand, saveData.topHand);
        rules.restoreState(allCards, bottomHand, saveData.bottomHand);
        // Bottom's cards start centred below the bottom edge before the layout calls further down
        // place them.
        for (int i = 0; i < bottomHand.getCards().size(); i++) {
            Card card = bottomHand.getCards().get(i);
            card.setPosition(360.0F - card.getWidth() / 2.0F, -card.getHeight());
        }
        for (int i = 0; i < saveData.deckCards.size(); i++) {
            deck.getCards().add(rules.restoreCard(allCards, saveData.deckCards.get(i)));
        }
        if (getActiveSeat() == rightHand) {
            dealerMarker.setPosition(635.0F, 640.0F - dealerMarker.getHeight() / 2.0F);
        } else if (getActiveSeat() == leftHand) {
            dealerMarker.setPosition(48.0F, 640.0F - dealerMarker.getHeight() / 2.0F);
        } else if (getActiveSeat() == topHand) {
            dealerMarker.setPosition(360.0F - dealerMarker.getWidth() / 2.0F, 997.0F);
        } else if (getActiveSeat() == bottomHand) {
            dealerMarker.setPosition(47.0F, 305.0F);
        }
        // Dialogs from before the save are not restored, so modalOpen starts false and toolbar
        // input is enabled.
        modalOpen = false;
        doubled = saveData.doubled;
        redoubled = saveData.redoubled;
        passOutFlag = saveData.passOutFlag;
        showSkipButton = saveData.showSkipButton;
        playerTurn = saveData.playerTurn;
        inputEnabled = true;
        roundOver = saveData.roundOver;
        roundStarted = saveData.roundStarted;
        trumpRevealed = saveData.trumpRevealed;
        canDrag = saveData.canDrag;
        topBottomPlayed = saveData.topBottomPlayed;
        leftRightPlayed = saveData.leftRightPlayed;
        deckLow = saveData.deckLow;
        trumpCheckDone = saveData.trumpCheckDone;
        showBids = saveData.showBids;
        declarerSide = saveData.declarerSide;
        turnSide = saveData.turnSide;
        leadSide = saveData.leadSide;
        bonusLabel = saveData.bonusLabel;
        // A save taken on the player's turn with dragging off gets dragging switched back on, so
        // the player is not locked out of the hand.
        if (turnSide.equals("bottom") && !canDrag) {
            canDrag = true;
        }
        if (saveData.turnSeat != null && !saveData.turnSeat.equals("")) {
            if (saveData.turnSeat.equals("left")) {
                turnSeat = leftHand;
            } else if (saveData.turnSeat.equals("right")) {
                turnSeat = rightHand;
            } else if (saveData.turnSeat.equals("top")) {
                turnSeat = topHand;
            } else if (saveData.turnSeat.equals("bottom")) {
                turnSeat = bottomHand;
            }
        }
        trumpSuit = saveData.trumpSuit;
        currentBid = saveData.currentBid;
        cardsPlayed = saveData.cardsPlayed;
        scoreA = saveData.scoreA;
        scoreB = saveData.scoreB;
        bidBonus = saveData.bidBonus;
        topBottomBonus = saveData.topBottomBonus;
        leftRightBonus = saveData.leftRightBonus;
        leadSuit = saveData.leadSuit;
        if (trumpRevealed) {
            if (trumpSuit == Suit.SPADE) {
                trumpIcon = new Scene(game.uiSkin.getRegion("D"));
            } else if (trumpSuit == Suit.HEART) {
                trumpIcon = new Scene(game.uiSkin.getRegion("C"));
            } else if (trumpSuit == Suit.CLUB) {
                trumpIcon = new Scene(game.uiSkin.getRegion("B"));
            } else if (trumpSuit == Suit.DIAMOND) {
                trumpIcon = new Scene(game.uiSkin.getRegion("A"));
            }
            if (trumpIcon != null) {
                trumpIcon.setOriginCenter();
                trumpIcon.setPosition(trumpBg.getX(), trumpBg.getY());
            }
        }

        for (int i = 0; i < leftHand.getCards().size(); i++) {
            Card card = leftHand.getCards().get(i);
            card.centerOrigin();
            card.setRotation(0.0F);
        }

        for (int i = 0; i < topHand.getCards().size(); i++) {
            Card card = topHand.getCards().get(i);
            card.centerOrigin();
            card.setRotation(0.0F);
        }

        for (int i = 0; i < rightHand.getCards().size(); i++) {
            Card card = rightHand.getCards().get(i);
            card.centerOrigin();
            card.setRotation(0.0F);
        }

        for (int i = 0; i < bottomHand.getCards().size(); i++) {
            Card card = bottomHand.getCards().get(i);
            card.centerOrigin();
            card.setRotation(0.0F);
        }

        // A save from bidding has four cards per seat: laying out bottom through arrangeDealtHand
        // with save false restarts bidding at turnSeat without saving again. A save from play sets
        // menuScreen.resuming and calls finishDeal so the seat in turnSide leads.
        if (saveData.biddingPhase) {
            showBids = true;
            layoutHand(bottomHand, false);
        } else {
            game.menuScreen.resuming = true;
            finishDeal();
            arrangeHand(bottomHand, false);
        }

        layoutHand(leftHand, false);
        layoutHand(rightHand, false);
        layoutHand(topHand, false);

        // Tricks recorded by the landscape screen are appended to this screen's history.
        if (game.landscapeScreen.moveHistory.size() > 0) {
            moveHistory.addAll(game.landscapeScreen.moveHistory);
        }
    }

    /**
     * Handles a finger lifting, in order: the ad icon, checked even while touch is off, a drag in
     * progress, a tap on the player's hand, then the toolbar, the trump request and the skip
     * button. Toolbar buttons also need inputEnabled, which settings, history, stats and theme
     * clear before their bounce animation so one tap opens one dialog.
     */
    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        Point point = new Point();
        point.set(screenX, screenY, 0.0F);
        camera.unproject(point);
        if (nativeAdIcon != null && game.getNativeAdIcon() != null && nativeAdIcon.getBounds().contains(point.x, point.y)) {
            game.logEvent("CLICKED_NATIVE_AD_ICON_FROM_GAMEPLAY", true);
            game.playSwipeSound();
            game.openNativeAd();
        }
        if (!touchEnabled) {
            return false;
        }
        // A drag only counts once touchDragged has set dragging; a plain tap clears any candidate
        // left by touchDown.
        if (draggedCard != null && dragging) {
            touchEnabled = false;
            releaseDraggedCard(point);
            return false;
        }
        draggedCard = null;
        dragging = false;
        // Touch is switched off before the tap is handled; selectCardOnTouch turns it back on on
        // every path.
        if (roundStarted && canDrag && turnSide.equals("bottom") && !leadSide.equals("bottom") && !modalOpen) {
            touchEnabled = false;
            selectCardOnTouch(point);
        }
        if (roundStarted) {
            if (settingsButton.getBounds().contains(point.x, point.y) && inputEnabled) {
                inputEnabled = false;
                game.playSwipeSound();
                game.animateBounce(settingsButton, new Callback() {
                    @Override
                    public void run() {
                        new SettingsScreen2(game).show(stage);
                    }
                });
            } else if (lastMoveButton.getBounds().contains(point.x, point.y) && inputEnabled) {
                game.playSwipeSound();
                if (moveHistory.size() > 0) {
                    inputEnabled = false;
                    game.animateBounce(lastMoveButton, new Callback() {
                        @Override
                        public void run() {
                            new CardHistoryDialog(game).show(stage);
                        }
                    });
                } else {
                    game.showToast("No moves history available.");
                }
            } else if (rotationButton.getBounds().contains(point.x, point.y) && inputEnabled) {
                game.playSwipeSound();
                game.animateBounce(rotationButton, new Callback() {
                    @Override
                    public void run() {
                        game.setPlayingLandscape(true);
                        game.setLastPlayingMode("landscape");
                        game.setScreen(game.landscapeScreen);
                    }
                });
            } else if (statsButton.getBounds().contains(point.x, point.y) && inputEnabled) {
                inputEnabled = false;
                game.playSwipeSound();
                game.animateBounce(statsButton, new Callback() {
                    @Override
                    public void run() {
                        new ResultMenuScreen(game, scoreA, scoreB).show(stage);
                    }
                });
                game.logEvent("FROM_GAMEPLAY_CLICKED_ON_STATS_BUTTON", true);
            } else if (themeButton.getBounds().contains(point.x, point.y) && inputEnabled) {
                inputEnabled = false;
                game.playSwipeSound();
                game.logEvent("CLICKED_ON_THEME_BUTTON_FROM_GAMEPLAY", true);
                game.animateBounce(themeButton, new Callback() {
                    @Override
                    public void run() {
                        // Themes cycle 1 to 6 and back to 1, and any other value also goes to 1.
                        // The background is reloaded at once, and inputEnabled is restored here
                        // because no dialog opens.
                        inputEnabled = true;
                        if (game.getTheme() == 1) {
                            game.setTheme(2);
                        } else if (game.getTheme() == 2) {
                            game.setTheme(3);
                        } else if (game.getTheme() == 3) {
                            game.setTheme(4);
                        } else if (game.getTheme() == 4) {
                            game.setTheme(5);
                        } else if (game.getTheme() == 5) {
                            game.setTheme(6);
                        } else {
                            game.setTheme(1);
                        }
                        loadBackground();
                    }
                });
            } else {
                // the trump may be asked for when the player cannot follow the lead suit
                if (!trumpRevealed && tableCards.size() != 0 && trumpBg.getBounds().contains(point.x, point.y) && turnSide.equals("bottom") && !leadSide.equals("bottom") && leadSuit != null
                        && (rules.countSuit(leadSuit, bottomHand.getCards()) == 0
                        || (bottomHand.pinnedCard != null && leadSuit == bottomHand.pinnedCard.getSuit() && rules.countSuit(leadSuit, bottomHand.getCards()) == 1))) {
                    // Same rule as promptBeginTrick: no card of the lead suit, or only the pinned
                    // one; tapping the trump area opens the confirmation whose callback reveals
                    // trump.
                    game.playSwipeSound();
                    new ConfirmPlayDialog(game, new Callback() {
                        @Override
                        public void run() {
                            revealTrump(bottomHand);
                        }
                    }).show(stage);
                    return false;
                }
                // The skip button only reacts while showSkipButton is set, which renderSkipButton
                // keeps current every frame.
                if (showSkipButton && skipButton.getBounds().contains(point.x, point.y)) {
                    new ExitConfirmDialog(game).show(stage);
                }
            }
        }
        return false;
    }

    /**
     * Picks the table background for the current theme; only theme 1 adds an overlay, and unknown
     * themes fall back to the gray image. Both images get the same 90 degree rotation about local
     * point (0, 720) and the same offset of -720 so they stay aligned.
     */
    public final void loadBackground() {
        if (game.getTheme() == 1) {
            background = new Scene(game.uiSkin.getRegion("bg_green"));
            backgroundOverlay = new Scene(game.uiSkin.getRegion("bg1"));
        } else if (game.getTheme() == 2) {
            background = new Scene(game.uiSkin.getRegion("bg_gray"));
            backgroundOverlay = null;
        } else if (game.getTheme() == 3) {
            background = new Scene(game.uiSkin.getRegion("bg_wood_bright"));
            backgroundOverlay = null;
        } else if (game.getTheme() == 4) {
            background = new Scene(game.uiSkin.getRegion("bg_blue"));
            backgroundOverlay = null;
        } else if (game.getTheme() == 5) {
            background = new Scene(game.uiSkin.getRegion("bg_light_wood"));
            backgroundOverlay = null;
        } else if (game.getTheme() == 6) {
            background = new Scene(game.uiSkin.getRegion("bg_woods"));
            backgroundOverlay = null;
        } else {
            background = new Scene(game.uiSkin.getRegion("bg_gray"));
            backgroundOverlay = null;
        }
        background.setOrigin(0.0F, 720.0F);
        background.setRotation(90.0F);
        background.setPosition(0.0F, -720.0F);
        if (backgroundOverlay != null) {
            backgroundOverlay.setOrigin(0.0F, 720.0F);
            backgroundOverlay.setRotation(90.0F);
            backgroundOverlay.setPosition(0.0F, -720.0F);
        }
    }

    /**
     * Bidding stays open while fewer than three seats have passed; empty bids do not count.
     * Example: bottom and left have passed, the count is 2 and bidding goes on; a third pass
     * closes it.
     */
    public final boolean isBiddingOpen() {
        int passed = 0;
        if (bottomHand.bid.equals("pass")) passed++;
        if (leftHand.bid.equals("pass")) passed++;
        if (topHand.bid.equals("pass")) passed++;
        if (rightHand.bid.equals("pass")) passed++;
        return passed < 3;
    }

    /**
     * Resumes the round stored as "data" in the local "saved" folder by Java deserialisation into
     * SaveData followed by applySaveState. A missing folder or file, an empty file, or any
     * exception while reading or applying gives a toast, deletes the save and starts over through
     * resetRound(false), which checks for a save again.
     */
    public final void loadSavedGame() {
        FileEntry saveDir = Gdx.files.local("saved");
        if (saveDir.exists()) {
            File saveFile = new File(saveDir.file(), "data");
            if (saveFile.exists() && saveFile.length() > 0L) {
                ObjectInputStream inputStream = null;
                FileInputStream fileStream = null;
                try {
                    inputStream = new ObjectInputStream(fileStream = new FileInputStream(saveFile));
                    applySaveState((SaveData) inputStream.readObject());
                } catch (Exception e) {
                    e.printStackTrace();
                    game.showToast("Unable to load saved game");
                    rules.deleteSave();
                    resetRound(false);
                } finally {
                    // The file is closed even when its stream header could not be read.
                    if (fileStream != null) {
                        try {
                            fileStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                game.showToast("Unable to load saved game");
                rules.deleteSave();
                resetRound(false);
            }
        } else {
            game.showToast("Unable to load saved game");
            rules.deleteSave();
            resetRound(false);
        }
    }

    /**
     * Makes the first lead after the second deal. A computer seat named by turnSide picks and
     * plays, fixing leadSuit and leadSide; for bottom the player only gets the turn signals, with
     * no trump prompt since the table is empty.
     */
    public final void autoPlayCard() {
        if (turnSide.equals("left")) {
            Card card = pickCard(leftHand);
            placeCardOnSide(card, "left");
            leadSuit = card.getSuit();
            leadSide = "left";
            tableCards.add(card);
            layoutHand(leftHand, false);
        } else if (turnSide.equals("top")) {
            Card card = pickCard(topHand);
            placeCardOnSide(card, "top");
            leadSuit = card.getSuit();
            leadSide = "top";
            tableCards.add(card);
            layoutHand(topHand, false);
        } else if (turnSide.equals("right")) {
            Card card = pickCard(rightHand);
            placeCardOnSide(card, "right");
            leadSuit = card.getSuit();
            leadSide = "right";
            tableCards.add(card);
            layoutHand(rightHand, false);
        } else {
            game.vibrateIfEnabled();
            game.playTurnSound();
            playerTurn = true;
        }
    }

    /**
     * Moves a card from a seat's hand to its table spot and, when the flight ends, calls
     * placeCardDone and re-enables touch. Nothing happens after the round is over or for a null
     * card or one without a front sprite. The card is flyingCard during the flight so renderTable
     * draws it over the hands.
     */
    public final void placeCardOnSide(final Card card, final String side) {
        if (roundOver) {
            return;
        }
        if (card != null && card.frontSprite != null) {
            // An empty table means this card leads the trick, so it and its seat are stored on
            // menuScreen.
            if (tableCards.size() == 0) {
                SplashScreen home = game.menuScreen;
                home.trickLeadSeat = side;
                home.trickLeadCard = card;
            }
            // One count per card played; finishDeal compares the total with 28.
            cardsPlayed++;

            float duration;
            if (game.isPlayingWithHighSpeed()) {
                duration = 0.3F;
            } else {
                duration = 0.6F;
            }
            flyingCard = card;
            if (side.equals("left")) {
                leftHand.getCards().remove(card);
            } else if (side.equals("top")) {
                topHand.getCards().remove(card);
            } else if (side.equals("right")) {
                rightHand.getCards().remove(card);
            } else if (side.equals("bottom")) {
                bottomHand.getCards().remove(card);
            }

            TweenTimeline timeline = TweenTimeline.createParallel();
            // Table spots: bottom (299, 448), top (299, 648), left (179, 548), right (419, 548);
            // cards from the other seats are also turned back to rotation 0. Flights take 0.6 s,
            // or 0.3 s at high speed.
            if (side.equals("bottom")) {
                playerTurn = false;
                timeline.push(ActionFactory.to(card.frontSprite, 1, duration).target(299.0F, 448.0F));
            } else if (side.equals("top")) {
                timeline.push(ActionFactory.to(card.frontSprite, 1, duration).target(299.0F, 648.0F));
                timeline.push(ActionFactory.to(card.frontSprite, 4, duration).target(0.0F));
            } else if (side.equals("left")) {
                timeline.push(ActionFactory.to(card.frontSprite, 1, duration).target(179.0F, 548.0F));
                timeline.push(ActionFactory.to(card.frontSprite, 4, duration).target(0.0F));
            } else {
                timeline.push(ActionFactory.to(card.frontSprite, 1, duration).target(419.0F, 548.0F));
                timeline.push(ActionFactory.to(card.frontSprite, 4, duration).target(0.0F));
            }

            timeline.setCallback(new TweenCallback() {
                @Override
                public void onEvent(int type, BaseTween<?> source) {
                    flyingCard = null;
                    placeCardDone(card, side);
                    touchEnabled = true;
                }
            });
            timeline.start(game.tweenManager);
        }
    }

    /**
     * Plays the player's chosen card: dragging is blocked until bottom's placeCardDone reopens it,
     * leadSuit and leadSide are set if the table is empty, and the hand closes up with
     * arrangeHand.
     */
    public final void playOwnCard(Card card) {
        canDrag = false;
        card.centerOrigin();
        placeCardOnSide(card, "bottom");
        if (tableCards.size() == 0) {
            leadSuit = card.getSuit();
            leadSide = "bottom";
        }
        tableCards.add(card);
        selectedCard = null;
        arrangeHand(bottomHand, false);
    }

    /**
     * Sets the screen up each time it is shown: input goes to the stage first and then to this
     * class, and all running tweens are killed so nothing from another screen fires here. The four
     * seats are created fresh and linked clockwise, both match scores start at zero, and
     * resetRound(false) resumes a save or deals.
     */
    @Override
    public void show() {
        game.setPortraitOrientation();
        game.uiStage.clear();
        stage.clear();
        game.tweenManager.killAll();
        InputMultiplexer multiplexer = new InputMultiplexer();
        multiplexer.addProcessor(stage);
        multiplexer.addProcessor(this);
        Gdx.input.setInputProcessor(multiplexer);
        game.hideBanner();
        if (!game.isNoAdsPurchased()) {
            AdBanner icon = new AdBanner(new Scene(game.uiSkin.getRegion("adBg")), new Scene(game.uiSkin.getRegion("adFrame")));
            nativeAdIcon = icon;
            icon.setPosition(720.0F - icon.getWidth(), 860.0F);
            nativeAdIcon.startAnimation(0.2F, game.tweenManager);
        }
        loadBackground();
        Panel leftLabel = new Panel();
        leftLabel.addActor(teamALabelLeft);
        leftLabel.setTransform(true);
        leftLabel.setRotation(-90.0F);
        leftLabel.setPosition(15.0F, 671.0F);
        stage.addActor(leftLabel);
        Panel rightLabel = new Panel();
        rightLabel.addActor(teamALabelRight);
        rightLabel.setTransform(true);
        rightLabel.setRotation(90.0F);
        rightLabel.setPosition(705.0F, 605.0F);
        stage.addActor(rightLabel);
        // Seats are new objects on every show, which is why saves refer to seats by side name.
        leftHand = new BidSession(false, "left");
        rightHand = new BidSession(false, "right");
        topHand = new BidSession(true, "top");
        bottomHand = new BidSession(false, "bottom");
        // seats in clockwise order
        leftHand.next = topHand;
        topHand.next = rightHand;
        rightHand.next = bottomHand;
        bottomHand.next = leftHand;
        scoreA = 0;
        scoreB = 0;
        SplashScreen home = game.menuScreen;
        // A rewarded video requested by the menu is played once and the request flag is cleared
        // first.
        if (home.rewardedAdDue) {
            home.rewardedAdDue = false;
            game.showRewardedVideo();
        }
        resetRound(false);
    }

    /**
     * Starts a drag only after the finger moves 15 units vertically from the touch-down point;
     * before that the press is handled as a tap in touchUp. Example: down at y 300, moved to y
     * 316, dy is 16 and dragging begins. The card then follows the finger with its grab offset,
     * but only while the finger is inside the 720 by 1280 world.
     */
    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        Point point = new Point();
        point.set(screenX, screenY, 0.0F);
        camera.unproject(point);
        Card card = draggedCard;
        if (card != null && canDrag) {
            float dy = point.y - touchY;
            if (!(dy > -15.0F) || !(dy < 15.0F)) {
                canDrag = false;
                dragging = true;
            }
        }
        if (dragging && card != null) {
            float x = point.x;
            if (x > 0.0F && x < 720.0F) {
                float y = point.y;
                if (y > 0.0F && y < 1280.0F) {
                    card.setPosition(x - dragOffsetX, y - dragOffsetY);
                }
            }
        }
        return false;
    }

    /**
     * Sets bidBonus for a marriage held by hand. A marriage on the defending team raises the
     * target by 4; one on the declaring team lowers it to 16 for bids under 20, or by 4 for bids
     * of 20 or more. Example: bottom declared 18 and top claims, bidBonus is -2 and the label
     * reads " - 2"; bid 22 gives -4, target 18; bid 16 gives " + 0". The round is then saved.
     */
    public final void applyMarriageBonus(BidSession hand) {
        if (hand != leftHand && hand != rightHand) {
            if (!declarerSide.equals("top") && !declarerSide.equals("bottom")) {
                bidBonus = 4;
            } else if (currentBid < 20) {
                bidBonus = 16 - currentBid;
            } else {
                bidBonus = -4;
            }
        } else if (!declarerSide.equals("left") && !declarerSide.equals("right")) {
            bidBonus = 4;
        } else if (currentBid < 20) {
            bidBonus = 16 - currentBid;
        } else {
            bidBonus = -4;
        }
        int shown = bidBonus;
        if (shown < 0) {
            shown = -shown;
            bonusLabel = " - ";
        } else {
            bonusLabel = " + ";
        }
        bonusLabel = bonusLabel + String.valueOf(shown);
        saveGame(false);
    }

    /**
     * Scores the finished round on the declaring team's match score and shows the result. That
     * score rises 1 when the team reaches currentBid + bidBonus and falls 1 when it does not,
     * doubled for a double and quadrupled for a redouble; a sweep of all tricks counts 2, 4 or 8
     * instead. won records the outcome from the top and bottom team's side.
     */
    public void finishRound() {
        roundOver = true;
        int oldScoreA = scoreA;
        int oldScoreB = scoreB;
        // Team totals are trick points plus that team's bonus field, compared against currentBid +
        // bidBonus.
        int leftRightPoints = leftHand.getPoints() + rightHand.getPoints() + leftRightBonus;
        int topBottomPoints = topHand.getPoints() + bottomHand.getPoints() + topBottomBonus;
        boolean won;
        // This branch runs for a skipped round and when top or bottom won at least one trick. If left
        // and right won none in a played round, the player's team took every trick.
        if (skipped || topHand.getTricks().size() != 0 || bottomHand.getTricks().size() != 0) {
            if (!skipped && leftHand.getTricks().size() == 0 && rightHand.getTricks().size() == 0) {
                if (!declarerSide.equals("left") && !declarerSide.equals("right")) {
                    if (redoubled) {
                        scoreA += 8;
                    } else if (doubled) {
                        scoreA += 4;
                    } else {
                        scoreA += 2;
                    }
                } else if (redoubled) {
                    scoreB -= 8;
                } else if (doubled) {
                    scoreB -= 4;
                } else {
                    scoreB -= 2;
                }
                won = true;
            } else if (!declarerSide.equals("left") && !declarerSide.equals("right")) {
                // Example: bid 18 with bidBonus -2 needs 16; top and bottom on 17 make it, so an
                // undoubled contract adds 1 to scoreA.
                if (topBottomPoints < currentBid + bidBonus) {
                    if (redoubled) {
                        scoreA -= 4;
                    } else if (doubled) {
                        scoreA -= 2;
                    } else {
                        scoreA--;
                    }
                    won = false;
                } else {
                    if (redoubled) {
                        scoreA += 4;
                    } else if (doubled) {
                        scoreA += 2;
                    } else {
                        scoreA++;
                    }
                    won = true;
                }
            } else if (leftRightPoints >= currentBid + bidBonus) {
                if (redoubled) {
                    scoreB += 4;
                } else if (doubled) {
                    scoreB += 2;
                } else {
                    scoreB++;
                }
                won = false;
            } else {
                if (redoubled) {
                    scoreB -= 4;
                } else if (doubled) {
                    scoreB -= 2;
                } else {
                    scoreB--;
                }
                won = true;
            }
        } else {
            if (!declarerSide.equals("left") && !declarerSide.equals("right")) {
                if (redoubled) {
                    scoreA -= 8;
                } else if (doubled) {
                    scoreA -= 4;
                } else {
                    scoreA -= 2;
                }
            } else if (redoubled) {
                scoreB += 8;
            } else if (doubled) {
                scoreB += 4;
            } else {
                scoreB += 2;
            }
            won = false;
        }
        // The match ends when a score reaches 6 or -6: scoreA at 6 or more, or scoreB at -6 or
        // less, counts a won game for the player's team, while scoreA at -6 or less, or scoreB at
        // 6 or more, counts a loss. Example: scoreA is 5, bottom makes an undoubled bid, scoreA
        // becomes 6 and RoundEndDialog(game, true) is shown.
        if (scoreA > -6 && scoreB < 6) {
            if (scoreA < 6 && scoreB > -6) {
                // While the match goes on, ResultScreen2 receives won as is for a top or bottom
                // declarer and inverted for a left or right declarer, so it reads from the
                // declarer's side.
                if (!declarerSide.equals("left") && !declarerSide.equals("right")) {
                    new ResultScreen2(game, declarerSide, won, oldScoreA, oldScoreB, scoreA, scoreB).show(stage);
                    return;
                }
                new ResultScreen2(game, declarerSide, !won, oldScoreA, oldScoreB, scoreA, scoreB).show(stage);
                return;
            }
            game.setTotalGamesPlayed(game.getTotalGamesPlayed() + 1);
            game.setTotalGamesWon(game.getTotalGamesWon() + 1);
            new RoundEndDialog(game, true).show(stage);
            return;
        }
        game.setTotalGamesPlayed(game.getTotalGamesPlayed() + 1);
        new RoundEndDialog(game, false).show(stage);
    }

    /** Set while a skipped round is scored: tricks were left unplayed, so no side is scored a sweep. */
    public boolean skipped;

    /**
     * Skip (once the outcome is settled): ends the round now and scores it, 1 x the stake by the
     * declaring side's points against the target.
     */
    public void skipGame() {
        // The flag is lowered again right after scoring, so later rounds are scored normally.
        skipped = true;
        finishRound();
        skipped = false;
    }

    /**
     * The player's trump choice has closed: go on to the double step.
     */
    public void onOverlayClosed() {
        offerDouble();
    }

    /**
     * biddingPhase true marks the save taken right after the first deal, which applySaveState
     * resumes as bidding.
     */
    public void saveGame(boolean biddingPhase) {
        SaveData saveData = createSaveState(biddingPhase);
        if (saveData != null) {
            rules.saveGame(saveData);
        }
    }

    /**
     * Bidding rule for a computer seat based on currentBid: below 16 it bids 16, at 16 it bids 17,
     * at 20 or more it passes. From 17 to 19 it raises by one only when its longest suit count is
     * other than 1 or 2, and even then passes with chance 0.4; top passes whenever both opponents
     * already passed. Example: currentBid 18 with a four-card suit bids "19" with chance 0.6.
     */
    public final String chooseBid(BidSession hand) {
        if (hand == topHand && leftHand.bid.equals("pass") && rightHand.bid.equals("pass")) {
            return "pass";
        }
        if (currentBid < 16) {
            return "16";
        }
        if (currentBid == 16) {
            return "17";
        }
        if (currentBid >= 20) {
            return "pass";
        }
        int longestSuit = rules.maxSuitCount(hand.getCards());
        if (longestSuit != 1 && longestSuit != 2) {
            if (MathUtils.randomBoolean(0.4F)) {
                return "pass";
            }
            if (currentBid < 20) {
                return Integer.toString(currentBid + 1);
            }
        }
        return "pass";
    }

    /**
     * Handles the bottom hand after each deal. At four cards it lays them 80 apart centred on 299
     * (x 179, 259, 339, 419 at y 30), saves as bidding when save is true and starts bidding at
     * turnSeat. At eight cards it may fix a SEVENTH trump and pin that card, gathers the hand,
     * marks play started, saves, and 1.8 s later leads the first trick.
     */
    public final void arrangeDealtHand(BidSession hand, boolean save) {
        if (hand.getCards().size() == 4) {
            float startX = 299, startY = 30, layout = 0;
            int startOffset = hand.getCards().size() / 2;
            if (hand.getCards().size() % 2 == 0) {
                startX -= startOffset * 80 - 40;
            } else {
                startX -= startOffset * 80;
            }
            layout = startX;
            for (int i = 0; i < hand.getCards().size(); i++) {
                hand.placeCard(hand.getCards().get(i), layout, startY, 0, true);
                layout += 80;
            }
        }

        if (hand.getCards().size() == 4) {
            if (save) saveGame(true);
            advanceBidding(turnSeat);
        } else if (hand.getCards().size() == 8) {
            if (declarerSide.equals("bottom") && trumpSuit == Suit.SEVENTH) {
                if (hand.getCards().get(6).getSuit() == Card.Suit.SPADE) {
                    trumpSuit = Suit.SPADE;
                } else if (hand.getCards().get(6).getSuit() == Card.Suit.HEART) {
                    trumpSuit = Suit.HEART;
                } else if (hand.getCards().get(6).getSuit() == Card.Suit.CLUB) {
                    trumpSuit = Suit.CLUB;
                } else {
                    trumpSuit = Suit.DIAMOND;
                }
                // The pinned card is the one whose suit fixed trump; promptBeginTrick and touchUp
                // still offer the trump reveal when it is bottom's only card of the lead suit.
                hand.pinnedCard = hand.getCards().get(6);
            }

            gatherHand(hand);
            roundStarted = true;
            saveGame(false);

            TweenTimeline.createParallel().pushPause(1.8F).setCallback(new TweenCallback() {
                @Override
                public void onEvent(int type, BaseTween<?> source) {
                    // A dialog open at this moment cancels the automatic lead.
                    if (modalOpen) return;
                    if (doubled && !redoubled && !bottomHand.doubled) {
                        // When doubled is set without a redouble and bottom did not double, the
                        // popup names the doubler: the first of left and top with its doubled
                        // flag, otherwise right, and autoPlayCard runs from its callback.
                        BidSession doubler = leftHand;
                        if (!doubler.doubled) {
                            doubler = topHand;
                            if (!doubler.doubled) {
                                doubler = rightHand;
                            }
                        }
                        new DoubleRedoublePopup(game, new Callback() {
                            @Override
                            public void run() {
                                autoPlayCard();
                            }
                        }, true, doubler).show(stage);
                    } else {
                        autoPlayCard();
                    }
                }
            }).start(game.tweenManager);
        }
    }

    /**
     * Spreads the bottom hand 80 apart at y 30 centred on 299: for 8 cards x runs 19 to 579, for 3
     * cards 219, 299, 379. A four-card hand before play starts is always placed with animate true.
     */
    public final void arrangeHand(BidSession hand, boolean animate) {
        if (hand.getCards().size() == 4 && !roundStarted) {
            animate = true;
        }
        float startX = 299;
        int startOffset = hand.getCards().size() / 2;
        if (hand.getCards().size() % 2 == 0) {
            startX -= startOffset * 80 - 40;
        } else {
            startX -= startOffset * 80;
        }
        float x = startX;
        for (int i = 0; i < hand.getCards().size(); i++) {
            hand.placeCard(hand.getCards().get(i), x, 30, 0, animate);
            x += 80;
        }
    }

    /**
     * The back key opens the quit flow once: inputEnabled goes off so repeated presses do nothing,
     * and modalOpen is set so any card flight that ends meanwhile is parked.
     */
    @Override
    public boolean keyDown(int keycode) {
        // escape or Android back key
        if ((keycode == 131 || keycode == 4) && inputEnabled && touchEnabled) {
            inputEnabled = false;
            modalOpen = true;
            if (game.isExitAdReady()) {
                game.showExitAd();
            } else {
                new QuitDialogScene(game).show(stage);
            }
        }
        return false;
    }

    /**
     * Puts each deck card's centre at (360, 640), the middle of the 720 by 1280 world, which is
     * where dealt cards start their flight.
     */
    public final void centerDeckCards() {
        for (int i = 0; i < deck.getCards().size(); i++) {
            Card card = deck.getCards().get(i);
            card.setPosition(360.0F - card.getWidth() / 2.0F, 640.0F - card.getHeight() / 2.0F);
        }
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public void dispose() {}

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public void pause() {}

    @Override
    public boolean scrolled(int amount) {
        return false;
    }
}
