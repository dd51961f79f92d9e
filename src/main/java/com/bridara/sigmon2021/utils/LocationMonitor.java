/*
 * Registers itself for provider-change broadcasts when constructed, and forwards each broadcast to
 * the callback set later.
 */
package com.bridara.sigmon2021.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;

/** Watches the location providers being switched on or off and tells its RefreshCallback. */
public class LocationMonitor extends BroadcastReceiver {
    private RefreshCallback refreshCallback;

    public LocationMonitor(Context context) {
        context.registerReceiver(this, new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));
    }

    public void setRefreshCallback(RefreshCallback refreshCallback) {
        this.refreshCallback = refreshCallback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts that arrive before setRefreshCallback, or after the callback is set to null,
        // are dropped. Any provider change triggers the same refresh.
        if (refreshCallback != null) refreshCallback.onRefresh();
    }
}
