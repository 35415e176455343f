/*
 * Stand-in for the app's backend, which cannot be had here. It holds no logic of the product: for any
 * method and path P it answers DATA_DIR/P.json, serves other files under DATA_DIR as they are, and
 * answers 404 otherwise. Tests may put or replace an answer for a path in memory. Every request is
 * recorded (method, path, query, token header, body, Authorization header).
 *
 * Run: java stubs/server/StandInServer.java PORT DATA_DIR
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Starts serving as soon as it is constructed, on the loopback address only, and runs each request
 * on its own daemon thread. The handler records every request first, then answers from the
 * in-memory map, then from the data folder, and otherwise gives a JSON 404. Tests and handler
 * threads share two structures: the concurrent answer map and the request list, which is locked on
 * itself. Tests call put before the app makes its request, then read the record through requests
 * or last.
 */
public class StandInServer {

    /** One request as the app sent it. */
    public static class Request {
        public final String method;
        public final String path;
        /**
         * Raw query without the leading "?", or null when the URI has none.
         */
        public final String query;
        /**
         * First "token" header value, or null when the request has no such header.
         */
        public final String token;
        public final String body;
        public final String authorization;

        Request(String method, String path, String query, String token, String body, String authorization) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.token = token;
            this.body = body;
            this.authorization = authorization;
        }

        @Override
        public String toString() {
            // For example "GET /api/user?id=3 token=abc " when the body is empty; the "?" part is
            // left out when query is null.
            return method + " " + path + (query == null ? "" : "?" + query) + " token=" + token + " " + body;
        }
    }

    private static class Answer {
        final int status;
        final byte[] body;

        Answer(int status, byte[] body) {
            this.status = status;
            this.body = body;
        }
    }

    private final File dataDir;
    private final HttpServer server;
    /**
     * Keyed by the exact URI path with no query, so "/a?x=1" and "/a?x=2" share one answer.
     */
    private final Map<String, Answer> answers = new ConcurrentHashMap<>();
    /**
     * A plain list, so every read and write synchronizes on the list itself.
     */
    private final List<Request> requests = new ArrayList<>();
    private boolean log;

    public StandInServer(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        // Backlog 0 lets the system choose its default; port 0 gives a free port, which port()
        // then reports.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    /** Answers path with 200 and the given JSON until replaced or cleared. */
    public void put(String path, String json) {
        put(path, 200, json);
    }

    public void put(String path, int status, String body) {
        // Replaces any earlier answer for the same path; the body is encoded to UTF-8 bytes once,
        // here.
        answers.put(path, new Answer(status, body.getBytes(StandardCharsets.UTF_8)));
    }

    /** Drops the in-memory answers and the request record. */
    public void reset() {
        answers.clear();
        // The answer map is concurrent and needs no lock; the list does.
        synchronized (requests) {
            requests.clear();
        }
    }

    public List<Request> requests() {
        synchronized (requests) {
            // Returns a copy, so callers can iterate while handler threads keep adding.
            return new ArrayList<>(requests);
        }
    }

    /**
     * Keeps arrival order, so last() gets the most recent request to that path.
     */
    public List<Request> requests(String path) {
        List<Request> found = new ArrayList<>();
        for (Request r : requests()) {
            if (r.path.equals(path)) {
                found.add(r);
            }
        }
        return found;
    }

    /** The last request to path, or null. */
    public Request last(String path) {
        List<Request> found = requests(path);
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Request request = new Request(exchange.getRequestMethod(), path, exchange.getRequestURI().getRawQuery(),
                exchange.getRequestHeaders().getFirst("token"), body,
                exchange.getRequestHeaders().getFirst("Authorization"));
        // Recorded before an answer is chosen, so requests that get a 404 are listed too.
        synchronized (requests) {
            requests.add(request);
        }
        // An in-memory answer takes precedence over any file for the same path.
        Answer answer = answers.get(path);
        if (answer == null) {
            answer = fromDataDir(path);
        }
        if (log) {
            System.out.println(answer.status + " " + request);
        }
        exchange.getResponseHeaders().set("Content-Type", contentType(path, answer));
        // A length of -1 tells HttpServer that no body follows; otherwise the body has a fixed
        // length.
        exchange.sendResponseHeaders(answer.status, answer.body.length == 0 ? -1 : answer.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer.body);
        }
    }

    private Answer fromDataDir(String path) throws IOException {
        // A path containing ".." or a server with no data folder always gets the 404 answer.
        if (dataDir != null && !path.contains("..")) {
            // For "/api/user" this tries DATA_DIR/api/user.json first, then DATA_DIR/api/user as
            // it is.
            File json = new File(dataDir, path + ".json");
            File file = json.isFile() ? json : new File(dataDir, path);
            if (file.isFile()) {
                return new Answer(200, Files.readAllBytes(file.toPath()));
            }
        }
        return new Answer(404, "{\"code\":404,\"message\":\"not found\"}".getBytes(StandardCharsets.UTF_8));
    }

    private String contentType(String path, Answer answer) {
        // Judged from the request path alone: "/doc/a.PDF" gives application/pdf, while
        // "/api/user" gets JSON, even for a 404.
        String p = path.toLowerCase();
        if (p.endsWith(".pdf")) return "application/pdf";
        if (p.endsWith(".epub")) return "application/epub+zip";
        if (p.endsWith(".apk")) return "application/vnd.android.package-archive";
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        return "application/json; charset=utf-8";
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 2) {
            System.err.println("usage: java stubs/server/StandInServer.java PORT DATA_DIR");
            System.exit(2);
        }
        StandInServer server = new StandInServer(Integer.parseInt(args[0]), new File(args[1]));
        // Only a server started from the command line prints each status and request.
        server.log = true;
        System.out.println("stand-in listening on " + server.url() + ", data " + new File(args[1]).getAbsolutePath());
    }
}
