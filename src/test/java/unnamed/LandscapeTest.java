package unnamed;

import static org.junit.Assert.*;

import android.app.Activity;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class LandscapeTest {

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
