/*
 * Launches the app to its menu and accepts the privacy dialog, then writes a save with null seat
 * states through the menu's controller before tapping Play. With a save present, a PauseDialog
 * must show instead of the SkipGameDialog. Tapping the third child of the pause panel deletes the
 * save and leads on to the SkipGameDialog.
 */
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
public class ShellTest {

    @Test
    public void playWithASaveAsksResumeOrNewGame() throws IOException {
        Activity activity = StartApp.launchAndAccept();
        SplashScreen menu = (SplashScreen) StartApp.game().getScreen();
        menu.controller.saveGame(new SaveData(null, null, null, null, false));
        StartApp.tapCentre(activity, menu.playButton);
        // Half a second of frames lets the dialog reach the stage before it is looked up.
        StartApp.frames(0.5f);
        PauseDialog pause = StartApp.onStage(PauseDialog.class);
        assertNotNull(pause);
        assertNull(StartApp.onStage(SkipGameDialog.class));
        // New game: the save goes and Play goes on as for a new user, to the mode chooser.
        StartApp.tapCentre(activity, pause.root.getChildren().get(2));
        StartApp.frames(1f);
        assertFalse(menu.controller.hasSave());
        assertNull(StartApp.onStage(PauseDialog.class));
        assertNotNull(StartApp.onStage(SkipGameDialog.class));
    }
}
