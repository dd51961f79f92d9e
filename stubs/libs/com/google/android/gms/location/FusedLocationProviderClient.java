// Stand-in for Play services location (play-services-location), whose fused provider needs Play
// services: the same calls over Android's LocationManager and its GPS provider. The last fix is the
// provider's last known location; a request reports whether the provider is on, hands over the last
// known fix at once when there is one (as the fused provider does), then each new fix, up to the
// request's maximum. A test (Robolectric's ShadowLocationManager) or the start command sets the fix.
package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@SuppressLint("MissingPermission")
public class FusedLocationProviderClient {
    private static final String PROVIDER = LocationManager.GPS_PROVIDER;
    private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();
    private final LocationManager manager;

    FusedLocationProviderClient(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public Task<Location> getLastLocation() {
        try {
            return Tasks.forResult(manager.getLastKnownLocation(PROVIDER));
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        removeLocationUpdates(callback);
        Looper target = looper != null ? looper : Looper.getMainLooper();
        int[] left = {request.getMaxUpdates()};
        LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                if (left[0] <= 0 || listeners.get(callback) != this) return;
                if (--left[0] == 0) removeLocationUpdates(callback);
                callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
            }

            @Override
            public void onProviderDisabled(String provider) {
                // Availability here follows only the GPS provider being switched off or on. The
                // fused provider judges availability from all of its sources.
                callback.onLocationAvailability(new LocationAvailability(false));
            }

            @Override
            public void onProviderEnabled(String provider) {
                callback.onLocationAvailability(new LocationAvailability(true));
            }
        };
        try {
            boolean enabled = manager.isProviderEnabled(PROVIDER);
            Location last = manager.getLastKnownLocation(PROVIDER);
            listeners.put(callback, listener);
            // Only the GPS provider is used, with the request's interval and minimum distance. The
            // request's priority and its other settings are ignored, whereas the fused provider
            // mixes sources chosen by priority.
            manager.requestLocationUpdates(PROVIDER, request.getInterval(),
                    request.getMinUpdateDistanceMeters(), listener, target);
            new Handler(target).post(() -> {
                if (listeners.get(callback) != listener) return;
                callback.onLocationAvailability(new LocationAvailability(enabled));
                if (enabled && last != null) listener.onLocationChanged(last);
            });
            return Tasks.forResult(null);
        } catch (RuntimeException e) {
            listeners.remove(callback);
            return Tasks.forException(e);
        }
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListener listener = listeners.remove(callback);
        if (listener != null) manager.removeUpdates(listener);
        return Tasks.forResult(null);
    }
}
