// Stand-in for Google Maps (play-services-maps): a marker on the map.
package com.google.android.gms.maps.model;

public final class Marker {
    private LatLng position;
    private final String title;
    private final BitmapDescriptor icon;
    private final Runnable onChange;
    private boolean removed, infoWindowShown;

    public Marker(MarkerOptions options, Runnable onChange) {
        position = options.getPosition();
        title = options.getTitle();
        icon = options.getIcon();
        this.onChange = onChange;
    }

    public LatLng getPosition() { return position; }
    public void setPosition(LatLng position) { this.position = position; onChange.run(); }
    public String getTitle() { return title; }
    public BitmapDescriptor getIcon() { return icon; }
    /**
     * Only flagged, even with no title; the real map then shows no window.
     */
    public void showInfoWindow() { infoWindowShown = true; }
    public boolean isInfoWindowShown() { return infoWindowShown; }
    public void remove() { removed = true; onChange.run(); }
    /** Stand-in only: whether remove() was called. */
    public boolean isRemoved() { return removed; }
}
