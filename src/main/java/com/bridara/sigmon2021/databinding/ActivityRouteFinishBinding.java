/*
 * Binds the route-finish layout. inflate builds R.layout.activity_route_finish and passes its root
 * to bind, which finds eleven child views by id and stores them in final fields next to the
 * RelativeLayout root. Lookups run in a fixed order, and the binding is built only when all of
 * them succeed. The first missing view aborts with a NullPointerException that names its id.
 */
package com.bridara.sigmon2021.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridara.sigmon2021.R;

/**
 * Generated class from viewBinding, replacing findViewById calls.
 */
@SuppressWarnings("all")
public final class ActivityRouteFinishBinding implements ViewBinding {
  /**
   * The private root is returned by getRoot. bind casts the supplied view to RelativeLayout, so
   * the layout's top-level element must be a RelativeLayout or a subclass.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final TextView btnStart;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView titleText;

  /**
   * The 4G and 5G readings each use two TextViews with separate ids, and all four are required by
   * bind.
   */
  @NonNull
  public final TextView txt4G;

  @NonNull
  public final TextView txt4GPercent;

  @NonNull
  public final TextView txt5G;

  @NonNull
  public final TextView txt5GPercent;

  @NonNull
  public final TextView txtDistance;

  @NonNull
  public final TextView txtDuration;

  @NonNull
  public final TextView txtNetworkBand;

  private ActivityRouteFinishBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backArrow,
      @NonNull TextView btnStart, @NonNull RelativeLayout header, @NonNull TextView titleText,
      @NonNull TextView txt4G, @NonNull TextView txt4GPercent, @NonNull TextView txt5G,
      @NonNull TextView txt5GPercent, @NonNull TextView txtDistance, @NonNull TextView txtDuration,
      @NonNull TextView txtNetworkBand) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.btnStart = btnStart;
    this.header = header;
    this.titleText = titleText;
    this.txt4G = txt4G;
    this.txt4GPercent = txt4GPercent;
    this.txt5G = txt5G;
    this.txt5GPercent = txt5GPercent;
    this.txtDistance = txtDistance;
    this.txtDuration = txtDuration;
    this.txtNetworkBand = txtNetworkBand;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRouteFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the result is a detached root without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRouteFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is this layout's root. Attachment, when
    // requested, is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_route_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRouteFinishBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that after a break it still holds the id that was not found.
    int id;
    missingId: {
      id = R.id.backArrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.btnStart;
      TextView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Example: a layout without txt4G breaks here with id equal to R.id.txt4G. txt4GPercent and
      // the later lookups are skipped, and the message names txt4G.
      id = R.id.txt4G;
      TextView txt4G = ViewBindings.findChildViewById(rootView, id);
      if (txt4G == null) {
        break missingId;
      }

      id = R.id.txt4GPercent;
      TextView txt4GPercent = ViewBindings.findChildViewById(rootView, id);
      if (txt4GPercent == null) {
        break missingId;
      }

      id = R.id.txt5G;
      TextView txt5G = ViewBindings.findChildViewById(rootView, id);
      if (txt5G == null) {
        break missingId;
      }

      id = R.id.txt5GPercent;
      TextView txt5GPercent = ViewBindings.findChildViewById(rootView, id);
      if (txt5GPercent == null) {
        break missingId;
      }

      id = R.id.txtDistance;
      TextView txtDistance = ViewBindings.findChildViewById(rootView, id);
      if (txtDistance == null) {
        break missingId;
      }

      id = R.id.txtDuration;
      TextView txtDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtDuration == null) {
        break missingId;
      }

      id = R.id.txtNetworkBand;
      TextView txtNetworkBand = ViewBindings.findChildViewById(rootView, id);
      if (txtNetworkBand == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned views. The root cast is the last check
      // before construction.
      return new ActivityRouteFinishBinding((RelativeLayout) rootView, backArrow, btnStart, header,
          titleText, txt4G, txt4GPercent, txt5G, txt5GPercent, txtDistance, txtDuration,
          txtNetworkBand);
    }
    // The failing id is turned into its resource name for the message. Only the first missing id
    // in lookup order is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
