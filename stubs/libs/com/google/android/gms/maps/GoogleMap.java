// Stand-in for Google Maps (play-services-maps), which needs Play services and Google's servers.
// The map records what the app puts on it (markers, polylines, circles, camera, settings) so that a
// test can read it back (getMarkers, getPolylines, getCircles, getCameraPosition), and
// SupportMapFragment draws it plainly. A map click is simulated with click(LatLng).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<Circle> circles = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f);
    private boolean buildingsEnabled = true, myLocationEnabled;
    private OnMapClickListener clickListener;
    Runnable onChange;

    GoogleMap() {}

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, this::changed);
        markers.add(marker);
        changed();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, this::changed);
        polylines.add(polyline);
        changed();
        return polyline;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options, this::changed);
        circles.add(circle);
        changed();
        return circle;
    }

    public void clear() {
        markers.clear();
        polylines.clear();
        circles.clear();
        changed();
    }

    public void moveCamera(CameraUpdate update) {
        camera = new CameraPosition(update.target != null ? update.target : camera.target,
                update.zoom != null ? update.zoom : camera.zoom);
        changed();
    }

    public void animateCamera(CameraUpdate update) {
        // The camera jumps at once; the real map animates over time.
        moveCamera(update);
    }

    public CameraPosition getCameraPosition() { return camera; }
    public UiSettings getUiSettings() { return uiSettings; }
    public void setBuildingsEnabled(boolean enabled) { buildingsEnabled = enabled; }
    public boolean isBuildingsEnabled() { return buildingsEnabled; }
    /**
     * Only recorded; the real map needs location permission, throws SecurityException without it,
     * and draws the user's position.
     */
    public void setMyLocationEnabled(boolean enabled) { myLocationEnabled = enabled; }
    public boolean isMyLocationEnabled() { return myLocationEnabled; }
    public void setOnMapClickListener(OnMapClickListener listener) { clickListener = listener; }

    /** Stand-in only: the markers still on the map, in the order they were added. */
    public List<Marker> getMarkers() {
        List<Marker> live = new ArrayList<>();
        for (Marker m : markers) if (!m.isRemoved()) live.add(m);
        return live;
    }

    /** Stand-in only: the polylines still on the map. */
    public List<Polyline> getPolylines() {
        List<Polyline> live = new ArrayList<>();
        for (Polyline p : polylines) if (!p.isRemoved()) live.add(p);
        return live;
    }

    /** Stand-in only: the circles still on the map. */
    public List<Circle> getCircles() {
        List<Circle> live = new ArrayList<>();
        for (Circle c : circles) if (!c.isRemoved()) live.add(c);
        return live;
    }

    /** Stand-in only: a tap on the map at latLng, as the user would make it. */
    public void click(LatLng latLng) {
        if (clickListener != null) clickListener.onMapClick(latLng);
    }

    private void changed() {
        if (onChange != null) onChange.run();
    }
}
