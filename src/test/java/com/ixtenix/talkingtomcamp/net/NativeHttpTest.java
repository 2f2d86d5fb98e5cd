/*
 * Runs NativeLib's native HTTP client against an in-process HttpServer on a free loopback port.
 * The server has four contexts: /echo answers 201 and echoes the body and headers, /drop closes
 * without answering, /flaky fails twice and then answers, and /hold blocks until released. Each
 * test submits requests, polls with await() while advancing the paused main-looper clock, and
 * parses the engine's SendResponseToApp call with RESPONSE. The hit lists record
 * SystemClock.uptimeMillis for every arrival, and the retry test uses them to measure backoff
 * gaps.
 */
package com.ixtenix.talkingtomcamp.net;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import com.ideaworks3d.marmalade.LoaderAPI;
import com.ixtenix.talkingtomcamp.NativeLib;
import com.ixtenix.talkingtomcamp.net.enums.NativeHttpClientOperation;
import com.ixtenix.talkingtomcamp.net.http.OkHttpClientImpl;
import com.ixtenix.talkingtomcamp.net.http.OkHttpRequest;
import com.ixtenix.talkingtomcamp.net.interfaces.HttpRequest;
import com.mivefen.talkingtomcamp.MainActivity;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Drives NativeHttp through NativeLib's libO7_NativeHttpClient_* methods, against a local server. */
@RunWith(RobolectricTestRunner.class)
public class NativeHttpTest {
    /** Groups: id, error, status, message, headers, body, bodyLen, retries, duration. */
    private static final Pattern RESPONSE = Pattern.compile("native_libO7_NativeHttpClient_SendResponseToApp\\((\\d+), "
            + "(\\d+), (\\d+), (null|\"[^\"]*\"), \\d+, (null|\"[^\"]*\"), \\d+, (null|\"[^\"]*\"), (\\d+), (\\d+), (\\d+), \\d+\\)",
            Pattern.DOTALL);

    private HttpServer server;
    /**
     * Written from server threads and read from the test thread, hence the copy-on-write lists.
     */
    private final List<Long> flakyHits = new CopyOnWriteArrayList<>();
    private final List<Long> dropHits = new CopyOnWriteArrayList<>();
    private final List<Long> holdHits = new CopyOnWriteArrayList<>();
    /**
     * Holds every /hold handler until tearDown counts down, or for at most 10 s.
     */
    private final CountDownLatch release = new CountDownLatch(1);
    private final NativeLib lib = new NativeLib();

    @Before
    public void setUp() throws IOException {
        // An activity is set up before NativeLib is used.
        Robolectric.buildActivity(MainActivity.class).setup();
        LoaderAPI.engineCalls.clear();
        // Port 0 lets the system choose a free port. submit() reads it back through getAddress().
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A pool with no thread limit keeps a blocked /hold handler from stalling other contexts.
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/echo", ex -> {
            String body = new String(ex.getRequestBody().readAllBytes(), "UTF-8");
            // Echoes the method and the X-Token header. For a POST with X-Token abc, this gives
            // X-Echo: POST abc.
            ex.getResponseHeaders().add("X-Echo", ex.getRequestMethod() + " " + ex.getRequestHeaders().getFirst("X-Token"));
            reply(ex, 201, "echo:" + body);
        });
        server.createContext("/drop", ex -> {
            dropHits.add(SystemClock.uptimeMillis());
            ex.close();
        });
        server.createContext("/flaky", ex -> {
            flakyHits.add(SystemClock.uptimeMillis());
            // The first two hits are dropped, and the third and later hits get 200 "ok".
            if (flakyHits.size() < 3) ex.close(); else reply(ex, 200, "ok");
        });
        server.createContext("/hold", ex -> {
            holdHits.add(SystemClock.uptimeMillis());
            try {
                release.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
            reply(ex, 200, "late");
        });
        server.start();
        lib.libO7_NativeHttpClient_Init();
    }

    @After
    public void tearDown() {
        // Releases any blocked /hold handler before the client is cleaned up and the server stops.
        release.countDown();
        lib.libO7_NativeHttpClient_Cleanup();
        server.stop(0);
    }

    private static void reply(HttpExchange ex, int status, String body) throws IOException {
        byte[] b = body.getBytes("UTF-8");
        // Declares the exact byte length before writing. Closing the stream ends the exchange.
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    /** options: pairs of option number and value; the others stay unset. */
    private int submit(int operation, String path, String[] headers, String body, int... options) {
        NativeHttpClientRequest req = new NativeHttpClientRequest();
        req.operation = operation;
        req.url = "http://127.0.0.1:" + server.getAddress().getPort() + path;
        req.headers = headers;
        req.body = body == null ? null : body.getBytes();
        // Takes the length in chars, which equals the byte count for the ASCII bodies used here
        // (for example, "hello" is 5).
        req.bodyLen = body == null ? 0 : body.length();
        req.options = new int[12];
        // Every one of the 12 slots starts at Integer.MIN_VALUE to mean unset. The pairs then fill
        // chosen slots: 0, 5000, 1, 2000 sets slot 0 to 5000 and slot 1 to 2000.
        Arrays.fill(req.options, Integer.MIN_VALUE);
        for (int i = 0; i < options.length; i += 2) req.options[options[i]] = options[i + 1];
        return lib.libO7_NativeHttpClient_RequestSubmit(req);
    }

    /** Waits, letting the (paused) clock run, until done holds. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Runs at most 1000 rounds, each advancing the looper clock 10 ms and sleeping 10 ms so
        // server and client threads progress. That is about 10 s before the assertion fails.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue("timed out; engine got " + LoaderAPI.engineCalls, done.getAsBoolean());
    }

    /**
     * Returns the first captured response whose id group equals id, or null if there is none yet.
     */
    private static Matcher response(int id) {
        for (String call : LoaderAPI.engineCalls) {
            Matcher m = RESPONSE.matcher(call);
            if (m.matches() && Integer.parseInt(m.group(1)) == id) return m;
        }
        return null;
    }

    private static Matcher awaitResponse(int id) throws InterruptedException {
        await(() -> response(id) != null);
        return response(id);
    }

    @Test
    public void sendsRequestAndReportsResponseOrError() throws Exception {
        // Operation 2 with two headers and a body. The expected results are error 0, status 201,
        // body "echo:hello" with length 10, and 0 retries.
        int ok = submit(2, "/echo", new String[]{"Content-Type: text/plain", "X-Token: abc"}, "hello", 0, 5000, 1, 2000);
        int failed = submit(1, "/drop", null, null);

        Matcher m = awaitResponse(ok);
        assertEquals("0", m.group(2));
        assertEquals("201", m.group(3));
        // Lowercased, so the check does not depend on the case of the header name.
        assertTrue(m.group(5), m.group(5).toLowerCase().contains("x-echo: post abc\n"));
        assertEquals("\"echo:hello\"", m.group(6));
        assertEquals("10", m.group(7));
        assertEquals("0", m.group(8));

        // With no retry options, a dropped connection is reported once, as error 1 and status 0,
        // with no body.
        m = awaitResponse(failed);
        assertEquals("1", m.group(2));
        assertEquals("0", m.group(3));
        assertTrue(m.group(4), m.group(4).contains("unexpected end of stream"));
        assertEquals("null", m.group(6));
        assertEquals(1, dropHits.size());
    }

    @Test
    public void retriesWithBackoffUntilSuccessOrRetryCount() throws Exception {
        int[] retry = {5, 3, 7, 100, 8, 2}; // RETRY_COUNT 3, RETRY_BACKOFF 100 ms, RETRY_BACKOFF_MUL 2
        int ok = submit(1, "/flaky", null, null, retry);
        int failed = submit(1, "/drop", null, null, retry);

        Matcher m = awaitResponse(ok);
        assertEquals("0", m.group(2));
        assertEquals("200", m.group(3));
        assertEquals("\"ok\"", m.group(6));
        assertEquals("2", m.group(8));
        // With a 100 ms backoff and a multiplier of 2, the gaps between hits are at least 100 and
        // 200 ms. /flaky succeeds on the third hit, which is 2 retries.
        assertTrue(flakyHits.toString(), flakyHits.get(1) - flakyHits.get(0) >= 100);
        assertTrue(flakyHits.toString(), flakyHits.get(2) - flakyHits.get(1) >= 200);
        assertTrue(m.group(9), Long.parseLong(m.group(9)) >= 250); // duration spans all attempts

        m = awaitResponse(failed);
        assertEquals("1", m.group(2));
        assertEquals("3", m.group(8));
        // The first attempt plus 3 retries makes 4 hits, and the last gap grows to at least 400
        // ms.
        assertEquals(4, dropHits.size());
        assertTrue(dropHits.toString(), dropHits.get(3) - dropHits.get(2) >= 400);
    }

    @Test
    public void cancelAnswersAbortedForRunningAndQueuedRequests() throws Exception {
        int running = submit(1, "/hold", null, null);
        int queued = submit(1, "/hold", null, null);
        // Only one /hold request reaches the server, so the second is still queued when both are
        // cancelled.
        await(() -> holdHits.size() == 1);

        // A cancel answers with the id it was given.
        assertEquals(queued, lib.libO7_NativeHttpClient_RequestCancel(queued));
        assertEquals(running, lib.libO7_NativeHttpClient_RequestCancel(running));
        Matcher m = awaitResponse(running);
        // A cancelled request reports error 2. The running one also carries the abort message.
        assertEquals("2", m.group(2));
        assertEquals("\"Abort! Abort! Abort!\"", m.group(4));
        m = awaitResponse(queued);
        assertEquals("2", m.group(2));
        assertEquals("null", m.group(6));
        await(() -> lib.libO7_NativeHttpClient_GetQueueSize() == 0);
        // The queued request never reached the server.
        assertEquals(1, holdHits.size());
    }

    @Test
    public void anOkHttpRequestCancelledBeforeItRunsReportsOnlyTheCancel() {
        List<String> events = new CopyOnWriteArrayList<>();
        // The anonymous subclass supplies only the operation type and an empty header map. Calling
        // cancel() before request() must produce onCancel alone, with neither success nor error.
        OkHttpRequest request = new OkHttpRequest("http://127.0.0.1:" + server.getAddress().getPort() + "/echo", new HttpRequest.HttpRequestResponse() {
            public void onSuccess(byte[] body) { events.add("success"); }
            public void onError(int code, String message) { events.add("error " + message); }
            public void onCancel() { events.add("cancel"); }
        }, new OkHttpClientImpl()) {
            @Override
            public NativeHttpClientOperation getRequestType() { return NativeHttpClientOperation.NATIVE_HTTP_CLIENT_OPERATION_GET; }
            @Override
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        };
        request.cancel();
        request.request();
        assertEquals(List.of("cancel"), events);
    }
}
