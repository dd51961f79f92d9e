// Stand-in for the app's API server, speed-test part: the result posts of the speed test
// (SpeedTestPayload, guest and signed-in forms), kept in Store.testResults, and the ISP lookup that
// api/InfoISP.kt makes of ip-api.com (its "json" endpoint), answered from the caller's address.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.TimeZone;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Req;
import stubserver.StubServer.Res;

final class SpeedTestApi {
    private final Store store;
    private int nextId = 1;

    private SpeedTestApi(Store store) { this.store = store; }

    static void register(StubServer s, Store store) {
        SpeedTestApi a = new SpeedTestApi(store);
        s.add("POST", "api/v1/engine/speedtest", r -> a.save(r, 0));
        s.add("POST", "api/v1/speed-tests", r -> {
            Store.Access access = store.access(r.bearer());
            if (access == null) throw ApiError.of(401, "Unauthorized: missing, invalid or expired token");
            return a.save(r, access.session().user.id);
        });
        s.addUnlocked("GET", "json", SpeedTestApi::ispInfo);
    }

    /** Stores the result for the user (0: guest) and answers it with its id and time. */
    private Res save(Req r, int userId) throws Exception {
        JsonObject b = r.json();
        for (String k : new String[] {"download", "upload"}) {
            JsonElement e = b.get(k);
            if (e == null || !e.isJsonPrimitive() || !e.getAsJsonPrimitive().isNumber() || e.getAsDouble() < 0) {
                throw ApiError.of(422, k + " must be a number of Mbps", k, "invalid");
            }
        }
        JsonObject o = b.deepCopy();
        o.addProperty("id", nextId++);
        o.addProperty("time", Store.now());
        o.addProperty("type", "speedtest");
        o.addProperty("fauthz_id", userId);
        o.addProperty("create_ip", r.remoteIp());
        store.testResults.computeIfAbsent(userId, k -> new ArrayList<>()).add(o);
        return Res.json(201, o);
    }

    /** ip-api.com's answer for the caller: its address, and this machine's network and time zone. */
    private static Res ispInfo(Req r) throws Exception {
        String ip = r.remoteIp();
        InetAddress a = InetAddress.getByName(ip);
        boolean local = a.isLoopbackAddress() || a.isSiteLocalAddress() || a.isLinkLocalAddress();
        // Unlike ip-api.com, which looks the address up and reports its real country, ISP,
        // organisation and time zone, this stub answers "Unknown" for every public address, fixed
        // labels for local ones, and always this machine's own time zone.
        return Res.ok(Api.obj("status", "success", "country", local ? "Local network" : "Unknown",
                "timezone", TimeZone.getDefault().getID(), "isp", local ? "Loopback" : "Unknown",
                "org", local ? "Stub server" : "Unknown", "query", ip));
    }
}
