/*
 * Drives the menu under Robolectric in an 800x480 dp landscape configuration. Each test launches
 * the app through StartApp, taps actors or sends Android key events, then advances the game clock
 * with StartApp.frames so animations and dialogs settle before asserting. Links the app opens are
 * read back through openedUrl, which takes them off Robolectric's queue of started activities.
 * Several tests call StartApp.relaunch to check that the music, purchase, consent and play-mode
 * choices outlive a restart. The purchase test grants an item in Billing's static state and clears
 * it again in a finally block.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.preference.PreferenceManager;
import android.content.Intent;
import android.view.KeyEvent;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class MenuTest {

    /** The link the app last asked Android to open. */
    static String openedUrl(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so each call reads the next link
        // in the order the links were opened; with none queued it returns null and the next line
        // throws.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void starRatingTurnsTapsIntoRatings() throws IOException {
        Activity activity = StartApp.launchAndAccept();
        StarRatingView stars = new StarRatingView();
        stars.setPosition(400, 300);
        StartApp.game().uiStage.addActor(stars);
        List<String> heard = new ArrayList<>();
        // The listener gets the previous and the new rating, and keeping them as strings lets one
        // assertion check the whole sequence.
        stars.setRatingListener((oldRating, newRating) -> heard.add(oldRating + ">" + newRating));
        // Touch down and up each report the rating; above the stars nothing is touched.
        for (float x : new float[] {30, 200, 400}) StartApp.tap(activity, 400 + x, 300 + stars.getHeight() / 2);
        // This tap lands 20 units past the stars' top edge, so it adds no entry: the list keeps
        // six entries, two for each tap on the stars.
        StartApp.tap(activity, 400 + 200, 300 + stars.getHeight() + 20);
        StartApp.frames(0.1f);
        // Offsets 30, 200 and 400 from the left edge give ratings 1, 3 and 5, and each tap is
        // heard twice, first as old>new, then as new>new.
        assertEquals(List.of("0>1", "1>1", "1>3", "3>3", "3>5", "5>5"), heard);
        assertEquals(5, stars.getRating());
    }

    @Test
    public void musicOffOnTheMenuStaysOffAfterARestart() throws IOException {
        Activity activity = StartApp.launchAndAccept();
        CardGameScreen game = StartApp.game();
        // The menu music: 5 % and looping, playing while music is on.
        assertEquals(0.05f, game.mainMusic.volume, 0);
        assertTrue(game.mainMusic.looping && game.mainMusic.isPlaying());
        StartApp.tapCentre(activity, ((SplashScreen) game.getScreen()).musicOnButton);
        StartApp.frames(0.5f);
        // Half a second lets the tap be handled; turning music off stops the track and sets
        // Ads.muted as well.
        assertFalse(game.isMusicOn());
        assertFalse(game.mainMusic.isPlaying());
        assertTrue(Ads.muted);
        // The checks below read from the game that relaunch builds, so they show the music setting
        // surviving the restart.
        activity = StartApp.relaunch();
        game = StartApp.game();
        assertFalse(game.isMusicOn());
        assertFalse(game.mainMusic.isPlaying());
        assertTrue(Ads.muted);
    }

    @Test
    public void rateNoAdsAndHelpOnTheMenu() throws IOException {
        Activity activity = StartApp.launchAndAccept();
        CardGameScreen game = StartApp.game();
        SplashScreen menu = (SplashScreen) game.getScreen();
        StartApp.tapCentre(activity, menu.rateUsButton);
        StartApp.frames(0.5f);
        // The rate button opens the app's store page as a view intent.
        assertEquals("https://play.google.com/store/apps/details?id=com.mggames.card29", openedUrl(activity));
        // Help: seven pages, a video link, and Play on the last page opens the landscape table.
        StartApp.tapCentre(activity, menu.howToPlayButton);
        StartApp.frames(0.4f);
        // Back while the help still grows in does nothing.
        TutorialScreen help = StartApp.onStage(TutorialScreen.class);
        // After 0.4 s the help screen has not finished growing in, which is the window in which
        // the back key has no effect.
        assertFalse(help.entered);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        StartApp.frames(0.4f);
        // The same instance still being on stage shows that back neither closed nor replaced the
        // help.
        assertSame(help, StartApp.onStage(TutorialScreen.class));
        assertFalse(help.playButton.isVisible());
        // Six taps move from the first page to the last: page runs from 0 to 6 over the seven
        // pages, and Play only becomes visible on page 6.
        for (int page = 1; page <= 6; page++) {
            StartApp.tapCentre(activity, help.nextButton);
            StartApp.frames(0.3f);
        }
        assertEquals(6, help.page);
        assertTrue(help.playButton.isVisible());
        // A fixed point on the last page where the video link sits; it opens through the same
        // view-intent path as the rating link.
        StartApp.tap(activity, 930, 550);
        StartApp.frames(0.5f);
        assertEquals("https://www.youtube.com/watch?v=wkIyCWDyhvs", openedUrl(activity));
        StartApp.tapCentre(activity, help.playButton);
        StartApp.frames(1f);
        // Play from the help goes straight to the landscape table, without the mode chooser.
        assertSame(game.landscapeScreen, game.getScreen());
    }

    @Test
    public void aWindowCoversTheStageAndKeepsTheSharedWhite() throws IOException {
        StartApp.launchAndAccept();
        float[] covered = new float[4];
        BaseScreen window = new BaseScreen() {
            @Override
            public void drawBackground(DrawBatch batch, float parentAlpha, float x, float y, float width, float height) {
                covered[0] = x;
                covered[1] = y;
                covered[2] = width;
                covered[3] = height;
            }
        };
        // The override records the rectangle drawBackground is asked to fill instead of drawing
        // it.
        window.style.stageBackground = StartApp.game().getDialogBackground();
        window.setSize(200, 100);
        window.setPosition(100, 50);
        window.getColor().setAlpha(0.5f);
        StartApp.game().uiStage.addActor(window);
        StartApp.frames(0.1f);
        // The window is 200x100 at 100,50, yet the recorded area is the whole 1280x720 stage, so
        // the background covers the stage and not just the window.
        assertArrayEquals(new float[] {0, 0, 1280, 720}, covered, 0);
        // Setting the window's alpha to 0.5 must not reach the shared default colour, whose alpha
        // stays at 1.
        assertEquals(1, ColorValue.DEFAULT.alpha, 0);
    }

    @Test
    public void removeAdsOnceBoughtTakesTheButtonAndTheBanner() throws Exception {
        Activity activity = StartApp.launchAndAccept();
        CardGameScreen game = StartApp.game();
        // Not bought: the store says no, and ads and the button stay.
        StartApp.tapCentre(activity, ((SplashScreen) game.getScreen()).noAdsButton);
        StartApp.frames(0.5f);
        // Without a grant the store reports the item as not owned, so the banner stays.
        assertFalse(game.isNoAdsPurchased());
        assertTrue(game.isBannerShown());
        // grant adds the SKU to Billing's static owned set, which the finally block empties so
        // later tests start with nothing bought.
        Billing.grant(AndroidBridge.NO_ADS_SKU);
        try {
            StartApp.tapCentre(activity, ((SplashScreen) game.getScreen()).noAdsButton);
            StartApp.frames(0.5f);
            assertTrue(game.isNoAdsPurchased());
            assertFalse(game.isBannerShown());
            StartApp.relaunch();
            game = StartApp.game();
            // After a restart the menu no longer creates the no-ads button at all, so the field is
            // null rather than the button being hidden.
            assertNull(((SplashScreen) game.getScreen()).noAdsButton);
            assertFalse(game.isBannerShown());
        } finally {
            // owned is private, so reflection reads it; get(null) works because the field is
            // static.
            Field owned = Billing.class.getDeclaredField("owned");
            owned.setAccessible(true);
            ((Set<?>) owned.get(null)).clear();
        }
    }

    @Test
    public void privacyReviewOpensThePolicyAndAcceptIsKept() throws IOException {
        Activity activity = StartApp.launchToMenu(false);
        Dialog privacy = ShadowDialog.getLatestDialog();
        // Decline opens the policy link but leaves the dialog showing, so consent is still needed.
        privacy.findViewById(com.mggames.card29.R.id.decline).performClick();
        assertEquals("http://privacy.example/privacypolicy.html", openedUrl(activity));
        assertTrue(privacy.isShowing());
        privacy.findViewById(com.mggames.card29.R.id.accept).performClick();
        assertFalse(privacy.isShowing());
        // Accept stores consent_accepted in the default shared preferences.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("consent_accepted", false));
        StartApp.relaunch();
        // The latest dialog is still the one from before the relaunch, so no new consent dialog
        // was shown.
        assertSame(privacy, ShadowDialog.getLatestDialog());
    }

    @Test
    public void chosenModeIsStoredAndResumeOpensItsTable() throws IOException {
        Activity activity = StartApp.launchAndAccept();
        CardGameScreen game = StartApp.game();
        StartApp.tapCentre(activity, ((SplashScreen) game.getScreen()).playButton);
        StartApp.frames(0.5f);
        SkipGameDialog chooser = StartApp.onStage(SkipGameDialog.class);
        // tapRegion taps the part of the chooser's root that shows the skin's portrait drawable.
        StartApp.tapRegion(activity, chooser.root, game.uiSkin.getDrawable("portrait"));
        StartApp.frames(1f);
        assertSame(game.portraitScreen, game.getScreen());
        // Choosing portrait asks Android for sensor portrait and records portrait as the last
        // mode, after which the game no longer asks for a play mode.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, activity.getRequestedOrientation());
        assertFalse(game.isPlayingLandscape() || game.canAskForPlaymode());
        assertEquals("portrait", game.getLastPlayingMode());
        StartApp.frames(4f);
        // Back on a later day the game was saved: Play asks, and Resume opens the portrait table.
        activity = StartApp.relaunch();
        game = StartApp.game();
        // The menu's controller finds the save, so Play shows the pause dialog with Resume instead
        // of the mode chooser.
        assertTrue(game.menuScreen.controller.hasSave());
        StartApp.tapCentre(activity, ((SplashScreen) game.getScreen()).playButton);
        StartApp.frames(0.5f);
        PauseDialog pause = StartApp.onStage(PauseDialog.class);
        StartApp.tapRegion(activity, pause.root, game.uiSkin.getDrawable("resume"));
        StartApp.frames(1f);
        assertSame(game.portraitScreen, game.getScreen());
    }

    @Test
    public void backKeyOnTheMenuAsksBeforeExiting() throws IOException {
        Activity activity = StartApp.launchAndAccept();
        CardGameScreen game = StartApp.game();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        StartApp.frames(0.5f);
        ExitDialog exit = StartApp.onStage(ExitDialog.class);
        assertNotNull(exit);
        // No removes the dialog and the menu carries on, banner included.
        StartApp.tapRegion(activity, exit.root, game.uiSkin.getDrawable("no-button"));
        StartApp.frames(1f);
        assertNull(StartApp.onStage(ExitDialog.class));
        assertFalse(activity.isFinishing());
        assertTrue(game.isBannerShown());
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        StartApp.frames(0.5f);
        StartApp.tapRegion(activity, StartApp.onStage(ExitDialog.class).root, game.uiSkin.getDrawable("yes-button"));
        StartApp.frames(1f);
        // Yes finishes the activity, which isFinishing reports once finish has been called.
        assertTrue(activity.isFinishing());
    }
}
