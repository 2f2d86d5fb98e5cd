/*
 * Stand-in for the ad SDK's servers (placement configs, event-log uploads, tracking pixels, the
 * public-IP lookup): a local HTTP server. It answers a config request with the config a run handed
 * it for the request's key, echoes each log upload, answers the IP lookup with the address the
 * request came from, serves what a run hands it at other paths, and keeps each request it gets. The
 * SDK reaches it when the system property "welrenex.url" holds its url().
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AdSdkServer {

    private static final Pattern KEY = Pattern.compile("\"key\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"");

    /** Every request, oldest first, as "METHOD path?query" and, for a body, " body". */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    private final Map<String, String> configs = new ConcurrentHashMap<>();
    private final Map<String, String> served = new LinkedHashMap<>();
    private HttpServer server;

    /** Answers a config request for key with json. */
    public AdSdkServer config(String key, String json) {
        configs.put(key, json);
        return this;
    }

    /** Answers requests whose path contains pathPart with body (the first match wins). */
    public synchronized AdSdkServer serve(String pathPart, String body) {
        served.put(pathPart, body);
        return this;
    }

    public AdSdkServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        String query = exchange.getRequestURI().getRawQuery();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            in.transferTo(bytes);
        }
        String body = bytes.toString(StandardCharsets.UTF_8);
        String request = exchange.getRequestMethod() + " " + path + (query == null ? "" : "?" + query)
                + (body.isEmpty() ? "" : " " + body);
        System.out.println("ad sdk server <- " + request);
        requests.add(request);
        int code = 200;
        String text = servedAt(path);
        if (text == null) {
            if (path.equals("/config")) {
                Matcher key = KEY.matcher(body);
                text = key.find() ? configs.get(key.group(1)) : null;
                if (text == null) {
                    code = 404;
                    text = "no config for " + body;
                }
            } else if (path.startsWith("/log")) {
                text = body;
            } else if (path.equals("/ip")) {
                text = exchange.getRemoteAddress().getAddress().getHostAddress();
            } else {
                code = 404;
                text = "nothing served at " + path;
            }
        }
        byte[] answer = text.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private synchronized String servedAt(String path) {
        for (Map.Entry<String, String> entry : served.entrySet()) {
            if (path.contains(entry.getKey())) return entry.getValue();
        }
        return null;
    }
}
