package unnamed;

import static org.junit.Assert.*;

import android.app.Activity;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.io.IOException;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class PortraitTest {
    Activity activity;
    CardGameScreen game;
    CardGameScreen2 table;
    boolean revealYes, dragNext;
    /** The player's bid, made while it outbids. */
    String myBid = "16";
    /**
     * The deck stackWeakUs last stacked; comparing against it stacks each new round's deck only
     * once.
     */
    Deck stacked;

    /** From the menu's Play, the mode chooser's portrait option: the activity turns to portrait and the portrait table shows. */
    void openPortraitTable() throws IOException {
        activity = StartApp.launchAndAccept();
        game = StartApp.game();
        StartApp.tapCentre(activity, ((SplashScreen) game.getScreen()).playButton);
        StartApp.frames(0.5f);
        StartApp.tapRegion(activity, StartApp.onStage(SkipGameDialog.class).root, game.uiSkin.getDrawable("portrait"));
        StartApp.frames(1);
        table = game.portraitScreen;
        assertSame(table, game.getScreen());
        View view = activity.getWindow().getDecorView();
        // The decor view being taller than wide shows the activity really turned, even though the
        // test config starts in landscape.
        assertTrue(view.getHeight() > view.getWidth());
    }

    /**
     * One frame step, then the player's answer to what the table shows: bids myBid while it
     * outbids and passes after, picks spades, declines doubles, answers the trump offer (revealYes), closes the
     * "doubled" notice and plays the first playable card by tap (or by drag, once, if dragNext).
     */
    void step() {
        step(true);
    }

    void step(boolean play) {
        StartApp.frames(0.1f);
        BidSelectionScreen bid = StartApp.onStage(BidSelectionScreen.class);
        TrumpSelectScene suits = StartApp.onStage(TrumpSelectScene.class);
        ConfirmPlayDialog ask = StartApp.onStage(ConfirmPlayDialog.class);
        DoubleRedoublePopup doubledNotice = StartApp.onStage(DoubleRedoublePopup.class);
        MarriageDialog marriage = StartApp.onStage(MarriageDialog.class);
        if (bid != null && bid.canBid) {
            // Taps myBid while the current bid is below it, else pass: with myBid "21", a current
            // bid of 20 gets "21" and 21 gets pass.
            StartApp.tapRegion(activity, bid.root, game.uiSkin.getDrawable(table.currentBid < Integer.parseInt(myBid) ? myBid : "pass-button"));
        } else if (suits != null && suits.canSelect) {
            StartApp.tapRegion(activity, suits.root, game.uiSkin.findRegion("3"));
        } else if (ask != null && ask.canAnswer) {
            // A DoubleDialog always gets no, so doubles are declined even when revealYes is set.
            StartApp.tapRegion(activity, ask.root, game.uiSkin.getRegion(revealYes && !(ask instanceof DoubleDialog) ? "yes-button" : "no-button"));
        } else if (doubledNotice != null && doubledNotice.entered && doubledNotice.clickable) {
            StartApp.tapRegion(activity, doubledNotice.root, game.uiSkin.getDrawable("done"));
        } else if (marriage != null && marriage.inputEnabled) {
            StartApp.tapRegion(activity, marriage.root, game.uiSkin.findRegion("feedback-cross-button"));
        } else if (play && table.playerTurn && table.touchEnabled && table.canDrag && !table.modalOpen && table.turnSide.equals("bottom")) {
            // Scans the hand from its last card down to its first.
            for (int i = table.bottomHand.getCards().size() - 1; i >= 0; i--) {
                Card card = table.bottomHand.getCards().get(i);
                // Highlighted cards are the ones updatePlayable marks as not playable now;
                // canFollow checks the same rule again.
                if (!card.isHighlighted() && table.rules.canFollow(card.getSuit(), table.tableCards, table.trumpSuit, table.trumpRevealed, table.leadSuit, table.bottomHand)) {
                    // A point 10 units inside the card's top-left corner.
                    float x = card.getX() + 10, y = card.getY() + card.getHeight() - 10;
                    if (dragNext) {
                        dragNext = false;
                        // 360 is the horizontal middle of the 720-wide world; the card must be on
                        // the table after one more frame.
                        drag(x, y, 360, 500);
                        StartApp.frames(0.1f);
                        assertTrue(table.tableCards.contains(card));
                    } else {
                        StartApp.tap(activity, x, y);
                    }
                    break;
                }
            }
        }
    }

    /** A step as {@link #step(boolean)}, each new round dealt as LandscapeTest.WEAK_US. */
    void stepWeakUs(boolean play) {
        // Stacks only a full 32-card deck that hasn't been stacked yet, so the stack lands before
        // the deal and once per round.
        if (table.deck != stacked && table.deck.getCards().size() == 32) StartApp.stack(stacked = table.deck, table.getActiveSeat(), LandscapeTest.WEAK_US);
        step(play);
    }

    /** A finger's drag on the portrait table from one world point to another. */
    void drag(float x0, float y0, float x1, float y1) {
        View view = activity.getWindow().getDecorView();
        // The world is 720 by 1280, and view y runs down while world y runs up: on a 480 by 800
        // view, world (360, 500) becomes (240, 800 - 312.5 = 487.5).
        float sx = view.getWidth() / 720f, sy = view.getHeight() / 1280f;
        // All four events share one down time and are spaced 50 ms apart: down, a move to the
        // midpoint, a move to the end, then up.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x0 * sx, view.getHeight() - y0 * sy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, (x0 + x1) / 2 * sx, view.getHeight() - (y0 + y1) / 2 * sy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, x1 * sx, view.getHeight() - y1 * sy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_UP, x1 * sx, view.getHeight() - y1 * sy, 0));
    }

    int tricks() {
        // The total of tricks filed with all four seats; each trick is filed once.
        return table.leftHand.getTricks().size() + table.topHand.getTricks().size() + table.rightHand.getTricks().size() + table.bottomHand.getTricks().size();
    }

    @Test
    public void roundFromModeChooserPlaysToResultAndNextRound() throws IOException {
        openPortraitTable();
        // The player outbids the computer seats, which stop at 20, and picks spades.
        myBid = "21";
        revealYes = true;
        dragNext = true;
        // Capped at 1500 steps; the loop stops at the result screen or, when the match ends, the
        // round-end dialog.
        for (int i = 0; i < 1500 && StartApp.onStage(ResultScreen2.class) == null && StartApp.onStage(RoundEndDialog.class) == null; i++) step();
        assertEquals("21 bottom SPADE", table.currentBid + " " + table.declarerSide + " " + table.trumpSuit);
        // dragNext is cleared only after a successful drag, so false proves one card went by drag.
        assertFalse(dragNext);
        // All 32 cards were played: eight tricks, filed with the seats that won them.
        assertEquals(32, table.cardsPlayed);
        // 32 cards make eight tricks of four.
        assertEquals(8, tricks());
        for (BidSession seat : new BidSession[] {table.leftHand, table.topHand, table.rightHand, table.bottomHand}) assertEquals(0, seat.getCards().size());
        assertEquals(StartApp.expectedPoints(21 + table.bidBonus, table.topBottomBonus, table.doubled, table.redoubled,
                table.topHand, table.bottomHand, table.leftHand, table.rightHand), table.scoreA);
        // The other side's score stays at zero after this round.
        assertEquals(0, table.scoreB);
        // Continue (or its 3 s timeout) deals the next round.
        ResultScreen2 result = StartApp.onStage(ResultScreen2.class);
        StartApp.frames(0.5f);
        StartApp.tapRegion(activity, result.root, game.uiSkin.getDrawable("continue"));
        // Eight seconds of frames cover the continue tap or its timeout, plus the deal of the next
        // round's first four cards.
        StartApp.frames(8);
        assertNull(StartApp.onStage(ResultScreen2.class));
        assertFalse(table.roundOver);
        // Four cards: the first half of the eight each seat gets.
        assertEquals(4, table.bottomHand.getCards().size());
        assertEquals(0, tricks());
        // Quit: the back key asks, yes goes to the menu.
        stepToPlayerTurn();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        StartApp.frames(1);
        StartApp.tapRegion(activity, StartApp.onStage(QuitDialogScene.class).root, game.uiSkin.getDrawable("yes-button"));
        StartApp.frames(2);
        assertTrue(game.getScreen() instanceof SplashScreen);
    }

    /** Steps until the player's turn with the table's buttons free. */
    void stepToPlayerTurn() {
        // step(false) never plays a card, so waiting here doesn't take the player's turn away.
        for (int i = 0; i < 600 && !(table.roundStarted && table.playerTurn && table.inputEnabled && !table.modalOpen); i++) step(false);
        assertTrue(table.playerTurn);
    }

    /** Taps a table button, then the dialog's close button; the table takes taps again. */
    void openAndClose(Scene button, Class<? extends Actor> dialog, Object close) {
        StartApp.openAndClose(activity, button, dialog, close);
        assertTrue(table.inputEnabled);
    }

    @Test
    public void tableButtonsQuitNoAndRotate() throws IOException {
        openPortraitTable();
        stepToPlayerTurn();
        openAndClose(table.settingsButton, SettingsScreen2.class, game.uiSkin.getDrawable("feedback-cross-button"));
        openAndClose(table.statsButton, ResultMenuScreen.class, game.uiSkin.getRegion("resume"));
        // No trick yet: a toast, no dialog.
        StartApp.tapCentre(activity, table.lastMoveButton);
        StartApp.frames(0.5f);
        assertEquals("No moves history available.", ShadowToast.getTextOfLatestToast());
        // Plays until the first trick is filed.
        for (int i = 0; i < 600 && tricks() == 0; i++) step();
        // The round as saved when the first trick was filed.
        List<List<String>> hands = StartApp.hands(table.bottomHand, table.leftHand, table.topHand, table.rightHand);
        stepToPlayerTurn();
        openAndClose(table.lastMoveButton, CardHistoryDialog.class, game.uiSkin.getDrawable("feedback-cross-button"));
        // The back key asks to quit; no goes back to the table.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity.dispatchKeyEvent(back);
        StartApp.frames(1);
        StartApp.tapRegion(activity, StartApp.onStage(QuitDialogScene.class).root, game.uiSkin.getDrawable("no-button"));
        StartApp.frames(1);
        assertNull(StartApp.onStage(QuitDialogScene.class));
        assertTrue(table.inputEnabled);
        // Rotate: the landscape table resumes the round from the save: the four hands, the contract and the trump.
        stepToPlayerTurn();
        // Still one trick: stepToPlayerTurn plays no card.
        assertEquals(1, tricks());
        StartApp.tapCentre(activity, table.rotationButton);
        StartApp.frames(1);
        GameplayScreen landscape = game.landscapeScreen;
        assertSame(landscape, game.getScreen());
        View view = activity.getWindow().getDecorView();
        assertTrue(view.getWidth() > view.getHeight());
        // The portrait seats bottom, left, top and right map to south, west, north and east.
        StartApp.assertHands(hands, landscape.tableCards, landscape.southSeat, landscape.westSeat, landscape.northSeat, landscape.eastSeat);
        assertEquals(table.currentBid + " " + table.declarerSide + " " + table.trumpSuit, landscape.contractBid + " " + landscape.topBidderSide + " " + landscape.trumpSuit);
    }

    @Test
    public void rotateBeforeTheFirstCardKeepsTheAuctionAndTheTrump() throws IOException {
        openPortraitTable();
        // The player outbids the computer seats (they stop at 20) and names spades; rotate once all 8 cards are dealt.
        myBid = "21";
        // Stops once the round has started with an empty table and free input, before the first
        // card is played.
        for (int i = 0; i < 600 && !(table.roundStarted && table.tableCards.isEmpty() && table.inputEnabled && !table.modalOpen); i++) stepWeakUs(false);
        List<List<String>> hands = StartApp.hands(table.bottomHand, table.leftHand, table.topHand, table.rightHand);
        StartApp.tapCentre(activity, table.rotationButton);
        StartApp.frames(1);
        GameplayScreen landscape = game.landscapeScreen;
        assertSame(landscape, game.getScreen());
        StartApp.assertHands(hands, landscape.tableCards, landscape.southSeat, landscape.westSeat, landscape.northSeat, landscape.eastSeat);
        // The trump was named but not yet shown, and it must stay hidden after the turn.
        assertEquals("21 bottom SPADE hidden", landscape.contractBid + " " + landscape.topBidderSide + " " + landscape.trumpSuit + (landscape.trumpRevealed ? " shown" : " hidden"));
    }

    @Test
    public void skipEndsTheRoundAndGameOverExitsToMenu() throws IOException {
        openPortraitTable();
        // The player's 28 is lost once left and right take the first trick: skip shows while bottom and top have no trick.
        myBid = "28";
        // Waits for the skip button with at most 28 cards played, so at least one trick is left to
        // skip, on the player's free turn.
        for (int i = 0; i < 1500 && !(table.showSkipButton && table.cardsPlayed <= 28 && table.playerTurn && !table.modalOpen); i++) {
            // Plays only until skip shows, then steps without playing so the round stays at that
            // point.
            stepWeakUs(!(table.showSkipButton && table.cardsPlayed <= 28));
        }
        assertTrue(table.showSkipButton);
        assertEquals("bottom", table.declarerSide);
        assertEquals(0, table.topHand.getTricks().size() + table.bottomHand.getTricks().size());
        // A match at -5 for the player's side ends with this round.
        table.scoreA = -5;
        int played = table.cardsPlayed;
        StartApp.tapCentre(activity, table.skipButton);
        StartApp.frames(1);
        StartApp.tapRegion(activity, StartApp.onStage(ExitConfirmDialog.class).root, game.uiSkin.getDrawable("yes-button"));
        StartApp.frames(2);
        assertTrue(table.roundOver);
        // Skipping plays no more cards: the count never drops and never reaches 32.
        assertTrue(table.cardsPlayed < 32 && table.cardsPlayed >= played);
        // Lost, not swept: the rest of the round was never played.
        assertEquals(-5 - (table.redoubled ? 4 : table.doubled ? 2 : 1), table.scoreA);
        assertEquals(1, game.getTotalGamesPlayed());
        RoundEndDialog over = StartApp.onStage(RoundEndDialog.class);
        assertEquals("LOST_COMPLETE_ROUND true", StartApp.lastRoundFlag());
        StartApp.frames(1);
        // The drawable's name ends in a space.
        StartApp.tapRegion(activity, over.root, game.uiSkin.getDrawable("exit button "));
        StartApp.frames(2);
        assertTrue(game.getScreen() instanceof SplashScreen);
    }
}
