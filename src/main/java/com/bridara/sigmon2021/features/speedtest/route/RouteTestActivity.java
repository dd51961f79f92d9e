/*
 * Hosts the route test screen, where four tab buttons swap a fragment into layoutFragment and a
 * Google API client streams location fixes while the activity is started. onCreate binds the
 * views, then initSelectedTab loads the shared preferences, checks whether a route test is running
 * and clicks the saved tab, which goes through onClick into navigateTo. The preferences, the route
 * flag and the last location are static, so any code using the static helpers shares them.
 * initSelectedTab must set preferences before setRouteEnabled or isRouteRunning is used. While a
 * route runs, both the back key and the back icon are refused with a toast.
 */
package com.bridara.sigmon2021.features.speedtest.route;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.bridara.sigmon2021.R;
import com.bridara.sigmon2021.features.home.HomeActvity;
import com.bridara.sigmon2021.ui.BaseActivity;
import com.bridara.sigmon2021.utils.ConnectionResult;
import com.bridara.sigmon2021.utils.LocationListener;
import com.bridara.sigmon2021.utils.LocationServices;
import com.bridara.sigmon2021.utils.LocationSettingsRequest;
import com.bridara.sigmon2021.utils.NonNull;
import com.bridara.sigmon2021.utils.Nullable;
import com.bridara.sigmon2021.utils.PermissionChecker;
import com.bridara.sigmon2021.utils.ToastHelper;

/**
 * Serves as its own Google API connection callback and failure listener, and as the location
 * listener passed to the fused location API.
 */
public class RouteTestActivity extends BaseActivity
        implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {
    /**
     * These fields are filled by ButterKnife.bind in onCreate; tvTitle and the four tab buttons
     * are dereferenced without checks, so the layout has to provide them.
     */
    @BindView(R.id.tvTitle)
    @Nullable public TextView tvTitle;

    @BindView(R.id.ivBtnBack)
    @Nullable public ImageView ivBtnBack;

    @BindView(R.id.btnBasic)
    @Nullable public TextView btnBasic;
    @BindView(R.id.btnDownload)
    @Nullable public TextView btnDownload;
    @BindView(R.id.btnUpload)
    @Nullable public TextView btnUpload;
    @BindView(R.id.btnVideo)
    @Nullable public TextView btnVideo;

    @BindView(R.id.layoutFragment)
    @Nullable public FrameLayout layoutFragment;

    /**
     * Assigned in initSelectedTab; until then it is null, and the static helpers below would fail
     * on it.
     */
    public static SharedPreferences preferences;
    /**
     * Boolean preference telling whether a route test is running; it is read with a default of
     * false, so a missing entry means not running.
     */
    public static final String routeEnablesKey = "RouteActivity.key_route_enables";
    public static final String backKey = "RouteActivity.key_back";
    /**
     * Holds the label of the last tab shown, written by navigateTo and read back by
     * initSelectedTab to restore that tab while a route runs.
     */
    public static final String titleDriveTestKey = "key_title_drive_test";

    /**
     * Set from onLocationChanged through setLastLocation, and stays null until the first fix
     * arrives.
     */
    public static Location lastLocation;

    /**
     * Route keys compared in navigateTo; currentNav keeps the last key passed in, and selectedTab
     * keeps the matching label that is saved under titleDriveTestKey.
     */
    public final String navBasic = "NAV_BASIC";
    public final String navDownload = "NAV_DOWNLOAD";
    public final String navUpload = "NAV_UPLOAD";
    public final String navVideo = "NAV_VIDEO";
    public String currentNav = "NAV_BASIC";
    public String selectedTab = "Basic";

    /**
     * Built once in onStart and kept across stop and start, so later starts only reconnect it.
     */
    public GoogleApiClient googleApiClient;
    public LocationRequest locationRequest;
    public LocationSettingsRequest locationSettingsRequest;

    /**
     * Asks for fused updates every 10000 ms, accepts them as often as every 5000 ms at high
     * accuracy, and wraps that request in a settings request built with setAlwaysShow(false).
     */
    public final void createLocationRequest() {
        locationRequest = new LocationRequest();
        locationRequest.H5(5);
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        builder.setAlwaysShow(false);
        locationSettingsRequest = builder.build();
    }

    /**
     * Stores the running flag with apply, which writes in the background; preferences must already
     * be set.
     */
    public static void setRouteEnabled(boolean value) {
        String.valueOf(value);
        preferences.edit().putBoolean(routeEnablesKey, value).apply();
    }

    /**
     * Returns false when the flag was never written.
     */
    public static boolean isRouteRunning() {
        return preferences.getBoolean(routeEnablesKey, false);
    }

    public static void setLastLocation(Location value) {
        lastLocation = value;
    }

    public void disableNavButtons() {
        btnBasic.setEnabled(false);
        btnDownload.setEnabled(false);
        btnUpload.setEnabled(false);
        btnVideo.setEnabled(false);
    }

    public void enableNavButtons() {
        btnBasic.setEnabled(true);
        btnDownload.setEnabled(true);
        btnUpload.setEnabled(true);
        btnVideo.setEnabled(true);
    }

    /**
     * Leaves the screen only when no route test is running; otherwise it shows the running-test
     * toast and stays.
     */
    @Override
    public void onBackPressed() {
        if (!isRouteRunning()) {
            super.onBackPressed();
        } else {
            ToastHelper.makeText(this, getString(R.string.InfoRunningTest), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route);
        // Binding has to come before initSelectedTab, which writes tvTitle and clicks the tab
        // buttons.
        ButterKnife.bind(this);

        initSelectedTab();
    }

    /**
     * Restores the earlier tab. While a route runs, the saved label is matched ignoring case, so a
     * stored "upload" clicks btnUpload. An empty or unknown label, and the not-running case, fall
     * back to Basic.
     */
    public final void initSelectedTab() {
        tvTitle.setText("Route Test");
        // Must come before the isRouteRunning call just below, which reads this field.
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        if (RouteTestActivity.isRouteRunning()) {
            String title = preferences.getString(titleDriveTestKey, "");
            if (title.equalsIgnoreCase("Basic")) {
                // performClick goes through the bound listener into onClick, so the tab is chosen
                // by the same onClick and navigateTo path as a tap.
                btnBasic.performClick();
            } else if (title.equalsIgnoreCase("Download")) {
                btnDownload.performClick();
            } else if (title.equalsIgnoreCase("Upload")) {
                btnUpload.performClick();
            } else if (title.equalsIgnoreCase("Video")) {
                btnVideo.performClick();
            } else {
                btnBasic.performClick();
            }
        } else {
            btnBasic.performClick();
        }
    }

    /**
     * Handles the back icon and the four tabs. Each tab sets selectedTab before navigating, and
     * navigateTo saves that label, so the label must be one of those initSelectedTab compares
     * against.
     */
    @OnClick({R.id.ivBtnBack, R.id.btnBasic, R.id.btnDownload, R.id.btnUpload, R.id.btnVideo})
    @Optional
    public void onClick(View view) {
        if (view == ivBtnBack) {
            // Going home is blocked while a route runs. When it is allowed, CLEAR_TOP with
            // NEW_TASK removes activities above an existing home instance, and finish closes this
            // screen.
            if (!isRouteRunning()) {
                Intent intent = new Intent(this, HomeActvity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            } else {
                ToastHelper.makeText(this, getString(R.string.InfoRunningTest), Toast.LENGTH_SHORT).show();
            }
        } else if (view == btnBasic) {
            selectedTab = "Basic";
            navigateTo(navBasic);
        } else if (view == btnDownload) {
            selectedTab = "Download";
            navigateTo(navDownload);
        } else if (view == btnUpload) {
            selectedTab = "Upload";
            navigateTo(navUpload);
        } else if (view == btnVideo) {
            selectedTab = "Video";
            navigateTo(navVideo);
        }
    }

    /**
     * Saves selectedTab first, so the label is stored even for a key that matches no branch. It
     * then swaps the fragment and tints the chosen button with the primary colour and white text,
     * and the other three with WhiteThird and BlackPrimary text.
     */
    public final void navigateTo(String nav) {
        preferences.edit().putString(titleDriveTestKey, selectedTab).apply();
        currentNav = nav;

        if (nav.equals(navBasic)) {
            // Basic, Download and Upload each show a new RouteTestNormalFragment, and only Video
            // uses RouteTestVideoFragment; replace removes whatever fragment was in
            // layoutFragment, so one tab's fragment exists at a time.
            getSupportFragmentManager().beginTransaction().replace(R.id.layoutFragment, new RouteTestNormalFragment()).commit();

            btnBasic.setBackgroundTintList(getResources().getColorStateList(R.color.F2ColorPrimary));
            btnDownload.setBackgroundTintList(getResources().getColorStateList(R.color.WhiteThird));
            btnUpload.setBackgroundTintList(getResources().getColorStateList(R.color.WhiteThird));
            btnVideo.setBackgroundTintList(getResources().getColorStateList(R.color.WhiteThird));

            btnBasic.setTextColor(getResources().getColor(R.color.white));
            btnDownload.setTextColor(getResources().getColor(R.color.BlackPrimary));
            btnUpload.setTextColor(getResources().getColor(R.color.BlackPrimary));
            btnVideo.setTextColor(getResources().getColor(R.color.BlackPrimary));
        } else if (nav.equals(navDownload)) {
            getSupportFragmentManager().beginTransaction().replace(R.id.layoutFragment, new RouteTestNormalFragment()).commit();

            btnBasic.setBackgroundTintList(getResources().getColorStateList(R.color.WhiteThird));
            btnDownload.setBackgroundTintList(getResources().getColorStateList(R.color.F2ColorPrimary));
            btnUpload.setBackgroundTintList(getResources().getColorStateList(R.color.WhiteThird));
            btnVideo.setBackgroundTintList(getResources().getColorStateList(R.color.WhiteThird));

            btnBasic.setTextColor(getResources().getColor(R.color.BlackPrimary));
            btnDownload.setTextColor(getResources().getColor(R.color.white));
            btnUpload.setTextColor(getResources().getColor(R.color.BlackPrimary));
            btnVideo.setTextColor(getResources().getColor(R.color.BlackPrimary));
        } else if (nav.equals(navUpload)) {
            getSupportFragmentManager().beginTransaction().replace(R.id.layoutFragment, new RouteTestNormalFragment()).commit();

            btnBasic.setBackgroundTintList(getResources().getColorStateList(R.color.WhiteThird));
            btnDownload.setBackgroundTintList(getResources().getColorStateList(R.color.WhiteThird));
            btnUpload.setBackgroundTintList(getResources().getColorStateList(R.color.F2ColorPrimary));
            btnVideo.setBackgroundTintList(getResources().getColorStateList(R.color.WhiteThird));

            btnBasic.setTextColor(getResources().getColor(R.color.BlackPrimary));
            btnDownload.setTextColor(getResources().getColor(R.color.BlackPrimary));
            btnUpload.setTextColor(getResources().getColor(R.color.white));
            btnVideo.setTextColor(getResources().getColor(R.color.BlackPrimary));
        } else if (nav.equals(navVideo)) {
            getSupportFragmentManager().beginTransaction().replace(R.id.layoutFragment, new RouteTestVideoFragment()).commit();

            btnBasic.setBackgroundTintList(getResources().getColorStateList(R.color.WhiteThird));
            btnDownload.setBackgroundTintList(getResources().getColorStateList(R.color.WhiteThird));
            btnUpload.setBackgroundTintList(getResources().getColorStateList(R.color.WhiteThird));
            btnVideo.setBackgroundTintList(getResources().getColorStateList(R.color.F2ColorPrimary));

            btnBasic.setTextColor(getResources().getColor(R.color.BlackPrimary));
            btnDownload.setTextColor(getResources().getColor(R.color.BlackPrimary));
            btnUpload.setTextColor(getResources().getColor(R.color.BlackPrimary));
            btnVideo.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Skips connect while an attempt is already under way; googleApiClient must already have been
     * built in onStart.
     */
    public final void connectApiClient() {
        if (!googleApiClient.isConnecting()) {
            googleApiClient.connect();
        }
    }

    /**
     * Called when the activity is starting
     */
    @Override
    public void onStart() {
        super.onStart();

        // The client is created on the first start only; later starts reuse it.
        if (googleApiClient == null) {
            //Initiating googleApiClient
            googleApiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
        }
        // Connects on every start, pairing with the disconnect in onStop; the result comes back
        // through onConnected or onConnectionFailed.
        googleApiClient.connect();

        // onConnected passes locationRequest to requestLocationUpdates, so the request has to
        // exist by the time the connection completes.
        if (locationRequest == null && locationSettingsRequest == null) {
            //Create location request and settings
            createLocationRequest();
        }
    }

    /**
     * Called when the activity is no longer visible
     */
    @Override
    public void onStop() {
        // Runs before super.onStop. Updates are removed only while connected, because removal
        // needs a live connection, and the client is disconnected whether it is connected or still
        // connecting.
        if (googleApiClient != null && (googleApiClient.isConnected() || googleApiClient.isConnecting())) {
            if (locationRequest != null && googleApiClient.isConnected())
                LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);

            googleApiClient.disconnect();
        }
        super.onStop();
    }

    /**
     * On Connection Suspended Callback from Google API Client
     */
    @Override
    public void onConnectionSuspended(int arg0) {
        // Tries to reconnect right away whatever the suspension cause, unless an attempt is
        // already running.
        connectApiClient();
    }

    /**
     * On Connection failed Callback from Google API Client
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult result) {
        // Only a passing failure (network, internal error, time-out) is retried; a lasting one,
        // such as Play services missing or out of date, is not.
        int code = result.getErrorCode();
        if (code == ConnectionResult.NETWORK_ERROR || code == ConnectionResult.INTERNAL_ERROR || code == ConnectionResult.TIMEOUT)
            connectApiClient();
    }

    /**
     * On Connection success Callback from Google API Client
     */
    @Override
    public void onConnected(@Nullable Bundle arg0) {
        // Updates are requested only when fine or coarse location is granted; without either, no
        // fixes arrive and lastLocation keeps its previous value.
        if (PermissionChecker.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
               PermissionChecker.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
        }
    }

    /**
     * Last Location Callback from updated location
     *
     * @param location
     */
    @Override
    public void onLocationChanged(Location location) {
        // Each fix is passed to saveLocation and then stored in the static lastLocation, where any
        // code can read it through the class.
        saveLocation(location);
        setLastLocation(location);
    }
}
