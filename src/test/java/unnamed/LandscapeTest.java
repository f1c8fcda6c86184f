package unnamed;

import static org.junit.Assert.*;

import android.app.Activity;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class LandscapeTest {
    /** The player's answers while {@link #play} runs: the bid to make first, yes to double/reveal. */
    private String firstBid = "16";
    private boolean sayYes;
    private Activity activity;
    private CardGameScreen game;
    private GameplayScreen table;

    /** From the menu's Play to the landscape table. */
    private void openTable() throws IOException {
        activity = StartApp.launchAndAccept();
        game = StartApp.game();
        game.setCanAskForPlaymode(false);
        game.setPlayingLandscape(true);
        Scene play = ((SplashScreen) game.getScreen()).playButton;
        StartApp.tap(activity, play.getX() + play.getWidth() / 2, play.getY() + play.getHeight() - 5);
        StartApp.frames(0.5f);
        table = game.screenListener;
        assertSame(table, game.getScreen());
    }

    /**
     * Plays as the user, frame by frame, until done holds (at most 300 s of game time): bids firstBid
     * when no one has bid yet and passes after, picks spades, answers double and reveal with sayYes,
     * closes a marriage notice and plays the first playable card by a tap on it. Returns done's answer.
     */
    private boolean play(BooleanSupplier done) {
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            StartApp.frames(0.1f);
            BidSelectionScreen2 bid = StartApp.onStage(BidSelectionScreen2.class);
            SuitSelectScene suits = StartApp.onStage(SuitSelectScene.class);
            ConfirmPlayDialog ask = StartApp.onStage(ConfirmPlayDialog.class);
            MarriageDialog marriage = StartApp.onStage(MarriageDialog.class);
            if (bid != null && bid.bidAllowed) {
                StartApp.tapRegion(activity, bid.rootPanel, game.uiSkin.u(table.contractBid < 16 ? firstBid : "pass-button"));
            } else if (suits != null && suits.canSelect) {
                StartApp.tapRegion(activity, suits.stage, game.uiSkin.getDrawable("3"));
            } else if (ask != null && ask.canAnswer) {
                StartApp.tapRegion(activity, ask.root, game.uiSkin.getRegion(sayYes ? "yes-button" : "no-button"));
            } else if (marriage != null && marriage.inputEnabled && marriage.stage.getScaleX() == 1) {
                StartApp.tapRegion(activity, marriage.stage, game.uiSkin.findRegion("feedback-cross-button"));
            } else if (table.gameStarted && table.canDropOnTable && table.inputEnabled && !table.modalOpen
                    && table.lastPlaySide.equals("bottom") && !"bottom".equals(table.lastPlayDirection)) {
                for (Card card : table.southSeat.getCards()) {
                    if (!card.isHighlighted() && table.rules.canFollow(card.getSuit(), table.tableCards, table.trumpSuit, table.trumpDeclared, table.leadCardRef, table.southSeat)) {
                        StartApp.tap(activity, card.getX() + 20, card.getY() + 150);
                        break;
                    }
                }
            }
        }
        return done.getAsBoolean();
    }

    private static void tapSprite(Activity activity, Scene sprite) {
        StartApp.tap(activity, sprite.getX() + sprite.getWidth() / 2, sprite.getY() + sprite.getHeight() / 2);
    }

    private int tricks() {
        return table.westSeat.getTricks().size() + table.northSeat.getTricks().size() + table.eastSeat.getTricks().size() + table.southSeat.getTricks().size();
    }

    /** The game points a round moves, as the rules say: ±1 for made or lost, ±2 when a side took no trick, ×2 doubled, ×4 redoubled. */
    private int expectedPoints() {
        boolean usBid = table.topBidderSide.equals("top") || table.topBidderSide.equals("bottom");
        BidSession[] bidders = usBid ? new BidSession[] {table.northSeat, table.southSeat} : new BidSession[] {table.westSeat, table.eastSeat};
        BidSession[] others = usBid ? new BidSession[] {table.westSeat, table.eastSeat} : new BidSession[] {table.northSeat, table.southSeat};
        int points = bidders[0].getPoints() + bidders[1].getPoints() + (usBid ? table.bonusPointsNorth : table.bonusPointsEast);
        int sign = points >= table.contractBid + table.bidModifier ? 1 : -1, stake = 1;
        if (others[0].getTricks().isEmpty() && others[1].getTricks().isEmpty()) stake = 2;
        if (bidders[0].getTricks().isEmpty() && bidders[1].getTricks().isEmpty()) { stake = 2; sign = -1; }
        return sign * stake * (table.redoubled ? 4 : table.doubled ? 2 : 1);
    }

    @Test
    public void aRoundPlayedByTapsIsScoredAndTheNextRoundFollows() throws IOException {
        openTable();
        // Before any trick the last-moves button only says there is nothing to show.
        assertTrue(play(() -> table.gameStarted && table.interactive));
        tapSprite(activity, table.lastMoveButton);
        StartApp.frames(0.5f);
        assertEquals("No moves history available.", ShadowToast.getTextOfLatestToast());
        assertNull(StartApp.onStage(CardHistoryDialog.class));
        int before = table.topBidderSide.matches("top|bottom") ? table.bidLevel : table.trickCountSide;
        assertTrue(play(() -> StartApp.onStage(RoundResultDialog.class) != null));
        // All 32 cards were played in 8 tricks, 28 card points and the last trick's 1 point were won.
        assertEquals(8, tricks());
        int won = 0;
        for (BidSession seat : new BidSession[] {table.westSeat, table.northSeat, table.eastSeat, table.southSeat}) won += seat.getPoints();
        assertEquals(29, won + table.bonusPointsNorth + table.bonusPointsEast);
        int after = table.topBidderSide.matches("top|bottom") ? table.bidLevel : table.trickCountSide;
        assertEquals(expectedPoints(), after - before);
        // Continue deals the next round; the match score stays.
        RoundResultDialog result = StartApp.onStage(RoundResultDialog.class);
        StartApp.frames(0.5f);
        StartApp.tapRegion(activity, result.root, game.uiSkin.u("continue"));
        StartApp.frames(1);
        assertNull(StartApp.onStage(RoundResultDialog.class));
        assertFalse(table.gameStarted);
        assertEquals(0, tricks());
        assertTrue(play(() -> table.southSeat.getCards().size() == 4));
        // The next result moves on by itself after 3 s.
        assertTrue(play(() -> StartApp.onStage(RoundResultDialog.class) != null));
        StartApp.frames(3.5f);
        assertNull(StartApp.onStage(RoundResultDialog.class));
        assertTrue(play(() -> table.southSeat.getCards().size() == 4));
    }


    @Test
    public void biddingTrumpDoubleAndPlayReachTheFirstTrick() throws IOException {
        Activity activity = StartApp.launchAndAccept();
        CardGameScreen game = StartApp.game();
        game.setCanAskForPlaymode(false);
        game.setPlayingLandscape(true);
        Scene play = ((SplashScreen) game.getScreen()).playButton;
        StartApp.tap(activity, play.getX() + play.getWidth() / 2, play.getY() + play.getHeight() - 5);
        StartApp.frames(0.5f);
        GameplayScreen table = game.screenListener;
        assertSame(table, game.getScreen());
        boolean bidSeen = false, trumpPicked = false;
        int tricks = 0;
        // The player bids 16 when first and passes after, picks spades, declines every double and
        // plays the first playable card; the AI seats do the rest, frame by frame.
        for (int i = 0; i < 1500 && tricks == 0; i++) {
            StartApp.frames(0.1f);
            BidSelectionScreen2 bid = StartApp.onStage(BidSelectionScreen2.class);
            SuitSelectScene suits = StartApp.onStage(SuitSelectScene.class);
            DoubleDialog dbl = StartApp.onStage(DoubleDialog.class);
            ConfirmPlayDialog reveal = StartApp.onStage(ConfirmPlayDialog.class);
            if (bid != null && bid.bidAllowed) {
                bidSeen = true;
                StartApp.tapRegion(activity, bid.rootPanel, game.uiSkin.u(table.contractBid < 16 ? "16" : "pass-button"));
            } else if (suits != null && suits.canSelect) {
                trumpPicked = true;
                StartApp.tapRegion(activity, suits.stage, game.uiSkin.getDrawable("3"));
            } else if (dbl != null && dbl.canAnswer) {
                StartApp.tapRegion(activity, dbl.root, game.uiSkin.getRegion("no-button"));
            } else if (reveal != null && reveal.canAnswer) {
                StartApp.tapRegion(activity, reveal.root, game.uiSkin.getRegion("no-button"));
            } else if (table.gameStarted && table.canDropOnTable && table.inputEnabled && !table.modalOpen
                    && table.lastPlaySide.equals("bottom") && !"bottom".equals(table.lastPlayDirection)) {
                for (Card card : table.southSeat.getCards()) {
                    if (!card.isHighlighted() && table.rules.canFollow(card.getSuit(), table.tableCards, table.trumpSuit, table.trumpDeclared, table.leadCardRef, table.southSeat)) {
                        StartApp.tap(activity, card.getX() + 20, card.getY() + 150);
                        break;
                    }
                }
            }
            tricks = table.westSeat.getTricks().size() + table.northSeat.getTricks().size() + table.eastSeat.getTricks().size() + table.southSeat.getTricks().size();
        }
        assertTrue(bidSeen);
        assertTrue(table.contractBid >= 16);
        assertTrue(trumpPicked || !table.topBidderSide.equals("bottom"));
        assertTrue(table.gameStarted);
        assertEquals(1, tricks);
        // The four cards of the trick went to the side that won it, and every seat holds 7 cards.
        for (BidSession seat : new BidSession[] {table.westSeat, table.northSeat, table.eastSeat, table.southSeat}) {
            assertEquals(7, seat.getCards().size());
        }
    }
}
