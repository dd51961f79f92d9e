/*
 * Shows a map centred on the device's last known position with a marker, and lets the user search
 * a place name and drop a marker on the first geocoder match. The map setup runs in
 * mapReadyCallback, which is started from onViewCreated, again after a permission grant in
 * onRequestPermissionsResult, and again in onResume when the user comes back from location
 * settings while map is still null. The callback needs both location permissions and an enabled
 * GPS provider. Missing permissions trigger a request, a disabled provider shows a settings
 * dialog, and a refusal or absent location sends the host activity back. homeActivity is set while
 * the view is created, and map is set only once setup passes its checks, so both stay null until
 * then.
 */
package com.bridara.sigmon2021.features.coverage;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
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
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.bridara.sigmon2021.R;
import com.bridara.sigmon2021.dialogs.DialogOption;
import com.bridara.sigmon2021.HomeActivity;
import com.google.android.gms.maps.CameraUpdateFactory;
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

import java.io.IOException;
import java.util.List;

public class MapPenyebaranPosFragment extends Fragment {
  /**
   * Request code that requestLocationPermissions sends for the combined fine and coarse request;
   * onRequestPermissionsResult reacts to it and also to REQUEST_COARSE_LOCATION.
   */
  public static final int REQUEST_FINE_LOCATION = 1;
  public static final int REQUEST_COARSE_LOCATION = 2;
  /**
   * Cast from getActivity in setupSearchWatcher during onCreateView. The location, permission and
   * dialog callbacks call onBackPressed on it, so they rely on the view having been created first.
   */
  public HomeActivity homeActivity;

  /**
   * Set through setMap only after permissions and GPS pass in mapReadyCallback, and null until
   * then. onResume uses that null to decide whether to rerun setup, and searchLocation uses it to
   * skip drawing.
   */
  public GoogleMap map;
  /**
   * Set when the user picks yes in the settings dialog and cleared by onResume before it retries
   * the map setup, so the retry happens once per trip to settings.
   */
  private boolean openedLocationSettings;
  /**
   * The watcher in setupSearchWatcher shows child 0 while the search text is empty and child 1
   * once it has text.
   */
  @Nullable
  @BindView(R.id.viewFlipper)
  public ViewFlipper viewFlipper;
  @BindView(R.id.etSearch)
  @Nullable public EditText etSearch;
  /**
   * onClick compares the clicked view with these fields by reference to pick the action, so they
   * must be the same views the binder attached the listener to.
   */
  @BindView(R.id.btnSearch)
  @Nullable public ImageView btnSearch;
  @BindView(R.id.btnClear)
  @Nullable public ImageView btnClear;

  /**
   * Shared by onViewCreated, onResume and onRequestPermissionsResult. Each run checks permissions
   * and GPS again from scratch, so calling it again after the state changes is how setup is
   * retried.
   */
  public OnMapReadyCallback mapReadyCallback = new OnMapReadyCallback() {
    @Override
    public void onMapReady(GoogleMap map) {
      /* Check location permission */
      if (isFineLocationAllowed(MapPenyebaranPosFragment.this) && isCoarseLocationAllowed(MapPenyebaranPosFragment.this)) {
        // When the GPS provider is off, isGpsEnabled has already shown the settings dialog and
        // this branch simply ends; setup resumes from onResume after the user returns from
        // settings.
        if (isGpsEnabled(MapPenyebaranPosFragment.this)) {
          if (PermissionChecker.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                  && PermissionChecker.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
          }
          // The map is stored before the location lookup so the success listener below and
          // searchLocation can reach it through the field.
          setMap(MapPenyebaranPosFragment.this, map);
          /* Get current location and focus marker*/
          MapPenyebaranPosFragment.this.map.setMyLocationEnabled(true);
          // The result passed to onSuccess can be null; registering with the activity ties the
          // listener to that activity's lifecycle.
          LocationServices.getFusedLocationProviderClient(getActivity()).getLastLocation().addOnSuccessListener(getActivity(), new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {
              if (location != null) {
                LatLng currentLocation = new LatLng(location.getLatitude(), location.getLongitude());
                MarkerOptions marker = new MarkerOptions();
                marker.position(currentLocation);
                getMap(MapPenyebaranPosFragment.this).addMarker(marker);
                // Zoom 16 is set here, whereas searchLocation moves the camera without changing
                // the zoom.
                getMap(MapPenyebaranPosFragment.this).moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 16));
              } else {
                // No location is available: tell the user and leave the screen through the host
                // activity.
                ToastHelper.makeText(homeActivity, homeActivity.getResources().getString(R.string.NullLocation), Toast.LENGTH_SHORT).show();
                homeActivity.onBackPressed();
              }
            }
          });
        }
      } else {
        // Permissions are missing, so ask for them; the answer arrives in
        // onRequestPermissionsResult, which reruns this callback on a grant.
        requestLocationPermissions();
      }

    }
  };
  @Override
  public void onResume() {
    super.onResume();
    // Coming back from the location settings, the map setup is run again.
    if (openedLocationSettings && map == null) {
      openedLocationSettings = false;
      SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
      if (mapFragment != null) {
        mapFragment.getMapAsync(mapReadyCallback);
      }
    }
  }

  /**
   * Fine and coarse are requested together from this fragment, so onRequestPermissionsResult runs
   * once with both results.
   */
  public void requestLocationPermissions() {
    requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_FINE_LOCATION);
  }

  @OnClick({R.id.btnSearch, R.id.btnClear})
  @Optional
  public void onClick(View view) {
    if (view == btnSearch) {
      searchLocation();
    } else if (view == btnClear) {
      // Clearing the text fires the watcher, which then clears focus and flips back to child 0.
      etSearch.setText("");
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    // Only grantResults[0], the fine location result, is checked. A grant retries the map setup,
    // which checks both permissions again and may request them again.
    if (requestCode == REQUEST_FINE_LOCATION || requestCode == REQUEST_COARSE_LOCATION) {
      if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        if (mapFragment != null) {
          mapFragment.getMapAsync(mapReadyCallback);
        }
      } else {
        // A denial, or a cancelled request with empty grantResults, shows an error and leaves the
        // screen.
        ToastHelper.makeErrorText(getActivity(), getResources().getString(R.string.ErrorPermission), Toast.LENGTH_SHORT, true).show();
        homeActivity.onBackPressed();
      }
    }
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Obtain the SupportMapFragment and get notified when the map is ready to be used.
    SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
    if (mapFragment != null) {
      mapFragment.getMapAsync(mapReadyCallback);
    }
  }

  /**
   * Asks whether to open the system location settings. Yes sets openedLocationSettings before
   * starting the settings screen so onResume retries setup on return; any other option leaves the
   * screen.
   */
  public final void showLocationSettingsDialog() {
      Dialog modalInfoOption = new DialogOption(getActivity(), DialogOption.TYPE_LOCATION, getString(R.string.InfoLocation), new DialogOptionListener() {
      @Override
      public void onOptionSelected(int option) {
        if (option == DialogOption.RESULT_YES){
          Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
          openedLocationSettings = true;
          startActivity(intent);
        } else {
          homeActivity.onBackPressed();
        }
      }
    });
    // Replaces the default window background behind the dialog layout. setCancelable(false) means
    // back or an outside tap cannot dismiss it, so the user must pick an option.
    modalInfoOption.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    modalInfoOption.setCancelable(false);
    modalInfoOption.show();
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_map_penyebaran_pos, container, false);
    // Binding must come before setupSearchWatcher, which uses etSearch and viewFlipper.
    ButterKnife.bind(this, rootView);
    setupSearchWatcher();
    return rootView;
  }

  public final Boolean hasCoarseLocationPermission() {
    // The double negative of "not granted" makes this true only when ACCESS_COARSE_LOCATION is
    // granted; the fine check below works the same way.
    return !(PermissionChecker.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED);
  }

  public final Boolean hasFineLocationPermission() {
    return !(PermissionChecker.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED);
  }

  /**
   * Has a side effect: when the GPS provider is off, it also shows the settings dialog before
   * returning false. Only GPS_PROVIDER is checked, so network location alone counts as disabled.
   */
  public final Boolean checkGpsEnabled() {
      LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
      if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
        showLocationSettingsDialog();
        return false;
      } else {
        return true;
      }
  }

  /**
   * These static wrappers are called from the anonymous callback, and each one just delegates to
   * the given fragment's instance method or field.
   */
  public static Boolean isFineLocationAllowed(MapPenyebaranPosFragment fragment) {
    return fragment.hasFineLocationPermission();
  }

  public static Boolean isCoarseLocationAllowed(MapPenyebaranPosFragment fragment) {
    return fragment.hasCoarseLocationPermission();
  }

  public static Boolean isGpsEnabled(MapPenyebaranPosFragment fragment) {
    return fragment.checkGpsEnabled();
  }

  public static GoogleMap getMap(MapPenyebaranPosFragment fragment) {
    return fragment.map;
  }

  /**
   * Returns the same map it stored.
   */
  public static GoogleMap setMap(MapPenyebaranPosFragment fragment, GoogleMap map) {
    fragment.map = map;
    return map;
  }

  /**
   * Geocodes the search text, asking for up to 5 matches, and uses only the first. For that match
   * it adds a marker titled with the search text, moves the camera there and shows the match's
   * first address line in a long toast.
   */
  public void searchLocation() {
    String location = etSearch.getText().toString();
    List<Address> addressList = null;
    // Empty text skips the lookup entirely.
    if(location != null && !location.equals("")) {
      Geocoder geocoder = new Geocoder(getActivity());
      try {
        // Runs the lookup on the calling click thread. An IOException, such as having no network,
        // is printed and leaves addressList null, which the next check turns into a silent return.
        addressList = geocoder.getFromLocationName(location, 5);
      } catch (IOException e) {
        e.printStackTrace();
      }

      // Nothing to show when the lookup failed or found no match
      if (addressList == null || addressList.isEmpty()) {
        return;
      }

      for(int i=0; i<addressList.size(); i++) {
        new StringBuilder().append("").append(addressList.get(i));
      }

      Address address = addressList.get(0);
      LatLng latLng = new LatLng(address.getLatitude(), address.getLongitude());
      // map is set only once the map is ready and both permissions are granted; before that it is
      // null here and nothing is shown.
      if (map == null) {
        return;
      }
      // Markers accumulate, because nothing removes earlier search or location markers from the
      // map.
      map.addMarker(new MarkerOptions().position(latLng).title(location));
      map.moveCamera(CameraUpdateFactory.newLatLng(latLng));
      Toast.makeText(getActivity(), address.getAddressLine(0), Toast.LENGTH_LONG).show();
    }
  }

  /**
   * Also captures homeActivity, so it must run while the fragment is attached; onCreateView calls
   * it right after binding.
   */
  public void setupSearchWatcher() {
    homeActivity = (HomeActivity) getActivity();
    etSearch.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any text shows child 1. Empty text clears focus and shows child 0, including when
        // btnClear empties the field.
        if (s.length() != 0) {
          viewFlipper.setDisplayedChild(1);
        } else {
          etSearch.clearFocus();
          viewFlipper.setDisplayedChild(0);
        }
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
  }
}
