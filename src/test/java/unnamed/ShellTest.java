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
public class ShellTest {

    static <T> T onStage(Class<T> type) {
        for (Actor actor : StartApp.game().screenManager.getRoot().getChildren()) if (type.isInstance(actor)) return type.cast(actor);
        return null;
    }

    @Test
    public void playWithASaveAsksResumeOrNewGame() throws IOException {
        Activity activity = StartApp.launchToMenu(false);
        SplashScreen menu = (SplashScreen) StartApp.game().getScreen();
        Dialog privacy = ShadowDialog.getLatestDialog();
        if (privacy != null && privacy.isShowing()) privacy.findViewById(R.id.accept).performClick();
        menu.modeSelector.saveGame(new SaveData(null, null, null, null, false));
        Scene play = menu.playButton;
        StartApp.tap(activity, play.getX() + play.getWidth() / 2, play.getY() + play.getHeight() / 2);
        StartApp.frames(0.5f);
        PauseDialog pause = onStage(PauseDialog.class);
        assertNotNull(pause);
        assertNull(onStage(SkipGameDialog.class));
        // New game: the save goes and Play goes on as for a new user, to the mode chooser.
        Actor newGame = pause.root.getChildren().get(2);
        StartApp.tap(activity, pause.getX() + newGame.getX() + newGame.getWidth() / 2, pause.getY() + newGame.getY() + newGame.getHeight() / 2);
        StartApp.frames(1f);
        assertFalse(menu.modeSelector.hasSave());
        assertNull(onStage(PauseDialog.class));
        assertNotNull(onStage(SkipGameDialog.class));
    }
}
