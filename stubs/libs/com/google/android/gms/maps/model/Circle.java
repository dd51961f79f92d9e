// Stand-in for Google Maps (play-services-maps): a circle on the map.
package com.google.android.gms.maps.model;

public final class Circle {
    private final CircleOptions options;
    private final Runnable onChange;
    private boolean removed;

    public Circle(CircleOptions options, Runnable onChange) {
        this.options = options;
        this.onChange = onChange;
    }

    public LatLng getCenter() { return options.getCenter(); }
    public double getRadius() { return options.getRadius(); }
    public int getStrokeColor() { return options.getStrokeColor(); }
    public int getFillColor() { return options.getFillColor(); }
    public float getStrokeWidth() { return options.getStrokeWidth(); }
    public void remove() { removed = true; onChange.run(); }
    /** Stand-in only: whether remove() was called. */
    public boolean isRemoved() { return removed; }
}
