/*
 * LocationManager is fetched once, at construction. Each call asks it afresh, so the answer
 * reflects the provider's state at the time of the call.
 */
package com.bridara.sigmon2021.utils;

import android.content.Context;
import android.location.LocationManager;

/** Whether the GPS provider is on. */
public class LocationChecker {
    private final LocationManager manager;

    public LocationChecker(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public boolean isGpsEnabled() {
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
