/*
 * A fresh server on a free loopback port answers every path through one handler. It looks up the
 * exact request path in routes, records the caller's port, and replies 200 with the stored bytes
 * or 404 with no body. Before each test, the static Settings are pointed at this server and reset,
 * and a default config for the app's own package is served. A test therefore only replaces the
 * routes it cares about before it triggers a request.
 */
package com.solneria.pasticuan;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.solneria.pasticuan.config.Settings;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

/**
 * Runs each test against a local HTTP server that serves the config at /config and the posts at
 * /posts; the application is created only when a test first needs it, after Settings points here.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public abstract class AppTestBase {
    /**
     * Written by the test thread and read by server threads, hence a concurrent map; a later serve
     * for the same path replaces the body.
     */
    private final Map<String, byte[]> routes = new ConcurrentHashMap<>();
    private HttpServer server;
    /** The client ports that each path was asked from, one port per connection. */
    protected final Map<String, Set<Integer>> clientPorts = new ConcurrentHashMap<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which url reads back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = routes.get(exchange.getRequestURI().getPath());
            // A set per path, so repeated requests over one kept-alive connection count as a
            // single port.
            clientPorts.computeIfAbsent(exchange.getRequestURI().getPath(), path -> ConcurrentHashMap.newKeySet())
                    .add(exchange.getRemoteAddress().getPort());
            // A length of -1 sends the 404 with no body.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        Settings.BASEURL = url("/config");
        Settings.database = url("/posts");
        // Settings fields are static and outlive a test, so each test starts from these values.
        // interval_inter is 3 here and 7 in the served config, which lets tests see when the
        // config has been applied.
        Settings.mode_tes = false;
        Settings.on_off_ap = false;
        Settings.interval_inter = 3;
        serveConfig("com.solneria.pasticuan", "null", false);
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    protected String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    protected void serve(String path, byte[] body) {
        routes.put(path, body);
    }

    protected void serveConfig(String pc, String linkNewApp, boolean startIo) {
        serve("/config", ("{\"pc\":\"" + pc + "\",\"link_new_app\":\"" + linkNewApp + "\","
                + "\"database\":\"" + url("/posts") + "\",\"interval_inter\":7,"
                + "\"admob\":[{\"app_open\":\"open-1\",\"banner\":\"banner-1\",\"inter\":\"inter-1\","
                + "\"native\":\"native-1\"}],\"applovin\":[{\"on_off\":true}],"
                + "\"start_io\":[{\"on_off\":" + startIo + "}]}").getBytes(StandardCharsets.UTF_8));
    }

    /** Runs the main looper, its clock moving on with real time, until done holds or 5 s pass. */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
