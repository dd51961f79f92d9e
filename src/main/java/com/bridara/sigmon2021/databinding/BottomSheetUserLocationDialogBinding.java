/*
 * Gives typed access to the views of the bottom_sheet_user_location_dialog layout: a LinearLayout
 * root holding a FrameLayout, a nested LinearLayout and four TextViews. Both inflate overloads
 * inflate that layout and hand its root to bind. bind finds each required child by id in a fixed
 * order, then either builds the instance or throws, naming the first id it could not find. The
 * constructor is private and every field is final, so instances come only from bind and their
 * references never change.
 */
package com.bridara.sigmon2021.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridara.sigmon2021.R;

public final class BottomSheetUserLocationDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final LinearLayout mapLayout;

  @NonNull
  public final TextView txtLat;

  @NonNull
  public final TextView txtLocationMessage;

  @NonNull
  public final TextView txtLong;

  /**
   * Stores views that bind has already found; no argument can be null, because bind throws before
   * reaching this call if any lookup fails.
   */
  private BottomSheetUserLocationDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnClose, @NonNull FrameLayout mapContainer,
      @NonNull LinearLayout mapLayout, @NonNull TextView txtLat,
      @NonNull TextView txtLocationMessage, @NonNull TextView txtLong) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.mapContainer = mapContainer;
    this.mapLayout = mapLayout;
    this.txtLat = txtLat;
    this.txtLocationMessage = txtLocationMessage;
    this.txtLong = txtLong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetUserLocationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetUserLocationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated with attachToParent false, so parent only supplies layout
    // parameters, and it is added by hand below; passing true with a null parent therefore fails
    // at parent.addView.
    View root = inflater.inflate(R.layout.bottom_sheet_user_location_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetUserLocationDialogBinding bind(@NonNull View rootView) {
    // The id of the first missing child view is kept for the error message.
    int id;
    missingId: {
      id = R.id.btnClose;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.mapContainer;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.mapLayout;
      LinearLayout mapLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }

      id = R.id.txtLat;
      TextView txtLat = ViewBindings.findChildViewById(rootView, id);
      if (txtLat == null) {
        break missingId;
      }

      id = R.id.txtLocationMessage;
      TextView txtLocationMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtLocationMessage == null) {
        break missingId;
      }

      id = R.id.txtLong;
      TextView txtLong = ViewBindings.findChildViewById(rootView, id);
      if (txtLong == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root class throws
      // ClassCastException here instead of the missing-view error.
      return new BottomSheetUserLocationDialogBinding((LinearLayout) rootView, btnClose,
          mapContainer, mapLayout, txtLat, txtLocationMessage, txtLong);
    }
    // Reached only by a break. If txtLat and txtLong are both absent, the break happens at txtLat,
    // so only that id is turned into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
