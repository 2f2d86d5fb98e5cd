/*
 * Runs one blocking HTTP request per call with HttpURLConnection and returns the status and body
 * together. get and post both go through request. It first rewrites the host through resolve and
 * applies 15-second connect and read timeouts. It then sends a JSON body when one is given and
 * reads the whole reply. Android forbids network calls on the main thread, so callers must run
 * these off the UI thread.
 */
package com.ixtenix.funnetworks.util;

import com.ixtenix.funnetworks.FunNetworks;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Blocking HTTP calls to the fun-networks backend. The system property "backend.url" (for example
 * http://127.0.0.1:8080) points every call at another host; the paths stay.
 */
public class RESTClient {

    private static final int TIMEOUT_MS = 15000;

    /** The answer of the backend: its status code and body. */
    public static class Response {
        public final int code;
        public final String body;

        Response(int code, String body) {
            this.code = code;
            this.body = body;
        }

        public boolean isOk() {
            // Only 2xx codes count; 3xx and error codes do not, even though they still return a
            // body.
            return code >= 200 && code < 300;
        }
    }

    public static Response get(String url) throws IOException {
        return request("GET", url, null);
    }

    public static Response post(String url, String json) throws IOException {
        return request("POST", url, json);
    }

    static String resolve(String url) {
        String backend = System.getProperty("backend.url");
        if (backend == null || backend.isEmpty()) return url;
        int start = url.indexOf("://") + 3;
        int end = url.indexOf('/', start);
        return backend + (end < 0 ? "" : url.substring(end));
    }

    private static Response request(String method, String url, String json) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(resolve(url)).openConnection();
        try {
            connection.setRequestMethod(method);
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            // The User-Agent header is sent only when one has been set.
            if (FunNetworks.getUserAgent() != null) connection.setRequestProperty("User-Agent", FunNetworks.getUserAgent());
            if (json != null) {
                // The body must be written before getResponseCode, which sends the request and
                // waits for the reply.
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            // Below 400 the body comes from the input stream, otherwise from the error stream. The
            // error stream may be null, which leaves the body empty.
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    byte[] buffer = new byte[4096];
                    // Reads until read returns -1; the 4096-byte buffer only sets the chunk size.
                    for (int n; (n = stream.read(buffer)) > 0; ) body.write(buffer, 0, n);
                }
            }
            // The body is decoded as UTF-8 whatever charset the response declares.
            return new Response(code, body.toString("UTF-8"));
        } finally {
            // disconnect runs in finally, so the connection is released when a step throws too.
            connection.disconnect();
        }
    }

    /** Reads key as an int array, whether it holds an array of ints or a single int. */
    public static int[] JSONArrayOrIntToIntArray(JSONObject json, String key) throws JSONException {
        JSONArray array = json.optJSONArray(key);
        // A missing key makes getInt throw JSONException. A single int becomes a one-element
        // array, so 5 gives [5].
        if (array == null) return new int[] {json.getInt(key)};
        int[] values = new int[array.length()];
        for (int i = 0; i < values.length; i++) values[i] = array.getInt(i);
        return values;
    }
}
