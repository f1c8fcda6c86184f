/*
 * Tests infrastructure code under Robolectric: executors and runnables that log failures and keep
 * going, a file watcher, handlers and observers, a network task, and a session store. Much of this
 * code posts its work to the main looper or to AsyncTask's serial executor, so tests use idleMain
 * or idleSerialTasks before asserting on results. Log checks read Robolectric's captured entries
 * by tag, through a helper that formats each entry as its level and message.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Looper;
import android.util.Log;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class InfraAndroidTest {

    static List<String> logs(String tag) {
        List<String> out = new ArrayList<>();
        // Each entry becomes its numeric level and message, such as "6 text" for an error.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) out.add(item.type + " " + item.msg);
        return out;
    }

    static void idleMain() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void safeExecutorLogsAFailureAndRunsTheNextTask() throws Exception {
        Executor executor = ExecutorModule.createSerialExecutor();
        CountDownLatch second = new CountDownLatch(1);
        // The first task throws; the second must still run, which the latch proves, and the
        // failure is logged under Executor with its throwable.
        executor.execute(() -> { throw new IllegalStateException("task 1"); });
        executor.execute(second::countDown);
        assertTrue(second.await(5, TimeUnit.SECONDS));
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("Executor").get(0);
        assertEquals("Background execution failure.", item.msg);
        assertEquals("task 1", item.throwable.getMessage());
    }

    @Test
    public void safeRunnableKeepsEveryThrowableInside() {
        SafeRunnable failing = new SafeRunnable() {
            // Throws an Error rather than an Exception, to show that SafeRunnable catches any
            // Throwable.
            public void doRun() { throw new AssertionError("boom"); }
        };
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        failing.errorStream = new PrintStream(stream, true);
        failing.run();
        // With a stream set, the failure is printed to it, and one ERROR entry with the fixed
        // message is logged.
        assertTrue(stream.toString().contains("boom"));
        assertEquals(1, logs("SafeRunnable").size());
        assertTrue(logs("SafeRunnable").get(0).startsWith(Log.ERROR + " Internal exception caught and handled by SafeRunnable.\n"));
        failing.errorStream = null;
        failing.run();
        // With no stream, the second run adds two more entries, bringing the count for the tag to
        // 3.
        assertEquals(3, logs("SafeRunnable").size());
        // Copying a missing source returns false and logs an error under FileProcessor instead of
        // throwing.
        assertFalse(FileUtils.copyFile(new FileLocation("/nonexistent", "a"), new FileLocation(System.getProperty("java.io.tmpdir"), "b")));
        assertTrue(logs("FileProcessor").get(0).startsWith(Log.ERROR + " Copy file failed. "));
    }

    @Test
    public void watcherStartsAndExistingChangedFilesReachTheListener() throws Exception {
        AtomicReference<List<String>> changed = new AtomicReference<>();
        CountDownLatch latch = new CountDownLatch(1);
        FileChangeProcessor processor = new FileChangeProcessor(files -> { changed.set(files); latch.countDown(); });
        // Running the start task gives the processor its watcher.
        new FileWatcherStartTask(processor, processor).run();
        assertNotNull(processor.watcher);
        File log = new File(StoragePaths.getWatchDirectory(), "a.log");
        log.delete();
        processor.accept("a.log");
        // The no-op's future is awaited before checking that the listener stayed silent for the
        // missing file.
        processor.submit(() -> { }).get();
        assertNull(changed.get());
        assertTrue(log.createNewFile());
        // Once the file exists, accept reports it to the listener as a one-item list of its
        // absolute path.
        processor.accept("a.log");
        assertTrue(latch.await(5, TimeUnit.SECONDS));
        assertEquals(Collections.singletonList(log.getAbsolutePath()), changed.get());
        processor.watcher.stopWatching();
        log.delete();
    }

    @Test
    public void mainExecutorRunsOnTheMainLooperAndPoolsAreSized() {
        AppExecutors executors = new AppExecutors();
        List<Thread> ran = new ArrayList<>();
        // The main executor posts to the main looper instead of running inline, so nothing has run
        // before idleMain.
        executors.getMainExecutor().execute(() -> ran.add(Thread.currentThread()));
        assertTrue(ran.isEmpty());
        idleMain();
        assertEquals(Collections.singletonList(Looper.getMainLooper().getThread()), ran);
        // The disk pool's core size is twice the processor count plus one, and the network pool's
        // is 2.
        assertEquals(Runtime.getRuntime().availableProcessors() * 2 + 1, executors.getDiskExecutor().getCorePoolSize());
        assertEquals(2, executors.getNetworkExecutor().getCorePoolSize());
    }

    @Test
    public void rendererFollowsTheApiLevel() {
        TransportClock clock = new TransportClock() { };
        FetcherFactory fetcher = FetcherFactory.create(() -> null, () -> null, () -> null, () -> clock);
        // The factory builds a new fetcher on every get.
        assertNotSame(fetcher.get(), fetcher.get());
        assertTrue(RendererFactory.createRenderer(null, null, null, clock) instanceof ModernRenderer);
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is a static field shared by all tests, so it is set to 19 only for this check
        // and put back in finally.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 19);
        try {
            Renderer legacy = RendererFactory.createRenderer(null, null, null, clock);
            assertTrue(legacy instanceof LegacyRenderer);
            // The legacy renderer keeps the clock that it was given.
            assertSame(clock, ((LegacyRenderer) legacy).clock);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void handlersDeliverCodeOneOnTheMainLooper() throws Exception {
        List<Object> got = new ArrayList<>();
        MainThreadHandler messages = new MainThreadHandler((a, b) -> got.add(a + "/" + b + "@" + Looper.myLooper()));
        ResultHandler results = new ResultHandler((bytes, time) -> got.add(bytes + "b " + time + "ms"));
        Thread sender = new Thread(() -> {
            // A message with code 2 is never delivered, and only code 1 reaches the callbacks.
            messages.obtainMessage(2, new MessageData(9, 9)).sendToTarget();
            messages.obtainMessage(1, new MessageData(3, 4)).sendToTarget();
            results.obtainMessage(1, new LongPair(100, 5)).sendToTarget();
        });
        sender.start();
        sender.join();
        // The messages were sent from another thread but are delivered on the main looper, so
        // nothing arrives until it is idled.
        assertTrue(got.isEmpty());
        idleMain();
        assertEquals(Arrays.asList("3/4@" + Looper.getMainLooper(), "100b 5ms"), got);
    }

    @Test
    public void observersPostUrlAndLocaleFrames() {
        List<?> posted = EventBus.getInstance().posted;
        posted.clear();
        LinkHandler links = new LinkHandler();
        links.onResult(new UrlEvent("http://a.example/", true));
        links.onResult(new UrlEvent("http://a.example/", true));
        links.onResult(new UrlEvent("http://b.example/", false));
        // A locale with an empty language posts nothing, while en posts a frame.
        new LocaleObserver().onResult(new LocaleInfo("", null));
        new LocaleObserver().onResult(new LocaleInfo("en", ""));
        assertEquals(2, posted.size());
        assertEquals("http://a.example/", ((UrlCommand) posted.get(0)).request.url);
        assertEquals("en", ((LocaleData) ((LocaleFrame) posted.get(1)).getData()).language);
        new SizeChangeHandler().onResult(new StatePair(new StateSnapshot(2), new StateSnapshot(1)));
        // The size frame writes the pair's second snapshot as the current state and the first as
        // the previous state.
        assertEquals("{\"fl.frame.version\":1,\"fl.app.current.state\":1,\"fl.app.previous.state\":2}", ((SizeEvent) posted.get(2)).toJsonString());
    }

    @Test
    public void networkTaskRequestsOverHttpAndHandsOnTheParsedResponse() throws Exception {
        HttpServer server = InfraTest.echoServer();
        try {
            List<Object> got = new ArrayList<>();
            ResponseCallback2 callback = new ResponseCallback2() {
                public void onResponse(Object response) { got.add(response); }
                public void onError(Message2 error) { got.add(error); }
            };
            NetworkRequest json = new NetworkRequest("http://api.example/events", 1, 0, "{\"a\":1}", ResponseType.JSON_OBJECT, callback);
            // run performs the request on the calling thread and clears busy when it ends, but the
            // callbacks are posted to the main looper.
            new NetworkTask(json).run();
            assertFalse(json.busy);
            new NetworkTask(new NetworkRequest("http://api.example/missing", 0, 0, null, ResponseType.STRING, callback)).run();
            new NetworkTask(new NetworkRequest("http://api.example/text", 0, 0, null, ResponseType.JSON_OBJECT, callback)).run();
            assertTrue(got.isEmpty());
            idleMain();
            // A JSON_OBJECT response is parsed into a JSONObject, and the request is marked
            // finished.
            assertEquals(1, ((JSONObject) got.get(0)).getInt("a"));
            assertTrue(json.finished);
            Message2 missing = (Message2) got.get(1);
            // A 404 reply becomes an error with that code and the responseFromServerError detail.
            assertEquals(404, missing.errorCode);
            assertEquals("responseFromServerError", missing.errorDetail);
            // A reply that is not JSON, requested as JSON_OBJECT, becomes an error caused by
            // JSONException.
            assertTrue(((Message2) got.get(2)).getCause() instanceof org.json.JSONException);
        } finally {
            server.stop(0);
            // The property is cleared in finally, so it is gone even when an assertion fails.
            System.clearProperty("card29.http.base");
        }
    }

    /** Waits until AsyncTask's serial executor has run everything queued so far, then runs the main looper. */
    static void idleSerialTasks() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        idleMain();
    }

    @Test
    public void sessionDataStoreTasksAddUpdateAndClearInOrder() throws Exception {
        // Store calls queue tasks on AsyncTask's serial executor, which run in the order they were
        // submitted.
        SessionDataStore store = new SessionDataStore(new EventDispatcher());
        store.addEvent(new JSONObject("{\"n\":1}"), new HashSet<>(Arrays.asList("a", "b")), 1);
        store.updateEvent(new JSONObject("{\"n\":2}"), new HashSet<>(Arrays.asList("b", "c")), 2);
        idleSerialTasks();
        // Adding writes each key's entry with the version and the data, so a and b both get
        // version 1.
        assertEquals(1, store.data.getJSONObject("a").getLong("version"));
        assertEquals(1, store.data.getJSONObject("a").getJSONObject("data").getInt("n"));
        assertEquals(2, store.data.getJSONObject("b").getLong("version"));
        assertEquals(2, store.data.getJSONObject("b").getJSONObject("data").getInt("n"));
        // update only rewrites keys that already exist: b moves to version 2 and n 2, while c is
        // not created.
        assertFalse(store.data.has("c"));
        store.clear();
        idleSerialTasks();
        // clear drops the whole store, leaving data null rather than empty.
        assertNull(store.data);
    }
}
