// Stand-in for Google Maps (play-services-maps): the map's UI switches, recorded only.
package com.google.android.gms.maps;

public final class UiSettings {
    private boolean zoomControls, myLocationButton = true, scrollGestures = true, zoomGestures = true;

    UiSettings() {}

    /**
     * The switches are only stored; this view shows no buttons and takes no gestures.
     */
    public void setZoomControlsEnabled(boolean enabled) { zoomControls = enabled; }
    public boolean isZoomControlsEnabled() { return zoomControls; }
    public void setMyLocationButtonEnabled(boolean enabled) { myLocationButton = enabled; }
    public boolean isMyLocationButtonEnabled() { return myLocationButton; }
    public void setScrollGesturesEnabled(boolean enabled) { scrollGestures = enabled; }
    public boolean isScrollGesturesEnabled() { return scrollGestures; }
    public void setZoomGesturesEnabled(boolean enabled) { zoomGestures = enabled; }
    public boolean isZoomGesturesEnabled() { return zoomGestures; }
}
