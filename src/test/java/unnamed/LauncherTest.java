package unnamed;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;

import com.mggames.card29.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Same landscape 800x480 dp setup as the game tests. The positions asserted below depend on it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class LauncherTest {

    @Test
    public void launchReachesMenuWithItsButtons() throws IOException {
        StartApp.launchToMenu(false);
        SplashScreen menu = (SplashScreen) StartApp.game().getScreen();
        // Each button shows its region where the menu lays it out; nothing is bought, so the no-ads button is there too.
        List<String> shown = new ArrayList<>();
        for (Scene b : new Scene[] {menu.playButton, menu.noAdsButton, menu.musicOnButton, menu.howToPlayButton, menu.rateUsButton}) {
            // Rounding keeps small float differences in the layout from failing the comparison.
            shown.add(b.name + " " + Math.round(b.getX()) + "," + Math.round(b.getY()) + " " + Math.round(b.getWidth()) + "x" + Math.round(b.getHeight()));
        }
        assertEquals(List.of("play 520,185 240x110", "no-ads2 537,60 96x96", "music-on 437,60 96x96", "how-to-play 637,60 96x96", "rate-us 737,60 96x96"), shown);
    }

    @Test
    public void newUserTapOnPlayOpensModeChooser() throws IOException {
        Activity activity = StartApp.launchToMenu(false);
        SplashScreen menu = (SplashScreen) StartApp.game().getScreen();
        // A new user is asked for consent first.
        Dialog privacy = ShadowDialog.getLatestDialog();
        // Launched without prior consent, so the privacy dialog must be showing before Play is
        // tapped.
        assertTrue(privacy instanceof PrivacyPolicyDialog && privacy.isShowing());
        privacy.findViewById(R.id.accept).performClick();
        StartApp.tapCentre(activity, menu.playButton);
        StartApp.frames(0.5f);
        // The mode chooser is on top: nothing else opened with it.
        ActorArray<Actor> shown = StartApp.game().uiStage.getRoot().getChildren();
        // The last child of the stage root is drawn on top, so the chooser must be the last one
        // added.
        assertTrue(shown.get(shown.size - 1) instanceof SkipGameDialog);
    }
}
