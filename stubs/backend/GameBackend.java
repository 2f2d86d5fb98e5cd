/*
 * Stand-in for the game's backend servers (grid, news, BigQuery event uploads, pings, crash
 * reports): a local HTTP server. It serves what a run hands it, filling ${name} with the request's
 * query value of that name, takes every POST, and keeps each request it gets. The code reaches it
 * when the system property "backend.url" holds its url().
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GameBackend {

    /** Every request, oldest first, as "METHOD path?query" and, for a body, " body". */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    private final Map<String, String[]> served = new LinkedHashMap<>();
    private HttpServer server;

    /** Answers requests whose path contains pathPart with body (the first match wins). */
    public synchronized GameBackend serve(String pathPart, String contentType, String body) {
        served.put(pathPart, new String[] {contentType, body});
        return this;
    }

    public GameBackend start() throws IOException {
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
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            in.transferTo(body);
        }
        String request = exchange.getRequestMethod() + " " + path + (query == null ? "" : "?" + query)
                + (body.size() == 0 ? "" : " " + body.toString(StandardCharsets.UTF_8));
        System.out.println("backend <- " + request);
        requests.add(request);
        String[] answer = answerFor(path);
        int code = 200;
        String type = "text/plain";
        String text = "OK";
        if (answer != null) {
            type = answer[0];
            text = fill(answer[1], query);
        } else if (!"POST".equals(exchange.getRequestMethod()) && !path.endsWith("/ping")) {
            code = 404;
            text = "nothing served at " + path;
        }
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private synchronized String[] answerFor(String path) {
        for (Map.Entry<String, String[]> entry : served.entrySet()) {
            if (path.contains(entry.getKey())) return entry.getValue();
        }
        return null;
    }

    private static String fill(String template, String query) {
        Map<String, String> values = new LinkedHashMap<>();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) values.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        Matcher m = Pattern.compile("\\$\\{(\\w+)}").matcher(template);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            String value = values.get(m.group(1));
            m.appendReplacement(out, Matcher.quoteReplacement(value == null ? "" : value));
        }
        m.appendTail(out);
        return out.toString();
    }
}
