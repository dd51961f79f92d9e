/*
 * Screen fragment that shows a map centred on the device's last known location above a searchable
 * coverage list. onCreateView inflates the layout, binds the views and fills the list with sample
 * items, and the search box switches a ViewFlipper between its two children. onViewCreated asks
 * the child map fragment for its map, and mapReadyCallback then checks permissions and GPS before
 * marking the location. A permission grant or a return from location settings asks for the map
 * again, which re-runs the same callback. Denied permission, declined settings or a missing
 * location all end with activity.onBackPressed.
 */
package com.bridara.sigmon2021.features.coverage;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.bridara.sigmon2021.R;
import com.bridara.sigmon2021.dialogs.DialogOption;
import com.bridara.sigmon2021.HomeActivity;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.bridara.sigmon2021.utils.CoverageAdapter;
import com.bridara.sigmon2021.utils.CoverageItem;
import com.bridara.sigmon2021.utils.DialogOptionListener;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.MarkerOptions;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.PermissionChecker;
import com.bridara.sigmon2021.utils.ToastHelper;

import java.util.ArrayList;

public class MapCoverageFragment extends Fragment {
    /**
     * Request codes checked in onRequestPermissionsResult; the result handler accepts either one.
     */
    public static final int REQUEST_FINE_LOCATION = 1;
    public static final int REQUEST_COARSE_LOCATION = 2;

    @Nullable
    @BindView(R.id.viewFlipper)
    public ViewFlipper viewFlipper;

    @Nullable
    @BindView(R.id.rcy_coverage)
    public RecyclerView recyclerView;

    @Nullable
    @BindView(R.id.et_search_coverage)
    public EditText et_search;

    /**
     * Assigned only inside onMapReady after both checks pass; the last-location listener draws on
     * this field.
     */
    public GoogleMap map;
    /**
     * The host activity, cast in setupViews. The toasts and back navigation in the callbacks use
     * it.
     */
    public HomeActivity activity;
    public ArrayList<CoverageItem> coverageItems;
    public CoverageAdapter coverageAdapter;
    /**
     * Set when the user chooses to open location settings. onResume reads it to retry the map
     * setup once on return, then clears it.
     */
    private boolean gpsSettingsOpened;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_map_coverage, container, false);
        ButterKnife.bind(this, view);
        setupViews();
        return view;
    }

    /**
     * Builds the list the adapter shows. It must run before the adapter is created, because
     * setupViews passes coverageItems straight to it.
     */
    public void loadSampleItems() {
        coverageItems = new ArrayList<>();
        coverageItems.add(new CoverageItem("Kemanggisan", "South Cipete, South Jakarta City, Jakarta"));
        coverageItems.add(new CoverageItem("Kemanggisan", "South Cipete, South Jakarta City, Jakarta"));
        coverageItems.add(new CoverageItem("Kemanggisan", "South Cipete, South Jakarta City, Jakarta"));
        coverageItems.add(new CoverageItem("Kemanggisan", "South Cipete, South Jakarta City, Jakarta"));
        coverageItems.add(new CoverageItem("Kemanggisan", "South Cipete, South Jakarta City, Jakarta"));
        coverageItems.add(new CoverageItem("Kemanggisan", "South Cipete, South Jakarta City, Jakarta"));
        coverageItems.add(new CoverageItem("Kemanggisan", "South Cipete, South Jakarta City, Jakarta"));
        coverageItems.add(new CoverageItem("Kemanggisan", "South Cipete, South Jakarta City, Jakarta"));
    }

    /**
     * Shared by onViewCreated, onRequestPermissionsResult and onResume, so every retry goes
     * through the same permission and GPS checks.
     */
    public OnMapReadyCallback mapReadyCallback = new OnMapReadyCallback() {
        @Override
        public void onMapReady(GoogleMap googleMap) {
            // If either permission is missing, the request is sent and this call ends. A grant
            // later comes back through onRequestPermissionsResult, which calls getMapAsync and
            // re-enters this method.
            if (!(hasFineLocationPermission() && hasCoarseLocationPermission())) {
                requestLocationPermissions();
            } else {
                // When GPS is off, checkGpsEnabled has already shown the dialog, and nothing
                // further happens until onResume retries.
                if (checkGpsEnabled()) {
                    if (PermissionChecker.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                            PermissionChecker.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    map = (googleMap);
                    map.setMyLocationEnabled(true);

                    // Mark the last known position and zoom the camera onto it
                    LocationServices.getFusedLocationProviderClient(getActivity()).getLastLocation().addOnSuccessListener(getActivity(), new OnSuccessListener<Location>() {
                        @Override
                        public void onSuccess(Location location) {
                            // getLastLocation can yield null when the device has no cached fix;
                            // this screen then shows a toast and leaves.
                            if (location != null) {
                                LatLng currentLatlng = new LatLng(location.getLatitude(), location.getLongitude());
                                MarkerOptions markerOptions = new MarkerOptions();
                                markerOptions.position(currentLatlng);
                                map.addMarker(markerOptions);
                                // 16f is the zoom level passed to newLatLngZoom together with the
                                // same coordinates that were used for the marker.
                                map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 16f));
                            } else {
                                ToastHelper.makeText(activity, activity.getResources().getString(R.string.NullLocation), Toast.LENGTH_SHORT).show();
                                activity.onBackPressed();
                            }
                        }
                    });
                }
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only grantResults[0], the fine location result, is checked. onMapReady checks both
        // permissions again afterwards.
        if (requestCode == REQUEST_FINE_LOCATION || requestCode == REQUEST_COARSE_LOCATION) {
            // An empty grantResults array, as happens when the request is cancelled, is treated as
            // a denial.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager()
                        .findFragmentById(R.id.map);

                if (mapFragment != null) {
                    mapFragment.getMapAsync(mapReadyCallback);
                }
            } else {
                // A denial shows an error toast and leaves the screen, so the map callback does
                // not run again.
                ToastHelper.makeErrorText(getActivity(), activity.getString(R.string.ErrorPermission), Toast.LENGTH_SHORT, true).show();
                activity.onBackPressed();
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The map is a child fragment of this layout; if R.id.map is not found, no callback is
        // registered and the map stays empty.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.map);

        if (mapFragment != null) {
            mapFragment.getMapAsync(mapReadyCallback);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs only after returning from the settings screen. The flag is cleared first, so later
        // resumes do not repeat the setup; if GPS is still off, the dialog appears again.
        if (gpsSettingsOpened) {
            gpsSettingsOpened = false;
            SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager()
                    .findFragmentById(R.id.map);
            if (mapFragment != null) {
                mapFragment.getMapAsync(mapReadyCallback);
            }
        }
    }

    /**
     * Returns true only when the fine location permission is granted. It calls getActivity(), so
     * it must run while the fragment is attached.
     */
    public final Boolean hasFineLocationPermission() {
        if (PermissionChecker.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }

    /**
     * Same check as above for the coarse location permission.
     */
    public final Boolean hasCoarseLocationPermission() {
        if (PermissionChecker.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }

    /**
     * Has a side effect: it shows the GPS dialog when the GPS provider is off, before returning
     * false.
     */
    public final Boolean checkGpsEnabled() {
        LocationManager lm = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        if (!lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            showGpsDialog();
            return false;
        }
        return true;
    }

    /**
     * Sends one request for both permissions. The result is handled in onRequestPermissionsResult.
     */
    public void requestLocationPermissions() {
        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_FINE_LOCATION);
    }

    /**
     * activity is cast here and is used later by the callbacks, so the host must be a HomeActivity.
     */
    public void setupViews() {
        // setupViews runs from onCreateView after ButterKnife.bind, so the bound views are already
        // set. activity is assigned before the map callback can use it.
        activity = (HomeActivity) getActivity();
        et_search.addTextChangedListener(searchTextWatcher);

        loadSampleItems();
        coverageAdapter = new CoverageAdapter(coverageItems);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(coverageAdapter);
    }

    public TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads the field rather than s, and trimming makes whitespace count as empty. For
            // example, "  " shows child 0 and "a" shows child 1.
            if (et_search.getText().toString().trim().equalsIgnoreCase("")) {
                viewFlipper.setDisplayedChild(0);
            } else {
                viewFlipper.setDisplayedChild(1);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    public final void showGpsDialog() {
        DialogOption dialogOption = new DialogOption(getActivity(), DialogOption.TYPE_LOCATION, getString(R.string.InfoLocation), new DialogOptionListener() {
            @Override
            public void onOptionSelected(int optionNumber) {
                // Option 0 opens the location settings, any other option leaves the screen
                if (optionNumber == DialogOption.RESULT_YES) {
                    gpsSettingsOpened = true;
                    startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                } else {
                    activity.onBackPressed();
                }
            }
        });
        // A transparent window background leaves only the dialog's own layout visible.
        dialogOption.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not cancelable, so back presses and outside taps cannot dismiss it; the user must pick
        // an option, and each option either opens settings or leaves the screen.
        dialogOption.setCancelable(false);
        dialogOption.show();
    }
}
