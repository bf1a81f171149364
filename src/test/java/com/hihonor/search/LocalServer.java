package com.hihonor.search;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.nio.channels.FileLock;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The local server that the tests of jobs that talk to a server answer from: on 127.0.0.1:18765, where the tests'
 * own address settings (src/test/assets: the route config's ROOT/AI_SEARCH for CN/DR1, the feed's base_url) point.
 * Two test JVMs run side by side, so the port is held under a file lock until the test class's JVM ends: the app's
 * background work goes on after a test, and its late requests must not reach the next class's server.
 * Use as a {@code @Rule}; {@link #answer} sets the answer for a path (a path not answered gets a 404), {@link
 * #answerWhen} for its requests whose body holds a part, {@link #answerTogether} for its next requests together, {@link
 * #requests} lists what the app asked, {@link #networkOn} tells the app that a validated network is up.
 */
public class LocalServer extends ExternalResource {
    public static final int PORT = 18765;

    private final Map<String, MockResponse> answers = new ConcurrentHashMap<>();
    private final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    private final Map<String, Queue<String>> turns = new ConcurrentHashMap<>();
    private final Map<String, CountDownLatch> allAsked = new ConcurrentHashMap<>();
    private MockWebServer server;
    private static FileLock lock;

    @Override
    protected void before() throws Throwable {
        if (lock == null) {
            lock = new RandomAccessFile(new File(System.getProperty("java.io.tmpdir"), "hnsearch-local-server.lock"), "rw")
                    .getChannel().lock();
        }
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                requests.add(request);
                String path = request.getRequestUrl().encodedPath();
                String turn = turns.containsKey(path) ? turns.get(path).poll() : null;
                if (turn != null) {
                    allAsked.get(path).countDown();
                    allAsked.get(path).await(30, TimeUnit.SECONDS);
                }
                MockResponse answer = turn != null ? json(turn) : answers.get(path);
                String body = request.getBody().clone().readUtf8();
                for (Map.Entry<String, MockResponse> when : answers.entrySet()) {
                    String[] key = when.getKey().split("\n", 2);
                    if (key.length == 2 && key[0].equals(path) && body.contains(key[1])) {
                        answer = when.getValue();
                    }
                }
                return answer != null ? answer : new MockResponse().setResponseCode(404);
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), PORT);
    }

    @Override
    protected void after() {
        try {
            server.shutdown();
        } catch (Exception ignored) {
            // the JVM ends with the test class; the lock goes with it
        }
    }

    /** Answers {@code path} (the URL's path, e.g. "/v3/activationPage/hotList") with {@code json}. */
    public LocalServer answer(String path, String json) {
        return answer(path, json(json));
    }

    private static MockResponse json(String json) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(json);
    }

    /**
     * Answers the next requests to {@code path} with {@code jsons}, one each in turn, once all of them have come (so the
     * answers go out together); the later ones as set before.
     */
    public LocalServer answerTogether(String path, String... jsons) {
        turns.put(path, new ConcurrentLinkedQueue<>(List.of(jsons)));
        allAsked.put(path, new CountDownLatch(jsons.length));
        return this;
    }

    /** Answers the requests to {@code path} whose body holds {@code part} (a page number, say) with {@code json}. */
    public LocalServer answerWhen(String path, String part, String json) {
        return answer(path + "\n" + part, json);
    }

    public LocalServer answer(String path, MockResponse response) {
        answers.put(path, response);
        return this;
    }

    public List<RecordedRequest> requests() {
        return requests;
    }

    /** The first request to {@code path}, waiting up to {@code seconds} for it; null if none came. */
    public RecordedRequest awaitRequest(String path, int seconds) throws InterruptedException {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(seconds);
        do {
            for (RecordedRequest r : requests) {
                if (r.getRequestUrl().encodedPath().equals(path)) {
                    return r;
                }
            }
            Thread.sleep(20);
        } while (System.nanoTime() < end);
        return null;
    }

    /** Tells the app's network callbacks, and the connectivity service, that a validated network is up. */
    public static void networkOn() throws InterruptedException {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onCapabilitiesChanged(cm.getActiveNetwork(), caps);
        }
    }
}
