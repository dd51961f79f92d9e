/*
 * Report whose toContentValues writes ten fields under snake_case keys: time, connection,
 * position, signal and cell fields, plus the rfparam and IP identifiers.
 */
package com.bridara.sigmon2021.models.report;

import android.content.ContentValues;

public class RfParam extends Report {

    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues(9);

        values.put("time", time);
        values.put("conn_type", connType);
        values.put("latitude", latitude);
        values.put("longitude", longitude);
        // Reads the field directly, so Integer.MAX_VALUE is stored unchanged rather than as 0.
        values.put("signal_strength", signalStrength);
        values.put("lac", lac);
        values.put("cid", cid);
        values.put("network_tech", networkTech);
        values.put("rfparam_id", rfparamId);
        values.put("ip_address", ip_address);

        return values;
    }
}
