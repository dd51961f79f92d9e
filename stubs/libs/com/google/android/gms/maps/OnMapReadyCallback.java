// Stand-in for Google Maps (play-services-maps), which needs Play services and Google's servers:
// the callback getMapAsync hands the map to.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
