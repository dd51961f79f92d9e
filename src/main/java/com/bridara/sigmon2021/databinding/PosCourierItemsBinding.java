/*
 * Binds the views of the pos_courier_items layout to typed fields, so callers reach each child
 * without their own lookups. Both inflate overloads feed into bind. bind looks up seven children
 * in a fixed order and only then builds the instance through the private constructor. Each field
 * is therefore set once and non-null for the life of the binding, and getRoot returns the
 * LinearLayout that was inflated or passed to bind.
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

public final class PosCourierItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView distancePos;

  @NonNull
  public final ImageView imgBrand;

  @NonNull
  public final TextView officeName;

  @NonNull
  public final LinearLayout posMaps;

  @NonNull
  public final LinearLayout posPhone;

  @NonNull
  public final LinearLayout posWeb;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private PosCourierItemsBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull TextView distancePos, @NonNull ImageView imgBrand, @NonNull TextView officeName,
      @NonNull LinearLayout posMaps, @NonNull LinearLayout posPhone,
      @NonNull LinearLayout posWeb) {
    this.rootView = rootView;
    this.address = address;
    this.distancePos = distancePos;
    this.imgBrand = imgBrand;
    this.officeName = officeName;
    this.posMaps = posMaps;
    this.posPhone = posPhone;
    this.posWeb = posWeb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PosCourierItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PosCourierItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params, but attach is left false here because attaching is
    // done by hand below. If attachToParent is true, parent must not be null, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.pos_courier_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PosCourierItemsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.address;
      // findChildViewById searches below rootView, so a root that itself carries this id does not
      // count as found.
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.distancePos;
      TextView distancePos = ViewBindings.findChildViewById(rootView, id);
      if (distancePos == null) {
        break missingId;
      }

      id = R.id.imgBrand;
      ImageView imgBrand = ViewBindings.findChildViewById(rootView, id);
      if (imgBrand == null) {
        break missingId;
      }

      id = R.id.officeName;
      TextView officeName = ViewBindings.findChildViewById(rootView, id);
      if (officeName == null) {
        break missingId;
      }

      id = R.id.posMaps;
      LinearLayout posMaps = ViewBindings.findChildViewById(rootView, id);
      if (posMaps == null) {
        break missingId;
      }

      id = R.id.posPhone;
      LinearLayout posPhone = ViewBindings.findChildViewById(rootView, id);
      if (posPhone == null) {
        break missingId;
      }

      id = R.id.posWeb;
      LinearLayout posWeb = ViewBindings.findChildViewById(rootView, id);
      if (posWeb == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout, even
      // when all seven children were found.
      return new PosCourierItemsBinding((LinearLayout) rootView, address, distancePos, imgBrand,
          officeName, posMaps, posPhone, posWeb);
    }
    // Reached only through a break, with id naming the first view missing in lookup order. If
    // address and posWeb are both absent, the message names address.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
