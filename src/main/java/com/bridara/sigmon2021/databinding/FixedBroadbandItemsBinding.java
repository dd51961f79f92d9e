/*
 * Gives typed access to the views of fixed_broadband_items: two TextViews, an ImageView and two
 * nested LinearLayouts under a LinearLayout root. Inflation always passes through bind, which
 * resolves the five children by id in a fixed order. It throws, naming the first absent id, before
 * building anything, so every field of a returned instance is non-null.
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

public final class FixedBroadbandItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ispName;

  @NonNull
  public final LinearLayout phoneCall;

  @NonNull
  public final ImageView providerImage;

  @NonNull
  public final TextView providerName;

  @NonNull
  public final LinearLayout urlWebsite;

  /**
   * Only bind calls this, passing the root it received cast to LinearLayout and the five views it
   * found.
   */
  private FixedBroadbandItemsBinding(@NonNull LinearLayout rootView, @NonNull TextView ispName,
      @NonNull LinearLayout phoneCall, @NonNull ImageView providerImage,
      @NonNull TextView providerName, @NonNull LinearLayout urlWebsite) {
    this.rootView = rootView;
    this.ispName = ispName;
    this.phoneCall = phoneCall;
    this.providerImage = providerImage;
    this.providerName = providerName;
    this.urlWebsite = urlWebsite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout attributes have no container to produce layout
   * parameters, and the view is returned unattached.
   */
  @NonNull
  public static FixedBroadbandItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FixedBroadbandItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fixed_broadband_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FixedBroadbandItemsBinding bind(@NonNull View rootView) {
    // The id of the first missing child view is kept for the error message.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below, while the success
    // path returns from inside it.
    missingId: {
      id = R.id.ispName;
      TextView ispName = ViewBindings.findChildViewById(rootView, id);
      if (ispName == null) {
        break missingId;
      }

      id = R.id.phoneCall;
      LinearLayout phoneCall = ViewBindings.findChildViewById(rootView, id);
      if (phoneCall == null) {
        break missingId;
      }

      id = R.id.providerImage;
      ImageView providerImage = ViewBindings.findChildViewById(rootView, id);
      if (providerImage == null) {
        break missingId;
      }

      id = R.id.providerName;
      TextView providerName = ViewBindings.findChildViewById(rootView, id);
      if (providerName == null) {
        break missingId;
      }

      id = R.id.urlWebsite;
      LinearLayout urlWebsite = ViewBindings.findChildViewById(rootView, id);
      if (urlWebsite == null) {
        break missingId;
      }

      // Reached only when ispName, phoneCall, providerImage, providerName and urlWebsite were all
      // found.
      return new FixedBroadbandItemsBinding((LinearLayout) rootView, ispName, phoneCall,
          providerImage, providerName, urlWebsite);
    }
    // A layout that has every child but urlWebsite runs four successful lookups, then breaks with
    // id equal to R.id.urlWebsite, so the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
