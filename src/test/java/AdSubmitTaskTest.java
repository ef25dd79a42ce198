/*
 * Tests AdSubmitTask and WorkerThread against a local HTTP server that answers /status with the
 * status field, every other path with "ok", and always with the HTTP code in code. Each request is
 * logged as method, path and body, so the tests can check which calls were made and in what order.
 * AdManager's request count is static and shared by every test in the JVM, so countTo sends filler
 * requests to bring it to a known remainder before each run.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class AdSubmitTaskTest {
    private HttpServer server;
    private String base;
    private volatile String status = "ON";
    private volatile int code = 200;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

    @Before
    public void serve() throws Exception {
        // Port 0 lets the system pick a free port; base is then built from the port actually
        // bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // The whole body is read so form data in a POST can be checked; GET bodies are empty,
            // which leaves the trailing space in entries like "GET /status ".
            for (int b; (b = in.read()) >= 0;) {
                body.write(b);
            }
            String path = exchange.getRequestURI().getPath();
            requests.add(exchange.getRequestMethod() + " " + path + " " + body);
            byte[] answer = (path.equals("/status") ? status : "ok").getBytes();
            exchange.sendResponseHeaders(code, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private AdManager manager() {
        // App ID "77" and network "net5" are the values the submission is expected to carry as
        // SMAppID and AdsNetworkID.
        return new AdManager("77", "net5", base + "/status", base + "/submit");
    }

    /** Sends requests until the request count leaves the given remainder of 12. */
    private void countTo(AdManager manager, int remainder) {
        // From a count of 5 with remainder 11, six filler requests are sent; the log is then
        // cleared so only the task's own requests remain.
        while (AdManager.getRequestCount() % 12 != remainder) {
            AdManager.sendRequest(manager, base + "/other", null);
        }
        requests.clear();
    }

    @Test
    public void onInAnyCaseTurnsAdsOnAndSubmitsOnlyOnATwelfthRequest() {
        // A lower-case "on" still turns ads on, so the answer is compared without regard to case.
        status = "on";
        AdManager manager = manager();
        // At remainder 11 the run logs the status call, the network call and a POST to /submit; at
        // remainder 0 only the status call is logged.
        countTo(manager, 11);
        new AdSubmitTask(manager, base + "/network").run();
        assertTrue(AdManager.isAdsEnabled(manager));
        assertEquals(3, requests.size());
        assertEquals("GET /status ", requests.get(0));
        assertEquals("GET /network ", requests.get(1));
        String submit = requests.get(2);
        assertTrue(submit, submit.startsWith("POST /submit "));
        assertTrue(submit, submit.contains("SMAppID=77"));
        assertTrue(submit, submit.contains("PlatformID=3"));
        assertTrue(submit, submit.contains("AdsNetworkID=net5"));

        countTo(manager, 0);
        new AdSubmitTask(manager, base + "/network").run();
        assertTrue(AdManager.isAdsEnabled(manager));
        assertEquals(1, requests.size());
    }

    @Test
    public void anyOtherAnswerOrAFailedRequestTurnsAdsOff() {
        AdManager manager = manager();
        countTo(manager, 11);
        AdManager.updateAds(manager, true);
        status = "OFF";
        new AdSubmitTask(manager, base + "/network").run();
        assertFalse(AdManager.isAdsEnabled(manager));
        // An "OFF" answer turns ads off even though they were on, and only the status request is
        // made.
        assertEquals("no submission while ads are off", 1, requests.size());

        AdManager.updateAds(manager, true);
        status = "ON";
        // A 500 answer counts as a failed request even though its body is "ON", so ads are turned
        // off.
        code = 500;
        new AdSubmitTask(manager, base + "/network").run();
        assertFalse(AdManager.isAdsEnabled(manager));
    }

    @Test
    public void workerThreadSetsTheAdsFlagOnItsOwnThread() throws Exception {
        AdManager manager = manager();
        WorkerThread worker = new WorkerThread(manager, true);
        worker.start();
        // join waits for the thread to finish, so the flag is read only after the worker has set
        // it.
        worker.join();
        assertTrue(AdManager.isAdsEnabled(manager));
    }
}
