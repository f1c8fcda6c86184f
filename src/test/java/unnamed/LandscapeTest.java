package unnamed;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.KeyEvent;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs under Robolectric on an 800x480 dp landscape screen. The laid-out positions and tap points
 * these tests use depend on that size.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class LandscapeTest {
    /** The player's bid while {@link #play} runs, made while it outbids. */
    private String myBid = "16";
    private Activity activity;
    private CardGameScreen game;
    private GameplayScreen table;

    /** From the menu's Play to the landscape table. */
    private void openTable() throws IOException {
        activity = StartApp.launchAndAccept();
        game = StartApp.game();
        // With the mode question off and landscape chosen, Play goes straight to the landscape
        // table instead of the mode chooser. The assertSame below relies on this.
        game.setCanAskForPlaymode(false);
        game.setPlayingLandscape(true);
        StartApp.tapCentre(activity, ((SplashScreen) game.getScreen()).playButton);
        // Half a second of frames lets the screen change finish before landscapeScreen is read and
        // compared.
        StartApp.frames(0.5f);
        table = game.landscapeScreen;
        assertSame(table, game.getScreen());
    }

    /**
     * Plays as the user, frame by frame, until done holds (at most 300 s of game time, or the given seconds): bids myBid
     * while it outbids and passes after, picks spades, answers double and reveal with no,
     * closes the doubled, marriage and deal-cancelled notices and, once the your-turn marker shows,
     * plays the first playable card by a tap on it. Returns done's answer.
     */
    private boolean play(BooleanSupplier done) {
        return play(done, 300);
    }

    private boolean play(BooleanSupplier done, int seconds) {
        return StartApp.playLandscape(activity, myBid, done, seconds);
    }

    /** Plays on until the table takes a tap on its buttons. */
    private void untilFree() {
        assertTrue(play(() -> table.interactive && table.inputEnabled && !table.modalOpen));
    }

    /** Waits, playing on, until the table takes a tap on its buttons, then taps the given one. */
    private void tapSprite(Scene sprite) {
        untilFree();
        StartApp.tapCentre(activity, sprite);
    }

    private int tricks() {
        // Counts the tricks filed by all four seats: 0 before the first trick is won, 8 once a
        // round is fully played.
        return table.westSeat.getTricks().size() + table.northSeat.getTricks().size() + table.eastSeat.getTricks().size() + table.southSeat.getTricks().size();
    }

    /** The game points the round moves the declaring side's score, as the rules say (StartApp.expectedPoints). */
    private int expectedPoints() {
        int target = table.contractBid + table.bidModifier;
        // Top and bottom are one side and left and right the other. The arguments put the
        // declaring side's bonus and seats first, so the result is from the declarer's view.
        if (table.topBidderSide.matches("top|bottom")) {
            return StartApp.expectedPoints(target, table.topBottomBonus, table.doubled, table.redoubled, table.northSeat, table.southSeat, table.westSeat, table.eastSeat);
        }
        return StartApp.expectedPoints(target, table.leftRightBonus, table.doubled, table.redoubled, table.westSeat, table.eastSeat, table.northSeat, table.southSeat);
    }

    @Test
    public void aRoundPlayedByTapsIsScoredAndTheNextRoundFollows() throws IOException {
        openTable();
        // Before any trick the last-moves button only says there is nothing to show.
        assertTrue(play(() -> table.roundStarted && table.interactive));
        tapSprite(table.lastMoveButton);
        StartApp.frames(0.5f);
        assertEquals("No moves history available.", ShadowToast.getTextOfLatestToast());
        assertNull(StartApp.onStage(CardHistoryDialog.class));
        // Read after the auction, once topBidderSide names the declarer. scoreA is the top/bottom
        // score and scoreB the left/right one.
        int before = table.topBidderSide.matches("top|bottom") ? table.scoreA : table.scoreB;
        // The first trick: a bid of at least 16, and each seat played one of its 8 cards.
        assertTrue(play(() -> tricks() == 1));
        assertTrue(table.contractBid >= 16);
        // One trick took one card from each seat, so each of the 8 dealt cards leaves 7.
        for (BidSession seat : new BidSession[] {table.westSeat, table.northSeat, table.eastSeat, table.southSeat}) assertEquals(7, seat.getCards().size());
        assertTrue(play(() -> StartApp.onStage(RoundResultDialog.class) != null));
        // All 32 cards were played in 8 tricks, 28 card points and the last trick's 1 point were won.
        assertEquals(8, tricks());
        int won = 0;
        for (BidSession seat : new BidSession[] {table.westSeat, table.northSeat, table.eastSeat, table.southSeat}) won += seat.getPoints();
        assertEquals(29, won + table.topBottomBonus + table.leftRightBonus);
        int after = table.topBidderSide.matches("top|bottom") ? table.scoreA : table.scoreB;
        assertEquals(expectedPoints(), after - before);
        // Continue deals the next round; the match score stays.
        RoundResultDialog result = StartApp.onStage(RoundResultDialog.class);
        StartApp.frames(0.5f);
        // The half second above lets the result dialog settle before its continue region takes the
        // tap.
        StartApp.tapRegion(activity, result.root, game.uiSkin.getDrawable("continue"));
        StartApp.frames(1);
        assertNull(StartApp.onStage(RoundResultDialog.class));
        assertFalse(table.roundStarted);
        assertEquals(0, tricks());
        // Stats shows the match score: a face card per side, "6" when its score is below 0, its back card moved off the
        // face unless the score is 0.
        assertTrue(play(() -> table.roundStarted));
        untilFree();
        ResultScreen stats = StartApp.openAndClose(activity, table.statsButton, ResultScreen.class, game.uiSkin.getRegion("resume"));
        ImageActor usFace = (ImageActor) stats.root.getChildren().get(3), themFace = (ImageActor) stats.root.getChildren().get(4);
        assertSame(game.uiSkin.getRegion(table.scoreA < 0 ? "6" : "6a"), usFace.getDrawable());
        assertSame(game.uiSkin.getRegion(table.scoreB < 0 ? "6" : "6a"), themFace.getDrawable());
        Actor usBack = stats.root.getChildren().get(5), themBack = stats.root.getChildren().get(6);
        // The equality goes both ways. A score of 0 needs the back card exactly on its face and
        // unrotated, and any other score needs it moved or turned.
        assertEquals(table.scoreA == 0, usBack.getX() == usFace.getX() && usBack.getY() == usFace.getY() && usBack.getRotation() == 0);
        assertEquals(table.scoreB == 0, themBack.getX() == themFace.getX() && themBack.getY() == themFace.getY() && themBack.getRotation() == 0);
        assertTrue(play(() -> table.southSeat.getCards().size() == 4));
        // The next result moves on by itself after 3 s.
        assertTrue(play(() -> StartApp.onStage(RoundResultDialog.class) != null));
        // 4.5 s covers the 3 s automatic close with room to spare.
        StartApp.frames(4.5f);
        assertNull(StartApp.onStage(RoundResultDialog.class));
        assertTrue(play(() -> table.southSeat.getCards().size() == 4));
    }


    private void back() {
        // Waits until the table itself takes input, so the key reaches the table rather than an
        // open notice.
        assertTrue(play(() -> table.interactive && table.inputEnabled && !table.modalOpen));
        // Sends a whole press, down then up.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        StartApp.frames(0.6f);
    }

    @Test
    public void theTableButtonsAndTheBackKeyReturnToTheGame() throws IOException {
        openTable();
        assertTrue(play(() -> tricks() == 1));
        // Last moves shows the trick; its cross gives the table back.
        untilFree();
        StartApp.openAndClose(activity, table.lastMoveButton, CardHistoryDialog.class, game.uiSkin.getDrawable("feedback-cross-button"));
        // The table takes taps again once any notice the game itself opened meanwhile is gone.
        assertTrue(play(() -> table.interactive && !table.modalOpen));
        // The theme button cycles the backgrounds 1 to 6.
        for (int i = 0; i < 6; i++) {
            int theme = game.getTheme();
            tapSprite(table.themeButton);
            StartApp.frames(0.6f);
            // Wraps from 6 to 1: theme 3 goes to 4 and 6 goes to 1. Six taps bring back the
            // starting theme.
            assertEquals(theme % 6 + 1, game.getTheme());
        }
        // Back asks to quit; No returns to a game that goes on.
        back();
        ExitDialogScreen quit = StartApp.onStage(ExitDialogScreen.class);
        assertNotNull(quit);
        StartApp.tapRegion(activity, quit.root, game.uiSkin.getRegion("no-button"));
        StartApp.frames(1);
        assertNull(StartApp.onStage(ExitDialogScreen.class));
        assertTrue(play(() -> tricks() == 2));
        // Back and Yes go home mid-trick; Play with the save and Resume bring the round back from the trick's start.
        assertTrue(play(() -> table.tableCards.size() % 4 != 0 && table.interactive && table.inputEnabled && !table.modalOpen));
        back();
        // Taken before leaving, to compare with the round brought back by Resume.
        int done = tricks(), bid = table.contractBid;
        StartApp.tapRegion(activity, StartApp.onStage(ExitDialogScreen.class).root, game.uiSkin.getRegion("yes-button"));
        StartApp.frames(2);
        assertTrue(game.getScreen() instanceof SplashScreen);
        StartApp.tapCentre(activity, ((SplashScreen) game.getScreen()).playButton);
        StartApp.frames(1);
        StartApp.tapRegion(activity, StartApp.onStage(PauseDialog.class).root, game.uiSkin.getDrawable("resume"));
        StartApp.frames(2);
        assertSame(table, game.getScreen());
        assertEquals(done, tricks());
        // Each filed trick took one south card: with done = 2, south holds 6.
        assertEquals(8 - done, table.southSeat.getCards().size());
        assertEquals(bid, table.contractBid);
        assertTrue(play(() -> tricks() == done + 1));
    }

    /**
     * Taps rotate and steps until the portrait table shows; it holds the given hands (bottom, left, top, right), as
     * StartApp.assertHands says: a computer seat that leads plays as the round resumes.
     */
    private CardGameScreen2 rotateKeeping(List<List<String>> hands) {
        StartApp.tapCentre(activity, table.rotationButton);
        // At most 100 steps of 0.02 s, so up to 2 s of game time, for the rotation to switch
        // screens.
        for (int i = 0; i < 100 && game.getScreen() != game.portraitScreen; i++) StartApp.frames(0.02f);
        CardGameScreen2 portrait = game.portraitScreen;
        assertSame(portrait, game.getScreen());
        StartApp.assertHands(hands, portrait.tableCards, portrait.bottomHand, portrait.leftHand, portrait.topHand, portrait.rightHand);
        return portrait;
    }

    @Test
    public void rotateOpensThePortraitTableWithTheRound() throws IOException {
        openTable();
        // The save made as the first trick is filed holds the round; the portrait table resumes it.
        assertTrue(play(() -> tricks() == 1));
        // Hands are listed bottom, left, top, right, the order rotateKeeping and
        // StartApp.assertHands expect.
        List<List<String>> hands = StartApp.hands(table.southSeat, table.westSeat, table.northSeat, table.eastSeat);
        assertTrue(play(() -> tricks() == 1 && table.interactive && table.inputEnabled && !table.modalOpen));
        CardGameScreen2 portrait = rotateKeeping(hands);
        assertEquals("portrait", game.getLastPlayingMode());
        assertEquals(table.contractBid + " " + table.topBidderSide + " " + table.trumpSuit, portrait.currentBid + " " + portrait.declarerSide + " " + portrait.trumpSuit);
    }

    /** Plays as {@link #play} does, each new round dealt as WEAK_US. */
    private boolean playWeakUs(BooleanSupplier done) {
        // A one-element array lets the lambda record which deck it last stacked.
        Deck[] stacked = {null};
        return play(() -> {
            // The identity check stacks each new deck once. It does so only while all 32 cards are
            // still in it, before any are dealt.
            if (table.deck != stacked[0] && table.deck.getCards().size() == 32) StartApp.stack(stacked[0] = table.deck, table.getDealer(), WEAK_US);
            return done.getAsBoolean();
        });
    }

    @Test
    public void rotateBeforeTheFirstCardKeepsTheAuctionAndTheTrump() throws IOException {
        openTable();
        // The player outbids the computer seats (they stop at 20) and names spades; rotate once all 8 cards are dealt.
        myBid = "21";
        assertTrue(playWeakUs(() -> table.roundStarted && table.tableCards.isEmpty() && table.interactive && table.inputEnabled && !table.modalOpen));
        List<List<String>> hands = StartApp.hands(table.southSeat, table.westSeat, table.northSeat, table.eastSeat);
        CardGameScreen2 portrait = rotateKeeping(hands);
        assertEquals("21 bottom SPADE hidden", portrait.currentBid + " " + portrait.declarerSide + " " + portrait.trumpSuit + (portrait.trumpRevealed ? " shown" : " hidden"));
    }

    /** Left and right hold every card that scores; no one holds a king and queen of one suit. For StartApp.stack: bottom, left, top, right. */
    static final String[] WEAK_US = {"KS 7S QH 7H KD 7D QC 7C", "JS 9S AS TS JH 9H AH TH", "QS 8S KH 8H QD 8D KC 8C", "JD 9D AD TD JC 9C AC TC"};

    @Test
    public void skipScoresTheRoundAtOnce() throws IOException {
        openTable();
        // The player's 28 is lost once left and right take the first trick: skip shows while bottom and top have no trick.
        myBid = "28";
        assertTrue(playWeakUs(() -> table.showSkipButton && !table.modalOpen && tricks() > 0));
        assertEquals("bottom", table.topBidderSide);
        assertEquals(0, table.northSeat.getTricks().size() + table.southSeat.getTricks().size());
        tapSprite(table.skipButton);
        StartApp.frames(1);
        ExitDialogScene skip = StartApp.onStage(ExitDialogScene.class);
        int before = table.scoreA;
        StartApp.tapRegion(activity, skip.root, game.uiSkin.findImage("yes-button"));
        StartApp.frames(1);
        assertNotNull(StartApp.onStage(RoundResultDialog.class));
        // Lost, not swept: the rest of the round was never played.
        assertEquals(-(table.redoubled ? 4 : table.doubled ? 2 : 1), table.scoreA - before);
    }

    @Test
    public void theMatchEndsAtSixWithExitOrRematch() throws IOException {
        openTable();
        for (String choice : new String[] {"rematch-button", "exit button "}) {
            // Each round starts one game point from the match's end on either side.
            assertTrue(play(() -> {
                // Resetting both scores to 5 before every round keeps the match one game point
                // from its end. The 3000 s limit lets rounds repeat until a result dialog opens.
                if (!table.roundStarted) table.scoreA = table.scoreB = 5;
                return StartApp.onStage(ResultDialog.class) != null;
            }, 3000));
            // The player's side wins the match when its contract is made or the other side's is lost.
            ResultDialog over = StartApp.onStage(ResultDialog.class);
            // ">" binds before "==", so two booleans are compared. Won holds when the player's
            // side declared and made it, or the other side declared and lost.
            assertEquals(table.topBidderSide.matches("top|bottom") == expectedPoints() > 0, over.won);
            assertEquals((over.won ? "WIN" : "LOST") + "_COMPLETE_ROUND true", StartApp.lastRoundFlag());
            StartApp.frames(1);
            StartApp.tapRegion(activity, over.root, game.uiSkin.getDrawable(choice));
            StartApp.frames(2);
        }
        assertTrue(game.getScreen() instanceof SplashScreen);
    }

    @Test
    public void marriageMovesTheTarget() throws Exception {
        openTable();
        assertTrue(play(() -> StartApp.onStage(MarriageDialog.class) != null, 3000));
        boolean bidderSide = false;
        for (BidSession seat : new BidSession[] {table.westSeat, table.northSeat, table.eastSeat, table.southSeat}) {
            if (table.rules.hasKingAndQueen(seat, table.trumpSuit)) bidderSide = seat.getSeat().matches("top|bottom") == table.topBidderSide.matches("top|bottom");
        }
        // King and queen of trump held by the declaring side lower the target by 4, but never
        // below 16; held by the others they raise it by 4. A bid of 18 gives max(16, 14) = 16; a
        // bid of 22 held against gives 26.
        int target = bidderSide ? Math.max(16, table.contractBid - 4) : table.contractBid + 4;
        assertTrue(play(() -> StartApp.onStage(MarriageDialog.class) == null && table.bidModifier != 0));
        assertEquals(target, table.contractBid + table.bidModifier);
        // The text has spaces around the sign, as in " - 4" or " + 4".
        assertEquals((target < table.contractBid ? " - " : " + ") + Math.abs(target - table.contractBid), table.bidModifierText);
        // The save holds the new target at once.
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(new File(Engine.files.local("saved").file(), "data")))) {
            SaveData save = (SaveData) in.readObject();
            assertEquals(table.bidModifier + table.bidModifierText, save.bidBonus + save.bonusLabel);
        }
    }

    @Test
    public void aOneFrameAnimationDrawsItsFrame() throws IOException {
        StartApp.launchAndAccept();
        List<Object> drawn = new ArrayList<>();
        Slot frame = StartApp.game().uiSkin.findFrame("card_distribution/image (1)");
        // A one-frame animation with a 0.02 s frame. Drawing it must hand exactly that frame's
        // region to the batch.
        new Animation(0.02f, new ArrayList<>(List.of(frame))).draw(new Batch() {
            @Override
            public void drawRegion(TextureRegion region, float x, float y, float originX, float originY, float width, float height, float scaleX, float scaleY, float rotation) {
                drawn.add(region);
            }
        });
        assertEquals(List.of(frame), drawn);
    }

    @Test
    public void theTrumpBoxRevealsTheTrump() throws IOException {
        openTable();
        // The table offers the reveal when the player cannot follow; the player declines, then taps the trump box.
        assertTrue(play(() -> StartApp.onStage(ConfirmPlayDialog.class) != null && !(StartApp.onStage(ConfirmPlayDialog.class) instanceof DoubleDialog), 3000));
        StartApp.tapRegion(activity, StartApp.onStage(ConfirmPlayDialog.class).root, game.uiSkin.getRegion("no-button"));
        StartApp.frames(1);
        assertNull(StartApp.onStage(ConfirmPlayDialog.class));
        assertFalse(table.trumpRevealed);
        Scene box = table.trumpBackground;
        // Taps the centre of the trump box in stage coordinates.
        StartApp.tap(activity, box.getX() + box.getWidth() / 2, box.getY() + box.getHeight() / 2);
        StartApp.frames(0.5f);
        StartApp.tapRegion(activity, StartApp.onStage(ConfirmPlayDialog.class).root, game.uiSkin.getRegion("yes-button"));
        StartApp.frames(1);
        assertNotNull(StartApp.onStage(TrumpSelectionScene.class));
        assertTrue(table.trumpRevealed);
        int cards = table.tableCards.size();
        assertTrue(play(() -> StartApp.onStage(TrumpSelectionScene.class) == null && table.tableCards.size() > cards));
    }
}
