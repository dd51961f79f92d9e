// Stand-in for Play services location (play-services-location): the older settings check used
// through a GoogleApiClient (LocationServices.SettingsApi), called members only.
package com.google.android.gms.location;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

public interface SettingsApi {
    PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client, LocationSettingsRequest request);
}
