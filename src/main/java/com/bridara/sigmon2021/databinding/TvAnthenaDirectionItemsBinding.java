/*
 * Holds typed references to the address and organizer TextViews and the layCompass LinearLayout of
 * the tv_anthena_direction_items layout. Both inflate overloads end in bind, which looks the three
 * up in that order. bind builds the binding only when all three are found, and otherwise throws
 * with the first absent id's resource name.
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

public final class TvAnthenaDirectionItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final LinearLayout layCompass;

  @NonNull
  public final TextView organizer;

  /**
   * Private, so a binding exists only after bind has checked all three children.
   */
  private TvAnthenaDirectionItemsBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull LinearLayout layCompass, @NonNull TextView organizer) {
    this.rootView = rootView;
    this.address = address;
    this.layCompass = layCompass;
    this.organizer = organizer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvAnthenaDirectionItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvAnthenaDirectionItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for layout params but never attaches here. The optional addView below does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.tv_anthena_direction_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvAnthenaDirectionItemsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.layCompass;
      LinearLayout layCompass = ViewBindings.findChildViewById(rootView, id);
      if (layCompass == null) {
        break missingId;
      }

      id = R.id.organizer;
      TextView organizer = ViewBindings.findChildViewById(rootView, id);
      if (organizer == null) {
        break missingId;
      }

      // The cast assumes the view passed in is a LinearLayout, as the root produced by inflate is.
      return new TvAnthenaDirectionItemsBinding((LinearLayout) rootView, address, layCompass,
          organizer);
    }
    // With only organizer missing, id was last set to R.id.organizer, so the message names
    // organizer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
