/*
 * Gives typed, non-null references to the views of the activity_network_compass layout, rooted at
 * a RelativeLayout. The inflate overloads build the tree and pass its root to bind; bind resolves
 * 12 child views by id and passes them to the private constructor, which stores them unchanged.
 * bind stops at the first id it cannot find and throws with that id's name, so every field of a
 * returned binding is set.
 */
package com.bridara.sigmon2021.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridara.sigmon2021.R;

public final class ActivityNetworkCompassBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backArrow;

  /**
   * compass, setPoint and targetingArrow are typed AppCompatImageView, so the views under those
   * ids must be that class at runtime, declared so in XML or produced by an AppCompat-aware
   * inflater; a plain ImageView there makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatImageView compass;

  @NonNull
  public final FrameLayout compassContainer;

  @NonNull
  public final TextView facingText;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView imgOprs;

  @NonNull
  public final AppCompatImageView setPoint;

  @NonNull
  public final AppCompatImageView targetingArrow;

  @NonNull
  public final TextView textDirection;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView txtSubTitle;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private and called only from bind once every lookup is non-null; the five TextView and three
   * AppCompatImageView parameters must arrive in this order, since a swap within one type would
   * still compile.
   */
  private ActivityNetworkCompassBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backArrow, @NonNull AppCompatImageView compass,
      @NonNull FrameLayout compassContainer, @NonNull TextView facingText,
      @NonNull RelativeLayout header, @NonNull ImageView imgOprs,
      @NonNull AppCompatImageView setPoint, @NonNull AppCompatImageView targetingArrow,
      @NonNull TextView textDirection, @NonNull TextView titleText, @NonNull TextView txtSubTitle,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.compass = compass;
    this.compassContainer = compassContainer;
    this.facingText = facingText;
    this.header = header;
    this.imgOprs = imgOprs;
    this.setPoint = setPoint;
    this.targetingArrow = targetingArrow;
    this.textDirection = textDirection;
    this.titleText = titleText;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  /**
   * Returns the root typed as RelativeLayout, narrowing ViewBinding's View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNetworkCompassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNetworkCompassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root rather than parent;
    // parent only lends LayoutParams, and attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_network_compass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing view throws with the root already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityNetworkCompassBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported.
    int id;
    // A failed lookup breaks to the throw below while id still holds the id just tried: if every
    // lookup through setPoint succeeds and targetingArrow fails, id is R.id.targetingArrow and the
    // message names it.
    missingId: {
      id = R.id.backArrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.compass;
      AppCompatImageView compass = ViewBindings.findChildViewById(rootView, id);
      if (compass == null) {
        break missingId;
      }

      id = R.id.compassContainer;
      FrameLayout compassContainer = ViewBindings.findChildViewById(rootView, id);
      if (compassContainer == null) {
        break missingId;
      }

      id = R.id.facingText;
      TextView facingText = ViewBindings.findChildViewById(rootView, id);
      if (facingText == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imgOprs;
      ImageView imgOprs = ViewBindings.findChildViewById(rootView, id);
      if (imgOprs == null) {
        break missingId;
      }

      id = R.id.setPoint;
      AppCompatImageView setPoint = ViewBindings.findChildViewById(rootView, id);
      if (setPoint == null) {
        break missingId;
      }

      id = R.id.targetingArrow;
      AppCompatImageView targetingArrow = ViewBindings.findChildViewById(rootView, id);
      if (targetingArrow == null) {
        break missingId;
      }

      id = R.id.textDirection;
      TextView textDirection = ViewBindings.findChildViewById(rootView, id);
      if (textDirection == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.txtSubTitle;
      TextView txtSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitle == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all 12 lookups, so a tree with every id but
      // another root type ends in ClassCastException here.
      return new ActivityNetworkCompassBinding((RelativeLayout) rootView, backArrow, compass,
          compassContainer, facingText, header, imgOprs, setPoint, targetingArrow, textDirection,
          titleText, txtSubTitle, txtTitle);
    }
    // Reached only through a break; the failing id's resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
