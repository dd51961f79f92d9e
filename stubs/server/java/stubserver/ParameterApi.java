// Stand-in for the app's API server: the RF parameters the background scheduler posts
// (api/v1/rf-params), kept per user.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Req;
import stubserver.StubServer.Res;

final class ParameterApi {
    private ParameterApi() {}

    static void register(StubServer s, Store store) {
        s.add("POST", "api/v1/rf-params", r -> {
            int user = user(store, r);
            JsonObject o = r.json();
            if (!o.has("deviceId")) throw ApiError.of(422, "deviceId is required", "deviceId", "required");
            List<JsonObject> l = store.rfParams.computeIfAbsent(user, k -> new ArrayList<>());
            o.addProperty("id", l.size() + 1);
            o.addProperty("created_at", Store.now());
            l.add(o);
            return Res.ok(o);
        });
        s.add("GET", "api/v1/rf-params", r -> {
            List<JsonObject> l = store.rfParams.getOrDefault(user(store, r), List.of());
            return Res.ok(Api.obj("limit", l.size(), "page", 1, "totalCount", l.size(), "data", l));
        });
    }

    private static int user(Store store, Req r) {
        Store.Access a = store.access(r.bearer());
        if (a == null) throw ApiError.of(401, "Unauthorized: missing, invalid or expired token");
        return a.session().user.id;
    }
}
