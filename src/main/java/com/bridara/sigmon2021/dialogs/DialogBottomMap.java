/*
 * Bottom sheet that shows one coordinate as text and on a Google map with a custom pin. Latitude
 * and longitude come from the constructor and are stored in and restored from the saved-state
 * bundle, so a sheet rebuilt through the no-argument constructor gets them back. onCreateView
 * fills the two text fields. onViewCreated adds a child SupportMapFragment and requests its map,
 * and onMapReady then centres the camera at zoom 16 and adds the marker. The close button
 * dismisses the sheet.
 */
package com.bridara.sigmon2021.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.bridara.sigmon2021.R;
import com.bridara.sigmon2021.utils.BaseBottomSheet;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.maps.android.ui.IconGenerator;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.MarkerOptions;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogBottomMap extends BaseBottomSheet implements OnMapReadyCallback{

    /**
     * Set by addMarker and holds the most recently added marker.
     */
    public Marker marker;
    /**
     * Null until onMapReady runs, and addMarker depends on it.
     */
    public GoogleMap googleMap;

    public double latitude;
    public double longitude;

    @BindView(R.id.tvLat)
    @Nullable
    public TextView tvLat;

    @BindView(R.id.tvLon)
    @Nullable
    public TextView tvLon;

    /**
     * Used when the fragment is recreated. The coordinates stay 0.0 unless onCreate restores them
     * from saved state.
     */
    public DialogBottomMap() {
    }

    public DialogBottomMap(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The current field values act as defaults, so a bundle missing a key keeps what the
        // constructor set.
        if (savedInstanceState != null) {
            latitude = savedInstanceState.getDouble("latitude", latitude);
            longitude = savedInstanceState.getDouble("longitude", longitude);
        }
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putDouble("latitude", latitude);
        outState.putDouble("longitude", longitude);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_bottom_map, container, false);
        ButterKnife.bind(this, view);
        LatLng latLng = new LatLng(latitude, longitude);
        // String.valueOf prints the whole double; for example, 0 shows as "0.0".
        tvLat.setText(String.valueOf(latitude));
        tvLon.setText(String.valueOf(longitude));
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView btnCloseMap = view.findViewById(R.id.btnCloseMap);
        btnCloseMap.setOnClickListener(v -> onCloseClick(v));
        // Runs here because the inflated view, which holds the frame_map container for the child
        // fragment, exists by this point.
        addMapFragment(R.id.frame_map);
    }

    @Override
    public void onMapReady(GoogleMap mapController) {
        googleMap = mapController;
        // moveCamera jumps straight to the position without animation.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 16.0f));
        LatLng latLng = new LatLng(latitude, longitude);
        // The marker is added only here because addMarker needs googleMap, which is set just
        // above.
        addMarker(latLng);
    }

    private void onCloseClick(View view){
        dismiss();
    }

    public final void addMapFragment(int viewId){
        // Each call adds a new map fragment tagged "InitGoogleMaps". getMapAsync later delivers
        // the map to onMapReady.
        SupportMapFragment mapFragment = SupportMapFragment.newInstance();
        getChildFragmentManager().beginTransaction()
                .add(viewId, mapFragment, "InitGoogleMaps")
                .commit();

        mapFragment.getMapAsync(this);
    }

    public final void addMarker(LatLng latLng){
        // Needs the fragment to be attached, because getActivity supplies both the generator's
        // context and the pin drawable.
        IconGenerator iconFactory = new IconGenerator(getActivity());
        iconFactory.setBackground(getActivity().getResources().getDrawable(R.drawable.ic_map_pin));
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        // The generator's bitmap, drawn over the ic_map_pin background, becomes the marker icon.
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(iconFactory.makeIcon()));
        marker = googleMap.addMarker(markerOptions);
    }
}
