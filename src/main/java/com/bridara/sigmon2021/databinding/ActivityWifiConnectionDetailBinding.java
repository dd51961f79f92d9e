/*
 * Binds the thirteen views of activity_wifi_connection_detail, twelve TextViews and one
 * RecyclerView, to final fields under their layout ids. inflate builds the tree from the layout
 * and calls bind, and bind may also wrap a tree that already exists. bind looks up the ids one
 * after another and builds a binding only if every one resolves. At the first missing id it
 * throws, naming that id, so no field of a returned binding is null.
 */
package com.bridara.sigmon2021.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridara.sigmon2021.R;

/**
 * Views of activity_wifi_connection_detail: the value of each Wi-Fi property and the list of its
 * signal history.
 */
public final class ActivityWifiConnectionDetailBinding implements ViewBinding {
  /**
   * The view given to bind, kept as its LinearLayout type for getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView a;

  @NonNull
  public final TextView backArrow;

  @NonNull
  public final TextView channel;

  @NonNull
  public final TextView channelWidth;

  @NonNull
  public final TextView frequency;

  @NonNull
  public final TextView ip;

  @NonNull
  public final TextView latitude;

  @NonNull
  public final TextView longitude;

  @NonNull
  public final TextView manufacturer;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView rvListConnectionDetail;

  @NonNull
  public final TextView v;

  @NonNull
  public final TextView wifiStandard;

  /**
   * Twelve of the thirteen parameters are TextViews. The compiler cannot catch two of them swapped
   * in the call in bind, which would leave fields holding the wrong views, so keep the argument
   * order aligned with this list.
   */
  private ActivityWifiConnectionDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView a,
      @NonNull TextView backArrow, @NonNull TextView channel, @NonNull TextView channelWidth,
      @NonNull TextView frequency, @NonNull TextView ip, @NonNull TextView latitude,
      @NonNull TextView longitude, @NonNull TextView manufacturer, @NonNull TextView name,
      @NonNull RecyclerView rvListConnectionDetail, @NonNull TextView v,
      @NonNull TextView wifiStandard) {
    this.rootView = rootView;
    this.a = a;
    this.backArrow = backArrow;
    this.channel = channel;
    this.channelWidth = channelWidth;
    this.frequency = frequency;
    this.ip = ip;
    this.latitude = latitude;
    this.longitude = longitude;
    this.manufacturer = manufacturer;
    this.name = name;
    this.rvListConnectionDetail = rvListConnectionDetail;
    this.v = v;
    this.wifiStandard = wifiStandard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout under its own type rather than plain View.
    return rootView;
  }

  @NonNull
  public static ActivityWifiConnectionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  /**
   * parent, even when not attached, decides what kind of layout params the root gets.
   */
  @NonNull
  public static ActivityWifiConnectionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root itself only when asked; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_wifi_connection_detail, parent, false);
    // The root joins parent before bind runs, so a bind failure leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiConnectionDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.a;
      TextView a = ViewBindings.findChildViewById(rootView, id);
      if (a == null) {
        break missingId;
      }

      id = R.id.backArrow;
      TextView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.channel;
      TextView channel = ViewBindings.findChildViewById(rootView, id);
      if (channel == null) {
        break missingId;
      }

      id = R.id.channelWidth;
      TextView channelWidth = ViewBindings.findChildViewById(rootView, id);
      if (channelWidth == null) {
        break missingId;
      }

      id = R.id.frequency;
      // Typed assignment checks the found view's class, so a view with this id that is not a
      // TextView throws ClassCastException here.
      TextView frequency = ViewBindings.findChildViewById(rootView, id);
      if (frequency == null) {
        break missingId;
      }

      id = R.id.ip;
      TextView ip = ViewBindings.findChildViewById(rootView, id);
      if (ip == null) {
        break missingId;
      }

      id = R.id.latitude;
      // Lookups halt at the first null. With latitude and longitude both missing, the message
      // names latitude and longitude is never searched.
      TextView latitude = ViewBindings.findChildViewById(rootView, id);
      if (latitude == null) {
        break missingId;
      }

      id = R.id.longitude;
      TextView longitude = ViewBindings.findChildViewById(rootView, id);
      if (longitude == null) {
        break missingId;
      }

      id = R.id.manufacturer;
      TextView manufacturer = ViewBindings.findChildViewById(rootView, id);
      if (manufacturer == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rvListConnectionDetail;
      // The only lookup here that is not a TextView. A view with this id of another type throws
      // ClassCastException, not the missing-view error.
      RecyclerView rvListConnectionDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvListConnectionDetail == null) {
        break missingId;
      }

      id = R.id.v;
      TextView v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      id = R.id.wifiStandard;
      TextView wifiStandard = ViewBindings.findChildViewById(rootView, id);
      if (wifiStandard == null) {
        break missingId;
      }

      // All thirteen lookups have succeeded by this point. The cast runs now, so a root that is
      // not a LinearLayout throws ClassCastException.
      return new ActivityWifiConnectionDetailBinding((LinearLayout) rootView, a, backArrow, channel,
          channelWidth, frequency, ip, latitude, longitude, manufacturer, name,
          rvListConnectionDetail, v, wifiStandard);
    }
    // id holds whichever lookup failed last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
