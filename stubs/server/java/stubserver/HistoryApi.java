// Stand-in for the app's API server, history part: the signed-in user's speed and route tests as
// history (api/history/speedtest, api/history/routetest, newest first) and the single-test lookups
// the notifications open (api/v1/speed-tests/<id>, api/v1/web-tests/<id>, api/history/routetest/<id>, whose
// throughput is the route's average speed),
// all read from the results the test endpoints keep in Store.testResults. Store.notifyTests turns
// each stored result into one notification.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Req;
import stubserver.StubServer.Res;

/**
 * Every route reads the caller's stored tests of one type through tests(), which answers 401 for
 * an unknown bearer token; history lists them newest first as one page whose limit and totalCount
 * both equal the count, and detail answers 404 when no id matches.
 */
final class HistoryApi {
    private final Store store;

    private HistoryApi(Store store) { this.store = store; }

    static void register(StubServer s, Store store) {
        HistoryApi a = new HistoryApi(store);
        s.add("GET", "api/history/speedtest", r -> a.history(r, "speedtest"));
        s.add("GET", "api/history/routetest", r -> a.history(r, "routetest"));
        s.add("GET", "api/v1/speed-tests/(\\d+)", r -> a.detail(r, "speedtest"));
        s.add("GET", "api/v1/web-tests/(\\d+)", r -> a.detail(r, "webtest"));
        s.add("GET", "api/history/routetest/(\\d+)", r -> a.detail(r, "routetest"));
    }

    private Res history(Req r, String type) {
        List<JsonObject> l = tests(r, type);
        List<JsonObject> out = new ArrayList<>();
        for (int i = l.size() - 1; i >= 0; i--) out.add(l.get(i));
        return Res.ok(Api.obj("limit", out.size(), "page", 1, "totalCount", out.size(), "data", out));
    }

    private Res detail(Req r, String type) {
        int id = Integer.parseInt(r.param(0));
        return tests(r, type).stream().filter(t -> t.get("id").getAsInt() == id).findFirst()
                .map(t -> Res.ok(type.equals("routetest") ? routeDetail(t) : t)).orElseThrow(() -> ApiError.of(404, "Test not found"));
    }

    /** HistoryRouteTestDetail: the stored route with its average speed as the throughput. */
    private static JsonObject routeDetail(JsonObject t) {
        JsonObject d = t.deepCopy();
        if (!d.has("throughput")) d.add("throughput", t.has("average") ? t.get("average") : new com.google.gson.JsonPrimitive(0));
        return d;
    }

    private List<JsonObject> tests(Req r, String type) {
        Store.Access a = store.access(r.bearer());
        if (a == null) throw ApiError.of(401, "Unauthorized: missing, invalid or expired token");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject t : store.testResults.getOrDefault(a.session().user.id, List.of()))
            if (type.equals(Store.testType(t))) l.add(t);
        return l;
    }
}
