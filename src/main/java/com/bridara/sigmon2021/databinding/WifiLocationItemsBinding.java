/*
 * Binds the wifi_location_items layout: a LinearLayout root holding the buttonWeb LinearLayout,
 * the wifiImage ImageView and the wifiName TextView. inflate produces the root, and bind resolves
 * the three children in that order. bind returns a binding only when each is present, and
 * otherwise throws a NullPointerException with the first missing child's name.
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

public final class WifiLocationItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonWeb;

  @NonNull
  public final ImageView wifiImage;

  @NonNull
  public final TextView wifiName;

  private WifiLocationItemsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonWeb, @NonNull ImageView wifiImage, @NonNull TextView wifiName) {
    this.rootView = rootView;
    this.buttonWeb = buttonWeb;
    this.wifiImage = wifiImage;
    this.wifiName = wifiName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiLocationItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiLocationItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only when attachToParent is true, in which
    // case parent must not be null.
    View root = inflater.inflate(R.layout.wifi_location_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiLocationItemsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.buttonWeb;
      LinearLayout buttonWeb = ViewBindings.findChildViewById(rootView, id);
      if (buttonWeb == null) {
        break missingId;
      }

      id = R.id.wifiImage;
      // A view of another class under wifiImage throws ClassCastException on this assignment
      // rather than taking the missing-id path.
      ImageView wifiImage = ViewBindings.findChildViewById(rootView, id);
      if (wifiImage == null) {
        break missingId;
      }

      id = R.id.wifiName;
      TextView wifiName = ViewBindings.findChildViewById(rootView, id);
      if (wifiName == null) {
        break missingId;
      }

      // All three lookups succeeded here; the cast still needs the bound view to be a
      // LinearLayout.
      return new WifiLocationItemsBinding((LinearLayout) rootView, buttonWeb, wifiImage, wifiName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
