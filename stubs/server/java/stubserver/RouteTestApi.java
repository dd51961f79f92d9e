// Stand-in for the app's API server, route test (features/routetest): a route is started with its
// first point, stopped with its final data, and its result (with the recorded points) is saved
// among the user's test results.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Req;
import stubserver.StubServer.Res;

final class RouteTestApi {
    private final Store store;

    private RouteTestApi(Store store) { this.store = store; }

    static void register(StubServer s, Store store) {
        RouteTestApi a = new RouteTestApi(store);
        s.add("POST", "api/v1/engine/startroute", a::start);
        s.add("POST", "api/v1/engine/stoproute/([^/]+)", a::stop);
        s.add("POST", "api/v1/engine/routetest", a::result);
    }

    private Store.User user(Req r) {
        Store.Access a = store.access(r.bearer());
        if (a == null) throw ApiError.of(401, "Unauthorized: missing, invalid or expired token");
        return a.session().user;
    }

    /** The started route: the Route body as sent, with the id the server gives it. */
    private Res start(Req r) throws Exception {
        Store.User u = user(r);
        JsonObject route = r.json().deepCopy();
        if (!route.has("latitude") || !route.has("longitude")) throw ApiError.of(422, "latitude and longitude are required", "latitude", "required");
        int id = store.routes.size() + 1;
        route.addProperty("id", id);
        route.addProperty("routeId", id);
        route.addProperty("user_id", u.id);
        route.addProperty("status", "started");
        store.routes.put(id, route);
        return Res.json(201, route);
    }

    /** Stops a started route of the caller; the final Route body replaces the route's data. */
    private Res stop(Req r) throws Exception {
        Store.User u = user(r);
        JsonObject route = route(r.param(0), u);
        if (!"started".equals(route.get("status").getAsString())) throw ApiError.of(409, "Route " + r.param(0) + " is already stopped");
        for (String k : r.json().keySet()) if (!k.equals("id") && !k.equals("routeId")) route.add(k, r.json().get(k));
        route.addProperty("status", "stopped");
        return Res.ok(route);
    }

    /** The result of a stopped route (HistoryRouteTest with its coordinates), kept with the user's test results. */
    private Res result(Req r) throws Exception {
        Store.User u = user(r);
        JsonObject b = r.json();
        JsonObject route = route(b.has("route") ? b.get("route").getAsString() : "", u);
        if (!"stopped".equals(route.get("status").getAsString())) throw ApiError.of(409, "Route is still running", "route", "running");
        if (!b.has("coordinates") || !b.get("coordinates").isJsonArray()) throw ApiError.of(422, "coordinates are required", "coordinates", "required");
        JsonObject t = b.deepCopy();
        t.addProperty("test_type", "routetest");
        t.addProperty("created", Store.now());
        store.testResults.computeIfAbsent(u.id, k -> new ArrayList<>()).add(t);
        return Res.json(201, Api.obj("status", 201, "message", "Route test saved", "data", t));
    }

    private JsonObject route(String id, Store.User u) {
        JsonObject route;
        try {
            route = store.routes.get(Integer.parseInt(id));
        } catch (NumberFormatException e) {
            route = null;
        }
        if (route == null || route.get("user_id").getAsInt() != u.id) throw ApiError.of(404, "Route " + id + " not found");
        return route;
    }
}
