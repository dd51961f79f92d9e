/*
 * Report tied to a route. It adds routeId and writes it along with time, connection, position,
 * signal and cell fields, without the rfparam and IP entries that RfParam writes.
 */
package com.bridara.sigmon2021.models.report;

import android.content.ContentValues;

public class RfReport extends Report {
    /**
     * Written under route_id; it is 0 if setRouteId was never called.
     */
    private long routeId;

    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues(9);

        values.put("time", time);
        values.put("route_id", routeId);
        values.put("conn_type", connType);
        values.put("latitude", latitude);
        values.put("longitude", longitude);
        values.put("signal_strength", signalStrength);
        values.put("lac", lac);
        values.put("cid", cid);
        values.put("network_tech", networkTech);

        return values;
    }

    public long getRouteId() {
        return routeId;
    }

    public void setRouteId(long routeId) {
        this.routeId = routeId;
    }
}
