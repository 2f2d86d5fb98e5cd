/*
 * Stand-in for the Highlander ad servers (the RTB bidder and S2S endpoints that schemas send their
 * requests to, and the schema files): a local HTTP server. It answers a path with the body and
 * headers a run hands it, filling ${name} with the request's query value of that name and ${body}
 * with the request's body (other ${...} stay as they are), and keeps and prints each request.
 */
package highlander;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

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

public class HighlanderServer {

    /** One request as it arrived. */
    public static class Request {
        public final String method, path, query, body;
        public final Map<String, String> headers = new LinkedHashMap<>();

        Request(String method, String path, String query, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
        }
    }

    public final List<Request> requests = new CopyOnWriteArrayList<>();
    private final Map<String, String[]> served = new LinkedHashMap<>();
    private HttpServer server;

    /** Answers paths that contain pathPart (first match wins); headers are name, value pairs. */
    public synchronized HighlanderServer serve(String pathPart, String body, String... headers) {
        String[] answer = new String[headers.length + 1];
        answer[0] = body;
        System.arraycopy(headers, 0, answer, 1, headers.length);
        served.put(pathPart, answer);
        return this;
    }

    public HighlanderServer start() throws IOException {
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
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Request request = new Request(exchange.getRequestMethod(), exchange.getRequestURI().getRawPath(),
                exchange.getRequestURI().getRawQuery(), body);
        exchange.getRequestHeaders().forEach((k, v) -> request.headers.put(k, v.get(0)));
        System.out.println("highlander server <- " + request.method + " " + request.path + (request.query == null ? "" : "?" + request.query));
        requests.add(request);
        String[] answer = answerFor(request.path);
        int code = answer == null ? 404 : 200;
        byte[] bytes = (answer == null ? "nothing served at " + request.path : fill(answer[0], request))
                .getBytes(StandardCharsets.UTF_8);
        for (int i = 1; answer != null && i + 1 < answer.length; i += 2) {
            exchange.getResponseHeaders().add(answer[i], answer[i + 1]);
        }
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

    private static String fill(String template, Request request) {
        Map<String, String> values = new LinkedHashMap<>();
        if (request.query != null) {
            for (String pair : request.query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) values.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        values.put("body", request.body);
        Matcher m = Pattern.compile("\\$\\{(\\w+)}").matcher(template);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            String value = values.get(m.group(1));
            m.appendReplacement(out, Matcher.quoteReplacement(value == null ? m.group() : value));
        }
        m.appendTail(out);
        return out.toString();
    }
}
