package unnamed;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;

import com.mggames.card29.R;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class LandscapeTest {

    /** Taps the child of a dialog's panel that shows the named region. */
    static void tapRegion(Activity activity, Group panel, Object region) {
        for (Actor actor : panel.getChildren()) {
            if (actor instanceof ImageActor && (((ImageActor) actor).getDrawable() == region || ((ImageActor) actor).getTarget() == region)) {
                PlanePoint p = actor.localToStageCoordinates(new PlanePoint().set(actor.getWidth() / 2, actor.getHeight() / 2));
                StartApp.tap(activity, p.x, p.y);
                return;
            }
        }
        fail("no button " + region);
    }

    static <T> T onStage(Class<T> type) {
        for (Actor actor : StartApp.game().screenManager.getRoot().getChildren()) if (type.isInstance(actor)) return type.cast(actor);
        return null;
    }

    @Test
    public void biddingTrumpDoubleAndPlayReachTheFirstTrick() throws IOException {
        Activity activity = StartApp.launchToMenu(false);
        CardGameScreen game = StartApp.game();
        Dialog privacy = ShadowDialog.getLatestDialog();
        if (privacy != null && privacy.isShowing()) privacy.findViewById(R.id.accept).performClick();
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
            BidSelectionScreen2 bid = onStage(BidSelectionScreen2.class);
            SuitSelectScene suits = onStage(SuitSelectScene.class);
            DoubleDialog dbl = onStage(DoubleDialog.class);
            ConfirmPlayDialog reveal = onStage(ConfirmPlayDialog.class);
            if (bid != null && bid.bidAllowed) {
                bidSeen = true;
                tapRegion(activity, bid.rootPanel, game.uiSkin.u(table.contractBid < 16 ? "16" : "pass-button"));
            } else if (suits != null && suits.canSelect) {
                trumpPicked = true;
                tapRegion(activity, suits.stage, game.uiSkin.getDrawable("3"));
            } else if (dbl != null && dbl.canAnswer) {
                tapRegion(activity, dbl.root, game.uiSkin.getRegion("no-button"));
            } else if (reveal != null && reveal.canAnswer) {
                tapRegion(activity, reveal.root, game.uiSkin.getRegion("no-button"));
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
