// Stand-in for the app's API server (EnvConfig.BASE_URL), for tests and the start command: the
// endpoints of api/ApiService.kt (auth, profile, points, news, banners, notifications, test
// settings, ratings, stats) and the speed-test download/upload/ping endpoints. Shapes follow the
// app's models and the way its callers parse raw bodies; validation errors are 422 with the
// errors.<field> values the activities compare against (SignInActivity, RegisterActivity, ...).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Pattern;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Part;
import stubserver.StubServer.Req;
import stubserver.StubServer.Res;
import stubserver.Store.User;

/**
 * Answers the app's HTTP calls in place of its server: register binds each method and path pattern
 * to a handler on the StubServer, and a handler reads the pattern's capture groups back through
 * r.param. Handlers parse the JSON or multipart body and check its fields in order; a failed check
 * throws ApiError with a status and a field name and code (422 for field errors, 401 from auth
 * when the bearer token yields no Store.Access), otherwise they return a Res built from Store
 * data. All state lives in the shared Store (users, sessions, point records, notifications,
 * uploads, ratings), which handlers change in place, so a sign-in must come before any call that
 * goes through auth. List endpoints go through page, which keeps page at least 1 and limit within
 * 1..100 (1..1000 for notifications), so page 3 with limit 10 returns indexes 20 to 29 of the
 * filtered, sorted list. The speed-test and sample-page routes are added with addUnlocked, and
 * their handlers never call auth.
 */
final class Api {
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    private static final int MAX_UPLOAD = 5 * 1024 * 1024;
    private final Store store;

    private Api(Store store) { this.store = store; }

    static void register(StubServer s, Store store) {
        Api a = new Api(store);
        // auth
        s.add("POST", "api/auth/web/login", a::signIn);
        s.add("POST", "api/auth/email/register", a::register);
        s.add("POST", "api/v1/auth/(google|facebook)/login", a::socialSignIn);
        s.add("POST", "api/v1/auth/(google|facebook)/register", a::socialRegister);
        s.add("PUT", "api/auth/update-terms-agree", a::termsAgree);
        s.add("POST", "api/auth/forgot/password", a::forgotPassword);
        s.add("PATCH", "api/auth/me", a::changePassword);
        s.add("DELETE", "api/auth/me", a::deleteAccount);
        s.add("POST", "api/auth/logout", a::logout);
        s.add("POST", "api/auth/refresh", a::refresh);
        // profile
        s.add("GET", "api/user-profile", a::profile);
        s.add("GET", "api/users/profile", a::profile);
        s.add("POST", "api/users/profile", a::updateProfile);
        s.add("GET", "uploads/(.+)", a::upload);
        // points, stats
        s.add("POST", "api/points", a::postPoints);
        s.add("POST", "api/points/claim", a::claimPoints);
        s.add("GET", "api/points", a::getPoints);
        s.add("GET", "api/points/list", a::pointsList);
        s.add("GET", "api/points/([^/]+)", a::pointsDetail);
        s.add("GET", "api/user-stats", a::userStats);
        // content
        s.add("GET", "api/banner", a::banners);
        s.add("GET", "api/v1/engine/news", a::news);
        s.add("GET", "api/notification-tests", a::notifications);
        s.add("DELETE", "api/notification-tests", a::deleteNotifications);
        s.add("GET", "api/settings/speed-test", a::speedTestServers);
        s.add("GET", "api/settings/web-test", r -> Res.ok(all(store.webTestSettings)));
        s.add("GET", "api/settings/video-test", r -> Res.ok(all(store.videoTestSettings)));
        s.add("GET", "api/v1/engine/server_video", r -> Res.ok(all(store.videoTestSettings)));
        s.add("POST", "api/ratings", a::rating);
        // speed test (SpeedTestSetting: server_url is pinged with HEAD and takes the upload POST,
        // downloads are http://<server_host>/randomWxH.jpg) and the web-test sample page
        s.addUnlocked("GET", "speedtest/ping", r -> Res.bytes("text/plain", "pong".getBytes()));
        s.addUnlocked("GET", "speedtest/download", a::download);
        s.addUnlocked("GET", "speedtest/random(\\d+)x(\\d+)\\.jpg", a::download);
        s.addUnlocked("GET", "speedtest/upload", r -> Res.ok(obj("status", 200, "message", "POST data here to measure upload")));
        s.addUnlocked("POST", "speedtest/upload", a::uploadTest);
        s.addUnlocked("GET", "web", r -> Res.bytes("text/html; charset=utf-8", ("<!doctype html><html><head><title>Sample page</title></head>"
                + "<body><h1>Sample page</h1><p>Served by the stub server for the web test.</p></body></html>").getBytes()));
    }

    // ---- auth ----

    private Res signIn(Req r) throws Exception {
        JsonObject b = r.json();
        String login = str(b, "email"), pw = str(b, "password");
        if (login == null) throw ApiError.of(422, "Email is required", "email", "required");
        if (pw == null) throw ApiError.of(422, "Password is required", "password", "required");
        if (store.tooManyFailures(login)) throw ApiError.of(429, "Too many requests, please try again later");
        User u = EMAIL.matcher(login).matches() ? store.byEmail(login) : store.byName(login);
        if (u == null) {
            store.failedLogin(login);
            throw ApiError.of(422, "Email not registered", "credential", "Email not registered");
        }
        if (!u.checkPassword(pw)) {
            store.failedLogin(login);
            throw ApiError.of(422, "Incorrect password", "credential", "incorrect");
        }
        if (u.activated == 0) throw ApiError.of(422, "Account not activated", "account", "not activated");
        return Res.ok(store.login(u, bool(b, "remember", true)));
    }

    private Res register(Req r) throws Exception {
        JsonObject b = r.json();
        String name = str(b, "name"), email = str(b, "email"), phone = str(b, "phone"), pw = str(b, "password");
        Map<String, String> errors = new LinkedHashMap<>();
        if (name == null) errors.put("name", "required");
        if (email == null) errors.put("email", "required");
        else if (!EMAIL.matcher(email).matches()) errors.put("email", "invalid");
        if (phone != null && !validPhone(phone)) errors.put("phone", "invalid");
        if (pw == null) errors.put("password", "required");
        else if (pw.length() < 8) errors.put("password", "tooShort");
        if (!bool(b, "tnc_agree", false)) errors.put("tnc_agree", "required");
        if (!errors.isEmpty()) throw new ApiError(422, "Validation failed: " + errors.keySet(), errors);
        User u = newUser(name, email, phone == null ? null : digits(phone), pw, "email");
        u.terms_agree_time = Store.now();
        return Res.json(201, obj("status", 201, "message", "Registration successful", "user", u));
    }

    private Res socialRegister(Req r) throws Exception {
        JsonObject b = r.json();
        String name = str(b, "name"), email = str(b, "email"), pw = str(b, "password");
        Map<String, String> errors = new LinkedHashMap<>();
        if (name == null) errors.put("name", "required");
        if (email == null) errors.put("email", "required");
        else if (!EMAIL.matcher(email).matches()) errors.put("email", "invalid");
        if (pw == null) errors.put("password", "required");
        if (!errors.isEmpty()) throw new ApiError(422, "Validation failed: " + errors.keySet(), errors);
        User u = newUser(name, email, null, pw, r.param(0));
        return Res.json(201, obj("status", 201, "message", "Registration successful", "user", u));
    }

    private User newUser(String name, String email, String phone, String pw, String provider) {
        if (store.byEmail(email) != null) throw ApiError.of(422, "Email already exists", "email", "email already exists");
        if (store.byName(name) != null) throw ApiError.of(422, "Name already exists", "name", "name already exists");
        return store.addUser(name.trim(), email.trim(), phone, pw, provider);
    }

    /** SignInGoogle {email, remember, device_id}: the provider has verified the e-mail, no password. */
    private Res socialSignIn(Req r) throws Exception {
        JsonObject b = r.json();
        String email = str(b, "email");
        if (email == null) throw ApiError.of(422, "Email is required", "email", "required");
        User u = store.byEmail(email);
        if (u == null) throw ApiError.of(422, "Email not registered", "email", "Email not registered");
        if (u.activated == 0) throw ApiError.of(422, "Account not activated", "account", "not activated");
        return Res.ok(store.login(u, bool(b, "remember", true)));
    }

    private Res termsAgree(Req r) {
        User u = auth(r).session().user;
        u.terms_agree_time = u.modified = Store.now();
        return Res.ok(obj("status", 200, "message", "Terms agreed", "user", u));
    }

    private Res forgotPassword(Req r) throws Exception {
        String email = str(r.json(), "email");
        if (email == null) throw ApiError.of(422, "Email is required", "email", "required");
        if (store.byEmail(email) == null) throw ApiError.of(422, "Email does not exist", "email", "emailNotExists");
        return Res.ok(obj("status", 200, "message", "A password reset link has been sent to " + email.trim()));
    }

    /** ChangePass {password (new), oldPassword}; newPassword is accepted too (see ChangePasswordViewModel). */
    private Res changePassword(Req r) throws Exception {
        Store.Access a = auth(r);
        JsonObject b = r.json();
        String pw = str(b, "password") != null ? str(b, "password") : str(b, "newPassword"), old = str(b, "oldPassword");
        if (old == null) throw ApiError.of(422, "Old password is required", "oldPassword", "required");
        if (pw == null) throw ApiError.of(422, "New password is required", "password", "required");
        User u = a.session().user;
        if (!u.checkPassword(old)) throw ApiError.of(422, "Incorrect old password", "oldPassword", "incorrectOldPassword");
        if (pw.length() < 8) throw ApiError.of(422, "Password must have at least 8 characters", "password", "tooShort");
        u.setPassword(pw);
        u.modified = Store.now();
        store.endSessions(u, a.session());
        return Res.ok(obj("status", 200, "message", "Password changed"));
    }

    private Res deleteAccount(Req r) throws Exception {
        User u = auth(r).session().user;
        String pw = str(r.json(), "password");
        if (pw == null) throw ApiError.of(422, "Password is required", "password", "required");
        if (!u.checkPassword(pw)) throw ApiError.of(422, "Incorrect password", "credential", "incorrectPassword");
        store.deleteUser(u);
        return Res.ok(obj("status", 200, "message", "Account deleted"));
    }

    private Res logout(Req r) {
        store.endSession(auth(r).session());
        return Res.ok(obj("status", 200, "message", "Logged out"));
    }

    /** Authorization: Bearer <refreshToken> (util/ApiUtils.getTokenRefresh) -> ResponseRefreshToken. */
    private Res refresh(Req r) {
        Store.Session s = store.sessionForRefresh(r.bearer());
        if (s == null) throw ApiError.of(401, "Invalid or expired refresh token");
        return Res.ok(store.issue(s));
    }

    // ---- profile ----

    private Res profile(Req r) { return Res.ok(profileJson(auth(r).session().user)); }

    /** Multipart name, email, phone, file (all optional); a JSON body with the same fields works too. */
    private Res updateProfile(Req r) throws Exception {
        User u = auth(r).session().user;
        Map<String, Part> parts = new LinkedHashMap<>();
        if (r.isMultipart()) parts = r.multipart();
        else for (Map.Entry<String, JsonElement> e : r.json().entrySet())
            if (e.getValue().isJsonPrimitive()) parts.put(e.getKey(), new Part(null, "text/plain", e.getValue().getAsString().getBytes()));
        String name = text(parts, "name"), email = text(parts, "email"), phone = text(parts, "phone");
        Part file = parts.get("file");
        if (email != null && !EMAIL.matcher(email).matches()) throw ApiError.of(422, "Invalid email", "email", "invalid");
        if (email != null && store.byEmail(email) != null && store.byEmail(email) != u)
            throw ApiError.of(422, "Email already exists", "email", "email already exists");
        if (name != null && store.byName(name) != null && store.byName(name) != u)
            throw ApiError.of(422, "Name already exists", "name", "name already exists");
        if (phone != null && !validPhone(phone)) throw ApiError.of(422, "Phone number must have 10 to 13 digits", "phone", "invalid");
        if (file != null && file.data().length > 0) {
            if (file.data().length > MAX_UPLOAD) throw ApiError.of(413, "File too large (max 5 MB)", "file", "tooLarge");
            if (!file.type().startsWith("image/")) throw ApiError.of(422, "File must be an image", "file", "invalid");
            String ext = file.filename() != null && file.filename().contains(".") ? file.filename().substring(file.filename().lastIndexOf('.')) : ".jpg";
            u.image = "uploads/profile/" + u.id + "-" + Store.token().substring(0, 8) + ext.replaceAll("[^A-Za-z0-9.]", "");
            store.uploads.put(u.image, new Store.Upload(file.type(), file.data()));
        }
        if (name != null) u.username = name;
        if (email != null) u.email = email;
        if (phone != null) u.phone = digits(phone);
        u.modified = Store.now();
        return Res.ok(profileJson(u));
    }

    private Res upload(Req r) {
        Store.Upload up = store.uploads.get("uploads/" + r.param(0));
        if (up == null) throw ApiError.of(404, "No such file");
        return Res.bytes(up.type(), up.data());
    }

    /** UserProfile: the User fields plus "name" (EditProfileActivity reads name, ProfileFragment builds it with username). */
    private static JsonObject profileJson(User u) {
        JsonObject o = StubServer.GSON.toJsonTree(u).getAsJsonObject();
        o.addProperty("name", u.username);
        return o;
    }

    // ---- points, stats ----

    /** PointPost {poin_approved, poin_description, poin_fauthz, poin_poinc, poin_value}; the user comes from the token. */
    private Res postPoints(Req r) throws Exception {
        User u = auth(r).session().user;
        JsonObject b = r.json();
        Integer value = integer(b, "poin_value", "points");
        if (value == null || value < 1 || value > 1000) throw ApiError.of(422, "poin_value must be 1..1000", "poin_value", "invalid");
        Integer approved = integer(b, "poin_approved", "check_code");
        String type = first(str(b, "poin_poinc"), str(b, "action"), ""), desc = first(str(b, "poin_description"), str(b, "action_name"), "");
        return Res.ok(store.addPoints(u, value, approved == null ? 1 : approved, desc, type, 0, r.remoteIp()));
    }

    /** PointPostClaim {reward_id, note}: spends the reward's cost from the balance. */
    private Res claimPoints(Req r) throws Exception {
        User u = auth(r).session().user;
        JsonObject b = r.json();
        Integer id = integer(b, "reward_id");
        if (id == null) throw ApiError.of(422, "reward_id is required", "reward_id", "required");
        JsonObject reward = store.rewards.stream().filter(x -> x.get("id").getAsInt() == id).findFirst()
                .orElseThrow(() -> ApiError.of(422, "Unknown reward", "reward_id", "invalid"));
        int cost = reward.get("cost").getAsInt();
        if (store.balance(u) < cost) throw ApiError.of(422, "Not enough points", "poin", "insufficient");
        String note = first(str(b, "note"), reward.get("name").getAsString(), "");
        return Res.ok(store.addPoints(u, -cost, 1, note, "claim", id, r.remoteIp()));
    }

    private Res getPoints(Req r) { return Res.ok(obj("poin", store.balance(auth(r).session().user))); }

    private Res pointsList(Req r) {
        List<JsonObject> l = store.pointsOf(auth(r).session().user);
        l.sort(Comparator.comparing((JsonObject p) -> p.get("poin_id").getAsInt()).reversed());
        return Res.ok(page(r, l));
    }

    private Res pointsDetail(Req r) {
        User u = auth(r).session().user;
        return store.pointsOf(u).stream().filter(p -> p.get("poin_id").getAsString().equals(r.param(0))).findFirst()
                .map(Res::ok).orElseThrow(() -> ApiError.of(404, "Point record not found"));
    }

    /** MyStats: the user's stored test results counted by network type (2G/3G/4G/5G/WiFi). */
    private Res userStats(Req r) {
        User u = auth(r).session().user;
        Map<String, Integer> c = new LinkedHashMap<>(Map.of("2G", 0, "3G", 0, "4G", 0, "5G", 0, "WIFI", 0));
        for (JsonObject t : store.testResults.getOrDefault(u.id, List.of())) {
            String n = first(str(t, "network_type"), str(t, "connection_type"), "").toUpperCase().replace("-", "").replace("LTE", "4G");
            c.computeIfPresent(n, (k, v) -> v + 1);
        }
        return Res.ok(obj("usage_two_g", c.get("2G"), "usage_three_g", c.get("3G"), "usage_four_g", c.get("4G"),
                "usage_five_g", c.get("5G"), "usage_wifi", c.get("WIFI")));
    }

    // ---- content ----

    private Res banners(Req r) {
        String q = r.q("search");
        return Res.ok(page(r, filter(store.banners, b -> b.get("status").getAsInt() == 1 && (q == null || contains(b, "nama_banner", q)))));
    }

    /** page, limit, search (title or body), type (article/video); first_read=<news_id> counts one view of that item. */
    private Res news(Req r) {
        Integer read = r.qInt("first_read");
        if (read != null) for (JsonObject n : store.news)
            if (n.get("news_id").getAsInt() == read) n.addProperty("news_look_up", n.get("news_look_up").getAsInt() + 1);
        String q = r.q("search"), type = r.q("type");
        List<JsonObject> l = filter(store.news, n -> (type == null || n.get("type").getAsString().equalsIgnoreCase(type))
                && (q == null || contains(n, "news_judul", q) || contains(n, "news_isi", q)));
        l.sort(Comparator.comparing((JsonObject n) -> n.get("news_date").getAsString()).thenComparing(n -> n.get("news_id").getAsInt()).reversed());
        return Res.ok(page(r, l));
    }

    /** The token's user's notifications, newest first; user_id, when sent, must be that user. Fetched ones stop being new. */
    private Res notifications(Req r) {
        User u = auth(r).session().user;
        store.notifyTests(u);
        Integer uid = r.qInt("user_id");
        if (uid != null && uid != u.id) throw ApiError.of(403, "user_id does not match the signed-in user");
        List<JsonObject> l = filter(store.notifications, n -> n.get("fauthz_id").getAsInt() == u.id);
        l.sort(Comparator.comparing((JsonObject n) -> n.get("created_at").getAsString()).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : l) { out.add(n.deepCopy()); n.addProperty("is_new", false); }
        return Res.ok(page(r, out, 1000));
    }

    private Res deleteNotifications(Req r) {
        User u = auth(r).session().user;
        int before = store.notifications.size();
        store.notifications.removeIf(n -> n.get("fauthz_id").getAsInt() == u.id);
        return Res.ok(obj("status", 200, "message", "Notifications deleted", "deleted", before - store.notifications.size()));
    }

    /** With latitude and longitude the servers come nearest first. */
    private Res speedTestServers(Req r) {
        List<JsonObject> l = new ArrayList<>(store.speedTestServers);
        String lat = r.q("latitude"), lon = r.q("longitude");
        if (lat != null && lon != null) {
            try {
                double la = Double.parseDouble(lat), lo = Double.parseDouble(lon);
                l.sort(Comparator.comparingDouble(s -> Math.hypot(s.get("latitude").getAsDouble() - la, s.get("longitude").getAsDouble() - lo)));
            } catch (NumberFormatException e) {
                throw ApiError.of(400, "latitude and longitude must be numbers");
            }
        }
        return Res.ok(all(l));
    }

    /** Rating {rating_fauthz, rating_isp, rating_org, rating_value 1..5}; answered with the stored rating. */
    private Res rating(Req r) throws Exception {
        JsonObject b = r.json();
        Integer value = integer(b, "rating_value");
        if (value == null) value = 1;
        if (value < 1 || value > 5) throw ApiError.of(422, "rating_value must be 1..5", "rating_value", "invalid");
        if (str(b, "rating_isp") == null) throw ApiError.of(422, "rating_isp is required", "rating_isp", "required");
        Integer fauthz = integer(b, "rating_fauthz");
        JsonObject o = obj("rating_id", store.nextRatingId(), "rating_fauthz", fauthz == null ? 0 : fauthz, "rating_isp", str(b, "rating_isp"),
                "rating_org", first(str(b, "rating_org"), "", ""), "rating_value", value, "rating_create_date", Store.now());
        store.ratings.add(o);
        return Res.json(201, o);
    }

    // ---- speed test ----

    /** ?bytes=N (default 1 MB), or randomWxH.jpg = W*H*2 bytes; at most 200 MB. */
    private Res download(Req r) {
        long n = r.params.length == 2 ? 2L * Long.parseLong(r.param(0)) * Long.parseLong(r.param(1))
                : r.q("bytes") == null ? 1 << 20 : parseLong(r.q("bytes"));
        if (n < 0 || n > 200L << 20) throw ApiError.of(400, "bytes must be 0..209715200");
        return Res.random(n);
    }

    private Res uploadTest(Req r) throws Exception {
        long start = System.nanoTime(), n = 0;
        byte[] buf = new byte[64 * 1024];
        try (InputStream in = r.stream()) {
            for (int k; (k = in.read(buf)) > 0; ) n += k;
        }
        return Res.ok(obj("status", 200, "bytes", n, "millis", (System.nanoTime() - start) / 1_000_000));
    }

    // ---- helpers ----

    private Store.Access auth(Req r) {
        Store.Access a = store.access(r.bearer());
        if (a == null) throw ApiError.of(401, "Unauthorized: missing, invalid or expired token");
        return a;
    }

    /** ListResponse {limit, page, totalCount, data}; page from 1, limit 10 by default, at most max. */
    private static JsonObject page(Req r, List<?> items, int max) {
        int page = Math.max(1, r.qInt("page") == null ? 1 : r.qInt("page"));
        int limit = Math.min(max, Math.max(1, r.qInt("limit") == null ? 10 : r.qInt("limit")));
        int from = (int) Math.min(items.size(), (long) (page - 1) * limit), to = Math.min(items.size(), from + limit);
        return obj("limit", limit, "page", page, "totalCount", items.size(), "data", items.subList(from, to));
    }

    private static JsonObject page(Req r, List<?> items) { return page(r, items, 100); }

    private static JsonObject all(List<?> items) {
        return obj("limit", items.size(), "page", 1, "totalCount", items.size(), "data", items);
    }

    private static List<JsonObject> filter(List<JsonObject> l, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : l) if (p.test(o)) out.add(o);
        return out;
    }

    private static boolean contains(JsonObject o, String key, String q) {
        return o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsString().toLowerCase().contains(q.trim().toLowerCase());
    }

    /** obj("k1", v1, "k2", v2, ...) as a JSON object; values go through Gson. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], StubServer.GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    /** A string field as sent; null when missing, null, not a primitive or blank. */
    private static String str(JsonObject b, String key) {
        JsonElement e = b.get(key);
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) return null;
        String s = e.getAsString();
        return s.isBlank() ? null : s;
    }

    private static Integer integer(JsonObject b, String... keys) {
        for (String k : keys) {
            String s = str(b, k);
            if (s == null) continue;
            try {
                return (int) Double.parseDouble(s.trim());
            } catch (NumberFormatException e) {
                throw ApiError.of(422, k + " must be a number", k, "invalid");
            }
        }
        return null;
    }

    private static boolean bool(JsonObject b, String key, boolean dflt) {
        String s = str(b, key);
        return s == null ? dflt : s.equalsIgnoreCase("true") || s.equals("1");
    }

    private static String text(Map<String, Part> parts, String key) {
        Part p = parts.get(key);
        return p == null || p.filename() != null || p.text().isBlank() ? null : p.text().trim();
    }

    private static String first(String a, String b, String c) { return a != null ? a : b != null ? b : c; }

    private static String digits(String phone) { return phone.replaceAll("[^0-9+]", ""); }

    private static boolean validPhone(String phone) { return digits(phone).replace("+", "").length() >= 10 && digits(phone).replace("+", "").length() <= 13; }

    private static long parseLong(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            throw ApiError.of(400, "bytes must be a number");
        }
    }
}
