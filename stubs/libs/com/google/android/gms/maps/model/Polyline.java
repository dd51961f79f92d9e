// Stand-in for Google Maps (play-services-maps): a polyline on the map.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final List<LatLng> points;
    private final int color;
    private final float width;
    private final Runnable onChange;
    private boolean removed;

    public Polyline(PolylineOptions options, Runnable onChange) {
        points = new ArrayList<>(options.getPoints());
        color = options.getColor();
        width = options.getWidth();
        this.onChange = onChange;
    }

    /**
     * Returns its own list, which callers can change; the Maps SDK returns a copy.
     */
    public List<LatLng> getPoints() { return points; }
    public int getColor() { return color; }
    public float getWidth() { return width; }
    public void remove() { removed = true; onChange.run(); }
    /** Stand-in only: whether remove() was called. */
    public boolean isRemoved() { return removed; }
}
