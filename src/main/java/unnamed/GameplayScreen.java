/*
 * Runs the landscape game loop for a four-seat trick game: dealing, bidding, doubling, trick play,
 * scoring, and saving and restoring. Most steps hand off through tween callbacks, so the order
 * comes from delays. newRound leads to beginDeal, playIntro, startDealing and dealCards.
 * processBid loops until three passes, then finishBidding and decideDouble run. Play cycles
 * through playCard, placeOnTable, playNextTurn, resolveTrick, awardTrick, collectTrick,
 * startNextTrick and nextTurn until finishRound. Seats are BidSession objects linked clockwise,
 * while turnSide, leadSide and topBidderSide name them as left, top, right or bottom.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;

public class GameplayScreen implements Screen,InputProcessor {


    /**
     * Supplies the batch, fonts, skin, tween manager, UI stage, sounds and the other screens.
     * Every animation, dialog and timer in this class goes through it.
     */
    public CardGameScreen host;
    /**
     * This class never creates it. loadSprites copies host.menuScreen.controller, so scoring,
     * playability checks and saving share one object with the menu screen.
     */
    public GameController rules;

    /**
     * collectTrick sets it only for trick values from 1 to 12. render draws it each frame and
     * drops it once its finished flag is true.
     */
    public FloatingScorePopup pointsPopup;

    /**
     * Every newRound replaces it with a fresh shuffled Deck. Each dealCards call draws 16 cards
     * from it, and createSaveData stores whatever is left in it.
     */
    public Deck deck;
    /**
     * touchDown records the distance from the touch point to the card's corner. touchDragged
     * subtracts it, so the card keeps its grip point under the finger instead of snapping its
     * corner there.
     */
    public float dragOffsetX, dragOffsetY;
    /**
     * newRound resets it to 0. drawBidBubbles stops drawing the double bubbles above 16, and
     * nextTurn and updateSkipButton treat any value above 28 as the end of the round.
     */
    public int cardsPlayed;
    /**
     * A bottom card that handleCardTap lifted 15 units. Any code that clears it must lower the
     * card 15 units again, as dropDraggedCard does, or the card stays raised in the hand.
     */
    public Card selectedCard;
    /**
     * Empty until finishBidding names the declarer. drawTable, decideDouble, updateSkipButton,
     * applyBonus and finishRound all branch on left/right versus top/bottom.
     */
    public String topBidderSide = "";
    /**
     * loadSprites builds these sprites, with some exceptions. applyTheme rebuilds backgroundSprite
     * and stripSprite on each theme change, trumpIcon is built when the trump is shown, and
     * newRound sets and clears overlaySprite.
     */
    public Scene backgroundSprite,cloudLeft,cloudTop,cloudRight,skipButton,
            settingsButton,statsButton, themeButton,lastMoveButton,rotationButton,
            stripSprite,roundScoreBox,highestBidBox,trumpBackground,trumpIcon,
            thinkingCloudTop,thinkingCloudLeft,thinkingCloudRight,leftBoxSprite,
            rightBoxSprite,leftSeatSprite,rightSeatSprite,overlaySprite,
            userSeatSprite,greenMark,turnIndicator,greenLine,yourTurnBg,nameBanner,dealerMarker;
    /**
     * newRound resets these round flags and createSaveData saves them. awaitingBid gates all bid
     * bubbles. dealingDone turns true once fewer than 4 cards remain. trumpCheckDone limits
     * checkTrumpless to one call per round.
     */
    public boolean awaitingBid,redoubled,passOutFlag,showSkipButton,introPlaying,roundOver,playerTurn,dealingDone,doubled,trumpCheckDone;
    /**
     * Empty until applyBonus writes a signed suffix such as + 4 or - 2. collectTrick reads any
     * non-empty value as a bonus already given, so at most one bonus dialog is offered per round.
     */
    public String bidModifierText;

    /**
     * show creates it only when ads have not been removed. render and touchUp both test it for
     * null before use.
     */
    public AdBanner nativeAdView;
    /**
     * Only show resets these; newRound does not. They therefore accumulate across rounds until
     * finishRound sees one reach 6 either way.
     */
    public int scoreA, scoreB;
    /**
     * processBid overwrites contractBid with each numeric computer bid, so it holds the latest bid
     * made. bidModifier is added to it to form the target in updateSkipButton and finishRound.
     */
    public int bidModifier,contractBid;

    /**
     * needsRedraw makes drawTable put the green marker at turnSide. The pending trio records a
     * card whose follow-up could not run while modalOpen was set; render replays it once the modal
     * closes.
     */
    public boolean needsRedraw, pendingDeferredPlay;
    public String pendingPlaySide;

    /**
     * nextTurn creates it after the last trick, at the last winner's side. render draws it and
     * drops it once dismissed.
     */
    public PlusOneEffect plusOne;

    /**
     * placeOnTable moves it one seat on after each card, awardTrick sets it to the trick winner,
     * and newRound starts it at the seat after the dealer.
     */
    public String turnSide = ""; // Side whose turn it is
    /**
     * rules.resetCards gets this size for every card. placeOnTable later shrinks table cards to
     * 110 by 166.
     */
    public float cardWidth = 171.0F, cardHeight = 260.0F;
    /**
     * Only nextTurn, dropDraggedCard and playUserCard set it, each when a trick is led. It is
     * saved and restored as a side name.
     */
    public String leadSide;
    /**
     * canDropOnTable blocks bottom's card input while a bottom card is in flight or a drag has
     * begun. placeOnTable, or the return animation after a missed drop, raises it again.
     * interactive stops a second button press while a button's dialog is opening. touchUp and
     * awardTrick clear inputEnabled, and it is set again when their action ends.
     */
    public boolean topBottomPlayed,leftRightPlayed,modalOpen,canDropOnTable,
            roundStarted,trumpRevealed,cardDragging,inputEnabled,interactive;

    public Card pendingCardPreview;

    /**
     * show creates the seats and links them clockwise, so every show rebuilds them. currentSeat is
     * the seat due to bid, and createSaveData saves it as a side name.
     */
    public BidSession westSeat, northSeat, eastSeat, southSeat, currentSeat;
    public boolean dealFinished;
    /**
     * newRound resets the deal counters and timers. drawCards draws the deck only when
     * dealFinished is true and overlaySprite is null.
     */
    public int dealTimer,dealCounter;

    /**
     * drawTable and finishRound add these to each side's trick points. newRound resets them to 0
     * and restoreState reloads them.
     */
    public int topBottomBonus,leftRightBonus;

    /**
     * Uses the Suit type, not Card.Suit. chooseCard converts it by enum name; all other code goes
     * through rules.toCardSuit. It stays null until a declarer picks a trump.
     */
    public Suit trumpSuit;
    /**
     * Cards of the current trick in play order, so index 0 is the lead card. Each card is added as
     * soon as its play animation starts, before placeOnTable removes it from its hand.
     */
    public ArrayList<Card> tableCards = new ArrayList<>();
    /**
     * awardTrick appends one CardLayout per trick and newRound clears the list. restoreState adds
     * the portrait screen's entries. While the list is empty, the last-move button shows a toast
     * instead of the history.
     */
    public ArrayList<CardLayout> moveHistory = new ArrayList<>();
    /**
     * show puts these labels into rotated groups on the UI stage, beside the left and right seats.
     */
    public TeamLabel teamALabelLeft,teamALabelRight;


    /**
     * Suit of the trick's first card. startNextTrick leaves it unchanged and the next lead
     * overwrites it; newRound sets it to null.
     */
    public Card.Suit leadSuit;
    /**
     * touchDown picks this card. It moves only after touchDragged sets cardDragging, and touchUp
     * then passes it to dropDraggedCard.
     */
    public Card draggedCard;

    /**
     * Picks every computer card. chooseCard gives it the hand, the table, the trump and all cards
     * already won.
     */
    public CardChooser aiPicker = new CardChooser();

    /**
     * dragStartX and dragStartY hold the card's place before a drag, so a drop outside the table
     * sends it back there. touchY is the y of touchDown and the base for the 15-unit drag
     * threshold. newRound resets dealElapsed.
     */
    public float dragStartX, dragStartY,touchY,dealElapsed;

    /**
     * loadSprites runs first, and it also fetches rules. The 94 frames at 0.02 each add up to
     * 1.88, just under the 2 s that playIntro waits before dealing, and NORMAL mode plays them
     * once.
     */
    public GameplayScreen(CardGameScreen host) {
        this.host = host;
        loadSprites();
        ArrayList frames=new ArrayList<>();
        for(int i=1;i<=94;i++){
            frames.add(host.uiSkin.findFrame("card_distribution/image ("+(i)+")"));
        }
        welcomeAnimation=new Animation(0.02f,frames);
        welcomeAnimation.setLoopMode(FrameSequence.PlayMode.NORMAL);
        
        
    }


    /**
     * Final, so the constructor is its only assignment. playIntro resets and recentres it before
     * each deal.
     */
    public final Animation welcomeAnimation;

    /**
     * Empties every hand, the table and all won tricks before newRound(true). Passing true makes
     * newRound skip any save and deal a fresh round. scoreA and scoreB are left unchanged, so the
     * match score carries over.
     */
    public void restartGame() {
        westSeat.getCards().clear();
        northSeat.getCards().clear();
        eastSeat.getCards().clear();
        southSeat.getCards().clear();
        tableCards.clear();

        westSeat.getTricks().clear();
        northSeat.getTricks().clear();
        eastSeat.getTricks().clear();
        southSeat.getTricks().clear();

        rules.resetCards(deck,cardWidth,cardHeight);
        stackDeck();
        newRound(true);
    }

    /**
     * Shows the trick's value over the winner's seat and flies the trick's cards off toward that
     * seat. When that tween ends, it either offers a trump bonus dialog or starts the next trick.
     */
    public final void collectTrick(final ArrayList<Card> list, final String side) {
        int scoreOnTable = rules.totalValue(list);
        // A trick worth 0, or more than 12, gets no popup. The four popup spots match the plusOne
        // spots used in nextTurn.
        if (scoreOnTable >= 1 && scoreOnTable <= 12) {
            if (side.equals("left")) {
                pointsPopup = new FloatingScorePopup(scoreOnTable, 70, 345);
            } else if (side.equals("top")) {
                pointsPopup = new FloatingScorePopup(scoreOnTable, 616, 575);
            } else if (side.equals("right")) {
                pointsPopup = new FloatingScorePopup(scoreOnTable, 1170, 345);
            } else {
                pointsPopup = new FloatingScorePopup(scoreOnTable, 616, 0);
            }
        }
        
        // High-speed play cuts the fly-off from 0.8 s to 0.3 s.
        float dur = host.isPlayingWithHighSpeed() ? .3f : 0.8f;
        
        TweenTimeline animation1 = TweenTimeline.create();

        // Each side's target lies off-screen toward the winner, for example x -400 for left and y
        // -300 for bottom.
        if (side.equals("left")) {
            for (int i = 0; i < list.size(); i++) {
                animation1.push(ActionFactory.to(list.get(i).frontSprite, SceneFactory.POSITION_XY, dur).target(-400, 200));
            }
        } else if (side.equals("top")) {
            for (int i = 0; i < list.size(); i++) {
                animation1.push(ActionFactory.to(list.get(i).frontSprite, SceneFactory.POSITION_XY, dur).target(540, 800));
            }
        } else if (side.equals("right")) {
            for (int i = 0; i < list.size(); i++) {
                animation1.push(ActionFactory.to(list.get(i).frontSprite, SceneFactory.POSITION_XY, dur).target(1300, 200));
            }
        } else {
            for (int i = 0; i < list.size(); i++) {
                animation1.push(ActionFactory.to(list.get(i).frontSprite, SceneFactory.POSITION_XY, dur).target(540, -300));
            }
        }

        animation1.setCallback(new TweenCallback(){
            @Override
            public void onEvent(int type, BaseTween<?> source) {
                // Seats are checked in the order west, north, east, south, and only the first
                // match gets a dialog. A seat qualifies when trump is revealed, it holds the trump
                // king and queen, its side has already won a trick, and no bonus text exists yet.
                // Without a match, the next trick starts at once.
                if (trumpRevealed) {
                    if (rules.hasKingAndQueen(westSeat, trumpSuit) && leftRightPlayed && bidModifierText.equals("")) {
                        MarriageDialog dialog = new MarriageDialog(host, "left", new DismissListener() {
                            @Override
                            public void onDismiss() {
                                // startNextTrick is called before applyBonus, so the save it
                                // writes is taken before the new bidModifier is set; applyBonus saves again.
                                startNextTrick();
                                applyBonus(westSeat);
                            }
                        });
                        dialog.show(host.uiStage);
                    } else if (rules.hasKingAndQueen(northSeat, trumpSuit) && topBottomPlayed && bidModifierText.equals("")) {
                        MarriageDialog dialog = new MarriageDialog(host, "top", new DismissListener() {
                            @Override
                            public void onDismiss() {
                                startNextTrick();
                                applyBonus(northSeat);
                            }
                        });

                        dialog.show(host.uiStage);
                    } else if (rules.hasKingAndQueen(eastSeat, trumpSuit) && leftRightPlayed && bidModifierText.equals("")) {
                        MarriageDialog dialog = new MarriageDialog(host, "right", new DismissListener() {
                            @Override
                            public void onDismiss() {
                                startNextTrick();
                                applyBonus(eastSeat);
                            }
                        });
                        dialog.show(host.uiStage);
                    } else if (rules.hasKingAndQueen(southSeat, trumpSuit) && topBottomPlayed && bidModifierText.equals("")) {
                        MarriageDialog dialog = new MarriageDialog(host, "bottom", new DismissListener() {
                            @Override
                            public void onDismiss() {
                                startNextTrick();
                                applyBonus(southSeat);

                            }
                        });
                        dialog.show(host.uiStage);
                    } else {
                        startNextTrick();
                    }
                } else {
                    startNextTrick();
                }

            }
        });

        animation1.start(host.tweenManager);
    }

    /**
     * Uses the same four coordinate pairs that restoreState applies at once; here the marker
     * slides there over 1 second. getDealer falls back to east, so the east case also covers a
     * round with no dealer flag set.
     */
    public final void moveDealerMarker() {
        // Move the dealer marker next to the dealer

        float offsetX, offsetY;

        if (getDealer() == eastSeat) {
            offsetX = 1110;
            offsetY = 348;
        } else if (getDealer() == westSeat) {
            offsetX = 134;
            offsetY = 350;
        } else if (getDealer() == northSeat) {
            offsetX = 685;
            offsetY = 580;
        } else {
            offsetX = 110;
            offsetY = 105;
        }
        TweenTimeline markerMove = TweenTimeline.create();
        markerMove.push(ActionFactory.to(dealerMarker, SceneFactory.POSITION_XY, 1).target(offsetX, offsetY));
        markerMove.start(host.tweenManager);

    }

    /**
     * Asks bottom whether to reveal the trump. This happens only when trump is hidden, the round
     * is live, cards are on the table, bottom is to play, bottom did not lead, and a lead suit is
     * known. Either bottom holds no card of the lead suit, or bottom's pinned card is its only
     * card of that suit. touchUp repeats the same test when the trump box is tapped.
     */
    public void offerTrumpReveal(){
        if (roundOver) {
            return;
        }
        if (!trumpRevealed) {
            if (tableCards.size() != 0) {//so  this isn't first turn of round, and we didn't Lead first
                if (turnSide.equals("bottom") && !leadSide.equals("bottom")) {
                    if (leadSuit != null) {
                        if (rules.countSuit(leadSuit, southSeat.getCards()) == 0) {
                            new ConfirmPlayDialog(host,new Callback(){
                                @Override
                                public void run() {
                                    revealTrump(southSeat);
                                }
                            }).show(host.uiStage);
                            return;
                        }

                        if (southSeat.pinnedCard != null) {
                            if (leadSuit == southSeat.pinnedCard.getSuit()) {
                                if (rules.countSuit(leadSuit, southSeat.getCards()) == 1) {
                                    new ConfirmPlayDialog(host,new Callback(){
                                        @Override
                                        public void run() {
                                            revealTrump(southSeat);
                                        }
                                    }).show(host.uiStage);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Draws bid feedback only while awaitingBid is set. The green cloud marks the computer seat
     * that is deciding. processBid raises bidding before its delay, so the cloud covers the whole
     * wait. Bottom's own bid is never drawn here.
     */
    public final void drawBidBubbles(SceneStage batch) {
        if (awaitingBid) {
            if (currentSeat == westSeat && westSeat.bidding) {
                thinkingCloudLeft.draw(batch);
                host.calFont18.draw(batch, "Thinking..", thinkingCloudLeft.getX() + 9, thinkingCloudLeft.getY() + 36);
            }
            if (currentSeat == northSeat && northSeat.bidding) {
                thinkingCloudTop.draw(batch);
                host.calFont18.draw(batch, "Thinking..", thinkingCloudTop.getX() + 9, thinkingCloudTop.getY() + 26);
            }
            if (currentSeat == eastSeat && eastSeat.bidding) {
                thinkingCloudRight.draw(batch);
                host.calFont18.draw(batch, "Thinking..", thinkingCloudRight.getX() + 9, thinkingCloudRight.getY() + 36);
            }
            // Before play, each computer seat shows Pass, or Bid with its number once it has
            // finished deciding. A bid must be empty, pass or numeric, since any other text makes
            // Integer.parseInt throw. An empty bid, or one of 0 or less, shows nothing.
            if (!roundStarted) {// Show bids
                if (westSeat.bid.equals("pass")) {
                    cloudLeft.draw(batch);
                    host.calFont25.draw(batch, "Pass", thinkingCloudLeft.getX() + 25, thinkingCloudLeft.getY() + 40);
                } else if (!westSeat.bidding) {
                    if (!westSeat.bid.equals("") && !(Integer.parseInt(westSeat.bid) <= 0)) {
                        cloudLeft.draw(batch);
                        host.calFont25.draw(batch, "Bid " + westSeat.bid, cloudLeft.getX(), cloudLeft.getY() + 40, cloudLeft.getWidth(), 1, false);

                    }
                }

                if (northSeat.bid.equals("pass")) {
                    cloudTop.draw(batch);
                    host.calFont25.draw(batch, "Pass", thinkingCloudTop.getX() + 25, thinkingCloudTop.getY() + 30);
                } else if (!northSeat.bidding) {
                    if (!northSeat.bid.equals("") && !(Integer.parseInt(northSeat.bid) <= 0)) {
                        cloudTop.draw(batch);
                        host.calFont25.draw(batch, "Bid " + northSeat.bid, cloudTop.getX(), cloudTop.getY() + 30, cloudTop.getWidth(), 1, false);
                    }
                }

                if (eastSeat.bid.equals("pass")) {
                    cloudRight.draw(batch);
                    host.calFont25.draw(batch, "Pass", thinkingCloudRight.getX() + 25, thinkingCloudRight.getY() + 40);
                } else if (!eastSeat.bidding) {
                    if (!eastSeat.bid.equals("") && !(Integer.parseInt(eastSeat.bid) <= 0)) {
                        cloudRight.draw(batch);
                        host.calFont25.draw(batch, "Bid " + eastSeat.bid, cloudRight.getX(), cloudRight.getY() + 40, cloudRight.getWidth(), 1, false);
                    }
                }
            } else {
                // After play starts, only the defenders' double bubbles remain. They vanish once
                // more than 16 cards have been played, which is after four full tricks.
                if (cardsPlayed > 16) {
                    return;
                }
                if (westSeat.doubled) {
                    thinkingCloudLeft.draw(batch);
                    host.calFont25.draw(batch, "Double", thinkingCloudLeft.getX() + 9, thinkingCloudLeft.getY() + 40);
                }
                if (eastSeat.doubled) {
                    thinkingCloudRight.draw(batch);
                    host.calFont25.draw(batch, "Double", thinkingCloudRight.getX() + 9, thinkingCloudRight.getY() + 40);
                }
            }
        }
    }

    /**
     * Runs one bidding step for player and chains to the next seat. A seat that passed is skipped
     * by a direct recursive call. Bidding only continues with fewer than three passes, so at least
     * two seats can still bid and the skipping always stops. A computer seat decides after 1.2 s
     * and recurses; bottom gets the bid screen after 1 s. Once three seats pass, BidScene opens
     * and its callback runs finishBidding.
     */
    public void processBid(BidSession player) {

        if (isBiddingOpen()) {

            if (!player.bid.equals("pass")) {
                // Raising bidding before the delay lets drawBidBubbles and drawTable show this
                // seat as thinking during the wait.
                player.bidding = true;
            }

            if (player == southSeat) {
                if (southSeat.bid.equals("pass")) {
                    processBid(currentSeat = southSeat.next);
                } else {
                    TweenTimeline animation1 = TweenTimeline.create().delay(1f);
                    animation1.setCallback(new TweenCallback(){
                        @Override
                        public void onEvent(int type, BaseTween<?> source) {
                            new BidSelectionScreen2(host,southSeat).show(host.uiStage);
                        }
                    });

                    animation1.start(host.tweenManager);
                }
            } else if (player == westSeat) {
                    if (westSeat.bid.equals("pass")) {
                        processBid(currentSeat = westSeat.next);
                    } else {

                        TweenTimeline animation1 = TweenTimeline.create().delay(1.2f);
                        animation1.setCallback(new TweenCallback(){
                            @Override
                            public void onEvent(int type, BaseTween<?> source) {
                                // A numeric bid becomes contractBid and plays its own sound; a
                                // pass plays the pass sound if sound is on. currentSeat moves on
                                // before bidding is cleared and the next step starts.
                                String bid = westSeat.decideBid();
                                if (!bid.equals("pass")) {
                                    contractBid = Integer.parseInt(bid);
                                    host.playBidSound(contractBid);
                                } else {
                                    if (host.isSoundOn()) {
                                        host.passSound.play();
                                    }
                                }
                                westSeat.bid = bid;
                                BidSession next = currentSeat = westSeat.next;
                                westSeat.bidding = false;
                                processBid(next);
                            }
                        });
                        animation1.start(host.tweenManager);
                    }
                } else if (player == northSeat) {
                    if (northSeat.bid.equals("pass")) {
                        processBid(currentSeat = northSeat.next);
                    } else {
                        TweenTimeline animation1 = TweenTimeline.create().delay(1.2f);
                        animation1.setCallback(new TweenCallback(){
                            @Override
                            public void onEvent(int type, BaseTween<?> source) {
                                String bid = northSeat.decideBid();
                                if (!bid.equals("pass")) {
                                    contractBid = Integer.parseInt(bid);
                                    host.playBidSound(contractBid);
                                } else {
                                    if (host.isSoundOn()) {
                                        host.passSound.play();
                                    }
                                }
                                northSeat.bid = bid;
                                BidSession next = currentSeat = northSeat.next;
                                northSeat.bidding = false;
                                processBid(next);
                            }
                        });

                        animation1.start(host.tweenManager);
                    }
                } else {
                    if (eastSeat.bid.equals("pass")) {
                        processBid(currentSeat = eastSeat.next);
                    } else {
                        TweenTimeline animation1 = TweenTimeline.create().delay(1.2f);
                        animation1.setCallback(new TweenCallback(){
                            @Override
                            public void onEvent(int type, BaseTween<?> source) {
                                String bid = eastSeat.decideBid();
                                if (!bid.equals("pass")) {
                                    contractBid = Integer.parseInt(bid);
                                    host.playBidSound(contractBid);
                                } else {
                                    if (host.isSoundOn()) {
                                        host.passSound.play();
                                    }
                                }
                                eastSeat.bid = bid;
                                BidSession next = currentSeat = eastSeat.next;
                                eastSeat.bidding = false;
                                processBid(next);
                            }
                        });

                        animation1.start(host.tweenManager);
                    }
                }
        } else {
            host.runDelayed(1,new Callback(){
                @Override
                public void run() {
                    // BidScene receives whether both bottom and top bid pass, together with the
                    // latest contractBid.
                    boolean bottomTopPassed = southSeat.bid.equals("pass") && northSeat.bid.equals("pass");
                    BidScene dialog = new BidScene(host, new Callback(){
                        @Override
                        public void run() {
                            finishBidding();
                        }
                    }, bottomTopPassed, contractBid);
                    dialog.show(host.uiStage);
                }
            });
        }
    }

    /**
     * Offers a new round when one whole partnership holds no trump card: first top and bottom
     * together, then left and right. The return stops a second dialog when both partnerships lack
     * trump. render calls this once per round.
     */
    public final void checkTrumpless() {
        if (northSeat.cardsOfSuit(northSeat, rules.toCardSuit(trumpSuit)).size() == 0) {
            if (southSeat.cardsOfSuit(southSeat, rules.toCardSuit(trumpSuit)).size() == 0) {
                NewRoundDialog dialog = new NewRoundDialog(host);
                dialog.show(host.uiStage);
                return;
            }
        }
        if (westSeat.cardsOfSuit(westSeat, rules.toCardSuit(trumpSuit)).size() == 0) {
            if (eastSeat.cardsOfSuit(eastSeat, rules.toCardSuit(trumpSuit)).size() == 0) {
                NewRoundDialog dialog = new NewRoundDialog(host);
                dialog.show(host.uiStage);
            }
        }
    }

    /**
     * Returns the card a computer seat plays. An empty hand gives a toast and null, and nextTurn
     * stops on null. A single card is returned without asking aiPicker.
     */
    public Card chooseCard(BidSession player) {
        Card result;
        if (player.getCards().size() == 0) {
            host.showToast("Some error occurred");
            return null;
        }
        if (player.getCards().size() == 1) {
            return player.getCards().get(0);
        }
        // Every card already won, from all four seats, gives the picker the history of cards
        // played so far.
        ArrayList<Card> playedCards = new ArrayList<>();
        playedCards.addAll(collectCards(southSeat.getTricks()));
        playedCards.addAll(collectCards(westSeat.getTricks()));
        playedCards.addAll(collectCards(northSeat.getTricks()));
        playedCards.addAll(collectCards(eastSeat.getTricks()));

        Card.Suit trump = null;
        if (trumpSuit != null) {
            // trump is still null here, but valueOf is static, so the call resolves on the
            // Card.Suit type without dereferencing it. The two enums must share constant names, or
            // valueOf throws IllegalArgumentException.
            trump = trump.valueOf(trumpSuit.name());
        }
        result = aiPicker.chooseCard(player, tableCards, trump, trumpRevealed, playedCards);
        return result;
    }


    /**
     * Finds the winner now, then acts on two timers started together. After 0.6 s, or 0.8 s, the
     * winning card is stacked. After 1.3 s, or 1.8 s, the trick is awarded.
     */
    public void resolveTrick() {

        // Hides the green turn marker while the trick is being settled. playCard and bottom's next
        // turn set it again.
        needsRedraw = false;
        // winnerIndex is an index into tableCards, not a seat. awardTrick turns it into a seat,
        // counting from turnSide.
        final int winnerIndex = rules.bestCardIndex(tableCards, trumpSuit, trumpRevealed, leadSuit);

        TweenTimeline animation1 = TweenTimeline.create().delay(host.isPlayingWithHighSpeed() ? 0.6f : 0.8f);
        animation1.setCallback(new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {
                try {
                    // The catch covers an index that no longer exists if the table was cleared
                    // during the delay.
                    tableCards.get(winnerIndex).setStacked(true);
                } catch (Exception ignored) {

                }

            }
        });
        animation1.start(host.tweenManager);

        TweenTimeline animation2 = TweenTimeline.create().delay(host.isPlayingWithHighSpeed() ? 1.3f : 1.8f);
        animation2.setCallback(new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {
                // The size check skips the award if the table changed during the delay. When the
                // fourth card's placeOnTable triggered this, turnSide had moved past the fourth
                // player back to the seat that led. So turnSide read here is the leader, whose
                // card sits at index 0.
                if (tableCards.size() == 4) {
                    awardTrick(turnSide, winnerIndex);
                }
            }
        });
        animation2.start(host.tweenManager);
    }

    /**
     * Each call deals one batch of 4 cards to every seat, starting with the seat after the given
     * seat and ending with the given seat. It needs 16 cards in the deck; with fewer, it switches
     * to the menu screen.
     */
    public void dealCards(final BidSession seat) {
        // When fewer than 16 cards remain, the game leaves for the menu screen instead of dealing
        // a partial batch.
        if (deck.getCards().size() < 16) {
            host.setScreen(host.menuScreen);
            return;
        }
        ArrayList<Card> dealt = new ArrayList<Card>();
        for (int i = 1; i <= 4; i++) {
            Card card = deck.drawCard();
            seat.next.getCards().add(card);
            dealt.add(card);
        }
        // animateDeal reads the list only while building its tweens, so clearing and refilling
        // dealt afterwards leaves the queued animations intact.
        animateDeal(seat.next, dealt);
        dealt.clear();
        for (int i = 1; i <= 4; i++) {
            Card card = deck.drawCard();
            seat.next.next.getCards().add(card);
            dealt.add(card);
        }
        animateDeal(seat.next.next, dealt);
        dealt.clear();
        for (int i = 1; i <= 4; i++) {
            Card card = deck.drawCard();
            seat.next.next.next.getCards().add(card);
            dealt.add(card);
        }
        animateDeal(seat.next.next.next, dealt);
        dealt.clear();
        for (int i = 1; i <= 4; i++) {
            Card card = deck.drawCard();
            seat.getCards().add(card);
            dealt.add(card);
        }
        animateDeal(seat, dealt);
        dealt.clear();
    }

    /**
     * After 0.5 s, makes the seat after the dealer the first bidder and deals from the dealer.
     * dealCards serves that same seat first. Example: with bottom dealing, currentSeat becomes
     * west and west gets the first four cards.
     */
    public final void startDealing() {
        TweenTimeline animation = TweenTimeline.create();
        animation.delay(0.5f);
        animation.setCallback(new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {
                if (southSeat.isDealer()) {
                    currentSeat = westSeat;
                    dealCards(southSeat);

                } else if (westSeat.isDealer()) {

                    currentSeat = northSeat;
                    dealCards(westSeat);

                } else if (northSeat.isDealer()) {

                    currentSeat = eastSeat;
                    dealCards(northSeat);

                } else {

                    currentSeat = southSeat;
                    dealCards(eastSeat);

                }
            }
        });
        animation.start(host.tweenManager);
    }

    /**
     * Slides each dealt card toward its seat's edge, mostly off-screen, turning left and right
     * cards 90 degrees, then lays the hand out with layoutCards(true). Every batch's callback sets
     * awaitingBid, so the bubbles appear after the first batch finishes.
     */
    public final void animateDeal(final BidSession player, final ArrayList<Card> cards) {
        TweenTimeline animation1 = TweenTimeline.create();
        if (player == westSeat) {
            for (int i = 0; i < cards.size(); i++) {
                Card card = cards.get(i);
                card.centerOrigin();

                animation1.push(ActionFactory.to(card.frontSprite, SceneFactory.POSITION_X, 0.8f).target(-300));
                animation1.push(ActionFactory.to(card.frontSprite, SceneFactory.ROTATION, 0.8f).target(-90));
            }
        } else if (player == eastSeat) {
            for (int i = 0; i < cards.size(); i++) {
                Card card = cards.get(i);
                card.centerOrigin();
                animation1.push(ActionFactory.to(card.frontSprite, SceneFactory.POSITION_X, 0.8f).target(1320));
                animation1.push(ActionFactory.to(card.frontSprite, SceneFactory.ROTATION, 0.8f).target(90));
            }
        } else if (player == northSeat) {
            for (int i = 0; i < cards.size(); i++) {
                Card card = cards.get(i);
                animation1.push(ActionFactory.to(card.frontSprite, SceneFactory.POSITION_Y, 0.8f).target(770));
            }
        } else if (player == southSeat) {
            for (int i = 0; i < cards.size(); i++) {
                Card card = cards.get(i);
                card.centerOrigin();
                animation1.push(ActionFactory.to(card.frontSprite, SceneFactory.POSITION_Y, 0.8f).target(-100));

            }

        }
        animation1.setCallback(new TweenCallback() {
            public void onEvent(int type, BaseTween<?> source) {
                player.layoutCards(true);
                awaitingBid = true;

            }
        });

        animation1.start(host.tweenManager);
    }

    /**
     * Draws the table back to front, so later calls sit on top. The order is background and
     * buttons, score and bid boxes, turn marker, cards, seat avatars, green marker, name boxes
     * and, last, the skip button.
     */
    public final void drawTable(final SceneStage batch) {

        backgroundSprite.draw(batch);
        nameBanner.draw(batch);
        settingsButton.draw(batch);
        lastMoveButton.draw(batch);
        rotationButton.draw(batch);
        statsButton.draw(batch);
        themeButton.draw(batch);
        // With the banner shown, the score box drops 90 units and the partner seat and box drop 65
        // to clear it. These positions are set again every frame.
        if (host.isBannerShown()) {
            roundScoreBox.setPosition(200, 720 - roundScoreBox.getHeight() - 110);
            partnerSeatSprite.setPosition(596, 546);
            partnerBoxSprite.setPosition(606, 520);
        } else {
            roundScoreBox.setPosition(200, 720 - roundScoreBox.getHeight() - 20);
            partnerSeatSprite.setPosition(596, 611);
            partnerBoxSprite.setPosition(606, 610 - 25);
        }

        if (roundStarted) {
            roundScoreBox.draw(batch);

            host.calFont15.draw(host.batch, "Your Score", 200 + 17, roundScoreBox.getY() + 45);
            host.calFont15.draw(host.batch, "Their Score", 200 + 16, roundScoreBox.getY() + 21);
            // Your Score adds top and bottom trick points plus topBottomBonus. Their Score does
            // the same for left and right with leftRightBonus.
            host.calFont15.draw(host.batch, "" + (southSeat.getPoints() + northSeat.getPoints() + topBottomBonus), 200 + 143, roundScoreBox.getY() + 45);
            host.calFont15.draw(host.batch, "" + (westSeat.getPoints() + eastSeat.getPoints() + leftRightBonus), 200 + 143, roundScoreBox.getY() + 21);


            // A doubled or redoubled contract grows the box 23 units downward to fit the Double or
            // Re-Double line.
            if (doubled || redoubled) {
                highestBidBox.setSize(170, 77 + 23);
                highestBidBox.setPosition(850 - 10, roundScoreBox.getY()-23);
            } else {
                highestBidBox.setSize(170, 77);
                highestBidBox.setPosition(850 - 10, roundScoreBox.getY());
            }

            highestBidBox.draw(batch);
            host.calFont50.setColor(Color.WHITE);
            // The bid line is the contract followed by bidModifierText, for example 18 - 2 after a
            // bonus for the declaring side.
            host.calFont50.draw(batch, contractBid + bidModifierText, highestBidBox.getX(), 12 + 56 + roundScoreBox.getY(), highestBidBox.getWidth(), 1, false);

            if (topBidderSide.equals("left")) {
                host.calFont15.draw(batch, "Top Bidder - Left", highestBidBox.getX(), roundScoreBox.getY() + 20, highestBidBox.getWidth(), 1, false);
            } else if (topBidderSide.equals("right")) {
                host.calFont15.draw(batch, "Top Bidder - Right", highestBidBox.getX(), roundScoreBox.getY() + 20, highestBidBox.getWidth(), 1, false);
            } else if (topBidderSide.equals("top")) {
                host.calFont15.draw(batch, "Top Bidder - Partner", highestBidBox.getX(), roundScoreBox.getY() + 20, highestBidBox.getWidth(), 1, false);
            } else if (topBidderSide.equals("bottom")) {
                host.calFont15.draw(batch, "Top Bidder - You", highestBidBox.getX(), roundScoreBox.getY() + 20, highestBidBox.getWidth(), 1, false);
            }
            if (redoubled) {
                host.calFont18.draw(batch, "Re-Double", highestBidBox.getX(), highestBidBox.getY()+20, highestBidBox.getWidth(), 1, false);
            } else if (doubled) {
                host.calFont18.draw(batch, "Double", highestBidBox.getX(), highestBidBox.getY()+20, highestBidBox.getWidth(), 1, false);
            }


            if (trumpRevealed) {
                trumpIcon.draw(batch);
            } else {
                trumpBackground.draw(batch);
            }

            // Buttons stay at half alpha until play starts, and touchUp only handles them once
            // roundStarted is true.
            settingsButton.setAlpha(1);
            lastMoveButton.setAlpha(1);
            rotationButton.setAlpha(1);
            statsButton.setAlpha(1);
            themeButton.setAlpha(1);

        } else {
            settingsButton.setAlpha(.5f);
            lastMoveButton.setAlpha(.5f);
            rotationButton.setAlpha(.5f);
            statsButton.setAlpha(.5f);
            themeButton.setAlpha(.5f);
        }

        // Show the your-turn marker when it is the user's turn
        if (roundStarted) {
            if (turnSide.equals("bottom") && playerTurn) {
                yourTurnBg.draw(batch);
                turnIndicator.draw(batch);
            }
        }
        drawCards(batch);

        leftSeatSprite.draw(batch);
        rightSeatSprite.draw(batch);
        partnerSeatSprite.draw(batch);
        userSeatSprite.draw(batch);


        // Before play starts, the green marker shows which computer seat is bidding. During play,
        // the marker follows turnSide.
        if (!roundStarted && !southSeat.bidding) {
            if (westSeat.bidding) {
                greenMark.setPosition(leftSeatSprite.getX(), leftSeatSprite.getY());
                greenMark.draw(batch);
            } else if (eastSeat.bidding) {
                greenMark.setPosition(rightSeatSprite.getX(), rightSeatSprite.getY());
                greenMark.draw(batch);
            } else if (northSeat.bidding) {
                greenMark.setPosition(partnerSeatSprite.getX(), partnerSeatSprite.getY());
                greenMark.draw(batch);
            }
        }

        if (needsRedraw) {
            if (turnSide.equals("left")) {
                greenMark.setPosition(leftSeatSprite.getX(), leftSeatSprite.getY());
            } else if (turnSide.equals("right")) {
                greenMark.setPosition(rightSeatSprite.getX(), rightSeatSprite.getY());
            } else if (turnSide.equals("top")) {
                greenMark.setPosition(partnerSeatSprite.getX(), partnerSeatSprite.getY());
            } else {
                greenMark.setPosition(userSeatSprite.getX(), userSeatSprite.getY());
            }
            greenMark.draw(batch);
        }
        
        leftBoxSprite.draw(batch);
        rightBoxSprite.draw(batch);
        partnerBoxSprite.draw(batch);
        userBoxSprite.draw(batch);

        host.calFont15.draw(batch, "Team B", partnerBoxSprite.getX(), partnerBoxSprite.getY() + 17, partnerBoxSprite.getWidth(), 1, false);
        host.calFont15.draw(batch, "Team B", userBoxSprite.getX(), userBoxSprite.getY() + 17, userBoxSprite.getWidth(), 1, false);
        // Also recomputes showSkipButton every frame.
        updateSkipButton(batch);
    }

    /**
     * Builds the icon for the trump suit and places it over the trump box, then unpins bottom's
     * pinned card. It calls setDimmed(true) on every trump card in all four hands and on the
     * table. Last, it opens TrumpSelectionScene with the revealing seat's side. This method does
     * not set trumpRevealed.
     */
    public void revealTrump(final BidSession seat) {

        if(trumpSuit==Suit.SPADE){
            trumpIcon=new Scene(host.uiSkin.findRegion("D"));
        }else if(trumpSuit==Suit.HEART){
            trumpIcon=new Scene(host.uiSkin.findRegion("C"));
        }else if(trumpSuit==Suit.CLUB){
            trumpIcon=new Scene(host.uiSkin.findRegion("B"));
        }else if(trumpSuit==Suit.DIAMOND){
            trumpIcon=new Scene(host.uiSkin.findRegion("A"));
        }

        // With no trump chosen yet, no branch above matches, so trumpIcon can still be null on a
        // first reveal.
        if(trumpIcon!=null) {
            trumpIcon.setOriginCenter();//Center Origin
            trumpIcon.setPosition(1150,150);
        }

        if (southSeat.pinnedCard != null) {
            southSeat.pinnedCard.setHighlighted(false);
            southSeat.pinnedCard.dragging = false;
            southSeat.pinnedCard = null;
        }
        for (int i = 0; i < southSeat.getCards().size(); i++) {
            Card card = southSeat.getCards().get(i);
            if (card.getSuit() == rules.toCardSuit(trumpSuit)) {
                card.setDimmed(true);
            }
        }

        for (int i = 0; i < westSeat.getCards().size(); i++) {
            Card card = westSeat.getCards().get(i);
            if (card.getSuit() == rules.toCardSuit(trumpSuit)) {
                card.setDimmed(true);
            }
        }
        for (int i = 0; i < northSeat.getCards().size(); i++) {
            Card card = northSeat.getCards().get(i);
            if (card.getSuit() == rules.toCardSuit(trumpSuit)) {
                card.setDimmed(true);
            }
        }
        for (int i = 0; i < eastSeat.getCards().size(); i++) {
            Card card = eastSeat.getCards().get(i);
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

        if (seat == westSeat) {
            TrumpSelectionScene dialog = new TrumpSelectionScene(host, trumpSuit, "left");
            dialog.show(host.uiStage);
        } else if (seat == eastSeat) {
            TrumpSelectionScene dialog = new TrumpSelectionScene(host, trumpSuit, "right");
            dialog.show(host.uiStage);
        } else if (seat == northSeat) {
            TrumpSelectionScene dialog = new TrumpSelectionScene(host, trumpSuit, "top");
            dialog.show(host.uiStage);
        } else {
            TrumpSelectionScene dialog = new TrumpSelectionScene(host, trumpSuit, "bottom");
            dialog.show(host.uiStage);
        }
    }

    /**
     * When the computer side declared, bottom's side is offered a double through DoubleDialog.
     * When bottom's side declared, the computer defenders decide. Three or more jacks between west
     * and east always double, exactly two double on a coin flip, and fewer never double. Example:
     * one jack each gives 2, so a double happens half the time.
     */
    public void decideDouble() {
        if (topBidderSide.equals("left") || topBidderSide.equals("right")) {
            DoubleDialog dialog = new DoubleDialog(host, "double");
            dialog.show(host.uiStage);
        } else {
            // Opponents double with three jacks, or sometimes with two
            int jackAmount = 0;
            for (int i = 0; i < westSeat.getCards().size(); i++) {
                if (westSeat.getCards().get(i).getRank() == Card.Rank.JACK) {
                    jackAmount += 1;
                }
            }
            for (int i = 0; i < eastSeat.getCards().size(); i++) {
                if (eastSeat.getCards().get(i).getRank() == Card.Rank.JACK) {
                    jackAmount += 1;
                }
            }
            if (jackAmount >= 3 || (jackAmount >= 2 && MathUtils.randomBoolean())) {
                doubled = true;

                // A random defender is flagged so drawBidBubbles shows the Double bubble on that
                // seat. After 0.5 s, bottom's side gets the redouble choice.
                if (MathUtils.randomBoolean()) {
                    westSeat.doubled = true;
                } else {
                    eastSeat.doubled = true;
                }
                TweenTimeline animation2 = TweenTimeline.create().delay(0.5f);
                animation2.setCallback(new TweenCallback() {
                    @Override
                    public void onEvent(int type, BaseTween<?> source) {
                        DoubleDialog dialog = new DoubleDialog(host, "redouble");
                        dialog.show(host.uiStage);
                    }
                });

                animation2.start(host.tweenManager);
            } else {
                // Without a double, the next batch is dealt at once, starting after the dealer.
                dealCards(getDealer());
            }
        }
    }

    /**
     * The save stores seats as side names, and cards as mementos that restoreState matches back to
     * Card objects by value. It does not store the move history: restoreState takes that from the
     * portrait screen.
     */
    public final SaveData createSaveData(boolean biddingPhase) {

        // rules snapshots each hand. biddingPhase decides whether restoreState resumes in bidding
        // or in play.
        SaveData saveData = new SaveData(rules.snapshotState(westSeat), rules.snapshotState(eastSeat), rules.snapshotState(northSeat), rules.snapshotState(southSeat), biddingPhase);
        //Store deck too

        ArrayList<CardMemento> deckCards = new ArrayList<>();

        for (int i = 0; i < deck.getCards().size(); i++) {
            Card card = deck.getCards().get(i);
            CardMemento mem = rules.snapshotCard(card);
            deckCards.add(mem);
        }
        saveData.deckCards = deckCards;

        // Several values are saved under other names, which restoreState reads back:
        // canDropOnTable as canDrag, dealingDone as deckLow, awaitingBid as showBids,
        // topBidderSide as declarerSide, bidModifierText as bonusLabel and bidModifier as
        // bidBonus.
        saveData.doubled = doubled;
        saveData.redoubled = redoubled;
        saveData.passOutFlag = passOutFlag;
        saveData.showSkipButton = showSkipButton;
        saveData.playerTurn = playerTurn;
        saveData.needsRedraw = needsRedraw;
        saveData.roundOver = roundOver;
        saveData.roundStarted = roundStarted;
        saveData.trumpRevealed = trumpRevealed;
        saveData.canDrag = canDropOnTable;
        saveData.topBottomPlayed = topBottomPlayed;
        saveData.leftRightPlayed = leftRightPlayed;
        saveData.deckLow = dealingDone;
        saveData.trumpCheckDone = trumpCheckDone;
        saveData.showBids = awaitingBid;
        saveData.declarerSide = topBidderSide;
        saveData.turnSide = turnSide;
        saveData.leadSide = leadSide;
        saveData.bonusLabel = bidModifierText;
        // When currentSeat is null, turnSeat stays unset and restoreState keeps its own
        // currentSeat.
        if (currentSeat != null) {
            if (currentSeat == westSeat) {
                saveData.turnSeat = "left";
            } else if (currentSeat == eastSeat) {
                saveData.turnSeat = "right";
            } else if (currentSeat == northSeat) {
                saveData.turnSeat = "top";
            } else if (currentSeat == southSeat) {
                saveData.turnSeat = "bottom";
            }
        }
        saveData.trumpSuit = trumpSuit;
        saveData.currentBid = contractBid;
        saveData.cardsPlayed = this.cardsPlayed;

        saveData.scoreA = scoreA;
        saveData.scoreB = scoreB;
        saveData.bidBonus = bidModifier;
        saveData.topBottomBonus = topBottomBonus;
        saveData.leftRightBonus = leftRightBonus;

        saveData.leadSuit = leadSuit;
        return saveData;
    }

    /**
     * Checks bottom, left and top in that order and returns east otherwise, so east is also
     * returned when no seat is dealer.
     */
    public BidSession getDealer() {
        if (southSeat.isDealer()) {
            return southSeat;
        } else if (westSeat.isDealer()) {
            return westSeat;
        } else if (northSeat.isDealer()) {
            return northSeat;
        }

        return eastSeat;
    }

    /**
     * Flattens won tricks into one card list; an empty trick list gives an empty result.
     */
    public final ArrayList<Card> collectCards(ArrayList<Hand> hands) {
        ArrayList<Card> cards = new ArrayList<>();
        for (Hand hand : hands) {
            cards.addAll(hand.getCards());
        }
        return cards;
    }

    // Draws the skip button and keeps its visibility flag up to date
    public final void updateSkipButton(SceneStage batch) {
        // cardsPlayed counts cards played. At more than 28 the round is over and the skip flag is
        // dropped.
        if (showSkipButton && !modalOpen && cardsPlayed <= 28 && !roundOver) {
            // The button is drawn from last frame's flag before the flag is recomputed below, so a
            // change shows on the next frame.
            skipButton.draw(batch);
        } else if (cardsPlayed > 28 && showSkipButton) {
            showSkipButton = false;
        }

        if (roundStarted) {
            if (topBidderSide.equals("left") || topBidderSide.equals("right")) {

                // The skip button appears once the outcome is settled. It is hidden only while the
                // bidding side is still short of contractBid + bidModifier and the defenders have at most 29 -
                // (contractBid + bidModifier). Example: with a contract of 16 and no modifier, the
                // defenders may hold up to 13 points.
                if ((westSeat.getPoints() + eastSeat.getPoints()) < contractBid + bidModifier &&
                        (northSeat.getPoints() + southSeat.getPoints()) <= 29 - (contractBid + bidModifier)) {
                    showSkipButton = false;
                } else {
                    showSkipButton = true;
                }
            }
            // The same test with the sides swapped. Example: top declares 18 with no modifier, top
            // and bottom have 15, and left and right have 12. 15 is below 18, but 12 exceeds 29 -
            // 18 = 11, so the button shows.
            if (topBidderSide.equals("top") || topBidderSide.equals("bottom")) {
                if ((northSeat.getPoints() + southSeat.getPoints()) < contractBid + bidModifier &&
                        (westSeat.getPoints() + eastSeat.getPoints()) <= 29 - (contractBid + bidModifier)) {
                    showSkipButton = false;
                } else {
                    showSkipButton = true;
                }
            }
        }
    }

    /**
     * Picks the declarer as the first seat that did not pass, in the order bottom, left, top;
     * right is taken when all three passed. After 0.6 s, a bottom declarer chooses the trump
     * through SuitSelectScene. A computer declarer picks its trump from its own hand, and
     * decideDouble follows.
     */
    public final void finishBidding() {
        if (!southSeat.bid.equals("pass")) {
            TweenTimeline animation1 = TweenTimeline.create().delay(.6f);
            animation1.setCallback(new TweenCallback(){
                @Override
                public void onEvent(int type, BaseTween<?> source) {
                    topBidderSide = "bottom";
                    SuitSelectScene dialog = new SuitSelectScene(host);
                    dialog.show(host.uiStage);
                }
            });
            animation1.start(host.tweenManager);
        } else if (!westSeat.bid.equals("pass")) {
            TweenTimeline animation1 = TweenTimeline.create().delay(.6f);
            animation1.setCallback(new TweenCallback() {
                @Override
                public void onEvent(int type, BaseTween<?> source) {
                    topBidderSide = "left";
                    trumpSuit = westSeat.chooseTrump(westSeat.getCards());
                    decideDouble();
                }
            });
            animation1.start(host.tweenManager);
        } else if (!northSeat.bid.equals("pass")) {

            TweenTimeline animation1 = TweenTimeline.create().delay(.6f);
            animation1.setCallback(new TweenCallback() {
                @Override
                public void onEvent(int type, BaseTween<?> source) {

                    topBidderSide = "top";
                    trumpSuit = northSeat.chooseTrump(northSeat.getCards());
                    decideDouble();
                }
            });

            animation1.start(host.tweenManager);
        } else {
            TweenTimeline animation1 = TweenTimeline.create().delay(.6f);
            animation1.setCallback(new TweenCallback() {
                @Override
                public void onEvent(int type, BaseTween<?> source) {
                    topBidderSide = "right";
                    trumpSuit = eastSeat.chooseTrump(eastSeat.getCards());
                    decideDouble();
                }
            });
            animation1.start(host.tweenManager);
        }
    }

    /**
     * Runs when a card's play animation ends. It puts the card at its fixed table spot, removes it
     * from its hand and moves turnSide on. Then it either continues play or, while a modal is
     * open, stores the play for render to resume.
     */
    public final void placeOnTable(final Card card, final String side) {

        if (side.equals("bottom")) {
            card.setPosition(563, 175);
            card.setScale(1, 1);
            // turnSide here names the seat that plays next, not the seat that just played.
            // After bottom plays, the turn passes to left, and the other branches follow the same
            // order: left, top, right, bottom.
            turnSide = "left";
            canDropOnTable = true;
            rules.unhighlightAll(southSeat.getCards());
            southSeat.getCards().remove(card);

            // While a dialog is up, the next move waits; render calls playNextTurn with
            // pendingPlaySide once modalOpen is false.
            if (modalOpen) {
                pendingDeferredPlay = true;
                pendingCardPreview = card;
                pendingPlaySide = "bottom";
            } else {
                playNextTurn(side);
            }
            
        } else if (side.equals("top")) {
            card.setScale(1, 1);
            card.centerOrigin();
            card.setPosition(584, 337);
            rules.playCard(card, "top");
            turnSide = "right";
            northSeat.getCards().remove(card);

            if(modalOpen){
                pendingDeferredPlay=true;
                pendingCardPreview=card;
                pendingPlaySide="top";
            }else{
               playNextTurn(side);
            }
            
        } else if (side.equals("left")) {
            card.setScale(1, 1);
            card.centerOrigin();
            card.setPosition(470, 193);
            rules.playCard(card, "left");
            turnSide = "top";
            westSeat.getCards().remove(card);

            if(modalOpen){
                pendingDeferredPlay=true;
                pendingCardPreview=card;
                pendingPlaySide="left";
            }else{
                playNextTurn(side);
            }
            
        } else {
            card.setScale(1, 1);
            card.centerOrigin();
            card.setPosition(629, 238);
            rules.playCard(card, "right");
            turnSide = "bottom";
            eastSeat.getCards().remove(card);

            if(modalOpen){
                pendingDeferredPlay=true;
                pendingCardPreview=card;
                pendingPlaySide="right";
            }else{
               playNextTurn(side);
            }
           
        }
        // Runs after playNextTurn, so the table size is applied even when that call has already
        // started the next play or the trick's resolution.
        card.setSize(110,166);
    }

    /**
     * side is the seat that has just played. With fewer than four cards on the table, the
     * next seat plays: left after bottom, right after top, top after left. When the next seat is
     * bottom, its playable cards are marked and the game waits for input. With four cards on the
     * table, the trick is resolved.
     */
    public final void playNextTurn(final String side) {
        if (side.equals("bottom")) {//that's us
            if (tableCards.size() < 4) {
                Card card;
                if(!modalOpen){
                    // The chosen card joins tableCards at once. Its own placeOnTable later calls
                    // back in here, so the trick advances one seat per finished animation.
                    card = chooseCard(westSeat);
                    playCard(card, "left");
                    tableCards.add(card);
                    westSeat.updateHand(westSeat, westSeat.indexOfCard(westSeat, card), null);
                }
            } else if (tableCards.size() == 4) {
                if (!modalOpen) {
                    resolveTrick();
                }
            }
        } else if (side.equals("top")) {
            if (tableCards.size() < 4) {
                Card card;
                if(!modalOpen){
                    card = chooseCard(eastSeat);
                    playCard(card, "right");
                    tableCards.add(card);
                    eastSeat.updateHand(eastSeat, eastSeat.indexOfCard(eastSeat, card), null);
                }
            } else if (tableCards.size() == 4) {
                if (!modalOpen) {
                    resolveTrick();
                }
            }
        } else if (side.equals("left")) {
            if (tableCards.size() < 4) {
                Card card;
                if (!modalOpen) {
                    card = chooseCard(northSeat);
                    playCard(card, "top");
                    tableCards.add(card);
                    northSeat.updateHand(northSeat, northSeat.indexOfCard(northSeat, card), null);
                }
            } else if (tableCards.size() == 4) {
                if (!modalOpen) {
                    resolveTrick();
                }
            }
        } else {
            if (tableCards.size() < 4) {
                // Bottom's playable cards are marked first. The turn sound, vibration and turn
                // flags follow 0.3 s later, then the trump-reveal offer.
                rules.updatePlayable(southSeat.getCards(), tableCards, trumpSuit,
                        trumpRevealed, leadSuit, southSeat);
                TweenTimeline animation2 = TweenTimeline.create().delay(.3f);
                animation2.setCallback(new TweenCallback() {
                    @Override
                    public void onEvent(int type, BaseTween<?> source) {
                        host.playTurnSound();//Play sound
                        host.vibrateIfEnabled();// Vibrate

                        playerTurn = true;
                        needsRedraw = true;
                        offerTrumpReveal();
                    }
                });
                animation2.start(host.tweenManager);
            } else if (tableCards.size() == 4) {
                if (!modalOpen) {
                    resolveTrick();
                }
            }
        }
    }

    /**
     * Clears the trick and saves outside bidding, so the save holds an empty table. nextTurn then
     * lets turnSide, now the trick winner, lead.
     */
    public final void startNextTrick() {
        tableCards.clear();
        saveGame(false);
        nextTurn();
    }

    /**
     * Draws a frame over the table and bid bubbles and realigns the top buttons. Then it does the
     * per-frame work: replaying a deferred play, marking dealingDone, the one-time trump check and
     * popup cleanup.
     */
    @Override
    public void render(float delta) {
        drawTable(host.batch);
        drawBidBubbles(host.batch);
        if (host.isBannerShown()) {
            // With the banner, the top buttons sit 100 units below the top edge, and 10 without
            // it. The other buttons copy settingsButton's y.
            settingsButton.setY(720 - settingsButton.getHeight() - 100);
        } else {
            settingsButton.setY(720 - settingsButton.getHeight() - 10);
        }

        statsButton.setY(settingsButton.getY());
        themeButton.setY(settingsButton.getY());
        lastMoveButton.setY(settingsButton.getY());
        rotationButton.setY(settingsButton.getY());

        if (plusOne != null) {
            plusOne.draw(host.batch);
            if (plusOne.dismissed) {
                plusOne = null;
            }
        }
        dealerMarker.draw(host.batch);
        if (nativeAdView != null) {
            if (host.isNoAdsPurchased()) {
                //- Since user has removed ads
            } else {
                //User doesn't remove ads
                nativeAdView.draw(host.batch);
            }
        }
        // All four conditions must hold. The fields are cleared right after, so a deferred play
        // runs once.
        if (!modalOpen && pendingDeferredPlay && pendingCardPreview != null && pendingPlaySide != null) {
            pendingDeferredPlay = false;
            inputEnabled = true;

            playNextTurn(pendingPlaySide);
            System.out.println("call by render");
            pendingCardPreview = null;
            pendingPlaySide = null;
        }

        // Fewer than 4 cards left means dealing is over, so drawCards stops drawing the deck back.
        if (!dealingDone && deck.getCards().size() < 4) {
            dealingDone = true;
        }

        // trumpCheckDone is set after the first check, so checkTrumpless runs only once per
        // round, on the first frame after roundStarted.
        if (roundStarted) {
            if (!trumpCheckDone) {
                trumpCheckDone = true;
                checkTrumpless();
            }
        }
        // These are forced every frame, so from the second frame on the deck test in drawCards
        // depends only on deck size and dealingDone.
        dealFinished = true;
        overlaySprite = null;
        if (pointsPopup != null) {
            pointsPopup.draw(host.batch);
            if (pointsPopup.finished) {
                pointsPopup = null;
            }
        }
        if(host.isBannerShown()) {
            stripSprite.draw(host.batch);
        }
        if (roundStarted) {
            if (turnSide.equals("bottom") && playerTurn) {
                // The green line under bottom's hand marks bottom's turn. It is drawn last so it
                // stays above everything else.
                greenLine.draw(host.batch);
            }
        }
    }

    /**
     * Handles a tap on bottom's hand. With nothing selected, the search runs from the end of the
     * hand, which is drawn last and so on top. The first card under the tap that canFollow accepts
     * is lifted 15 units and played at once. A highlighted card under the tap ends the search with
     * nothing selected.
     */
    public final void handleCardTap(Point point) {
        if (selectedCard == null) {
            for (int i = southSeat.getCards().size() - 1; i >= 0; i--) {
                Card card = southSeat.getCards().get(i);
                if (card.getBounds().contains(point.x, point.y)) {
                    if (card.isHighlighted()) {
                        break;
                    }
                    if (rules.canFollow(card.getSuit(), tableCards, trumpSuit,
                            trumpRevealed, leadSuit, southSeat) && !card.isHighlighted()) {
                        selectedCard = card;
                        selectedCard.setY(selectedCard.getY() + 15);
                        break;
                    }
                }
            }
            if (selectedCard != null) {
                playUserCard(selectedCard);
            }
            // touchUp cleared inputEnabled before calling, so it is set back here. The only
            // exception is playing the already selected card, where playCard's callback restores
            // it.
            inputEnabled = true;
            return;
        } else {
            // With a card already selected, tapping it again plays it. Tapping another allowed
            // card moves the lift to that card.
            for (int i = southSeat.getCards().size() - 1; i >= 0; i--) {
                Card card = southSeat.getCards().get(i);
                if (card.getBounds().contains(point.x, point.y)) {
                    if (card == selectedCard) {
                        playUserCard(card);
                        return;
                    } else {
                        if (rules.canFollow(card.getSuit(), tableCards, trumpSuit,
                                trumpRevealed, leadSuit, southSeat) && !card.isHighlighted()) {
                            selectedCard.setY(selectedCard.getY() - 15);
                            selectedCard = card;
                            selectedCard.setY(selectedCard.getY() + 15);
                        }
                        inputEnabled = true;
                        return;
                    }
                }
            }
        }
        inputEnabled = true;
    }

    /**
     * Draw order sets the overlap: table cards first, then the deck or the intro animation, then
     * the left, right, top and bottom hands. Bottom's hand therefore covers everything else.
     */
    public final void drawCards(SceneStage batch) {
        for (int s = 0; s < tableCards.size(); s++) {
            tableCards.get(s).draw(batch);
        }
        if (deck.getCards().size() > 0 && !dealingDone && dealFinished
               && overlaySprite == null) {
            if (introPlaying) {
                welcomeAnimation.draw(batch);
            } else {
                deckBackSprite.draw(batch);
            }
        }
        for (int s = 0; s < westSeat.getCards().size(); s++) {
            westSeat.getCards().get(s).draw(batch);
        }
        for (int s = 0; s < eastSeat.getCards().size(); s++) {
            eastSeat.getCards().get(s).draw(batch);
        }
        for (int s = 0; s < northSeat.getCards().size(); s++) {
            northSeat.getCards().get(s).draw(batch);
        }
        for (int s = 0; s < southSeat.getCards().size(); s++) {
            southSeat.getCards().get(s).draw(batch);
        }
    }

    /**
     * Plays the dragged card if it is released inside the table area, x 190 to 1090 and y 120 to
     * 680. Otherwise rules.moveCard sends it back to its starting place and re-enables input when
     * done. Either way, all drag state is reset.
     */
    public final void dropDraggedCard(Point point) {
        if (point.y > 120 && point.y < 680 && point.x > 190 && point.x < 1090) {
            playCard(draggedCard, "bottom");

            // The lead suit and side are taken before the add, while the table is still empty, so
            // this card counts as the first.
            if (tableCards.size() == 0) {
                leadSuit = draggedCard.getSuit();
                leadSide = "bottom";
            }
            tableCards.add(draggedCard);

            southSeat.updateHand(southSeat, 0, draggedCard);
        } else {
            rules.moveCard(draggedCard, dragStartX, dragStartY, new Callback() {
                @Override
                public void run() {
                    inputEnabled = true;
                    canDropOnTable = true;
                }
            });
        }
        draggedCard = null;
        cardDragging = false;
        dragOffsetX = 0;
        dragOffsetY = 0;
        dragStartX = 0;
        dragStartY = 0;

        // Lowers any card that handleCardTap lifted, keeping the hand aligned.
        if (selectedCard != null) {
            selectedCard.setY(selectedCard.getY() - 15);
            selectedCard = null;
        }
    }

    /**
     * Starts the next trick or ends the round. With up to 28 cards played, bottom is prompted if
     * it is bottom's turn; otherwise the computer at turnSide leads. Example: after seven full
     * tricks cardsPlayed is 28 and an eighth trick starts. Its four cards take the count to 32,
     * and the round ends.
     */
    public final void nextTurn() {
        if (cardsPlayed <= 28) {
            rules.unhighlightAll(southSeat.getCards());

            if (turnSide.equals("bottom")) {

                host.playTurnSound();//Play sound
                host.vibrateIfEnabled();// Vibrate

                playerTurn = true;
                
                needsRedraw = true;
                
                offerTrumpReveal();
            } else {
                BidSession leader;
                if (turnSide.equals("left")) {
                    leader = westSeat;
                } else if (turnSide.equals("top")) {
                    leader = northSeat;
                } else {
                    leader = eastSeat;
                }
                Card card = chooseCard(leader);
                // A null card, from an empty hand, stops here before leadSide or inputEnabled
                // change.
                if (card == null) {
                    return;
                }
                playCard(card, turnSide);
                leadSuit = card.getSuit();
                leadSide = turnSide;
                tableCards.add(card);
                leader.updateHand(leader, leader.indexOfCard(leader, card), null);
            }
        } else {

            // turnSide now holds the last trick's winner, so the plus-one effect appears there.
            // finishRound follows 1.5 s later.
            if (turnSide.equals("bottom")) {
                plusOne = new PlusOneEffect(616, 0, true);
            } else if (turnSide.equals("top")) {
                plusOne = new PlusOneEffect(616, 575, true);
            } else if (turnSide.equals("left")) {
                plusOne = new PlusOneEffect(70, 345, false);
            } else if (turnSide.equals("right")) {
                plusOne = new PlusOneEffect(1170, 345, false);
            }

            TweenTimeline animation2 = TweenTimeline.create();
            animation2.delay(1.5f);
            animation2.setCallback(new TweenCallback() {
                @Override
                public void onEvent(int type, BaseTween<?> source) {
                    finishRound();
                }
            });
            animation2.start(host.tweenManager);
        }
        // Clearing leadSide re-enables input for bottom, because touch handling refuses
        // input while it is "bottom". When bottom leads, playUserCard sets it again.
        leadSide = "";
        inputEnabled = true;
    }


    /**
     * Records the finished trick and gives it to the winner. The four cards become a Hand with its
     * points computed, and their suits and ranks go into a CardLayout for the move history. The
     * winner's seat takes the Hand and becomes turnSide, and collectTrick animates the cards away.
     * inputEnabled is cleared here, and nextTurn sets it again.
     */
    public final void awardTrick(String direction, int winnerIndex) {
        inputEnabled = false;
        Hand hand = new Hand();
        hand.addCards(tableCards);
        hand.computePoints();
        ArrayList<CardCoords> coords = new ArrayList<>();
        for(int i = 0; i < tableCards.size(); i++){
        	Card card = tableCards.get(i);
        	CardCoords cInfo = new CardCoords(card.getSuit(), card.getRank());
        	coords.add(cInfo);
        }
        CardLayout layout = new CardLayout(coords);
        
        // leadSeat is stored as a number: 0 for left, 3 for top, 2 for right and 1 for bottom.
        if(direction.equals("left")){
        	layout.leadSeat = 0;
        }else if(direction.equals("top")){
        	layout.leadSeat = 3;
        }else if(direction.equals("right")){
        	layout.leadSeat = 2;
        }else{
        	// awardTrick maps the trick winner to a seat by counting clockwise from the seat named
        	// in direction, which is the seat that played last. Example: direction "left" with
        	// winnerIndex 1 gives the win to north, the next seat after west.
        	layout.leadSeat = 1;
        }
        
        // winnerIndex is the winner's index in tableCards as returned by bestCardIndex. Index 0 means the
        // seat named by direction won, and each higher index steps one seat further round left,
        // top, right, bottom.
        if (winnerIndex == 0) {
            if (direction.equals("left")) {
                westSeat.getTricks().add(hand);
                turnSide = "left";
            } else if (direction.equals("top")) {
                northSeat.getTricks().add(hand);
                turnSide = "top";
            } else if (direction.equals("right")) {
                eastSeat.getTricks().add(hand);
                turnSide = "right";
            } else {
                southSeat.getTricks().add(hand);
                turnSide = "bottom";
            }
        } else if (winnerIndex == 1) {
            if (direction.equals("left")) {
                northSeat.getTricks().add(hand);
                turnSide = "top";
            } else if (direction.equals("top")) {
                eastSeat.getTricks().add(hand);
                turnSide = "right";
            } else if (direction.equals("right")) {
                southSeat.getTricks().add(hand);
                turnSide = "bottom";
            } else {
                westSeat.getTricks().add(hand);
                turnSide = "left";
            }
        } else if (winnerIndex == 2) {
            if (direction.equals("left")) {
                eastSeat.getTricks().add(hand);
                turnSide = "right";
            } else if (direction.equals("top")) {
                southSeat.getTricks().add(hand);
                turnSide = "bottom";
            } else if (direction.equals("right")) {
                westSeat.getTricks().add(hand);
                turnSide = "left";
            } else {
                northSeat.getTricks().add(hand);
                turnSide = "top";
            }
        } else {
            if (direction.equals("left")) {
                southSeat.getTricks().add(hand);
                turnSide = "bottom";
            } else if (direction.equals("top")) {
                westSeat.getTricks().add(hand);
                turnSide = "left";
            } else if (direction.equals("right")) {
                northSeat.getTricks().add(hand);
                turnSide = "top";
            } else {
                eastSeat.getTricks().add(hand);
                turnSide = "right";
            }
        }
        
        // turnSide is reused here as the winner of the trick, so the winner leads the next
        // trick.
        layout.winnerSide = turnSide;
        
        moveHistory.add(layout);
        
        // leftRightPlayed and topBottomPlayed become true once a seat of that side wins any trick.
        // collectTrick then only offers a bonus to a seat whose side has won a trick.
        if (turnSide.equals("left") || turnSide.equals("right")) {
            leftRightPlayed = true;
        } else {
            topBottomPlayed = true;
        }
        // collectTrick receives the live tableCards list; startNextTrick clears it only after the
        // fly-off callback runs.
        if (turnSide.equals("left")) {
            collectTrick(tableCards, "left");
        } else if (turnSide.equals("top")) {
            collectTrick(tableCards, "top");
        } else if (turnSide.equals("right")) {
            collectTrick(tableCards, "right");
        } else {
            collectTrick(tableCards, "bottom");
        }
    }

    public Scene partnerBoxSprite, userBoxSprite;
    public Scene partnerSeatSprite;
    public Scene deckBackSprite;

    /**
     * Creates the fixed sprites and places them in a 1280 by 720 world with y growing upward, so
     * 640 and 360 are the centre. It also copies rules from the menu screen, so it must run before
     * any game logic, as the constructor ensures.
     */
    public final void loadSprites() {

        rules = host.menuScreen.controller;
        greenLine = new Scene(host.uiSkin.findRegion("green_line"));
        yourTurnBg = new Scene(host.uiSkin.findRegion("your_turn_bg"));
        yourTurnBg.setPosition(640 - yourTurnBg.getWidth() / 2, 164);

        deckBackSprite = new Scene(host.uiSkin.findRegion("deck-bg"));
        deckBackSprite.setSize(165, 264);
        deckBackSprite.setPosition(640 - 101, 198);

        nameBanner = new Scene(host.uiSkin.findRegion("name-in-gameplay"));
        nameBanner.setPosition(640 - nameBanner.getWidth() / 2, 360 - nameBanner.getHeight() / 2);

        settingsButton = new Scene(host.uiSkin.findRegion("setting-button"));
        settingsButton.setPosition((1280 - settingsButton.getWidth() + 8), (720 - settingsButton.getHeight() - 90));
        settingsButton.setOriginCenter();

        lastMoveButton = new Scene(host.uiSkin.findRegion("last_move"));
        lastMoveButton.setPosition(settingsButton.getX() - 80, settingsButton.getY());
        lastMoveButton.setOriginCenter();

        rotationButton = new Scene(host.uiSkin.findRegion("rotation"));
        rotationButton.setPosition(lastMoveButton.getX() - 80, settingsButton.getY());
        rotationButton.setOriginCenter();

        statsButton = new Scene(host.uiSkin.findRegion("stats"));
        statsButton.setPosition(0, settingsButton.getY());

        themeButton = new Scene(host.uiSkin.findRegion("theme_button"));
        themeButton.setPosition(80, settingsButton.getY());

        roundScoreBox = new Scene(host.uiSkin.findRegion("round_score"));

        highestBidBox = new Scene(host.uiSkin.findRegion("hightest-bid"));
        highestBidBox.setSize(170, 77);
        // roundScoreBox has no position yet, so this y is provisional. drawTable sets the score
        // box, this box and the partner seat again every frame.
        highestBidBox.setPosition(850, roundScoreBox.getY());

        trumpBackground=new Scene(host.uiSkin.findRegion("trump_bg"));
        trumpBackground.setPosition(1150, 150);


        // Each plain cloud shares its position with a green cloud. Flipping mirrors the left cloud
        // sideways and turns the top cloud upside down.
        cloudLeft = new Scene(host.uiSkin.findRegion("new-cloud"));
        cloudLeft.flip(true, false);
        cloudLeft.setPosition(125, 405);

        cloudTop = new Scene(host.uiSkin.findRegion("new-cloud"));
        cloudTop.flip(false, true);
        cloudTop.setPosition(490, 560);

        cloudRight = new Scene(host.uiSkin.findRegion("new-cloud"));
        cloudRight.setPosition(1035, 400);

        thinkingCloudLeft = new Scene(host.uiSkin.findRegion("green-cloud"));
        thinkingCloudLeft.flip(true, false);
        thinkingCloudLeft.setPosition(125, 405);


        thinkingCloudTop = new Scene(host.uiSkin.findRegion("green-cloud"));
        thinkingCloudTop.flip(false, true);
        thinkingCloudTop.setPosition(490, 560);

        thinkingCloudRight = new Scene(host.uiSkin.findRegion("green-cloud"));
        thinkingCloudRight.setPosition(1035, 400);

        skipButton = new Scene(host.uiSkin.findRegion("skip"));
        skipButton.setPosition(185, 170);


        // The left and right boxes are turned 90 degrees so they stand along the table's side
        // edges.
        leftBoxSprite = new Scene(host.uiSkin.findRegion("green_box"));
        leftBoxSprite.setSize(66, 23);
        leftBoxSprite.setRotation(90);
        leftBoxSprite.setPosition(-24, 368);

        leftSeatSprite = new Scene(host.uiSkin.findRegion("left1"));
        leftSeatSprite.setRotation(-90);
        leftSeatSprite.setPosition(43, 324);

        rightBoxSprite = new Scene(host.uiSkin.findRegion("green_box"));
        rightBoxSprite.setRotation(90);
        rightBoxSprite.setSize(66, 23);
        rightBoxSprite.setPosition(1200, 368);

        rightSeatSprite = new Scene(host.uiSkin.findRegion("right1"));
        rightSeatSprite.setRotation(90);
        rightSeatSprite.setPosition(1149, 324);

        partnerBoxSprite = new Scene(host.uiSkin.findRegion("red_box"));
        partnerBoxSprite.setSize(66, 23);


        partnerSeatSprite = new Scene(host.uiSkin.findRegion("partner1"));


        userBoxSprite = new Scene(host.uiSkin.findRegion("red_box"));
        userBoxSprite.setSize(66, 23);
        userBoxSprite.setPosition(58, 25);
        // The Team A labels are stage actors, not sprites; show adds them to the UI stage.
        teamALabelLeft = new TeamLabel("Team A", new TeamLabel.Style(host.calFont15, Color.WHITE));

        teamALabelRight = new TeamLabel("Team A", new TeamLabel.Style(host.calFont15, Color.WHITE));

        userSeatSprite = new Scene(host.uiSkin.findRegion("user"));
        userSeatSprite.setPosition(47, 53);
        
        turnIndicator = new Scene(host.uiSkin.findRegion("ur-turn"));
        turnIndicator.setPosition(640-turnIndicator.getWidth()/2-13,167);
        turnIndicator.setOriginCenter();
        
        dealerMarker=new Scene(host.uiSkin.findRegion("dealer"));
        dealerMarker.setSize(35,35);
        dealerMarker.setPosition(1110,348);
        
        greenMark=new Scene(host.uiSkin.findRegion("green"));
        
    }


    /**
     * Rebuilds a round from a save. Every deck card goes into a pool, and rules.restoreState moves
     * each seat's saved cards out of it. The saved deck mementos rebuild the deck from what
     * remains. Flags, sides, trump and scores follow, then card origins and layouts, and finally
     * bidding or play resumes.
     */
    public final void restoreState(final SaveData data) {
        ArrayList<Card> allCards = new ArrayList<>();
        allCards.addAll(deck.getCards());
        deck.getCards().clear();


        rules.restoreState(allCards, westSeat, data.leftHand);
        rules.restoreState(allCards, eastSeat, data.rightHand);
        rules.restoreState(allCards, northSeat, data.topHand);
        rules.restoreState(allCards, southSeat, data.bottomHand);

        // Bottom's cards start just below the screen, centred, before they are laid out.
        for (int i = 0; i < southSeat.getCards().size(); i++) {
            Card card = southSeat.getCards().get(i);
            card.setPosition(640 - card.getWidth() / 2, -card.getHeight());
        }


        for (int i = 0; i < data.deckCards.size(); i++) {
            deck.getCards().add(rules.restoreCard(allCards, data.deckCards.get(i)));
        }

        
        // The same spots moveDealerMarker animates to, applied at once.
        if (getDealer() == eastSeat) {
            dealerMarker.setPosition(1110, 348);
        } else if (getDealer() == westSeat) {
            dealerMarker.setPosition(134, 350);
        } else if (getDealer() == northSeat) {
            dealerMarker.setPosition(685, 580);
        } else if (getDealer() == southSeat) {
            dealerMarker.setPosition(110, 105);
        }

        // No dialog survives a restore, and interactive is set so the buttons respond.
        modalOpen = false;

        doubled = data.doubled;
        redoubled = data.redoubled;
        passOutFlag = data.passOutFlag;
        showSkipButton = data.showSkipButton;
        playerTurn = data.playerTurn;
        interactive = true;
        needsRedraw = data.needsRedraw;
        roundOver = data.roundOver;
        roundStarted = data.roundStarted;
        trumpRevealed = data.trumpRevealed;
        canDropOnTable = data.canDrag;
        topBottomPlayed = data.topBottomPlayed;
        leftRightPlayed = data.leftRightPlayed;
        dealingDone = data.deckLow;
        trumpCheckDone = data.trumpCheckDone;
        awaitingBid = data.showBids;
        topBidderSide = data.declarerSide;
        turnSide = data.turnSide;
        leadSide = data.leadSide;
        bidModifierText = data.bonusLabel;

        // A save taken while bottom's card was in flight holds canDropOnTable false. Without this
        // reset, bottom's input would stay blocked on resume.
        if (turnSide.equals("bottom")) {
            if (!canDropOnTable) {
                //Means it was his turn and he was about to drop a card
                canDropOnTable = true;
            }
        }

        if (data.turnSeat != null && !data.turnSeat.equals("")) {
            if (data.turnSeat.equals("left")) {
                currentSeat = westSeat;
            } else if (data.turnSeat.equals("right")) {
                currentSeat = eastSeat;
            } else if (data.turnSeat.equals("top")) {
                currentSeat = northSeat;
            } else if (data.turnSeat.equals("bottom")) {
                currentSeat = southSeat;
            }
        }
        trumpSuit = data.trumpSuit;
        contractBid = data.currentBid;
        cardsPlayed = data.cardsPlayed;
        scoreA = data.scoreA;
        scoreB = data.scoreB;
        bidModifier = data.bidBonus;
        topBottomBonus = data.topBottomBonus;
        leftRightBonus = data.leftRightBonus;
        leadSuit = data.leadSuit;
        
        // The icon is rebuilt only for a revealed trump; a hidden trump keeps the trump box in
        // drawTable.
        if(trumpRevealed){
        	if(trumpSuit == Suit.SPADE){
                trumpIcon = new Scene(host.uiSkin.findRegion("D"));
            }else if(trumpSuit == Suit.HEART){
                trumpIcon = new Scene(host.uiSkin.findRegion("C"));
            }else if(trumpSuit == Suit.CLUB){
                trumpIcon = new Scene(host.uiSkin.findRegion("B"));
            }else if(trumpSuit == Suit.DIAMOND){
                trumpIcon = new Scene(host.uiSkin.findRegion("A"));
            }

            if(trumpIcon != null) {
                trumpIcon.setOriginCenter();//Center Origin
                trumpIcon.setPosition(1150,150);
            }
        }
        
        // Origins are set per seat: the corner for left and right, the far corner for top, and the
        // centre for bottom.
        for(int i = 0; i < westSeat.getCards().size(); i++){
        	westSeat.getCards().get(i).setOrigin(0,0);
        }
        for(int i = 0; i < northSeat.getCards().size(); i++){
        	Card card = northSeat.getCards().get(i);
        	card.setOrigin(card.getWidth(),card.getHeight());
        }
        for(int i = 0; i < eastSeat.getCards().size(); i++){
        	eastSeat.getCards().get(i).setOrigin(0,0);
        }
        for(int i = 0; i < southSeat.getCards().size(); i++){
        	southSeat.getCards().get(i).centerOrigin();
        }
        
        westSeat.layoutCards(false);
        eastSeat.layoutCards(false);
        northSeat.layoutCards(false);

        // A save made with biddingPhase resumes during bidding. Any other save resumes play
        // after 0.5 s by replaying nextTurn.
        if (data.biddingPhase) {
            awaitingBid = true;
            southSeat.layoutCards(false);
        } else {
            host.runDelayed(0.5f, new Callback() {
                @Override
                public void run() {
                    // menuScreen.resuming is raised before nextTurn replays the saved turn, and
                    // bottom's hand is laid out after it.
                    host.menuScreen.resuming = true;
                    nextTurn();
                    southSeat.updateHand(southSeat, 0, null);
                }
            });
        }

        if (host.portraitScreen.moveHistory.size() > 0) {
            moveHistory.addAll(host.portraitScreen.moveHistory);
        }
    }

    /**
     * Picks the table background for themes 1 to 6; any other value falls back to gray, like theme
     * 2. The top strip is rebuilt from strip plus the theme number and placed along the top edge.
     */
    public final void applyTheme() {

        if (host.getTheme() == 1) {
            backgroundSprite = new Scene(host.uiSkin.findRegion("bg_green"));
        } else if (host.getTheme() == 2) {
            backgroundSprite = new Scene(host.uiSkin.findRegion("bg_gray"));
        } else if (host.getTheme() == 3) {
            backgroundSprite = new Scene(host.uiSkin.findRegion("bg_wood_bright"));
        } else if (host.getTheme() == 4) {
            backgroundSprite = new Scene(host.uiSkin.findRegion("bg_blue"));
        } else if (host.getTheme() == 5) {
            backgroundSprite = new Scene(host.uiSkin.findRegion("bg_light_wood"));
        } else if (host.getTheme() == 6) {
            backgroundSprite = new Scene(host.uiSkin.findRegion("bg_woods"));
        } else {
            backgroundSprite = new Scene(host.uiSkin.findRegion("bg_gray"));
        }
        stripSprite = new Scene(host.uiSkin.findRegion("strip" + host.getTheme()));
        stripSprite.setPosition(0, 720 - stripSprite.getHeight());

    }

    /**
     * Returns true while bidding continues, that is, while fewer than three of the four bids equal
     * pass. Example: bottom and top passed, left bid 16 and right has not bid yet. That is two
     * passes, so it returns true and processBid keeps going.
     */
    public final boolean isBiddingOpen() {
        boolean allPlayersPassed = false;
        int passBidCount = 0;
        if (southSeat.bid.equals("pass")) {
            passBidCount += 1;
        }
        if (westSeat.bid.equals("pass")) {
            passBidCount += 1;
        }

        if (northSeat.bid.equals("pass")) {
            passBidCount += 1;
        }
        if (eastSeat.bid.equals("pass")) {
            passBidCount += 1;
        }

        if (passBidCount < 3) {
            //Bidding continues while fewer than three players have passed
            allPlayersPassed = true;
        }

        return allPlayersPassed;
    }

    /**
     * Loads saved/data from local storage with Java serialization and restores it. A missing
     * folder, a missing or empty file, or any exception while reading each shows a toast, deletes
     * the save and starts a fresh round.
     */
    public final void loadSavedGame() {
        FileEntry home = Gdx.files.local("saved");
        if (home.exists()) {//So atleast directory existed? yes now check if we have saved data
            File file = new File(home.file(), "data");//- saved data file
            if (file.exists() && file.length() > 0) {
                ObjectInputStream ois = null;
                FileInputStream fileStream = null;
                try {
                    ois = new ObjectInputStream(fileStream = new FileInputStream(file));
                    SaveData data = (SaveData) ois.readObject();
                    restoreState(data);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    host.showToast("Unable to load saved game");
                    // deleteSave runs before newRound(false), because newRound(false) goes back
                    // into loadSavedGame whenever rules.hasSave() still reports a save.
                    rules.deleteSave();
                    newRound(false);
                } finally {
                    // The file is closed even when its stream header could not be read.
                    if(fileStream != null) {
                        try {
                            fileStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

            } else {
                host.showToast("Unable to load saved game");
                rules.deleteSave();
                newRound(false);
            }
        } else {//Even if opendir fails, we have to
            //load fresh state
            host.showToast("Unable to load saved game");
            rules.deleteSave();
            newRound(false);
        }
    }

    /**
     * Picks up a bottom card for a possible drag, after converting screen to world coordinates.
     * This needs input on, play started, drops allowed, bottom to play without having led, no
     * modal, and no card already held. The card is only recorded here; touchDragged decides
     * whether it becomes a drag.
     */
    @Override
    public boolean touchDown(int screenX, int screenY,int pointer, int button) {

        Point point = new Point();
        point.set(screenX, screenY, 0);
        host.camera.unproject(point);
        touchY = point.y;

        if (inputEnabled && roundStarted && canDropOnTable) {
            if (turnSide.equals("bottom") && !leadSide.equals("bottom") && !modalOpen && draggedCard == null) {

                for (int i = southSeat.getCards().size() - 1; i >= 0; i--) {
                    Card card = southSeat.getCards().get(i);
                    if (card.getBounds().contains(point.x, point.y)) {

                        if (!card.isHighlighted()) {
                            dragOffsetX = point.x - card.getX();
                            dragOffsetY = point.y - card.getY();
                            draggedCard = card;
                            dragStartX = draggedCard.getX();
                            dragStartY = draggedCard.getY();
                        }
                        return false;
                    }
                }
            }
        }

        return false;
    }
    
    /**
     * Starts moving card from seat to the table. When the move ends, it labels the card, calls
     * placeOnTable and turns input back on. Nothing happens once the round is over, or if the card
     * or its sprite is missing.
     */
    public void playCard(final Card card, final String seat) {
        if (roundOver) {
            return;
        }
        
        needsRedraw=true;
        
        if (card == null || card.frontSprite == null) {
            return;
        }

        // The first card of each trick and its seat are kept on the menu screen.
        if (tableCards.size() == 0) {
            this.host.menuScreen.trickLeadSeat = seat;
            this.host.menuScreen.trickLeadCard = card;
        }

        // cardsPlayed goes up once per card played, so 32 cards take it to 32. Values over 28 end
        // the round in nextTurn and updateSkipButton.
        cardsPlayed += 1;

        // Bottom's card always takes 0.4 s; computer cards take 0.6 s, or 0.3 s at high speed.
        float dur = 0.6f;
        if (seat.equals("bottom")) {
            dur = 0.4f;
        } else{
        	if (host.isPlayingWithHighSpeed()) dur = 0.3f;
        }

        TweenTimeline animation1 = TweenTimeline.create();

        if (seat.equals("bottom")) {
            // playerTurn drops at once, so the your-turn marker vanishes as bottom's card leaves.
            playerTurn = false;
            animation1.push(ActionFactory.to(card.frontSprite, SceneFactory.POSITION_XY, dur).target(550, 120));
            animation1.push(ActionFactory.to(card.frontSprite, SceneFactory.SCALE_XY, dur).target(0.64f, 0.64f));
            animation1.push(ActionFactory.to(card.frontSprite, SceneFactory.ROTATION, dur).target(20));
        } else if (seat.equals("top")) {
            animation1.push(ActionFactory.to(card.frontSprite, SceneFactory.POSITION_XY, dur).target(526, 241));
            animation1.push(ActionFactory.to(card.frontSprite, SceneFactory.SCALE_XY, dur).target(0.64f, 0.64f));
            animation1.push(ActionFactory.to(card.frontSprite, SceneFactory.ROTATION, dur).target(-5));
        } else if (seat.equals("left")) {
        	animation1.push(ActionFactory.to(card.frontSprite, SceneFactory.POSITION_XY, dur).target(400, 332));
        	animation1.push(ActionFactory.to(card.frontSprite, SceneFactory.SCALE_XY, dur).target(0.64f, 0.64f));
        	animation1.push(ActionFactory.to(card.frontSprite, SceneFactory.ROTATION, dur).target(-60));
        } else {
        	animation1.push(ActionFactory.to(card.frontSprite, SceneFactory.POSITION_XY, dur).target(832, 265));
        	animation1.push(ActionFactory.to(card.frontSprite, SceneFactory.SCALE_XY, dur).target(0.64f, 0.64f));
        	animation1.push(ActionFactory.to(card.frontSprite, SceneFactory.ROTATION, dur).target(82));
        }
        animation1.setCallback(new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {
                card.setLabel(seat);
                placeOnTable(card, seat);
                inputEnabled = true;


            }
        });
        animation1.start(host.tweenManager);
    }

    @Override
    public boolean mouseMoved(int x, int y) {
        return false;
    }

    /**
     * Plays a chosen bottom card. canDropOnTable is lowered so no second card can be tapped until
     * placeOnTable raises it. The card joins the table list before its animation ends.
     */
    public final void playUserCard(Card card) {
        canDropOnTable = false;
        card.centerOrigin();
        playCard(card, "bottom");
        if (tableCards.size() == 0) {
            leadSuit = card.getSuit();
            leadSide = "bottom";
        }
        tableCards.add(card);
        selectedCard = null;

        int indexOfDroppedCard = southSeat.getCards().indexOf(card);
        if(indexOfDroppedCard != -1) {
            southSeat.updateHand(southSeat, indexOfDroppedCard, card);
        }
    }

    /**
     * Sets the bonus after a trump king-queen pair is declared. If the pair's seat is on the
     * declaring side, the target becomes 16 for contracts under 20 and drops by 4 otherwise. If it
     * is on the defending side, the target rises by 4. Example: top declares 18 and north holds
     * the pair, so bidModifier is -2, the text reads - 2, and the target is 16. A contract of 22
     * gives -4 and a target of 18.
     */
    public final void applyBonus(BidSession bidder) {
        if (bidder == westSeat || bidder == eastSeat) {
            if (topBidderSide.equals("left") || topBidderSide.equals("right")) {
                if (contractBid < 20) {
                    bidModifier = 16 - contractBid;
                } else {
                    bidModifier = -4;
                }

            } else {
                bidModifier = 4;
            }
        } else {
            if (topBidderSide.equals("top") || topBidderSide.equals("bottom")) {
                if (contractBid < 20) {
                    bidModifier = 16 - contractBid;
                } else {
                    bidModifier = -4;
                }

            } else {
                bidModifier = 4;
            }
        }

        // The sign goes into the text with a space on each side, and the number is written without
        // a sign.
        int bidAbsolute = bidModifier;
        if (bidAbsolute < 0) {
            bidAbsolute = -bidAbsolute;
            bidModifierText = " - ";
        } else {
            bidModifierText = " + ";
        }
        bidModifierText = bidModifierText +  String.valueOf(bidAbsolute);
        saveGame(false);
    }

    /**
     * Handles releases in order: the ad icon, the end of a drag, a tap on bottom's hand, then the
     * buttons, the trump box and the skip button. Most buttons clear interactive before their
     * bounce, so a second tap cannot open a second dialog. Rotation does not clear it, and theme
     * sets it back itself.
     */
    @Override
    public boolean touchUp(int x, int y, int pointer, int button) {

        Point point = new Point();
        point.set(x, y, 0);
        host.camera.unproject(point);

        if (nativeAdView != null) {
            if (host.getNativeAdIcon() != null) {
                if (nativeAdView.getBounds().contains(point.x, point.y)) {
                    host.logEvent("CLICKED_NATIVE_AD_ICON_FROM_GAMEPLAY", true);
                    host.playSwipeSound();
                    host.openNativeAd();
                }
            }
        }

        if (inputEnabled) {
            // A real drag ends in dropDraggedCard; a release without enough movement falls through
            // as a tap.
            if (draggedCard != null && cardDragging) {
                inputEnabled = false;
                dropDraggedCard(point);
                return false;
            }

            draggedCard = null;
            cardDragging = false;

            if (roundStarted) {
                // The tap path does not return, so the same point is also tested against the
                // buttons below.
                if (canDropOnTable && turnSide.equals("bottom") && !leadSide.equals("bottom")) {
                    if (!modalOpen) {
                        inputEnabled = false;
                        handleCardTap(point);
                    }
                }
               
                if (settingsButton.getBounds().contains(point.x, point.y) && interactive) {
                    interactive = false;
                    host.playSwipeSound();

                    host.animateBounce(settingsButton, new Callback() {
                        @Override
                        public void run() {
                            host.hideBanner();
                            new SettingsScreen(host).show(host.uiStage);
                        }
                    });
                } else if (lastMoveButton.getBounds().contains(point.x, point.y) && interactive) {

                    host.playSwipeSound();

                    if (moveHistory.size() > 0) {
                        interactive = false;

                        host.animateBounce(lastMoveButton, new Callback() {
                            @Override
                            public void run() {
                                new CardHistoryDialog(host).show(host.uiStage);
                            }
                        });
                    } else {
                        host.showToast("No moves history available.");
                    }

                } else if (rotationButton.getBounds().contains(point.x, point.y) && interactive) {
                    host.playSwipeSound();

                    // Rotation records portrait as the last playing mode and switches to the
                    // portrait screen.
                    host.animateBounce(rotationButton, new Callback() {
                        @Override
                        public void run() {
                            host.setPlayingLandscape(false);
                            host.setLastPlayingMode("portrait");
                            host.setScreen(host.portraitScreen);
                        }
                    });

                } else if (statsButton.getBounds().contains(point.x, point.y) && interactive) {
                    interactive = false;

                    host.playSwipeSound();

                    host.animateBounce(statsButton, new Callback() {
                        @Override
                        public void run() {
                            // Stats opens ResultScreen with the running match scores.
                            new ResultScreen(host, scoreA, scoreB)
                                    .show(host.uiStage);
                        }

                    });

                    host.logEvent("FROM_GAMEPLAY_CLICKED_ON_STATS_BUTTON", true);
                } else if (themeButton.getBounds().contains(point.x, point.y) && interactive) {
                    interactive = false;

                    host.playSwipeSound();

                    host.logEvent("CLICKED_ON_THEME_BUTTON_FROM_GAMEPLAY", true);
                    host.animateBounce(themeButton, new Callback() {
                        @Override
                        public void run() {
                            interactive = true;
                            // Themes cycle from 1 to 6 and back to 1; an unknown theme also goes
                            // to 1.
                            if (host.getTheme() == 1) {
                                host.setTheme(2);
                            } else if (host.getTheme() == 2) {
                                host.setTheme(3);
                            } else if (host.getTheme() == 3) {
                                host.setTheme(4);
                            } else if (host.getTheme() == 4) {
                                host.setTheme(5);
                            } else if (host.getTheme() == 5) {
                                host.setTheme(6);
                            } else {
                                host.setTheme(1);
                            }
                            applyTheme();
                        }
                    });
                } else {
                    // Tapping the trump box asks to reveal the trump
                    if (!trumpRevealed && tableCards.size() != 0 && trumpBackground.getBounds().contains(point.x, point.y)) {

                        if (turnSide.equals("bottom") && !leadSide.equals("bottom")) {
                            if (leadSuit != null) {
                                if (rules.countSuit(leadSuit, southSeat.getCards()) == 0) {
                                    host.playSwipeSound();

                                    new ConfirmPlayDialog(host,new Callback(){
                                        @Override
                                        public void run() {
                                            revealTrump(southSeat);
                                        }
                                    }).show(host.uiStage);
                                    return false;
                                }

                                if (southSeat.pinnedCard != null) {
                                    if (leadSuit == southSeat.pinnedCard.getSuit()) {
                                        if (rules.countSuit(leadSuit, southSeat.getCards()) == 1) {
                                            host.playSwipeSound();
                                            new ConfirmPlayDialog(host,new Callback(){
                                                @Override
                                                public void run() {
                                                    revealTrump(southSeat);
                                                }
                                            }).show(host.uiStage);
                                            return false;
                                        }
                                    }
                                }

                            }
                        }
                    }

                    // The skip button reacts only while showSkipButton is true, which
                    // updateSkipButton keeps current.
                    if (showSkipButton) {
                        if (skipButton.getBounds().contains(point.x, point.y)) {
                            ExitDialogScene dialog = new ExitDialogScene(host);
                            dialog.show(host.uiStage);
                            return false;
                        }
                    }
                }
            }
        }
        return false;
    }

    /** Set while a skipped round is scored: tricks were left unplayed, so no side is scored a sweep. */
    public boolean skipped;

    /**
     * Skip: once the outcome is settled the round ends now and is scored with the tricks won so far,
     * 1 x the stake by the declaring side's points against the target; finishRound marks the round
     * over, so no further card is played.
     */
    public void skipGame() {
        // skipped is true only for the duration of this call; finishRound reads it to leave out
        // the sweep scoring.
        skipped = true;
        finishRound();
        skipped = false;
    }

    /**
     * Game points: scoreA records points won by the bottom/top side, and scoreB those of
     * the left/right side. A normal result is worth 1, a sweep where one side took no trick is
     * worth 2, and a double or redouble multiplies these by 2 or 4. The match ends at ±6.
     */
    public void finishRound() {

        // From here on, roundOver makes playCard and offerTrumpReveal do nothing.
        roundOver = true;

        int oldScoreA = scoreA;
        int oldScoreB = scoreB;
        // Each side's total is its two seats' trick points plus its bonus.
        int leftRightScore = westSeat.getPoints() + eastSeat.getPoints() + leftRightBonus;
        int topBottomScore = northSeat.getPoints() + southSeat.getPoints() + topBottomBonus;

        boolean topBottomWon;

        // This branch handles a skipped round and the case where at least one of north and south won
        // a trick. If west and east won none in a played round, the round is scored as a sweep.
        if (skipped || northSeat.getTricks().size() != 0 || southSeat.getTricks().size() != 0) {
            if (!skipped && westSeat.getTricks().size() == 0 && eastSeat.getTricks().size() == 0) {
                // Left and right took no trick at all
                if (!topBidderSide.equals("left") && !topBidderSide.equals("right")) {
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
                topBottomWon = true;
            } else if (!topBidderSide.equals("left") && !topBidderSide.equals("right")) {
                // Example: bottom declares 18 with no modifier and no double. Top plus bottom at
                // 20 adds 1 to scoreA, while 15 takes 1 off, or 2 if doubled.
                if (topBottomScore < (contractBid + bidModifier)) {
                    if (redoubled) {
                        scoreA -= 4;
                    } else if (doubled) {
                        scoreA -= 2;
                    } else {
                        scoreA -= 1;
                    }
                    topBottomWon = false;
                } else {
                    if (redoubled) {
                        scoreA += 4;
                    } else if (doubled) {
                        scoreA += 2;
                    } else {
                        scoreA += 1;
                    }
                    topBottomWon = true;
                }
            } else if (leftRightScore >= (contractBid + bidModifier)) {
                if (redoubled) {
                    scoreB += 4;
                } else if (doubled) {
                    scoreB += 2;
                } else {
                    scoreB += 1;
                }
                topBottomWon = false;
            } else {
                if (redoubled) {
                    scoreB -= 4;
                } else if (doubled) {
                    scoreB -= 2;
                } else {
                    scoreB -= 1;
                }
                topBottomWon = true;
            }
        } else {
            // Top and bottom took no trick at all
            if (!topBidderSide.equals("left") && !topBidderSide.equals("right")) {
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
            // topBottomWon tells RoundResultDialog whether the round went bottom/top's way. Its
            // value is inverted when left or right bid.
            topBottomWon = false;
        }

        // scoreA at -6 or below, or scoreB at 6 or above, ends the match as bottom's loss. scoreA
        // at 6 or above, or scoreB at -6 or below, is a win and also counts a game won. Both
        // outcomes count a game played.
        if (scoreA <= -6 || scoreB >= 6) {
            host.setTotalGamesPlayed(host.getTotalGamesPlayed() + 1);
            ResultDialog dialog = new ResultDialog(host, false);
            dialog.show(host.uiStage);
        } else if (scoreA >= 6 || scoreB <= -6) {
            host.setTotalGamesPlayed(host.getTotalGamesPlayed() + 1);
            host.setTotalGamesWon(host.getTotalGamesWon() + 1);
            ResultDialog dialog = new ResultDialog(host, true);
            dialog.show(host.uiStage);
        } else {

            if (topBidderSide.equals("left") || topBidderSide.equals("right")) {
                RoundResultDialog dialog = new RoundResultDialog(host, topBidderSide, !topBottomWon,
                        oldScoreA, oldScoreB, scoreA, scoreB);
                dialog.show(host.uiStage);
            } else {
                RoundResultDialog dialog = new RoundResultDialog(host, topBidderSide, topBottomWon, oldScoreA,
                        oldScoreB, scoreA, scoreB);
                dialog.show(host.uiStage);
            }
        }
    }

    /**
     * With biddingPhase true, restoreState resumes in bidding instead of replaying nextTurn.
     */
    public void saveGame(boolean biddingPhase) {
        final SaveData qMem = createSaveData(biddingPhase);
        if (qMem != null) {
            rules.saveGame(qMem);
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

    /**
     * On a back key, when buttons and input are free, opens the exit ad if one is ready, or else
     * the exit dialog. modalOpen is set so any card landing meanwhile waits for render, and
     * interactive blocks the buttons.
     */
    @Override
    public boolean keyDown(int keycode) {
        // Back navigation keys
        if (keycode == 131 || keycode == 4) {
            if (interactive && inputEnabled) {
                interactive = false;

                modalOpen = true;
                if (host.isExitAdReady()) {
                    host.showExitAd();
                } else {
                    ExitDialogScreen dialog = new ExitDialogScreen(host);
                    dialog.show(host.uiStage);
                }
            }

        }
        return false;
    }

    
    /**
     * Puts every deck card at one spot, 540 by 210, so the deck reads as one pile before dealing.
     */
    public final void stackDeck() {
        float x1 = 540, y1 = 210;
        for (int i = 0; i < deck.getCards().size(); i++) {
            Card card = deck.getCards().get(i);
            card.setPosition(x1, y1);
        }
    }

    /**
     * Shows the intro animation centred and, after 2 s, stops it and starts dealing. introPlaying
     * switches drawCards between the animation and the deck back.
     */
    public final void playIntro() {
        introPlaying = true;
        welcomeAnimation.setPosition(640-welcomeAnimation.getWidth()/2,360-welcomeAnimation.getHeight()/2);
        welcomeAnimation.setAlpha(1f);
        welcomeAnimation.reset();

        TweenTimeline introDelay = TweenTimeline.create().delay(2f);
        introDelay.setCallback(new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {
                introPlaying = false;
                startDealing();
            }
        });
        introDelay.start(host.tweenManager);
    }

    /**
     * Starts a deal: the dealer marker slides over and the intro plays 0.5 s later. The your-turn
     * marker repeats a growth from scale 1 to 1.2 without end.
     */
    public final void beginDeal() {
        moveDealerMarker();
        
        host.runDelayed(.5f, new Callback() {
            @Override
            public void run() {
                playIntro();
            }
        });
        
        //Animate turn indicator on screen

        turnIndicator.setScale(1f,1f);
        // Killing the old tween first keeps successive rounds from stacking several pulses on the
        // same sprite.
        host.tweenManager.killTarget(turnIndicator);
    	 ActionFactory pulse = ActionFactory.to(turnIndicator,SceneFactory.SCALE_XY,.8f).target(1.2f,1.2f).repeat(-1,0);
    	 pulse.start(host.tweenManager);
    }

    /**
     * Resets all round state, moves the dealer one seat clockwise and sets the first turn to the
     * seat after the dealer. It then either loads a saved game or deals a new one; restarting true
     * always deals new.
     */
    public final void newRound(final boolean restarting) {
        host.calFont15.setColor(Color.WHITE);
        host.calFont18.setColor(Color.WHITE);
        host.calFont25.setColor(Color.WHITE);

        if (deck != null) {
            deck.getCards().clear();
        }
        // The deck is rebuilt even when a save is loaded next; restoreState then uses these cards
        // as its pool.
        deck = new Deck();
        deck.shuffle();
        rules.resetCards(deck, cardWidth, cardHeight);
        stackDeck();
        pendingCardPreview = null;
        pendingPlaySide = "";
        plusOne = null;
        trumpSuit = null;
        draggedCard = null;
        contractBid = 0;
        bidModifier = 0;
        topBottomBonus = 0;
        leftRightBonus = 0;
        bidModifierText = "";
        topBidderSide = "";
        southSeat.bid = "";
        westSeat.bid = "";
        northSeat.bid = "";
        eastSeat.bid = "";

        leadSide = "";

        needsRedraw = false;
        pendingDeferredPlay = false;
        interactive = true;
        showSkipButton = false;
        inputEnabled = true;
        cardDragging = false;
        modalOpen = false;
        roundStarted = false;
        trumpRevealed = false;
        awaitingBid = false;
        doubled = false;
        redoubled = false;
        passOutFlag = false;
        canDropOnTable = true;
        topBottomPlayed = false;
        leftRightPlayed = false;
        playerTurn = false;
        roundOver = false;
        dealingDone = false;
        trumpCheckDone = false;
        westSeat.doubled = false;
        northSeat.doubled = false;
        eastSeat.doubled = false;
        southSeat.doubled = false;
        overlaySprite = null;
        dealTimer = 0;
        dealFinished = false;
        dealElapsed = 0;
        dealCounter = 0;
        moveHistory.clear();

        // The rotation follows the next links: bottom, left, top, right. If no seat is dealer yet,
        // the last branch makes bottom the dealer.
        if (southSeat.isDealer()) {
            //So simple second dealer will now be west side
            southSeat.setDealer(false);
            westSeat.setDealer(true);

        } else if (westSeat.isDealer()) {
            //So now it'll be north side
            westSeat.setDealer(false);
            northSeat.setDealer(true);
        } else if (northSeat.isDealer()) {
            //So just right side becomes dealer
            northSeat.setDealer(false);
            eastSeat.setDealer(true);
        } else {

            //Now it'll be bottom
            eastSeat.setDealer(false);
            southSeat.setDealer(true);
        }
        //The player after the dealer starts

        if (southSeat.isDealer()) {
            turnSide = "left";
        } else if (westSeat.isDealer()) {
            turnSide = "top";
        } else if (northSeat.isDealer()) {
            turnSide = "right";
        } else {
            turnSide = "bottom";
        }

        selectedCard = null;
        leadSuit = null;
        cardsPlayed = 0;
        tableCards.clear();
        if (westSeat.pinnedCard != null) {
            westSeat.pinnedCard.setHighlighted(false);
            westSeat.pinnedCard.dragging = false;
            westSeat.pinnedCard = null;
        }
        if (northSeat.pinnedCard != null) {
            northSeat.pinnedCard.setHighlighted(false);
            northSeat.pinnedCard.dragging = false;
            northSeat.pinnedCard = null;
        }
        if (eastSeat.pinnedCard != null) {
            eastSeat.pinnedCard.setHighlighted(false);
            eastSeat.pinnedCard.dragging = false;
            eastSeat.pinnedCard = null;
        }
        if (southSeat.pinnedCard != null) {
            southSeat.pinnedCard.setHighlighted(false);
            southSeat.pinnedCard.dragging = false;
            southSeat.pinnedCard = null;
        }

        if (rules.hasSave() && !restarting) { //Resume the saved game unless restarting
            dealFinished = true;

            loadSavedGame();

            // A resumed game skips the intro and dealing, so the pulse starts here instead of in
            // beginDeal.
            turnIndicator.setScale(1f,1f);
    		 ActionFactory pulse = ActionFactory.to(turnIndicator,SceneFactory.SCALE_XY,.8f).target(1.2f,1.2f).repeat(-1,0);
    		 pulse.start(host.tweenManager);
        } else {
            // The countdown overlay is set and cleared in the same step, so beginDeal starts at
            // once.
            dealFinished = false;
            dealTimer = 3;
            overlaySprite=new Scene(host.uiSkin.findRegion("t"+dealTimer));
            overlaySprite.setPosition(640-overlaySprite.getWidth()/2,360-overlaySprite.getHeight()/2);

            dealFinished=true;
            overlaySprite=null;

            beginDeal();
        }
        
        // show hid the banner; this turns it back on after a delay of 2.
        DelayTimer.schedule(new DelayTimer.DelayTask() {
            @Override
            public void run() {
                host.setBannerVisible(true);
            }
        }, 2);
    }

    @Override
    public void hide() {

    }

    @Override
    public void resume() {

    }

    /**
     * Resets the screen each time it is shown. It clears the UI stage and every tween, routes
     * input, and builds the ad, theme, team labels and fresh seats. It then resets the scores and
     * calls newRound(false), which resumes a save if one is present.
     */
    @Override
    public void show() {

        host.uiStage.clear();
        host.tweenManager.killAll();

        // The stage comes first, so an open dialog gets a touch before the table does.
        InputMultiplexer multiplexer = new InputMultiplexer();
        multiplexer.addProcessor(host.uiStage);
        multiplexer.addProcessor(this);
        Gdx.input.setInputProcessor(multiplexer);

        host.setLandscapeOrientation();
        host.hideBanner();
        if (!host.isNoAdsPurchased()) {
            Scene background = new Scene(host.uiSkin.findRegion("adBg"));
            Scene frame = new Scene(host.uiSkin.findRegion("adFrame"));
            nativeAdView = new AdBanner(background,frame);
            nativeAdView.setPosition(1270 - nativeAdView.getWidth() , 20);
            nativeAdView.animateIn(0.2f,host.tweenManager);
        }

        applyTheme();

        final Group map1 = new Group();
        map1.addActor(teamALabelLeft);
        map1.setTransform(true);
        map1.setRotation(-90);
        map1.setPosition(17, 394);
        host.uiStage.addActor(map1);

        final Group map2 = new Group();
        map2.addActor(teamALabelRight);
        map2.setTransform(true);
        map2.setRotation(90);
        map2.setPosition(1261, 339);
        host.uiStage.addActor(map2);

        westSeat = new BidSession(false, "left");
        eastSeat = new BidSession(false, "right");
        northSeat = new BidSession(true, "top");
        southSeat = new BidSession(false, "bottom");
        // Left to top to right to bottom and back is the clockwise order that dealing, bidding and
        // awardTrick all assume.
        westSeat.next = northSeat;
        eastSeat.next = southSeat;
        northSeat.next = eastSeat;
        southSeat.next = westSeat;

        // Scores start at 0 here; a loaded save replaces them in restoreState.
        scoreA = 0;
        scoreB = 0;

        if (host.menuScreen.rewardedAdDue) {
            host.menuScreen.rewardedAdDue = false;
            host.showRewardedVideo();
        }

        newRound(false);

    }

    @Override
    public boolean scrolled(final int amount) {
        return false;
    }

    /**
     * Turns a held card into a drag once the finger moves 15 units or more vertically from the
     * touchDown point, and only while drops are allowed. The card then follows the finger while
     * the point stays inside the 1280 by 720 world. Horizontal movement alone never starts a drag.
     */
    @Override
    public boolean touchDragged(int screenX, int screenY,int pointer) {

        Point point = new Point();
        point.set(screenX, screenY, 0);

        host.camera.unproject(point);

        if (draggedCard != null && canDropOnTable) {
            if ((point.y - touchY) > -15 && (point.y - touchY) < 15) {

            } else {
                // Moved beyond the tap threshold: treat it as a drag
                canDropOnTable = false;
                cardDragging = true;
            }
        }

        if (cardDragging) {
            if(draggedCard != null) {
                if (point.x > 0 && point.x < 1280) {
                    if (point.y > 0 && point.y < 720) {
                        draggedCard.setPosition(point.x - dragOffsetX, point.y - dragOffsetY);
                    }
                }
            }
        }

        return false;
    }

	@Override
	public void pause() {
		
	}


    @Override
    public void resize(int width, int height) {
    }


}
