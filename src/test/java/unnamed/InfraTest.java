/*
 * Unit tests that drive assorted infrastructure classes directly: each test builds its inputs,
 * calls the class and checks the results with JUnit assertions. Two tests change process-wide
 * state and put it back afterwards. echoServer publishes its address in the card29.http.base
 * system property, and the signing test clears that property when it finishes. The
 * uncaught-exception test swaps the default handler and resets the relay singleton. The other
 * tests share no state beyond the ServiceLocator singleton.
 */
package unnamed;

import static org.junit.Assert.*;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.Excluder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.net.InetSocketAddress;
import java.net.ProtocolException;
import java.net.UnknownServiceException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLSocket;

import org.junit.Test;

public class InfraTest {

    /**
     * Supplies an inherited field, so the reflective adapter test can show that superclass fields
     * are bound after the subclass's own fields.
     */
    static class Base {
        int id = 1;
    }

    static class Pojo extends Base {
        String name = "a";
        int n = 2;
        /**
         * Excluded by Excluder.DEFAULT because it is transient, which is why the expected JSON has
         * no t.
         */
        transient int t = 9;
        /**
         * Written as "x" but read from either "x" or the alternate "xx"; the read test uses "xx".
         */
        @SerializedName(value = "x", alternate = "xx")
        int x = 3;
    }

    /** Starts a loopback server that answers with the request body, or the method when there is none; /missing gives 404. */
    static HttpServer echoServer() throws IOException {
        // Port 0 lets the OS pick a free port, and a backlog of 0 asks for the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] in = exchange.getRequestBody().readAllBytes();
            // An empty body, as with GET or a POST that sends nothing, makes the reply the method
            // name; the signing test relies on this for both methods.
            byte[] out = in.length > 0 ? in : exchange.getRequestMethod().getBytes(StandardCharsets.UTF_8);
            int code = exchange.getRequestURI().getPath().startsWith("/missing") ? 404 : 200;
            // out is never empty here, so the length is always positive and the reply is sent with
            // a fixed length rather than chunked.
            exchange.sendResponseHeaders(code, out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
        server.start();
        // Publishes the chosen port so client code can build URLs against this server; the caller
        // must clear the property after stopping the server.
        System.setProperty("card29.http.base", "http://127.0.0.1:" + server.getAddress().getPort());
        return server;
    }

    @Test
    public void reflectiveAdapterBindsNamesAlternatesAndSuperclassFields() throws IOException {
        // The annotation factory is a constructor argument of the reflective factory, and both get
        // their own empty-map ConstructorConstructor.
        JsonAdapterAnnotationTypeAdapterFactory jaf = new JsonAdapterAnnotationTypeAdapterFactory(new ConstructorConstructor(Collections.emptyMap()));
        TypeAdapter<Pojo> adapter = new ReflectiveTypeAdapterFactory(new ConstructorConstructor(Collections.emptyMap()),
                FieldNamingPolicy.IDENTITY, Excluder.DEFAULT, jaf).create(new Gson(), TypeToken.get(Pojo.class));
        // The order is the subclass fields in declaration order, then the superclass's id, and t
        // is left out.
        assertEquals("{\"name\":\"a\",\"n\":2,\"x\":3,\"id\":1}", adapter.toJson(new Pojo()));
        // The null for n leaves its default 2, the unknown "zz" is skipped, and "xx" fills x, as
        // the next four assertions check.
        Pojo read = adapter.fromJson("{\"name\":\"b\",\"n\":null,\"xx\":7,\"id\":5,\"zz\":1}");
        assertEquals("b", read.name);
        assertEquals(2, read.n);
        assertEquals(7, read.x);
        assertEquals(5, read.id);
    }

    @Test
    public void nextRequestDelayParsesNumberOrStringAndNeedsTheField() throws IOException {
        // The wait value is accepted as the string "5000", and unrelated members such as the array
        // are skipped.
        assertEquals(5000, NextRequestDelay.parse(new StringReader("{\"x\":[1,2],\"nextRequestWaitMillis\":\"5000\"}")).nextRequestWaitMillis());
        assertEquals("NextRequestDelay{nextRequestWaitMillis=42}", NextRequestDelay.parse(new StringReader("{\"nextRequestWaitMillis\":42}")).toString());
        // An object without the field fails with an IOException rather than giving a default.
        IOException e = assertThrows(IOException.class, () -> NextRequestDelay.parse(new StringReader("{}")));
        assertEquals("Response is missing nextRequestWaitMillis field.", e.getMessage());
    }

    @Test
    public void connectionSpecSelectorFallsBackThenGivesUp() throws Exception {
        SSLSocket socket = (SSLSocket) SSLContext.getDefault().getSocketFactory().createSocket();
        // The socket allows only TLSv1.2, so tls13 cannot match and is passed over.
        socket.setEnabledProtocols(new String[]{"TLSv1.2"});
        ConnectionSpec tls13 = new ConnectionSpec("TLSv1.3"), modern = new ConnectionSpec("TLSv1.2", "TLSv1.3"), compat = new ConnectionSpec("TLSv1", "TLSv1.2");
        ConnectionSpecSelector selector = new ConnectionSpecSelector(Arrays.asList(tls13, modern, compat));
        // The first compatible spec is modern at index 1. nextSpecIndex moves to 2, and because
        // compat later in the list also fits, a retry is still possible.
        assertSame(modern, selector.configureSecureSocket(socket));
        assertEquals(2, selector.nextSpecIndex);
        assertTrue(selector.retryPossible);
        assertArrayEquals(new String[]{"TLSv1.2"}, socket.getEnabledProtocols());
        // Only handshake failures count as retryable; a ProtocolException and a plain SSLException
        // do not.
        assertFalse(selector.shouldRetry(new ProtocolException()));
        assertFalse(selector.shouldRetry(new SSLException("plain")));
        assertTrue(selector.shouldRetry(new SSLHandshakeException("handshake")));
        // The second call returns compat and marks the selection as a fallback. With no spec left
        // after it, even a handshake failure is no longer retried.
        assertSame(compat, selector.configureSecureSocket(socket));
        assertTrue(selector.isFallback);
        assertFalse(selector.retryPossible);
        assertFalse(selector.shouldRetry(new SSLHandshakeException("handshake")));
        // A third call finds nothing, and its message reports the fallback flag, the spec list and
        // the socket's supported protocols.
        UnknownServiceException e = assertThrows(UnknownServiceException.class, () -> selector.configureSecureSocket(socket));
        assertEquals("Unable to find acceptable protocols. isFallback=true, modes=" + selector.connectionSpecs
                + ", supported protocols=[TLSv1.2]", e.getMessage());
        assertEquals("stream was reset: CANCEL", new StreamResetException(ErrorCode.CANCEL).getMessage());
    }

    @Test
    public void segmentSplitsSharedOrCopiedAndCompacts() {
        Segment head = new Segment();
        // A one-segment circular list: head is its own next and prev, which split and compact rely
        // on when they link segments.
        head.next = head.prev = head;
        for (int i = 0; i < 2000; i++) head.data[i] = (byte) i;
        head.limit = 2000;
        // Splitting off 1500 of 2000 bytes shares the array instead of copying it. The new segment
        // does not own that array, covers 0 to 1500, and is linked in before head.
        Segment big = head.split(1500);
        assertTrue(big.shared && !big.owner);
        assertSame(head.data, big.data);
        assertEquals(0, big.pos);
        assertEquals(1500, big.limit);
        assertSame(big, head.prev);
        // Splitting 100 of the remaining 500 bytes makes a copy in a fresh array. Its first byte
        // is byte 1500, head.pos moves on to 1600, and the copy is linked in before head.
        Segment small = head.split(100);
        assertNotSame(head.data, small.data);
        assertEquals((byte) 1500, small.data[0]);
        assertEquals(1600, head.pos);
        assertSame(small, head.prev);
        // head's last 400 bytes (1600 to 2000) fit behind small's 100, giving a limit of 500 that
        // ends with byte 1999. head then drops out, leaving small and big linked to each other.
        head.compact();
        assertEquals(500, small.limit);
        assertEquals((byte) 1999, small.data[499]);
        assertSame(big, small.next);
        assertSame(small, big.next);
    }

    @Test
    public void providersMemoiseOrHandOutTheInstance() {
        AtomicInteger calls = new AtomicInteger();
        // The counter shows that the wrapped supplier runs once however often get is called.
        Supplier<Object> memo = DoubleCheckProvider.provider(() -> { calls.incrementAndGet(); return new Object(); });
        assertSame(memo.get(), memo.get());
        assertEquals(1, calls.get());
        // Wrapping a provider that already memoises returns it unchanged instead of
        // double-wrapping it.
        assertSame(memo, DoubleCheckProvider.provider(memo));
        assertEquals("x", InstanceFactory.of("x").get());
        // A null instance is rejected at creation with a NullPointerException and a fixed message.
        NullPointerException e = assertThrows(NullPointerException.class, () -> InstanceFactory.of(null));
        assertEquals("instance cannot be null", e.getMessage());
    }

    @Test
    public void uncaughtExceptionReachesHandlersThenThePreviousDefault() throws Exception {
        List<String> seen = Collections.synchronizedList(new ArrayList<>());
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // The recording default is installed before the relay singleton is cleared. The assertions
        // expect the relay to pass each exception to this handler after its own handlers.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> seen.add("previous " + e.getMessage()));
        UncaughtExceptionRelay.instance = null;
        try {
            Thread.UncaughtExceptionHandler h = (t, e) -> seen.add("h " + e.getMessage());
            // Handlers are kept as map keys; the null value carries nothing.
            UncaughtExceptionRelay.getInstance().handlers.put(h, null);
            Thread thread = new Thread(() -> { throw new RuntimeException("u1"); });
            thread.start();
            // join returns only after the dying thread has run its uncaught-exception handling, so
            // both entries are in seen by the time of the assertion.
            thread.join();
            assertEquals(Arrays.asList("h u1", "previous u1"), seen);
        } finally {
            // Restores the global default so that later tests in the same JVM see the original
            // handler.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    /**
     * Builds a task whose tryExecute records its name and runs the runnable inline, or declines
     * when order is null; the other methods do nothing.
     */
    static Task2 task(String name, Task2 parent, List<String> order) {
        return new Task2(name, parent, false) {
            public void schedule(Runnable r) { }
            public boolean tryExecute(Runnable r) {
                if (order == null) return false;
                order.add(name);
                r.run();
                return true;
            }
            public Future<Void> submit(Runnable r) { return null; }
            public void execute(Runnable r) { }
        };
    }

    @Test
    public void scheduledRunnableRunsThroughTheFirstAcceptingAncestor() {
        List<String> order = new ArrayList<>();
        // owner declines because it has no order list, and its parent root accepts, so the body
        // should run through root.
        Task2 owner = task("owner", task("root", null, order), null);
        Task2.ScheduledRunnable runnable = owner.new ScheduledRunnable(owner, () -> order.add("body"));
        runnable.run();
        // Only root is recorded before the body, showing that owner's refusal was passed over and
        // not logged.
        assertEquals(Arrays.asList("root", "body"), order);
        assertTrue(runnable.isDone());
        List<String> alone = new ArrayList<>();
        // A task that declines and has no parent still gets the body run, as the next assertion
        // shows.
        Task2 orphan = task("orphan", null, null);
        orphan.new ScheduledRunnable(orphan, () -> alone.add("body")).run();
        assertEquals(Arrays.asList("body"), alone);
        // A pool that runs it later, on its own thread: the body runs then.
        List<Runnable> pool = new ArrayList<>();
        Task2 pooled = new Task2("pooled", null, false) {
            public void schedule(Runnable r) { }
            // This pool accepts the runnable but runs nothing until the test pulls it out, so the
            // body only runs later.
            public boolean tryExecute(Runnable r) { return pool.add(r); }
            public Future<Void> submit(Runnable r) { return null; }
            public void execute(Runnable r) { }
        };
        List<String> later = new ArrayList<>();
        pooled.new ScheduledRunnable(pooled, () -> later.add("body")).run();
        assertEquals(1, pool.size());
        pool.remove(0).run();
        assertEquals(Arrays.asList("body"), later);
        assertTrue(pool.isEmpty());
    }

    @Test
    public void broadcasterNotifiesListenersOnItsWorker() throws Exception {
        TutorialManager ccpa = new TutorialManager();
        CountDownLatch latch = new CountDownLatch(1);
        AtomicReference<String> thread = new AtomicReference<>();
        AtomicReference<PrivacyConsent> got = new AtomicReference<>();
        // The null listener is not kept, as the final size check of 1 shows.
        ccpa.addListener(null);
        ccpa.addListener(value -> { got.set(value); thread.set(Thread.currentThread().getName()); latch.countDown(); });
        ccpa.setOptOut(true);
        // The latch is needed because listeners are notified on the manager's own worker thread,
        // which is named CcpaProvider.
        assertTrue(latch.await(5, TimeUnit.SECONDS));
        assertEquals(PrivacyConsent.ConsentOption.OPT_OUT, got.get().choice);
        assertEquals("CcpaProvider", thread.get());
        // Waiting on a no-op task submitted to the same worker lets earlier queued work finish
        // before the listener list is checked.
        ccpa.submit(() -> { }).get();
        assertEquals(1, ccpa.listeners.size());
    }

    @Test
    public void fileUtilsCopyAppendAndDelete() throws IOException {
        File dir = Files.createTempDirectory("files").toFile();
        Files.write(new File(dir, "a").toPath(), "AAA".getBytes());
        Files.write(new File(dir, "b").toPath(), "BB".getBytes());
        String path = dir.getPath();
        // Copying to sub/c also creates the missing sub directory.
        assertTrue(FileUtils.copyFile(new FileLocation(path, "a"), new FileLocation(path, "sub/c")));
        assertEquals("AAA", new String(Files.readAllBytes(new File(dir, "sub/c").toPath())));
        // The second argument's content is appended to the first; a missing source makes the call
        // return false instead of throwing.
        assertTrue(FileUtils.appendFile(new FileLocation(path, "a"), new FileLocation(path, "b")));
        assertEquals("AAABB", new String(Files.readAllBytes(new File(dir, "a").toPath())));
        assertFalse(FileUtils.appendFile(new FileLocation(path, "a"), new FileLocation(path, "none")));
        assertFalse(FileUtils.delete(new FileLocation(path, "none")));
        assertTrue(FileUtils.delete(new FileLocation(path, "b")));
        assertFalse(new File(dir, "b").exists());
        // The File-based copy likewise creates the missing d directory.
        assertTrue(FileUtils.copyFileTo(new File(dir, "a"), new File(dir, "d/e")));
        assertEquals("AAABB", new String(Files.readAllBytes(new File(dir, "d/e").toPath())));
    }

    /** A pending context whose Frame methods are never called here. */
    static PendingEvent pendingEvent() {
        // Every proxied method returns null, so these objects serve only as distinct identities.
        return (PendingEvent) java.lang.reflect.Proxy.newProxyInstance(PendingEvent.class.getClassLoader(),
                new Class<?>[]{PendingEvent.class}, (proxy, method, args) -> null);
    }

    @Test
    public void guardedCallsRunTheirDelegateOnce() {
        List<Object> calls = new ArrayList<>();
        Request request = new Request("GET", "http://a.example/");
        RequestConfig config = new RequestConfig();
        // Each wrapper hands its captured arguments to the delegate once and returns null. The
        // shared calls list records what arrived and in what order.
        assertNull(new DeferredCall((r, c) -> calls.add(Arrays.asList(r, c)), request, config).get());
        Map<String, String> params = Collections.singletonMap("k", "v");
        assertNull(new MapApplyCallable(calls::add, params).get());
        TransportContext encoding = new TransportContext();
        assertNull(new WriteLogsTask((events, e, ts) -> calls.add(Arrays.asList(events, e, ts)), Collections.emptyList(), encoding, 7L).call());
        // The argument passed to apply is ignored; the delegate gets the id given at construction.
        assertNull(new TransactionCallback(9L, (id, db) -> calls.add(id)).apply(null));
        assertEquals(Arrays.asList(Arrays.asList(request, config), params,
                Arrays.asList(Collections.emptyList(), encoding, 7L), 9L), calls);
        Throwable cause = new Throwable("lock");
        // Any throwable passed in comes back wrapped as the cause of an IllegalStateException.
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> RethrowFunction.INSTANCE.apply(cause));
        assertSame(cause, e.getCause());
        List<PendingEvent> pending = Arrays.asList(pendingEvent(), pendingEvent());
        List<Object> frames = new ArrayList<>();
        Renderer sink = new Renderer() {
            public void onFrame(Frame frame, int attempt) { frames.add(frame); frames.add(attempt); }
            public void onFrameSkipped(Frame frame, int attempt, boolean late) { }
        };
        // Runnable::run makes the executor synchronous, so both pending events reach onFrame
        // before the assertions run.
        new ScheduledDispatcher(Runnable::run, () -> pending, sink, new Scheduler()).runOnExecutor();
        assertEquals(4, frames.size());
        assertSame(pending.get(0), frames.get(0));
        assertSame(pending.get(1), frames.get(2));
        // Each event is delivered on attempt 1.
        assertEquals(Arrays.asList(1, 1), Arrays.asList(frames.get(1), frames.get(3)));
    }

    @Test
    public void multimapViewsHandOnTheDelegateView() {
        Set<Object> set = Collections.singleton("v");
        // Each helper returns the delegate's collection itself, not a copy or a wrapper.
        assertSame(set, MultimapViews.getSetFor(k -> set, "k"));
        assertSame(set, MultimapViews.getCollectionFor(k -> set, "k"));
        assertSame(set, CollectionHelper.toCollection(k -> set, "k"));
        assertSame(set, CollectionHelper2.getValues(k -> set, "k"));
        java.util.SortedSet<Object> sorted = new java.util.TreeSet<>();
        assertSame(sorted, CollectionCasts.asSortedSet(() -> sorted));
    }

    @Test
    public void serviceLocatorBuildsAllAndStartsTheSchedulerFirst() {
        ServiceLocator locator = ServiceLocator.getInstance();
        assertSame(locator, ServiceLocator.getInstance());
        Manager[] started = {locator.scheduler, locator.clock, locator.timer, locator.audio, locator.player, locator.resources,
                locator.network, locator.sessionManager, locator.storage, locator.logger, locator.input, locator.settings,
                locator.analytics, locator.notifications};
        // Starting at 1 compares each manager with the one before it, so the start order must rise
        // by exactly one along the array.
        for (int i = 1; i < started.length; i++) {
            assertEquals(started[i - 1].startOrder + 1, started[i].startOrder);
        }
        // These two are only checked to exist; their start order is not tested.
        assertNotNull(locator.achievements);
        assertNotNull(locator.tutorial);
    }

    @Test
    public void signingInterceptorAsksForHealthChecksOffGet() throws IOException {
        HttpServer server = echoServer();
        try {
            for (String method : new String[]{"GET", "POST"}) {
                RequestBody body = new RequestBody();
                // The chain starts at index 0 with one interceptor. The assertions below expect
                // the echo server's reply, with status 200 and the method as the body.
                RealChain chain = new RealChain(Arrays.asList(new SigningInterceptor(new Client())), 0,
                        new Request(method, "http://api.example/sign"), body);
                HttpResponse response = chain.proceed(chain.request());
                assertEquals(200, response.getStatusCode());
                assertEquals(method, response.bodyString());
                // Extensive health checks are requested for every method except GET.
                assertEquals(!method.equals("GET"), body.extensiveHealthChecks);
            }
        } finally {
            // A delay of 0 stops the server at once, and clearing the property keeps the address
            // from leaking into other tests.
            server.stop(0);
            System.clearProperty("card29.http.base");
        }
    }
}
