package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The start (README): launches the launcher activity in Robolectric as Android launches it, runs
 * its frames through loading to the menu and prints the screens that show and the menu's buttons.
 * Its helpers drive the game for LauncherTest: frames on the main looper, taps through the view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class StartApp {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(StartApp.class);
        // Prints each failure's stack trace, then exits 0 on success and 1 otherwise, so scripts
        // can test the result.
        for (Failure failure : result.getFailures()) System.out.println(failure.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    private static HttpServer server;
    /** The launched activity's controller, which turns the device (configuration changes). */
    static ActivityController<AndroidLauncher> launcher;

    /** The more-apps server, on this machine: it answers that there are no other apps. The HTTP stand-in is pointed at it. */
    static void moreAppsServer() throws IOException {
        // One server per JVM. Later launches reuse it and its port.
        if (server != null) return;
        // Port 0 lets the OS pick a free port, which is read back below. A backlog of 0 means the
        // system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // A length of 2 matches the two bytes of "[]" written next.
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("[]".getBytes());
            exchange.close();
        });
        server.start();
        // Must be set before the activity launches, so the game's HTTP layer reads it from the
        // start.
        System.setProperty("engine.net.host.moreapps.example", "127.0.0.1:" + server.getAddress().getPort());
    }

    static CardGameScreen game() {
        return (CardGameScreen) Engine.app.getScreen();
    }

    /** Runs the activity's frames for the given seconds of main-looper time; the device turns as the activity asks. */
    static void frames(float seconds) {
        // Truncates to whole milliseconds: 0.016 s idles 16 ms, so 625 frames give the 10 s of
        // launchToMenu.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
        Configuration config = launcher.get().getResources().getConfiguration();
        boolean port = launcher.get().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        // Rotates only when the requested orientation is set and differs from the current one.
        // Unspecified never rotates.
        if (port != (config.orientation == Configuration.ORIENTATION_PORTRAIT) && launcher.get().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            // Swaps width and height, so w800dp-h480dp-land becomes w480dp-h800dp-port.
            RuntimeEnvironment.setQualifiers("w" + config.screenHeightDp + "dp-h" + config.screenWidthDp + "dp-" + (port ? "port" : "land"));
            launcher.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration());
            // Drains the relaunch work that the configuration change posted.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Is the portrait table (720x1280 world) showing? */
    static boolean portrait() {
        return game().getScreen() == game().portraitScreen;
    }

    /** Launches the activity as Android does and runs frames until the menu's intro is over (at most 10 s). */
    static Activity launchToMenu(boolean print) throws IOException {
        moreAppsServer();
        // The flag is static, so without this reset a portrait table from an earlier test would
        // carry over.
        CardGameScreen.landscape = true; // as in a new process
        MathUtils.random.setSeed(29); // the same deals every run
        launcher = Robolectric.buildActivity(AndroidLauncher.class).setup();
        Activity activity = launcher.get();
        View view = activity.getWindow().getDecorView();
        if (print) System.out.println("Started " + activity.getClass().getName() + " (" + view.getWidth() + "x" + view.getHeight() + " px)");
        long start = SystemClock.uptimeMillis();
        Object shown = null;
        for (int frame = 1; frame <= 625; frame++) {
            frames(0.016f);
            Object screen = game().getScreen();
            // Prints a line only when the screen changes.
            if (print && screen != shown) System.out.printf("%.2f s: %s%n", (SystemClock.uptimeMillis() - start) / 1000f, screen.getClass().getSimpleName());
            shown = screen;
            // Stops at the first frame where the menu's buttons are ready. Otherwise it gives up
            // after 625 frames and returns anyway.
            if (screen instanceof SplashScreen && ((SplashScreen) screen).buttonsReady) break;
        }
        return activity;
    }

    /** A finger's tap at a point of the world (1280x720, or 720x1280 on the portrait table), given in screen pixels to the activity's view. */
    static void tap(Activity activity, float worldX, float worldY) {
        View view = activity.getWindow().getDecorView();
        float w = portrait() ? 720 : 1280, h = portrait() ? 1280 : 720;
        // World y grows upward and view y grows downward. For a 1600x960 view, world (640, 180)
        // becomes pixel (800, 720).
        float x = worldX * view.getWidth() / w, y = view.getHeight() - worldY * view.getHeight() / h;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Up comes 50 ms after down at the same point, with the same down time, so it reads as a
        // tap and not a drag.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A tap on the centre of a sprite. */
    static void tapCentre(Activity activity, Scene sprite) {
        tap(activity, sprite.getX() + sprite.getWidth() / 2, sprite.getY() + sprite.getHeight() / 2);
    }

    /** A tap on the centre of an actor. */
    static void tapCentre(Activity activity, Actor actor) {
        // Stage coordinates are the world coordinates that tap expects.
        PlanePoint p = actor.localToStageCoordinates(new PlanePoint().set(actor.getWidth() / 2, actor.getHeight() / 2));
        tap(activity, p.x, p.y);
    }

    /** Taps a table button, then the shown dialog's close button (in any of its panels); returns the dialog, which has gone. */
    static <T extends Actor> T openAndClose(Activity activity, Scene button, Class<T> dialog, Object close) {
        tapCentre(activity, button);
        // One second for the dialog to enter, and 1.5 s below for it to leave.
        frames(1);
        T shown = onStage(dialog);
        for (Actor child : ((Group) shown).getChildren()) {
            for (Actor a : child instanceof Group ? ((Group) child).getChildren() : new ActorArray<Actor>()) {
                // Taps every panel that holds the close region, searching only one level below the
                // dialog.
                if (a instanceof ImageActor && (((ImageActor) a).getDrawable() == close || ((ImageActor) a).getTarget() == close)) tapRegion(activity, (Group) child, close);
            }
        }
        frames(1.5f);
        if (onStage(dialog) != null) throw new AssertionError(dialog.getSimpleName() + " did not close");
        return shown;
    }

    /** The last round-end flag the game gave its analytics (logged by AndroidBridge). */
    static String lastRoundFlag() {
        List<String> flags = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) if (item.msg.contains("COMPLETE_ROUND")) flags.add(item.msg);
        // Throws if no COMPLETE_ROUND line was logged yet. Otherwise it returns the latest one.
        return flags.get(flags.size() - 1);
    }

    /** The first actor of the given type on the game's stage, or null. */
    static <T> T onStage(Class<T> type) {
        // Looks at the portrait table's stage when that table shows, otherwise the UI stage. Only
        // the root's direct children count.
        for (Actor actor : (portrait() ? game().portraitScreen.stage : game().uiStage).getRoot().getChildren()) if (type.isInstance(actor)) return type.cast(actor);
        return null;
    }

    /** Taps the child of a dialog's panel that shows the named region. */
    static void tapRegion(Activity activity, Group panel, Object region) {
        for (Actor actor : panel.getChildren()) {
            // Matches by identity, on either the drawable or the target. Only the first match is
            // tapped.
            if (actor instanceof ImageActor && (((ImageActor) actor).getDrawable() == region || ((ImageActor) actor).getTarget() == region)) {
                PlanePoint p = actor.localToStageCoordinates(new PlanePoint().set(actor.getWidth() / 2, actor.getHeight() / 2));
                tap(activity, p.x, p.y);
                return;
            }
        }
        throw new AssertionError("no button " + region);
    }

    /** Closes the running activity as Android does when the app is left, and launches it again to the menu. */
    static Activity relaunch() throws IOException {
        // Leaves the static game state to the new launch. launchToMenu resets the landscape flag
        // and the seed.
        launcher.pause().stop().destroy();
        return launchToMenu(false);
    }

    /**
     * Stacks a new round's deck (nothing dealt yet) so that each seat is dealt the given eight cards, four and four,
     * in the order the tables deal from the seat after the dealer. Hands are given for bottom, left, top and right,
     * each card as rank and suit: "JS 9H AD TC ..." (T is ten).
     */
    static void stack(Deck deck, BidSession dealer, String... hands) {
        List<String> sides = List.of("bottom", "left", "top", "right");
        ArrayList<Card> dealt = new ArrayList<>();
        // Two passes of four cards per seat make 32 cards in all. Each hand needs 8 names, or
        // subList throws.
        for (int half = 0; half < 2; half++) {
            BidSession seat = dealer;
            for (int i = 0; i < 4; i++) {
                // Moves on before dealing, so the seat after the dealer gets the first four.
                seat = seat.next;
                for (String name : Arrays.asList(hands[sides.indexOf(seat.getSeat())].split(" ")).subList(half * 4, half * 4 + 4)) {
                    // The card's rank ordinal must equal the letter's index in "A23456789TJQK",
                    // and its suit ordinal the index in "SHDC". A card not in the deck makes get()
                    // throw.
                    dealt.add(deck.cards.stream().filter(c -> c.getRank().ordinal() == "A23456789TJQK".indexOf(name.charAt(0))
                            && c.getSuit().ordinal() == "SHDC".indexOf(name.charAt(1))).findFirst().get());
                }
            }
        }
        // The first card dealt goes last. The deck must deal from the end of its list for the
        // hands to land as given.
        Collections.reverse(dealt);
        // The deck then holds only the 32 named cards, so a name given twice puts one card in
        // twice.
        deck.cards.clear();
        deck.cards.addAll(dealt);
    }

    /**
     * The game points a round moves the declaring side's score, as the rules say: ±1 for the target (bid and marriage change)
     * made or missed; when all 8 tricks were played, ±2 for the side that took none; ×2 doubled, ×4 redoubled. Seats: the
     * declaring pair, then the other; lastTrick: the declaring side's point for the last trick.
     */
    static int expectedPoints(int target, int lastTrick, boolean doubled, boolean redoubled, BidSession d1, BidSession d2, BidSession o1, BidSession o2) {
        int ours = d1.getTricks().size() + d2.getTricks().size(), theirs = o1.getTricks().size() + o2.getTricks().size();
        // Counts the points won plus the last-trick point. With a target of 16, 12 points and 4
        // for the last trick make 16, so +1; doubled, +2.
        int sign = d1.getPoints() + d2.getPoints() + lastTrick >= target ? 1 : -1, stake = 1;
        // With all 8 tricks to one side, the trick count overrides the points. 8 to 0 gives +2, or
        // +8 redoubled.
        if (ours + theirs == 8 && (ours == 0 || theirs == 0)) {
            stake = 2;
            sign = ours == 0 ? -1 : 1;
        }
        return sign * stake * (redoubled ? 4 : doubled ? 2 : 1);
    }

    /** Each seat's cards, sorted, to compare the round on two tables. */
    static List<List<String>> hands(BidSession... seats) {
        List<List<String>> hands = new ArrayList<>();
        for (BidSession seat : seats) {
            List<String> cards = new ArrayList<>();
            for (Card card : seat.getCards()) cards.add(card.toString());
            Collections.sort(cards);
            hands.add(cards);
        }
        return hands;
    }

    /** Asserts that a table holds the saved hands (bottom, left, top, right), but for the cards its seats have since played to the table. */
    static void assertHands(List<List<String>> saved, List<Card> table, BidSession... seats) {
        List<String> onTable = new ArrayList<>();
        for (Card card : table) onTable.add(card.toString());
        for (int i = 0; i < 4; i++) {
            // hands() sorts the seat's current cards; get(0) takes that one seat's list.
            List<String> hand = hands(seats[i]).get(0);
            Assert.assertTrue(saved.get(i).containsAll(hand));
            // Each saved card must still be in the hand or be removed from the table once.
            // Anything left on the table did not come from these seats.
            for (String card : saved.get(i)) if (!onTable.remove(card)) Assert.assertTrue(card, hand.contains(card));
        }
        Assert.assertEquals(List.of(), onTable);
    }

    /** LandscapeTest's player on the landscape table (see LandscapeTest.play), bidding the given bid while it outbids; returns done's answer. */
    static boolean playLandscape(Activity activity, String myBid, BooleanSupplier done, int seconds) {
        CardGameScreen game = game();
        GameplayScreen table = game.landscapeScreen;
        // Takes one action per 0.1 s step. done is checked before any action.
        for (int i = 0; i < seconds * 10; i++) {
            frames(0.1f);
            if (done.getAsBoolean()) return true;
            BidSelectionScreen2 bid = onStage(BidSelectionScreen2.class);
            SuitSelectScene suits = onStage(SuitSelectScene.class);
            ConfirmPlayDialog ask = onStage(ConfirmPlayDialog.class);
            MarriageDialog marriage = onStage(MarriageDialog.class);
            DoubleRedoublePopup doubled = onStage(DoubleRedoublePopup.class);
            NewRoundDialog cancelled = onStage(NewRoundDialog.class);
            ResultDialog over = onStage(ResultDialog.class);
            if (bid != null && bid.bidAllowed) {
                // Bids myBid while the contract is below it, otherwise passes. With "16", a
                // contract of 15 gets 16, and 16 gets a pass.
                tapRegion(activity, bid.root, game.uiSkin.getDrawable(table.contractBid < Integer.parseInt(myBid) ? myBid : "pass-button"));
            } else if (suits != null && suits.canSelect) {
                tapRegion(activity, suits.root, game.uiSkin.getDrawable("3"));
            } else if (ask != null && ask.canAnswer) {
                tapRegion(activity, ask.root, game.uiSkin.getRegion("no-button"));
            } else if (marriage != null && marriage.inputEnabled && marriage.root.getScaleX() == 1) {
                tapRegion(activity, marriage.root, game.uiSkin.findRegion("feedback-cross-button"));
            } else if (cancelled != null && cancelled.entered && cancelled.inputEnabled) {
                tapRegion(activity, cancelled.root, game.uiSkin.findRegion("new_round"));
            } else if (over != null) {
                // A match that ends on the way: a rematch plays on.
                frames(1);
                tapRegion(activity, over.root, game.uiSkin.getDrawable("rematch-button"));
            } else if (doubled != null && doubled.entered && doubled.clickable) {
                tapRegion(activity, doubled.root, game.uiSkin.getDrawable("done"));
            } else if (table.roundStarted && table.playerTurn && table.canDropOnTable && table.inputEnabled && !table.modalOpen
                    && table.turnSide.equals("bottom") && !"bottom".equals(table.leadSide)) {
                // Plays the first card that is not highlighted and that the rules let follow. The
                // offset from the card's position is where the tap lands.
                for (Card card : table.southSeat.getCards()) {
                    if (!card.isHighlighted() && table.rules.canFollow(card.getSuit(), table.tableCards, table.trumpSuit, table.trumpRevealed, table.leadSuit, table.southSeat)) {
                        tap(activity, card.getX() + 20, card.getY() + 150);
                        break;
                    }
                }
            }
        }
        // Time ran out before done held.
        return false;
    }

    /** Launches to the menu and accepts the privacy dialog a new user is shown. */
    static Activity launchAndAccept() throws IOException {
        Activity activity = launchToMenu(false);
        Dialog privacy = ShadowDialog.getLatestDialog();
        // Only a dialog still showing is accepted, so a user who already accepted is left alone.
        if (privacy != null && privacy.isShowing()) privacy.findViewById(com.mggames.card29.R.id.accept).performClick();
        return activity;
    }

    @Test
    public void start() throws IOException, IllegalAccessException {
        launchToMenu(true);
        if (!(game().getScreen() instanceof SplashScreen)) throw new AssertionError("the menu did not show; screen: " + game().getScreen());
        SplashScreen menu = (SplashScreen) game().getScreen();
        System.out.println("Menu (" + menu.getClass().getSimpleName() + ") buttons:");
        for (Field field : SplashScreen.class.getFields()) {
            // Lists only public fields named …Button that hold a Scene.
            if (!field.getName().endsWith("Button") || !(field.get(menu) instanceof Scene)) continue;
            Scene b = (Scene) field.get(menu);
            System.out.printf("  %-16s region %-12s at (%.0f, %.0f) size %.0fx%.0f%n", field.getName(), "\"" + b.name + "\"", b.getX(), b.getY(), b.getWidth(), b.getHeight());
        }
        System.out.println("On the stage:");
        for (Actor actor : game().uiStage.getRoot().getChildren()) {
            System.out.printf("  %s at (%.0f, %.0f) size %.0fx%.0f%n", actor.getClass().getSimpleName(), actor.getX(), actor.getY(), actor.getWidth(), actor.getHeight());
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) System.out.println("Android dialog over the menu: " + dialog.getClass().getSimpleName());
    }
}
