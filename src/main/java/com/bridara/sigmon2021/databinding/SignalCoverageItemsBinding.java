/*
 * Gives typed access to the five children of the signal_coverage_items layout: four
 * AppCompatImageView status icons and one ImageView. inflate creates the view tree and hands it to
 * bind, which resolves each child by id. bind returns a binding only when all five exist, and
 * otherwise throws with the first absent id. getRoot returns the LinearLayout root so callers can
 * add it to a hierarchy.
 */
package com.bridara.sigmon2021.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridara.sigmon2021.R;

public final class SignalCoverageItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView fiveGStatus;

  @NonNull
  public final AppCompatImageView fourGStatus;

  @NonNull
  public final ImageView providerImage;

  @NonNull
  public final AppCompatImageView threeGStatus;

  @NonNull
  public final AppCompatImageView twoGStatus;

  /**
   * Reached only from bind, so every argument has already been checked non-null.
   */
  private SignalCoverageItemsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView fiveGStatus, @NonNull AppCompatImageView fourGStatus,
      @NonNull ImageView providerImage, @NonNull AppCompatImageView threeGStatus,
      @NonNull AppCompatImageView twoGStatus) {
    this.rootView = rootView;
    this.fiveGStatus = fiveGStatus;
    this.fourGStatus = fourGStatus;
    this.providerImage = providerImage;
    this.threeGStatus = threeGStatus;
    this.twoGStatus = twoGStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignalCoverageItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignalCoverageItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, then adds the root by hand if asked. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.signal_coverage_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignalCoverageItemsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.fiveGStatus;
      // The declared type must match the layout's view. A view of another class under this id
      // fails with a ClassCastException on this assignment rather than taking the missing-view
      // path.
      AppCompatImageView fiveGStatus = ViewBindings.findChildViewById(rootView, id);
      if (fiveGStatus == null) {
        break missingId;
      }

      id = R.id.fourGStatus;
      AppCompatImageView fourGStatus = ViewBindings.findChildViewById(rootView, id);
      if (fourGStatus == null) {
        break missingId;
      }

      id = R.id.providerImage;
      ImageView providerImage = ViewBindings.findChildViewById(rootView, id);
      if (providerImage == null) {
        break missingId;
      }

      id = R.id.threeGStatus;
      AppCompatImageView threeGStatus = ViewBindings.findChildViewById(rootView, id);
      if (threeGStatus == null) {
        break missingId;
      }

      id = R.id.twoGStatus;
      AppCompatImageView twoGStatus = ViewBindings.findChildViewById(rootView, id);
      if (twoGStatus == null) {
        break missingId;
      }

      // Casting rootView here requires the bound view to be the layout's LinearLayout root.
      return new SignalCoverageItemsBinding((LinearLayout) rootView, fiveGStatus, fourGStatus,
          providerImage, threeGStatus, twoGStatus);
    }
    // getResourceName turns the int id into its package:type/name string. If only twoGStatus is
    // absent, the message ends in id/twoGStatus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
