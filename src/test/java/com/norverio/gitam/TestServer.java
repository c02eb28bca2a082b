package com.norverio.gitam;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import java.awt.image.BufferedImage;
import javax.imageio.ImageIO;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * One MockWebServer for the whole run. ApiClient reads api.base.url once, so this class sets it
 * before any test reaches ApiClient. Each path answers what a test put in ANSWERS.
 */
public final class TestServer {
    public static final Map<String, MockResponse> ANSWERS = new ConcurrentHashMap<>();
    public static final List<RecordedRequest> REQUESTS = new CopyOnWriteArrayList<>();
    private static final MockWebServer WEB = new MockWebServer();

    static {
        WEB.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                REQUESTS.add(request);
                MockResponse answer = ANSWERS.get(request.getRequestUrl().encodedPath());
                return answer != null ? answer : new MockResponse().setResponseCode(404);
            }
        });
        try {
            WEB.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("api.base.url", WEB.url("/").toString());
    }

    /** Answers the path with this JSON from now on, and forgets earlier requests. */
    public static void answer(String path, String json) {
        REQUESTS.clear();
        ANSWERS.put(path, new MockResponse().setBody(json));
    }

    /** Answers the path with a server error and no body from now on, and forgets earlier requests. */
    public static void answerError(String path) {
        REQUESTS.clear();
        ANSWERS.put(path, new MockResponse().setResponseCode(500));
    }

    /** Answers the path with a small PNG image. */
    public static void answerImage(String path) throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        ANSWERS.put(path, new MockResponse().setBody(new Buffer().write(png.toByteArray())));
    }

    /** The requests made to this path since the last answer(). */
    public static long count(String path) {
        return REQUESTS.stream().filter(r -> r.getRequestUrl().encodedPath().equals(path)).count();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        return condition.getAsBoolean();
    }
}
