// Stand-in for the app's API server (EnvConfig.BASE_URL), for tests and the start command: the HTTP
// plumbing. A JDK HttpServer on 127.0.0.1, a small router (paths are matched with and without a
// trailing slash), request/response helpers and JSON errors in the shape
// the app parses (api/ApiErrorResponse: {"status", "errors": {field: value}}, plus "message").
// The endpoints themselves are in Api, the in-memory data in Store.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadLocalRandom;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final List<Route> routes = new ArrayList<>();
    final Store store;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        store = Store.load(url());
        Api.register(this, store);
        VideoTestApi.register(this, store);
        ParameterApi.register(this, store);
        WebTestApi.register(this, store);
        MapsApi.register(this, store);
        RouteTestApi.register(this, store);
        SpeedTestApi.register(this, store);
        HistoryApi.register(this, store);
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stubserver"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", this::dispatch);
        http.start();
    }

    /** Starts the server on 127.0.0.1; port 0 picks a free port. */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Base URL with a trailing slash, e.g. http://127.0.0.1:8080/ (usable as Retrofit base URL). */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Test helper: the bytes of all response bodies sent so far, the count a device's traffic counter would see. */
    public long bytesSent() { return SENT.get(); }

    /** Test helper: every access token issued so far stops being valid (refresh tokens still work). */
    public void expireTokens() {
        synchronized (store) { store.expireAccessTokens(); }
    }

    /** Test helper: access and refresh tokens all become invalid, as when a session ends server-side. */
    public void expireSessions() {
        synchronized (store) { store.expireSessions(); }
    }

    /** Test helper: the route tests started so far, oldest first. */
    public List<JsonObject> routes() {
        synchronized (store) { return new ArrayList<>(store.routes.values()); }
    }

    /** Test helper: the saved results of one route. */
    public List<JsonObject> routeResults(JsonObject route) {
        List<JsonObject> l = new ArrayList<>();
        synchronized (store) {
            for (List<JsonObject> results : store.testResults.values())
                for (JsonObject t : results)
                    if (t.has("route") && t.get("route").getAsString().equals(route.get("id").getAsString())) l.add(t);
        }
        return l;
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println(s.url());
    }

    // ---- routing ----

    interface Handler { Res handle(Req r) throws Exception; }

    private record Route(String method, Pattern path, boolean locked, Handler handler) {}

    /** path is a regex without leading slash, e.g. "api/points/([^/]+)"; groups become Req.param(i). */
    void add(String method, String path, Handler h) { routes.add(new Route(method, Pattern.compile("/" + path), true, h)); }

    /** Like add, but runs without the store lock (streaming speed-test endpoints). */
    void addUnlocked(String method, String path, Handler h) { routes.add(new Route(method, Pattern.compile("/" + path), false, h)); }

    private void dispatch(HttpExchange ex) {
        Res res;
        Req req = null;
        try {
            req = new Req(ex);
            res = route(req);
        } catch (ApiError e) {
            res = Res.json(e.status, e.body);
        } catch (JsonParseException | IllegalStateException | UnsupportedOperationException e) {
            res = Res.json(400, ApiError.of(400, "Invalid JSON body").body);
        } catch (Exception e) {
            res = Res.json(500, ApiError.of(500, "Internal server error: " + e).body);
        }
        try {
            res.send(ex, req != null && req.method.equals("HEAD"));
        } catch (IOException ignored) {
            // client went away
        } finally {
            ex.close();
        }
    }

    private Res route(Req r) throws Exception {
        boolean pathKnown = false;
        for (String method : r.method.equals("HEAD") ? List.of("HEAD", "GET") : List.of(r.method)) {
            for (Route rt : routes) {
                Matcher m = rt.path.matcher(r.path);
                if (!m.matches()) continue;
                pathKnown = true;
                if (!rt.method.equals(method)) continue;
                r.params = new String[m.groupCount()];
                for (int i = 0; i < r.params.length; i++) r.params[i] = m.group(i + 1);
                if (!rt.locked) return rt.handler.handle(r);
                synchronized (store) { return rt.handler.handle(r); }
            }
        }
        throw pathKnown ? ApiError.of(405, "Method " + r.method + " not allowed on " + r.path)
                        : ApiError.of(404, "Not found: " + r.path);
    }

    // ---- request ----

    static final class Req {
        final HttpExchange ex;
        final String method, path;
        final Map<String, String> query = new LinkedHashMap<>();
        String[] params = new String[0];
        private byte[] body;

        Req(HttpExchange ex) {
            this.ex = ex;
            method = ex.getRequestMethod().toUpperCase();
            String p = URLDecoder.decode(ex.getRequestURI().getRawPath().replace("+", "%2B"), StandardCharsets.UTF_8);
            path = p.length() > 1 && p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) for (String kv : q.split("&")) {
                if (kv.isEmpty()) continue;
                int i = kv.indexOf('=');
                String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
                query.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        String param(int i) { return params[i]; }
        String header(String name) { return ex.getRequestHeaders().getFirst(name); }
        String remoteIp() { return ex.getRemoteAddress().getAddress().getHostAddress(); }
        InputStream stream() { return ex.getRequestBody(); }

        String q(String key) {
            String v = query.get(key);
            return v == null || v.isEmpty() ? null : v;
        }

        Integer qInt(String key) {
            String v = q(key);
            if (v == null) return null;
            try {
                return Integer.valueOf(v.trim());
            } catch (NumberFormatException e) {
                throw ApiError.of(400, key + " must be a number", key, "invalid");
            }
        }

        /** The token of an "Authorization: Bearer <token>" header, or null. */
        String bearer() {
            String h = header("Authorization");
            if (h == null || !h.regionMatches(true, 0, "Bearer ", 0, 7)) return null;
            String t = h.substring(7).trim();
            return t.isEmpty() || t.equals("null") ? null : t;
        }

        byte[] body() throws IOException {
            if (body == null) body = ex.getRequestBody().readAllBytes();
            return body;
        }

        /** The body as a JSON object; an empty body counts as {}. */
        JsonObject json() throws IOException {
            String s = new String(body(), StandardCharsets.UTF_8).trim();
            if (s.isEmpty()) return new JsonObject();
            JsonElement e = JsonParser.parseString(s);
            if (!e.isJsonObject()) throw ApiError.of(400, "Expected a JSON object");
            return e.getAsJsonObject();
        }

        boolean isMultipart() {
            String ct = header("Content-Type");
            return ct != null && ct.toLowerCase().startsWith("multipart/");
        }

        /** Parts of a multipart/form-data body by name. */
        Map<String, Part> multipart() throws IOException {
            Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(header("Content-Type"));
            if (!bm.find()) throw ApiError.of(400, "Multipart body without boundary");
            String s = new String(body(), StandardCharsets.ISO_8859_1), d = "--" + bm.group(1);
            Map<String, Part> parts = new LinkedHashMap<>();
            int i = s.indexOf(d);
            while (i >= 0 && !s.startsWith("--", i + d.length())) {
                int start = s.indexOf("\r\n", i) + 2, headEnd = s.indexOf("\r\n\r\n", start), end = s.indexOf("\r\n" + d, start);
                if (start < 2 || headEnd < 0 || end < 0 || headEnd > end) throw ApiError.of(400, "Malformed multipart body");
                String head = s.substring(start, headEnd);
                Matcher name = Pattern.compile("(?i)[; ]name=\"([^\"]*)\"").matcher(head);
                Matcher file = Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(head);
                Matcher type = Pattern.compile("(?im)^content-type:\\s*(.+)$").matcher(head);
                if (name.find()) parts.put(name.group(1), new Part(file.find() ? file.group(1) : null,
                        type.find() ? type.group(1).trim() : "text/plain", s.substring(headEnd + 4, end).getBytes(StandardCharsets.ISO_8859_1)));
                i = end + 2;
            }
            return parts;
        }
    }

    record Part(String filename, String type, byte[] data) {
        String text() { return new String(data, StandardCharsets.UTF_8); }
    }

    // ---- response ----

    private static final java.util.concurrent.atomic.AtomicLong SENT = new java.util.concurrent.atomic.AtomicLong();

    static final class Res {
        final int status;
        final String type;
        final byte[] body;
        final long randomBytes;

        private Res(int status, String type, byte[] body, long randomBytes) {
            this.status = status; this.type = type; this.body = body; this.randomBytes = randomBytes;
        }

        static Res json(int status, Object o) {
            return new Res(status, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8), -1);
        }
        static Res ok(Object o) { return json(200, o); }
        static Res bytes(String type, byte[] b) { return new Res(200, type, b, -1); }
        static Res random(long n) { return new Res(200, "application/octet-stream", null, n); }
        static Res random(String type, long n) { return new Res(200, type, null, n); }

        void send(HttpExchange ex, boolean head) throws IOException {
            ex.getResponseHeaders().set("Content-Type", type);
            long len = body != null ? body.length : randomBytes;
            if (head) {
                ex.getResponseHeaders().set("Content-Length", String.valueOf(len));
                ex.sendResponseHeaders(status, -1);
                return;
            }
            ex.sendResponseHeaders(status, len == 0 ? -1 : len);
            try (OutputStream out = ex.getResponseBody()) {
                if (body != null) { out.write(body); SENT.addAndGet(body.length); return; }
                byte[] chunk = new byte[64 * 1024];
                ThreadLocalRandom.current().nextBytes(chunk);
                for (long left = randomBytes; left > 0; left -= chunk.length) {
                    out.write(chunk, 0, (int) Math.min(chunk.length, left));
                    SENT.addAndGet(Math.min(chunk.length, left));
                }
            }
        }
    }

    /** An error answer: {"status": n, "message": "...", "errors": {field: value, ...}}. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final JsonObject body = new JsonObject();

        ApiError(int status, String message, Map<String, String> errors) {
            super(message);
            this.status = status;
            JsonObject e = new JsonObject();
            errors.forEach(e::addProperty);
            body.addProperty("status", status);
            body.addProperty("message", message);
            body.add("errors", e);
        }

        /** of(422, "Incorrect password", "credential", "incorrect") */
        static ApiError of(int status, String message, String... fieldValue) {
            Map<String, String> m = new LinkedHashMap<>();
            for (int i = 0; i + 1 < fieldValue.length; i += 2) m.put(fieldValue[i], fieldValue[i + 1]);
            return new ApiError(status, message, m);
        }
    }
}
