// Stand-in for the app's API server (EnvConfig.BASE_URL), for tests and the start command: the
// in-memory store. Users (passwords as salted SHA-256), sessions with opaque bearer access tokens
// and refresh tokens, points, notifications, ratings, uploaded files, and the seed content (news,
// banners, test settings, rewards) read from the class path resource stubserver/seed.json, whose
// news and banner pictures are served as plain placeholder images.
// Not thread-safe by itself: StubServer calls every API handler while holding the store's lock.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Base64;
import java.util.Deque;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

final class Store {
    static final long ACCESS_TTL_MS = 15 * 60_000L;
    static final long REFRESH_TTL_MS = 30L * 24 * 3600_000L, REFRESH_TTL_SHORT_MS = 24 * 3600_000L;
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    /** Serialized as preference/User; transient fields stay server-side. */
    static final class User {
        int id;
        String username, email;
        int activated = 1, admin = 0;
        String last_login, role_id = "user", created, modified, terms_agree_time, phone, image = "";
        transient String salt, hash, provider;

        boolean checkPassword(String pw) { return hash.equals(sha256(salt + pw)); }
        void setPassword(String pw) { salt = token(); hash = sha256(salt + pw); }
    }

    static final class Session {
        final User user;
        final String refreshToken;
        final long refreshExpires;
        Session(User user, String refreshToken, long refreshExpires) { this.user = user; this.refreshToken = refreshToken; this.refreshExpires = refreshExpires; }
    }

    record Access(Session session, long expires) {}
    record Upload(String type, byte[] data) {}

    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();      // by refresh token
    final Map<String, Access> accessTokens = new HashMap<>();
    final Map<String, Deque<Long>> failedLogins = new HashMap<>();
    final List<JsonObject> points = new ArrayList<>(), notifications = new ArrayList<>(), ratings = new ArrayList<>();
    final Map<Integer, List<JsonObject>> testResults = new HashMap<>(); // per user; filled by the test-result endpoints
    final Map<Integer, List<JsonObject>> rfParams = new HashMap<>(); // per user; filled by api/v1/rf-params
    final Map<String, Upload> uploads = new HashMap<>();
    final Map<Integer, JsonObject> routes = new LinkedHashMap<>(); // route tests, by id (RouteTestApi)
    final List<JsonObject> news = new ArrayList<>(), banners = new ArrayList<>(), speedTestServers = new ArrayList<>(),
            webTestSettings = new ArrayList<>(), videoTestSettings = new ArrayList<>(), rewards = new ArrayList<>();
    private int nextUserId = 1, nextPointId = 1, nextNotificationId = 1, nextRatingId = 1;

    /** Reads stubserver/seed.json; {base} and {host} become this server's base URL and host:port. */
    static Store load(String base) {
        String text;
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            if (in == null) throw new IllegalStateException("stubserver/seed.json not on the class path");
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        String host = base.replaceFirst("^https?://", "").replaceAll("/$", "");
        JsonObject seed = JsonParser.parseString(text.replace("{base}", base).replace("{host}", host)).getAsJsonObject();
        Store s = new Store();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            s.addUser(u.get("username").getAsString(), u.get("email").getAsString(), u.get("phone").getAsString(), u.get("password").getAsString(), "email");
        }
        s.fill(s.news, seed.getAsJsonArray("news"));
        s.fill(s.banners, seed.getAsJsonArray("banners"));
        s.fill(s.speedTestServers, seed.getAsJsonArray("speedTestServers"));
        s.fill(s.webTestSettings, seed.getAsJsonArray("webTestSettings"));
        s.fill(s.videoTestSettings, seed.getAsJsonArray("videoTestSettings"));
        s.fill(s.rewards, seed.getAsJsonArray("rewards"));
        for (JsonElement e : seed.getAsJsonArray("notifications")) {
            JsonObject n = e.getAsJsonObject();
            User u = s.byEmail(n.get("user").getAsString());
            s.addNotification(u, n.get("test_id").getAsInt(), n.get("test_type").getAsString(), n.get("payload_title").getAsString(),
                    n.get("payload_body").getAsString(), Instant.now().minusSeconds(3600L * n.get("hoursAgo").getAsLong()));
        }
        // The seeded pictures: plain placeholder images, blue for news and orange for banners.
        for (JsonObject n : s.news) s.placeholder(n.get("news_image").getAsString(), 0x1E88E5);
        for (JsonObject b : s.banners) s.placeholder(b.get("link_foto").getAsString(), 0xFB8C00);
        for (JsonObject n : s.news) {
            for (String k : new String[]{"news_create_ip", "news_create_user", "news_update_date", "news_update_ip", "news_update_user"})
                if (!n.has(k)) n.add(k, null);
        }
        return s;
    }

    /** A solid 320x180 JPEG of one colour, served under the path like an uploaded file. */
    private void placeholder(String path, int rgb) {
        BufferedImage image = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[320 * 180];
        Arrays.fill(pixels, rgb);
        image.setRGB(0, 0, 320, 180, pixels, 0, 320);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        uploads.put(path, new Upload("image/jpeg", out.toByteArray()));
    }

    private void fill(List<JsonObject> list, JsonArray a) {
        for (JsonElement e : a) list.add(e.getAsJsonObject());
    }

    // ---- users ----

    User addUser(String name, String email, String phone, String password, String provider) {
        User u = new User();
        u.id = nextUserId++;
        u.username = name;
        u.email = email;
        u.phone = phone;
        u.provider = provider;
        u.created = now();
        u.setPassword(password);
        users.put(u.id, u);
        return u;
    }

    User byEmail(String email) {
        for (User u : users.values()) if (u.email.equalsIgnoreCase(email.trim())) return u;
        return null;
    }

    User byName(String name) {
        for (User u : users.values()) if (u.username.equalsIgnoreCase(name.trim())) return u;
        return null;
    }

    void deleteUser(User u) {
        users.remove(u.id);
        endSessions(u, null);
        points.removeIf(p -> p.get("poin_fauthz").getAsInt() == u.id);
        notifications.removeIf(n -> n.get("fauthz_id").getAsInt() == u.id);
        testResults.remove(u.id);
    }

    /** More than 10 failed sign-ins for one login within a minute answer 429. */
    boolean tooManyFailures(String login) {
        Deque<Long> d = failedLogins.getOrDefault(login.toLowerCase(), new ArrayDeque<>());
        while (!d.isEmpty() && d.peekFirst() < System.currentTimeMillis() - 60_000) d.pollFirst();
        return d.size() >= 10;
    }

    void failedLogin(String login) {
        failedLogins.computeIfAbsent(login.toLowerCase(), k -> new ArrayDeque<>()).addLast(System.currentTimeMillis());
    }

    // ---- tokens ----

    /** A new session: the LoginResponse shape {refreshToken, token, tokenExpires, user}. */
    JsonObject login(User u, boolean remember) {
        u.last_login = now();
        failedLogins.remove(u.email.toLowerCase());
        Session s = new Session(u, token(), System.currentTimeMillis() + (remember ? REFRESH_TTL_MS : REFRESH_TTL_SHORT_MS));
        sessions.put(s.refreshToken, s);
        JsonObject o = issue(s);
        o.add("user", StubServer.GSON.toJsonTree(u));
        return o;
    }

    /** A new access token for the session: the ResponseRefreshToken shape {token, refreshToken, tokenExpires}. */
    JsonObject issue(Session s) {
        String t = token();
        long exp = System.currentTimeMillis() + ACCESS_TTL_MS;
        accessTokens.put(t, new Access(s, exp));
        JsonObject o = new JsonObject();
        o.addProperty("refreshToken", s.refreshToken);
        o.addProperty("token", t);
        o.addProperty("tokenExpires", exp);
        return o;
    }

    Session sessionForRefresh(String refreshToken) {
        Session s = refreshToken == null ? null : sessions.get(refreshToken);
        return s == null || s.refreshExpires < System.currentTimeMillis() || !users.containsKey(s.user.id) ? null : s;
    }

    Access access(String token) {
        Access a = token == null ? null : accessTokens.get(token);
        if (a == null || a.expires < System.currentTimeMillis() || !sessions.containsKey(a.session.refreshToken)) return null;
        return a;
    }

    void endSession(Session s) {
        sessions.remove(s.refreshToken);
        accessTokens.values().removeIf(a -> a.session == s);
    }

    /** Ends every session of the user except keep (may be null). */
    void endSessions(User u, Session keep) {
        for (Session s : new ArrayList<>(sessions.values())) if (s.user == u && s != keep) endSession(s);
    }

    void expireAccessTokens() { accessTokens.clear(); }

    void expireSessions() { accessTokens.clear(); sessions.clear(); }

    // ---- points, notifications, ratings ----

    static final String[] TEST_TYPES = {"calltest", "facebooktest", "linetest", "messengertest", "pathtest", "routetest",
            "speedtest", "videoroutetest", "videotest", "webtest"};

    /** A PointResponse record. */
    JsonObject addPoints(User u, int value, int approved, String description, String type, int rewardId, String ip) {
        JsonObject p = new JsonObject();
        String now = now();
        p.addProperty("poin_id", nextPointId++);
        p.addProperty("poin_approved", approved);
        p.addProperty("poin_description", description);
        p.addProperty("poin_fauthz", u.id);
        p.addProperty("poin_poinc", type);
        p.addProperty("poin_reward", rewardId);
        for (String t : TEST_TYPES) p.addProperty("poin_" + t, t.equals(type) ? 1 : 0);
        p.addProperty("poin_value", value);
        p.addProperty("poin_create_date", now);
        p.addProperty("poin_create_ip", ip);
        p.addProperty("poin_create_user", u.id);
        p.add("poin_delete_date", null);
        p.add("poin_delete_ip", null);
        p.add("poin_delete_user", null);
        p.addProperty("poin_update_date", now);
        p.addProperty("poin_update_ip", ip);
        p.addProperty("poin_update_user", u.id);
        points.add(p);
        return p;
    }

    List<JsonObject> pointsOf(User u) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject p : points) if (p.get("poin_fauthz").getAsInt() == u.id) l.add(p);
        return l;
    }

    int balance(User u) {
        int sum = 0;
        for (JsonObject p : pointsOf(u)) sum += p.get("poin_value").getAsInt();
        return sum;
    }

    /** A ui/home/notification/Notification record. */
    JsonObject addNotification(User u, int testId, String testType, String title, String body, Instant at) {
        JsonObject n = new JsonObject();
        n.addProperty("id", nextNotificationId++);
        n.addProperty("test_id", testId);
        n.addProperty("test_type", testType);
        n.addProperty("fauthz_id", u.id);
        n.addProperty("device_id", "");
        n.addProperty("device_type", "android");
        n.addProperty("fcm_user", "");
        n.addProperty("payload_title", title);
        n.addProperty("payload_body", body);
        n.add("log_error", null);
        n.addProperty("is_new", true);
        n.addProperty("created_at", ISO.format(at));
        notifications.add(n);
        return n;
    }

    int nextRatingId() { return nextRatingId++; }

    private final java.util.Set<JsonObject> notified = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());

    /** A stored test result's kind: speedtest, webtest, videotest or routetest. */
    static String testType(JsonObject t) {
        JsonElement e = t.has("test_type") ? t.get("test_type") : t.get("type");
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** Each of the user's stored test results not yet announced becomes one notification, at the test's time. */
    void notifyTests(User u) {
        for (JsonObject t : testResults.getOrDefault(u.id, List.of())) {
            if (testType(t).isEmpty() || !notified.add(t)) continue;
            String type = testType(t), name = type.replace("test", "");
            Instant at;
            try {
                at = Instant.parse(t.get("time").getAsString());
            } catch (RuntimeException e) {
                at = Instant.now();
            }
            addNotification(u, t.get("id").getAsInt(), type, Character.toUpperCase(name.charAt(0)) + name.substring(1) + " test result",
                    "Your " + name + " test is saved.", at);
        }
    }


    // ---- helpers ----

    static String now() { return ISO.format(Instant.now()); }

    static String token() {
        byte[] b = new byte[32];
        RANDOM.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    static String sha256(String s) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
