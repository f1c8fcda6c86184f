package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Landscape 800x480 dp, so the table starts in landscape; StartApp.frames rotates the device only
 * when the activity asks for portrait.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class SettingsJobsTest {
    Activity activity;
    CardGameScreen game;

    /** Plays as LandscapeTest's player does, declining double and reveal, until done (at most 150 s of game time). */
    void playUntil(BooleanSupplier done) {
        // Returns as soon as done holds. A false result means 150 s (1500 steps of 0.1 s) ran out,
        // and this fails the test.
        assertTrue(StartApp.playLandscape(activity, "16", done, 150));
    }

    boolean playersTurn() {
        GameplayScreen t = game.landscapeScreen;
        // Writing "bottom".equals(leadSide) keeps a null lead side from throwing. turnSide must
        // not be null.
        return t.roundStarted && t.canDropOnTable && t.inputEnabled && !t.modalOpen && t.turnSide.equals("bottom") && !"bottom".equals(t.leadSide);
    }

    /** The first trick has begun, no dialog is open and the table takes taps on its toolbar. */
    boolean toolbarReady() {
        GameplayScreen t = game.landscapeScreen;
        // No BaseScreen actor may be on the stage, since one would take the taps meant for the
        // toolbar.
        return t.roundStarted && t.inputEnabled && t.interactive && !t.modalOpen && StartApp.onStage(BaseScreen.class) == null
                && (t.tableCards.size() > 0 || playersTurn());
    }

    private SettingsScreen openSettings() {
        // Plays on first, because the previous job may have left the table mid-trick or behind a
        // dialog.
        playUntil(this::toolbarReady);
        StartApp.tapCentre(activity, game.landscapeScreen.settingsButton);
        // One second for the panel to come on stage. The result is null if it never showed.
        StartApp.frames(1f);
        return StartApp.onStage(SettingsScreen.class);
    }

    /** Taps the child of the settings panel that shows the named drawable. */
    private void tapIn(SettingsScreen settings, String drawable) {
        // Matches the drawable by identity, so the name must be the one the panel was built with.
        // StartApp.tapRegion fails if nothing matches.
        StartApp.tapRegion(activity, settings.root, game.uiSkin.getDrawable(drawable));
        StartApp.frames(1f);
    }

    /** From the menu's Play to the landscape table, until its toolbar takes taps. */
    @Before
    public void openTable() throws IOException {
        activity = StartApp.launchAndAccept();
        game = StartApp.game();
        // Play is tapped with asking for the play mode turned off. playUntil then waits for the
        // table to take toolbar taps.
        game.setCanAskForPlaymode(false);
        StartApp.tapCentre(activity, ((SplashScreen) game.getScreen()).playButton);
        playUntil(this::toolbarReady);
    }

    @Test
    public void settingsTogglesAreStoredAndKeptAfterARestart() throws IOException {
        SettingsScreen settings = openSettings();
        // Assumes exactly four toggles. A fifth overflows the array, and fewer leave nulls that
        // fail in the loop below.
        ToggleButton[] toggles = new ToggleButton[4];
        int n = 0;
        for (Actor actor : settings.root.getChildren()) if (actor instanceof ToggleButton) toggles[n++] = (ToggleButton) actor;
        for (ToggleButton toggle : toggles) {
            // Every toggle starts checked, as a new user's settings are all on.
            assertTrue(toggle.checked);
            StartApp.tapCentre(activity, toggle);
            StartApp.frames(0.1f);
            assertFalse(toggle.checked);
        }
        assertFalse(game.isSoundOn() || game.isMusicOn() || game.isVibrationOn() || game.isPlayingWithHighSpeed());
        // Turning music off must also stop the music that is already playing.
        assertFalse(game.mainMusic.isPlaying());
        tapIn(settings, "feedback-cross-button");
        assertNull(StartApp.onStage(SettingsScreen.class));

        // A full pause, stop and destroy, then a fresh launch, so the settings can only come from
        // what was stored.
        activity = StartApp.relaunch();
        game = StartApp.game();
        assertFalse(game.isSoundOn() || game.isMusicOn() || game.isVibrationOn() || game.isPlayingWithHighSpeed());
    }

    @Test
    public void settingsButtonsReachTheirPlatformJobs() {
        // Share: a chooser for a text with the store page.
        tapIn(openSettings(), "share-settings");
        // Takes the intent off Robolectric's queue of started activities, so each job sees only
        // its own.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=com.mggames.card29"));
        // More fun: the maker's other apps on the store.
        tapIn(openSettings(), "more-fun-button");
        assertTrue(MenuTest.openedUrl(activity).startsWith("https://play.google.com/store/search?"));
        // Privacy: the consent dialog again, though it was accepted.
        Dialog accepted = ShadowDialog.getLatestDialog();
        tapIn(openSettings(), "privacy_text");
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy instanceof PrivacyPolicyDialog && privacy != accepted && privacy.isShowing());
        // Accepted again, so the dialog does not cover the table for the next jobs.
        privacy.findViewById(com.mggames.card29.R.id.accept).performClick();
        // Help: the tutorial, without the play and skip buttons.
        tapIn(openSettings(), "help-button");
        TutorialScreen help = StartApp.onStage(TutorialScreen.class);
        assertFalse(help.navEnabled);
        // Taps the last child added to the tutorial's root, which is taken to be its close
        // control.
        StartApp.tapCentre(activity, help.root.getChildren().get(help.root.getChildren().size - 1));
        StartApp.frames(1f);
        assertNull(StartApp.onStage(TutorialScreen.class));
        // Vibration is on: the player's turn comes with a 250 ms vibration.
        playUntil(this::playersTurn);
        // The vibrator shadow reports the length of the last vibration, which is 250 ms.
        assertEquals(250, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        // Mode: portrait is stored and the portrait table opens.
        tapIn(openSettings(), "Portrait1");
        // The switch happens in one frame, with no relaunch.
        assertSame(game.portraitScreen, game.getScreen());
        assertFalse(game.isPlayingLandscape());
        assertEquals("portrait", game.getLastPlayingMode());
    }
}
