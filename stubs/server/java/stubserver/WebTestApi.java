// Stand-in for the app's API server (EnvConfig.BASE_URL), for tests and the start command: the web
// test. Serves the test sites by URL (stubserver/webtest.json: a page of the listed size per site,
// added to the api/settings/web-test list), stores posted web results (WebTestPayload; guests and
// signed-in users) and answers each with the stored WebTestResult, and answers the signed-in user's
// history (api/history/webtest, HistoryWebTest records, newest first). The radio fields the app
// does not send are stored as the server's defaults (0 or empty).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Req;
import stubserver.StubServer.Res;

final class WebTestApi {
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    private static final DateTimeFormatter PLAIN = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC);
    private final Store store;
    private final Map<String, Integer> pages = new LinkedHashMap<>(); // path -> page size
    private int nextId = 1;

    private WebTestApi(Store store) { this.store = store; }

    static void register(StubServer s, Store store) {
        WebTestApi a = new WebTestApi(store);
        String text;
        try (InputStream in = WebTestApi.class.getResourceAsStream("webtest.json")) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (JsonElement e : JsonParser.parseString(text.replace("{base}", s.url())).getAsJsonObject().getAsJsonArray("sites")) {
            JsonObject site = e.getAsJsonObject();
            a.pages.put(URI.create(site.get("url").getAsString()).getPath(), site.remove("bytes").getAsInt());
            store.webTestSettings.add(site);
        }
        s.addUnlocked("GET", "web/.+", a::page);
        s.add("POST", "api/v1/engine/webtest", r -> a.post(r, null));
        s.add("POST", "api/v1/web-tests", r -> a.post(r, a.user(r)));
        s.add("GET", "api/history/webtest", a::history);
    }

    /** The site's page: HTML of the listed size; a path no site has is a 404 page. */
    private Res page(Req r) {
        Integer size = pages.get(r.path);
        if (size == null) throw ApiError.of(404, "No test site at " + r.path);
        StringBuilder b = new StringBuilder("<!doctype html><html><head><title>Test site</title></head><body>");
        for (int i = 1; b.length() < size - 20; i++)
            b.append("<p>Paragraph ").append(i).append(" of the web-test page served from ").append(r.path).append(".</p>\n");
        b.setLength(Math.min(b.length(), size - 14));
        return Res.bytes("text/html; charset=utf-8", b.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
    }

    private Store.User user(Req r) {
        Store.Access a = store.access(r.bearer());
        if (a == null) throw ApiError.of(401, "Unauthorized: missing, invalid or expired token");
        return a.session().user;
    }

    /** WebTestPayload -> stored HistoryWebTest record; answered (201) with the WebTestResult shape. */
    private Res post(Req r, Store.User u) throws IOException {
        JsonObject b = r.json();
        JsonObject site = b.has("websiteData") && b.get("websiteData").isJsonObject() ? b.getAsJsonObject("websiteData") : null;
        String url = site != null && site.has("url") && !site.get("url").isJsonNull() ? site.get("url").getAsString() : null;
        if (url == null || url.isBlank()) throw ApiError.of(422, "websiteData.url is required", "url", "required");
        long loadTime = (long) number(b, "loadTime");
        double throughput = number(b, "throughput");
        if (loadTime < 0 || throughput < 0) throw ApiError.of(422, "loadTime and throughput must not be negative", "loadTime", "invalid");
        Instant now = Instant.now();
        int id = nextId++;
        JsonObject h = Api.obj("id", id, "network_operator", text(b, "networkOperator"), "conn_type", 0,
                "start_timestamp", ISO.format(now), "url", url, "throughput", String.valueOf(throughput), "latency", loadTime,
                "latitude", number(b, "latitude"), "longitude", number(b, "longitude"), "lac", 0, "cid", 0, "signal_strength", 0,
                "network_tech", 0, "device", r.header("User-Agent") == null ? "" : r.header("User-Agent"), "mcc", "", "mnc", "",
                "device_id", "", "status", 1, "imsi", null, "imei", null, "msisdn", null, "mcc_end", null, "mnc_end", null,
                "web_test_code", "WT-" + id, "app_version", null, "rfparam_id", null, "fauthz", u == null ? 0 : u.id,
                "ip_address", r.remoteIp(), "isp", text(b, "networkOperator"), "server_name", URI.create(url).getHost(),
                "server_ip", r.remoteIp(), "isp_types_id", 0, "partners_id", 0, "client_platforms_id", 1,
                "format_loading", loadTime > 999 ? String.format("%.2f s", loadTime / 1000.0) : loadTime + " ms",
                "datetime", PLAIN.format(now), "network_type", text(b, "networkType"), "time", ISO.format(now),
                "test_type", "webtest");
        store.testResults.computeIfAbsent(u == null ? 0 : u.id, k -> new ArrayList<>()).add(h);
        JsonObject res = Api.obj("id", id, "time", h.get("time"), "websiteData", site, "loadingTime", loadTime, "throughput", throughput,
                "latitude", h.get("latitude"), "longitude", h.get("longitude"), "networkOperator", h.get("network_operator"),
                "networkType", h.get("network_type"), "connType", 0, "lac", 0, "cid", 0, "signalStrength", 0, "networkTech", 0,
                "status", 1, "fauthz", h.get("fauthz"), "isp_type_id", 0, "partner_id", 0, "client_platform_id", 1,
                "device", h.get("device"), "mcc", "", "mnc", "", "deviceId", "", "imsi", null, "imei", null, "msisdn", null,
                "mccEnd", null, "mncEnd", null, "webTest_code", h.get("web_test_code"), "app_version", null, "rfparamId", null,
                "ipAddress", h.get("ip_address"), "isp", h.get("isp"), "server_name", h.get("server_name"), "server_ip", h.get("server_ip"));
        return Res.json(201, res);
    }

    private Res history(Req r) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject t : store.testResults.getOrDefault(user(r).id, List.of()))
            if (t.has("test_type") && t.get("test_type").getAsString().equals("webtest")) l.add(0, t);
        return Res.ok(Api.obj("limit", l.size(), "page", 1, "totalCount", l.size(), "data", l));
    }

    private static String text(JsonObject b, String key) {
        return b.has(key) && !b.get(key).isJsonNull() ? b.get(key).getAsString() : null;
    }

    private static double number(JsonObject b, String key) {
        try {
            return b.has(key) && !b.get(key).isJsonNull() ? b.get(key).getAsDouble() : 0;
        } catch (NumberFormatException | UnsupportedOperationException e) {
            throw ApiError.of(422, key + " must be a number", key, "invalid");
        }
    }
}
