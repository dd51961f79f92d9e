/*
 * Gives typed access to the sixteen child views of the network maps layout. These run from the
 * back arrow and the map container to the detail labels, the six tab labels and the pager. inflate
 * builds the layout and always routes its root through bind, which finds each view below the root
 * and fails fast with the id of the first one it cannot find. The resulting binding keeps final,
 * non-null references, so a screen works through these fields after a single successful bind.
 */
package com.bridara.sigmon2021.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.bridara.sigmon2021.R;
import com.google.android.material.button.MaterialButton;

/**
 * Views of activity_network_maps: the map container (it hosts a SupportMapFragment, found through
 * the fragment manager), the search field, the location detail, the six tab labels and their
 * pager.
 */
public final class ActivityNetworkMapsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backArrow;

  @NonNull
  public final TextView editSearchPlaces;

  @NonNull
  public final TextView latitude;

  @NonNull
  public final TextView locationName;

  @NonNull
  public final TextView longitude;

  @NonNull
  public final FragmentContainerView mapFragment;

  @NonNull
  public final MaterialButton myLocationButton;

  @NonNull
  public final TextView radiusInKM;

  @NonNull
  public final TextView streetName;

  @NonNull
  public final TextView txtAntenna;

  @NonNull
  public final TextView txtBroadband;

  @NonNull
  public final TextView txtBts;

  @NonNull
  public final TextView txtPos;

  @NonNull
  public final TextView txtSignal;

  @NonNull
  public final TextView txtWifi;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The arguments follow the order of the fields, and bind passes the views in this order.
   * Swapping two views of the same type here would go unnoticed by the compiler.
   */
  private ActivityNetworkMapsBinding(@NonNull LinearLayout rootView, @NonNull TextView backArrow,
      @NonNull TextView editSearchPlaces, @NonNull TextView latitude,
      @NonNull TextView locationName, @NonNull TextView longitude,
      @NonNull FragmentContainerView mapFragment, @NonNull MaterialButton myLocationButton,
      @NonNull TextView radiusInKM, @NonNull TextView streetName, @NonNull TextView txtAntenna,
      @NonNull TextView txtBroadband, @NonNull TextView txtBts, @NonNull TextView txtPos,
      @NonNull TextView txtSignal, @NonNull TextView txtWifi, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.editSearchPlaces = editSearchPlaces;
    this.latitude = latitude;
    this.locationName = locationName;
    this.longitude = longitude;
    this.mapFragment = mapFragment;
    this.myLocationButton = myLocationButton;
    this.radiusInKM = radiusInKM;
    this.streetName = streetName;
    this.txtAntenna = txtAntenna;
    this.txtBroadband = txtBroadband;
    this.txtBts = txtBts;
    this.txtPos = txtPos;
    this.txtSignal = txtSignal;
    this.txtWifi = txtWifi;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNetworkMapsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNetworkMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root itself only when asked; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_network_maps, parent, false);
    // Attaching happens before bind, so a failed lookup still leaves the root inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNetworkMapsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.backArrow;
      // Each lookup searches the root's children and their descendants, not the root itself. When
      // an id occurs twice, the first match found in child order is used.
      TextView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.editSearchPlaces;
      TextView editSearchPlaces = ViewBindings.findChildViewById(rootView, id);
      if (editSearchPlaces == null) {
        break missingId;
      }

      id = R.id.latitude;
      TextView latitude = ViewBindings.findChildViewById(rootView, id);
      if (latitude == null) {
        break missingId;
      }

      id = R.id.locationName;
      TextView locationName = ViewBindings.findChildViewById(rootView, id);
      if (locationName == null) {
        break missingId;
      }

      id = R.id.longitude;
      TextView longitude = ViewBindings.findChildViewById(rootView, id);
      if (longitude == null) {
        break missingId;
      }

      // The layout ids map_fragment and my_location_button use underscores, while the fields use
      // camelCase. Renaming an id in the layout changes the R.id name used here.
      id = R.id.map_fragment;
      FragmentContainerView mapFragment = ViewBindings.findChildViewById(rootView, id);
      if (mapFragment == null) {
        break missingId;
      }

      id = R.id.my_location_button;
      MaterialButton myLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (myLocationButton == null) {
        break missingId;
      }

      // radiusInKM, like the other detail labels, is a TextView here. A view of another type with
      // this id makes the assignment throw ClassCastException.
      id = R.id.radiusInKM;
      TextView radiusInKM = ViewBindings.findChildViewById(rootView, id);
      if (radiusInKM == null) {
        break missingId;
      }

      id = R.id.streetName;
      TextView streetName = ViewBindings.findChildViewById(rootView, id);
      if (streetName == null) {
        break missingId;
      }

      // The six tab labels are resolved one after another before the pager. The binding keeps them
      // as independent fields and records no link between a label and a page.
      id = R.id.txtAntenna;
      TextView txtAntenna = ViewBindings.findChildViewById(rootView, id);
      if (txtAntenna == null) {
        break missingId;
      }

      id = R.id.txtBroadband;
      TextView txtBroadband = ViewBindings.findChildViewById(rootView, id);
      if (txtBroadband == null) {
        break missingId;
      }

      id = R.id.txtBts;
      TextView txtBts = ViewBindings.findChildViewById(rootView, id);
      if (txtBts == null) {
        break missingId;
      }

      id = R.id.txtPos;
      TextView txtPos = ViewBindings.findChildViewById(rootView, id);
      if (txtPos == null) {
        break missingId;
      }

      id = R.id.txtSignal;
      TextView txtSignal = ViewBindings.findChildViewById(rootView, id);
      if (txtSignal == null) {
        break missingId;
      }

      id = R.id.txtWifi;
      TextView txtWifi = ViewBindings.findChildViewById(rootView, id);
      if (txtWifi == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // A legacy ViewPager with this id does not satisfy the ViewPager2 type and throws
      // ClassCastException here.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed. The root cast needs a LinearLayout at the
      // top of the layout.
      return new ActivityNetworkMapsBinding((LinearLayout) rootView, backArrow, editSearchPlaces,
          latitude, locationName, longitude, mapFragment, myLocationButton, radiusInKM, streetName,
          txtAntenna, txtBroadband, txtBts, txtPos, txtSignal, txtWifi, viewPager);
    }
    // id holds whichever lookup failed last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if txtBts is missing, id was last set to R.id.txtBts. The message names that id,
    // and none of the four labels after it is looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
