/*
 * Checks the menu's other-apps strip, the exit dialog's strip and the daily reminder under
 * Robolectric. serve starts a JDK HttpServer on a free local port that answers paths under /icons/
 * with the app's logo PNG and every other path with the JSON list, counts each kind of request,
 * and points the HOST system property at itself; restore stops it and puts the property back after
 * each test. Tests change list, listStatus or iconStatus before calling serve to vary what the app
 * receives. The strip loads on background threads, so tests wait for it with framesUntil.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.KeyEvent;

import com.mggames.card29.R;
import com.mggames.card29.util.Apps;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class PlatformTest {
    /**
     * System property that serve sets to the local server's host and port; saved keeps the earlier
     * value for restore.
     */
    private static final String HOST = "engine.net.host.moreapps.example";
    private HttpServer server;
    /**
     * Requests are counted before any answer is sent, so connections closed in broken mode count
     * too.
     */
    private final AtomicInteger listRequests = new AtomicInteger(), iconRequests = new AtomicInteger();
    private String saved;
    /** The statuses the server answers the list and the icons with. */
    private int listStatus = 200, iconStatus = 200;
    /** What the server lists: one other app, for the menu's strip. */
    private String list = "[{\"pkg\":\"com.mggames.rummy\",\"icon_url\":\"http://moreapps.example/icons/rummy.png\",\"app_name\":\"Rummy\",\"is_forExitScreen\":false,\"is_forMoreApps\":true}]";

    /** A more-apps server on this machine, in place of StartApp's: one other app with its icon, or broken connections. */
    private void serve(boolean broken) throws IOException {
        // This runs before saved is read, so saved holds the value as StartApp's call leaves it.
        StartApp.moreAppsServer();
        saved = System.getProperty(HOST);
        // The app's own logo asset gives the icon route real PNG bytes to cache.
        byte[] icon = Files.readAllBytes(Paths.get("src/main/assets/logo.png"));
        // Port 0 lets the system pick a free port; a backlog of 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Only paths beginning with /icons/ are icons; any other path is answered as the list.
            boolean isIcon = exchange.getRequestURI().getPath().startsWith("/icons/");
            (isIcon ? iconRequests : listRequests).incrementAndGet();
            byte[] body = isIcon ? icon : list.getBytes();
            // Broken: the connection closes with no answer.
            if (!broken) {
                // The status comes from the fields, so a test can set 500 or 404 before calling
                // serve; the body length is sent up front.
                exchange.sendResponseHeaders(isIcon ? iconStatus : listStatus, body.length);
                exchange.getResponseBody().write(body);
            }
            // In broken mode close is reached without any headers, so the client sees the
            // connection end with no response.
            exchange.close();
        });
        server.start();
        // getAddress reports the port actually bound, the one port 0 left to the system.
        System.setProperty(HOST, "127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void restore() {
        if (server != null) server.stop(0);
        if (saved != null) System.setProperty(HOST, saved);
    }

    /** Runs frames until done holds, giving the HTTP stand-in's worker threads time to answer however long they take. */
    private static void framesUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 3000 rounds of 0.1 s of game time plus a 10 ms sleep, about 30 s of real waiting,
        // before the assertion fails.
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            StartApp.frames(0.1f);
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private static ImageActor appButton(Object target) {
        return appButton(StartApp.onStage(AdView2.class), target);
    }

    private static ImageActor appButton(AdView2 strip, Object target) {
        // Matches on the string form of each child's user object: for an app button that is its
        // package name, as the first test finds one by package and finds an Apps in it, and the
        // more button matches "more". Returns null when nothing matches, which tests use to assert
        // that a button is absent.
        for (Actor actor : strip.container.getChildren()) if (target.equals(String.valueOf(actor.getUserObject()))) return (ImageActor) actor;
        return null;
    }

    @Test
    public void otherAppsStripFetchesOncePerDayCachesIconsAndOpensApps() throws Exception {
        serve(false);
        Activity activity = StartApp.launchAndAccept();
        // The icons load one by one; then the strip shows a button per app.
        framesUntil(() -> StartApp.onStage(AdView2.class).scheduled);
        StartApp.frames(0.1f);
        // First launch costs one list fetch and one icon fetch.
        assertEquals(1, listRequests.get());
        assertEquals(1, iconRequests.get());
        // The icon is cached under the app's files directory with the file name from its URL.
        assertTrue(new File(activity.getFilesDir(), "downloadedIcons/rummy.png").exists());
        ImageActor rummy = appButton("com.mggames.rummy");
        assertTrue(rummy.getUserObject() instanceof Apps);
        // Not installed: the click goes to the click URL.
        StartApp.tapCentre(activity, rummy);
        StartApp.frames(0.2f);
        // Nothing resolves for the package yet, so the tap opens a click URL that carries this app
        // as source and the listed app as target.
        assertTrue(MenuTest.openedUrl(activity).startsWith("http://moreapps.example/click.php?source=com.mggames.card29&target=com.mggames.rummy"));
        // Installed: the app opens.
        ResolveInfo rummyApp = new ResolveInfo();
        rummyApp.activityInfo = new ActivityInfo();
        rummyApp.activityInfo.packageName = "com.mggames.rummy";
        rummyApp.activityInfo.name = "com.mggames.rummy.Main";
        // Registering a launcher activity for the package makes the package manager resolve it,
        // and the tap then starts that app instead of a link.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.mggames.rummy"), rummyApp);
        StartApp.tapCentre(activity, rummy);
        StartApp.frames(0.2f);
        assertEquals("com.mggames.rummy", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
        // More: the more-apps screen.
        StartApp.tapCentre(activity, appButton("more"));
        StartApp.frames(0.2f);
        assertNotNull(StartApp.onStage(MoreAppsScreen.class));
        // The same day: the list and the icon come from this phone.
        activity = StartApp.relaunch();
        framesUntil(() -> StartApp.onStage(AdView2.class).scheduled);
        // The counters are unchanged after relaunch, so both the list and the icon were read from
        // this device.
        assertEquals(1, listRequests.get());
        assertEquals(1, iconRequests.get());
        assertNotNull(appButton("com.mggames.rummy"));
    }

    @Test
    public void otherAppsStripStopsAfterThreeFailures() throws Exception {
        serve(true);
        StartApp.launchAndAccept();
        AdView2 strip = StartApp.onStage(AdView2.class);
        framesUntil(() -> strip.retryCount == 3);
        // Three failed fetches (java.net tries a GET that got no answer once more), then no more.
        int requests = listRequests.get();
        // Three fetches, each of which may be sent twice because the JDK resends a GET whose
        // connection closed without an answer: 3 to 6 requests.
        assertTrue(requests >= 3 && requests <= 6);
        StartApp.frames(2);
        // Two more seconds of frames bring no new request, so the retries have stopped.
        assertEquals(requests, listRequests.get());
    }

    @Test
    public void otherAppsStripCountsAnErrorAnswerAsAFailure() throws Exception {
        // A 500 answer whose body is not JSON.
        listStatus = 500;
        list = "error";
        serve(false);
        StartApp.launchAndAccept();
        AdView2 strip = StartApp.onStage(AdView2.class);
        framesUntil(() -> strip.retryCount == 3);
        StartApp.frames(2);
        // An answer with a status is not resent, so each failed fetch costs exactly one request:
        // 3.
        assertEquals(3, listRequests.get());
    }

    @Test
    public void otherAppsStripIsBuiltWhenAnIconIsMissing() throws Exception {
        // Only icon requests get 404; the list still loads.
        iconStatus = 404;
        serve(false);
        StartApp.launchAndAccept();
        AdView2 strip = StartApp.onStage(AdView2.class);
        framesUntil(() -> strip.scheduled);
        // The app whose icon failed gets no button, but the more button is still added.
        assertNull(appButton(strip, "com.mggames.rummy"));
        assertNotNull(appButton(strip, "more"));
    }

    @Test
    public void exitDialogStripShowsTheExitScreenApps() throws Exception {
        list = "[{\"pkg\":\"com.mggames.ludo\",\"icon_url\":\"http://moreapps.example/icons/ludo.png\",\"app_name\":\"Ludo\",\"is_forExitScreen\":true,\"is_forMoreApps\":false},"
                + list.substring(1);
        serve(false);
        Activity activity = StartApp.launchAndAccept();
        // Back on the menu: the exit dialog and its strip.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        ExitDialog exit = StartApp.onStage(ExitDialog.class);
        // The exit dialog's strip is the last child of its root.
        AdView2 strip = (AdView2) exit.root.getChildren().get(exit.root.getChildren().size - 1);
        framesUntil(() -> strip.scheduled);
        assertTrue(strip.loaded);
        assertNotNull(appButton(strip, "com.mggames.ludo"));
        // Only entries marked for the exit screen appear: the exit-screen app is shown and the
        // more-apps-only app is not.
        assertNull(appButton(strip, "com.mggames.rummy"));
    }

    @Test
    public void dailyReminderIsScheduledAtStartAndPostsItsNotification() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        StartApp.launchToMenu(false);
        // One daily alarm, for the reminder's receiver, which is enabled.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.getPackageManager().getComponentEnabledSetting(new ComponentName(app, ReminderReceiver.class)));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        assertEquals(ReminderReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        // The first trigger lies in the future, so the alarm does not go off at launch.
        assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis());
        // The alarm goes off: the reminder is posted as notification 100.
        alarms.fireAlarm(alarm);
        // fireAlarm sends the pending broadcast, and idling the main looper runs the receiver
        // before the notification is read.
        shadowOf(Looper.getMainLooper()).idle();
        Notification reminder = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(100);
        // The reminder's small icon is the white icon drawable.
        assertEquals(R.drawable.white_icon, reminder.getSmallIcon().getResId());
    }
}
