// Stand-in for Play services location (play-services-location): the fix listener that the older
// FusedLocationProviderApi (FusedLocationApi) hands each new fix to.
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}
