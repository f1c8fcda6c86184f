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
public class LauncherTest {

    @Test
    public void launchReachesMenuWithItsButtons() throws IOException {
        StartApp.launchToMenu(false);
        SplashScreen menu = (SplashScreen) StartApp.game().getScreen();
        // Nothing is bought, so the no-ads button is there too.
        for (Scene button : new Scene[] {menu.playButton, menu.noAdsButton, menu.musicOnButton, menu.howToPlayButton, menu.rateUsButton}) {
            assertTrue(button.getWidth() > 0 && button.getX() >= 0 && button.getX() + button.getWidth() <= 1280);
        }
    }

    @Test
    public void newUserTapOnPlayOpensModeChooser() throws IOException {
        Activity activity = StartApp.launchToMenu(false);
        SplashScreen menu = (SplashScreen) StartApp.game().getScreen();
        // A new user is asked for consent first.
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy instanceof PrivacyPolicyDialog && privacy.isShowing());
        privacy.findViewById(R.id.accept).performClick();
        Scene play = menu.playButton;
        StartApp.tap(activity, play.getX() + play.getWidth() / 2, play.getY() + play.getHeight() / 2);
        StartApp.frames(0.5f);
        // The mode chooser is on top: nothing else opened with it.
        ActorArray<Actor> shown = StartApp.game().screenManager.getRoot().getChildren();
        assertTrue(shown.get(shown.size - 1) instanceof SkipGameDialog);
    }
}
