/*
 * Holds typed references to the views of one Wi-Fi connection row, so callers can fill the row's
 * text values and its time line without their own lookups. Both inflate overloads build the row
 * from its layout and end in bind. bind looks up each child by id under the root and builds the
 * binding only when every lookup succeeds. A missing child stops the lookups at the first absent
 * id and becomes an exception naming that resource, so a layout edit that drops or renames a view
 * fails at bind time instead of later.
 */
package com.bridara.sigmon2021.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridara.sigmon2021.R;

/**
 * Views of one Wi-Fi connection row: its values and the time line that holds the scan time.
 */
public final class ItemWifiConnectionBinding implements ViewBinding {
  /**
   * The row's outer LinearLayout; bind casts the given view to it only after every child lookup
   * has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView channel;

  @NonNull
  public final TextView encryption;

  @NonNull
  public final TextView frequency;

  @NonNull
  public final TextView ip;

  @NonNull
  public final LinearLayout layTime;

  @NonNull
  public final TextView mac;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView signalStrength;

  @NonNull
  public final TextView speed;

  @NonNull
  public final TextView speedUnit;

  @NonNull
  public final TextView time;

  private ItemWifiConnectionBinding(@NonNull LinearLayout rootView, @NonNull TextView channel,
      @NonNull TextView encryption, @NonNull TextView frequency, @NonNull TextView ip,
      @NonNull LinearLayout layTime, @NonNull TextView mac, @NonNull TextView name,
      @NonNull TextView signalStrength, @NonNull TextView speed, @NonNull TextView speedUnit,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.channel = channel;
    this.encryption = encryption;
    this.frequency = frequency;
    this.ip = ip;
    this.layTime = layTime;
    this.mac = mac;
    this.name = name;
    this.signalStrength = signalStrength;
    this.speed = speed;
    this.speedUnit = speedUnit;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWifiConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWifiConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root itself only when asked; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_wifi_connection, parent, false);
    // Adding after inflation attaches the root with the layout params the inflater built from
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWifiConnectionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // The labeled block lets every failed lookup jump past the constructor with a plain break; the
    // return inside runs only when every lookup has passed.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing the error names the
      // first of them in this order.
      id = R.id.channel;
      TextView channel = ViewBindings.findChildViewById(rootView, id);
      if (channel == null) {
        break missingId;
      }

      id = R.id.encryption;
      TextView encryption = ViewBindings.findChildViewById(rootView, id);
      if (encryption == null) {
        break missingId;
      }

      id = R.id.frequency;
      TextView frequency = ViewBindings.findChildViewById(rootView, id);
      if (frequency == null) {
        break missingId;
      }

      id = R.id.ip;
      TextView ip = ViewBindings.findChildViewById(rootView, id);
      if (ip == null) {
        break missingId;
      }

      id = R.id.layTime;
      LinearLayout layTime = ViewBindings.findChildViewById(rootView, id);
      if (layTime == null) {
        break missingId;
      }

      id = R.id.mac;
      TextView mac = ViewBindings.findChildViewById(rootView, id);
      if (mac == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.signalStrength;
      TextView signalStrength = ViewBindings.findChildViewById(rootView, id);
      if (signalStrength == null) {
        break missingId;
      }

      id = R.id.speed;
      TextView speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      id = R.id.speedUnit;
      TextView speedUnit = ViewBindings.findChildViewById(rootView, id);
      if (speedUnit == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The root cast comes last; a root that is not a LinearLayout fails here with a
      // ClassCastException rather than the missing-view error.
      return new ItemWifiConnectionBinding((LinearLayout) rootView, channel, encryption, frequency,
          ip, layTime, mac, name, signalStrength, speed, speedUnit, time);
    }
    // id holds whichever lookup failed last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name from getResourceName carries package, type and entry, for example one
    // ending in id/speedUnit when that lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
