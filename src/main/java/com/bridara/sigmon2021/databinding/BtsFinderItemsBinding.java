/*
 * Gives typed access to the views of the bts_finder_items layout: three TextViews, an ImageView
 * and a nested LinearLayout under a LinearLayout root. Either inflate overload inflates the layout
 * and passes its root to bind. bind looks up the five children by id in declaration order and
 * throws, naming the first absent id, before any instance exists.
 */
package com.bridara.sigmon2021.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridara.sigmon2021.R;

public final class BtsFinderItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btsAddress;

  @NonNull
  public final TextView btsDistance;

  @NonNull
  public final TextView btsOperator;

  @NonNull
  public final ImageView imgOprs;

  @NonNull
  public final LinearLayout layCompass;

  private BtsFinderItemsBinding(@NonNull LinearLayout rootView, @NonNull TextView btsAddress,
      @NonNull TextView btsDistance, @NonNull TextView btsOperator, @NonNull ImageView imgOprs,
      @NonNull LinearLayout layCompass) {
    this.rootView = rootView;
    this.btsAddress = btsAddress;
    this.btsDistance = btsDistance;
    this.btsOperator = btsOperator;
    this.imgOprs = imgOprs;
    this.layCompass = layCompass;
  }

  /**
   * Returns the same LinearLayout that bind received, typed as LinearLayout rather than as a plain
   * View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root gets no layout parameters from a
   * container and is returned detached.
   */
  @NonNull
  public static BtsFinderItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtsFinderItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bts_finder_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtsFinderItemsBinding bind(@NonNull View rootView) {
    // The id of the first missing child view is kept for the error message.
    int id;
    missingId: {
      id = R.id.btsAddress;
      TextView btsAddress = ViewBindings.findChildViewById(rootView, id);
      if (btsAddress == null) {
        break missingId;
      }

      id = R.id.btsDistance;
      TextView btsDistance = ViewBindings.findChildViewById(rootView, id);
      if (btsDistance == null) {
        break missingId;
      }

      id = R.id.btsOperator;
      TextView btsOperator = ViewBindings.findChildViewById(rootView, id);
      if (btsOperator == null) {
        break missingId;
      }

      id = R.id.imgOprs;
      // If a view with this id exists but is not an ImageView, the generic lookup's result fails
      // the cast on assignment instead of yielding null. A type mismatch therefore surfaces as
      // ClassCastException rather than the missing-view message.
      ImageView imgOprs = ViewBindings.findChildViewById(rootView, id);
      if (imgOprs == null) {
        break missingId;
      }

      id = R.id.layCompass;
      LinearLayout layCompass = ViewBindings.findChildViewById(rootView, id);
      if (layCompass == null) {
        break missingId;
      }

      return new BtsFinderItemsBinding((LinearLayout) rootView, btsAddress, btsDistance,
          btsOperator, imgOprs, layCompass);
    }
    // id still holds whichever lookup failed. With btsAddress present and btsDistance absent it is
    // R.id.btsDistance, and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
