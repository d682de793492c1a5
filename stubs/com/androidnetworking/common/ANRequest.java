// Stand-in for the Fast Android Networking library's request and its builder (see
// AndroidNetworking): the GET runs on a background thread, its body is parsed as a JSONObject, and
// the listener is called on the main thread.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ANRequest {

    private static ExecutorService executor;
    private static Handler mainHandler;

    private final String url;
    private boolean useCaches = true;

    public ANRequest(String url) {
        this.url = url;
    }

    public static synchronized void start() {
        if (executor == null) {
            executor = Executors.newCachedThreadPool();
            mainHandler = new Handler(Looper.getMainLooper());
        }
    }

    /** Every request starts at once on a thread of its own, whatever its priority. */
    public ANRequest setPriority(Priority priority) {
        return this;
    }

    public ANRequest doNotCacheResponse() {
        useCaches = false;
        return this;
    }

    public ANRequest build() {
        return this;
    }

    public void getAsJSONObject(JSONObjectRequestListener listener) {
        executor.execute(() -> {
            try {
                JSONObject response = new JSONObject(read());
                mainHandler.post(() -> listener.onResponse(response));
            } catch (Exception e) {
                mainHandler.post(() -> listener.onError(new ANError(e)));
            }
        });
    }

    private String read() throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setUseCaches(useCaches);
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }
}
