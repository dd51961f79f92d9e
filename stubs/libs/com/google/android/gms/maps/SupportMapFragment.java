// Stand-in for Google Maps (play-services-maps), which needs Play services and Google's servers:
// the map fragment. getMapAsync hands its GoogleMap to the callback on the main looper, and the
// fragment's view draws the map plainly: a grey ground, circles, polylines, and each marker as its
// icon (or a red dot), placed around the camera target by the Web Mercator projection.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();

    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        // The callback is posted whatever thread calls this; the real getMapAsync must be called
        // on the main thread.
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MapCanvas view = new MapCanvas(inflater.getContext(), map);
        map.onChange = view::invalidate;
        return view;
    }

    @Override
    public void onDestroyView() {
        map.onChange = null;
        super.onDestroyView();
    }

    private static final class MapCanvas extends View {
        private final GoogleMap map;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float density;

        MapCanvas(Context context, GoogleMap map) {
            super(context);
            this.map = map;
            density = context.getResources().getDisplayMetrics().density;
        }

        private PointF project(LatLng p) {
            double scale = 256 * density * Math.pow(2, map.getCameraPosition().zoom);
            LatLng c = map.getCameraPosition().target;
            return new PointF(
                    (float) ((x(p) - x(c)) * scale + getWidth() / 2f),
                    (float) ((y(p) - y(c)) * scale + getHeight() / 2f));
        }

        private static double x(LatLng p) { return (p.longitude + 180) / 360; }

        private static double y(LatLng p) {
            double s = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, p.latitude))));
            return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // A flat ground with no tiles or labels and no pan or zoom on touch, where the real
            // map draws tiles and follows gestures.
            canvas.drawColor(Color.rgb(232, 232, 228));
            paint.setStyle(Paint.Style.STROKE);
            for (Circle c : map.getCircles()) {
                PointF o = project(c.getCenter());
                double metresPerPx = 40075016.686 * Math.cos(Math.toRadians(c.getCenter().latitude))
                        / (256 * density * Math.pow(2, map.getCameraPosition().zoom));
                float r = (float) (c.getRadius() / metresPerPx);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(c.getFillColor());
                canvas.drawCircle(o.x, o.y, r, paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(c.getStrokeWidth());
                paint.setColor(c.getStrokeColor());
                canvas.drawCircle(o.x, o.y, r, paint);
            }
            for (Polyline line : map.getPolylines()) {
                paint.setColor(line.getColor());
                paint.setStrokeWidth(line.getWidth());
                List<LatLng> points = line.getPoints();
                for (int i = 1; i < points.size(); i++) {
                    PointF a = project(points.get(i - 1)), b = project(points.get(i));
                    canvas.drawLine(a.x, a.y, b.x, b.y, paint);
                }
            }
            paint.setStyle(Paint.Style.FILL);
            for (Marker m : map.getMarkers()) {
                PointF p = project(m.getPosition());
                Bitmap icon = m.getIcon() != null ? m.getIcon().getBitmap() : null;
                if (icon != null) {
                    canvas.drawBitmap(icon, p.x - icon.getWidth() / 2f, p.y - icon.getHeight(), null);
                } else {
                    paint.setColor(Color.RED);
                    // A red dot stands in for the real map's default red pin; titles are not
                    // drawn.
                    canvas.drawCircle(p.x, p.y, 8 * density, paint);
                }
            }
        }
    }
}
