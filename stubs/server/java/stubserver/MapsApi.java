// Stand-in for the app's API server (EnvConfig.BASE_URL): the network-map endpoints of
// api/ApiService.kt (BTS finder, signal coverage, fixed-broadband providers, post offices and
// couriers, TV transmitters). They answer from the sites in stubserver/maps.json, keeping those
// within the radius sent (or a coverage cell's own radius, an ODP's reach) of the position sent,
// nearest first, with the great-circle distance. The pmt endpoints want a bearer token; their
// answers use the app's NetworkMapsApiResponse envelope {error, validation_error, message, data}.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Req;
import stubserver.StubServer.Res;

/**
 * All endpoints share near(), which parses latitude and longitude (422 with validation_error when
 * either is missing, unparsable or out of range), measures each site of one kind in maps.json by
 * haversine, keeps those within a radius and sorts them nearest first. The radius query must be a
 * positive integer except for two routes: coverage keeps every cell, then drops those beyond the
 * cell's own radius_m and all but the nearest cell per provider, and odp uses the file's
 * odp_reach_m. The pmt routes check the token first, so an unsigned request gets 401 before any
 * validation. Only pos pages its list, with page defaulting to 1 and page_size to 10; television
 * returns everything as one page.
 */
final class MapsApi {
    private final Store store;
    private final JsonObject sites;

    private MapsApi(Store store, JsonObject sites) { this.store = store; this.sites = sites; }

    static void register(StubServer s, Store store) {
        MapsApi a = new MapsApi(store, load());
        s.add("GET", "api/bts/finder", a::btsFinder);
        s.add("GET", "api/v1/pmt/coverage", a::coverage);
        s.add("GET", "api/v1/pmt/coverage/odp_provider", a::odpProviders);
        s.add("GET", "api/v1/pmt/pos/nearby", a::posNearby);
        s.add("GET", "api/v1/pmt/television/nearby", a::televisionNearby);
    }

    private static JsonObject load() {
        try (InputStream in = MapsApi.class.getResourceAsStream("maps.json")) {
            if (in == null) throw new IllegalStateException("stubserver/maps.json not on the class path");
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Great-circle distance in metres (haversine, mean earth radius). */
    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lon2 - lon1);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * 6_371_000 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    private record Near(JsonObject site, double metres) {}

    /** The sites of kind within radius metres of the request's position, nearest first. */
    private List<Near> near(Req r, String kind, double radius) {
        double[] at = position(r);
        List<Near> out = new ArrayList<>();
        for (JsonElement e : sites.getAsJsonArray(kind)) {
            JsonObject o = e.getAsJsonObject();
            double d = distance(at[0], at[1], o.get("latitude").getAsDouble(), o.get("longitude").getAsDouble());
            if (d <= radius) out.add(new Near(o, d));
        }
        out.sort(Comparator.comparingDouble(Near::metres));
        return out;
    }

    private static double[] position(Req r) {
        try {
            double lat = Double.parseDouble(r.q("latitude")), lon = Double.parseDouble(r.q("longitude"));
            if (Math.abs(lat) <= 90 && Math.abs(lon) <= 180) return new double[]{lat, lon};
        } catch (NullPointerException | NumberFormatException ignored) {
            // answered below
        }
        throw invalid("latitude and longitude must be coordinates");
    }

    private static int radius(Req r) {
        Integer radius = r.qInt("radius");
        if (radius == null || radius <= 0) throw invalid("radius must be a positive number of metres");
        return radius;
    }

    private static ApiError invalid(String message) {
        ApiError e = ApiError.of(422, message);
        e.body.addProperty("error", true);
        e.body.addProperty("validation_error", message);
        return e;
    }

    private void signedIn(Req r) {
        if (store.access(r.bearer()) == null) throw ApiError.of(401, "Unauthorized: missing, invalid or expired token");
    }

    private static Res envelope(Object data) {
        return Res.ok(Api.obj("error", false, "validation_error", null, "message", "Berhasil mendapatkan data", "data", data));
    }

    /** ListResponse<BTSFinder>; no token. Coordinates and distance_km as strings, as the app's model reads them. */
    private Res btsFinder(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (Near n : near(r, "bts", radius(r))) {
            JsonObject o = n.site().deepCopy();
            o.remove("longitude");
            o.addProperty("longtitude", n.site().get("longitude").getAsString());
            o.addProperty("latitude", n.site().get("latitude").getAsString());
            o.addProperty("distance_km", String.format(Locale.US, "%.2f", n.metres() / 1000));
            o.addProperty("distance_m", Math.round(n.metres() * 10) / 10.0);
            out.add(o);
        }
        return Res.ok(Api.obj("limit", out.size(), "page", 1, "totalCount", out.size(), "data", out));
    }

    /** Per provider, the generations of the nearest cell that covers the position. */
    private Res coverage(Req r) {
        signedIn(r);
        Map<String, JsonObject> byProvider = new LinkedHashMap<>();
        for (Near n : near(r, "coverage", Double.MAX_VALUE)) {
            JsonObject cell = n.site();
            if (n.metres() > cell.get("radius_m").getAsDouble() || byProvider.containsKey(cell.get("provider").getAsString())) continue;
            JsonObject o = Api.obj("provider", cell.get("provider").getAsString());
            for (String g : new String[]{"2g", "3g", "4g", "5g"}) {
                JsonElement q = cell.get(g);
                o.add(g, q == null || q.isJsonNull() ? null : Api.obj("last_update", sites.get("last_update").getAsString(), "quality", q.getAsString()));
            }
            byProvider.put(cell.get("provider").getAsString(), o);
        }
        return envelope(new ArrayList<>(byProvider.values()));
    }

    /** FixedBroadBand: the providers with an ODP within reach; data is null when there is none. */
    private Res odpProviders(Req r) {
        signedIn(r);
        Set<String> providers = new LinkedHashSet<>();
        for (Near n : near(r, "odp", sites.get("odp_reach_m").getAsDouble())) providers.add(n.site().get("provider").getAsString());
        return envelope(providers.isEmpty() ? null : Api.obj("last_update", sites.get("last_update").getAsString(), "provider", providers));
    }

    /** PosCourier: one page of the offices within radius; total_n1 counts post offices, total_n2 couriers. */
    private Res posNearby(Req r) {
        signedIn(r);
        List<Near> all = near(r, "pos", radius(r));
        Integer page = r.qInt("page"), size = r.qInt("page_size");
        int p = page == null || page < 1 ? 1 : page, n = size == null || size < 1 ? 10 : size;
        List<JsonObject> nearby = new ArrayList<>();
        for (int i = (p - 1) * n; i < Math.min(all.size(), p * n); i++) nearby.add(all.get(i).site());
        long pos = all.stream().filter(x -> x.site().get("category").getAsString().equals("pos")).count();
        return envelope(Api.obj("nearby", nearby, "pagination", Api.obj("page", p, "size", n),
                "total", all.size(), "total_n1", pos, "total_n2", all.size() - pos));
    }

    /** TvAnthenaDirection: the transmitters within radius. */
    private Res televisionNearby(Req r) {
        signedIn(r);
        List<JsonObject> nearby = new ArrayList<>();
        for (Near n : near(r, "television", radius(r))) nearby.add(n.site());
        return envelope(Api.obj("nearby", nearby, "pagination", Api.obj("page", 1, "size", nearby.size()),
                "total", nearby.size(), "total_n1", nearby.size(), "total_n2", 0));
    }
}
