/*
 * Binds the activity_multi_test_result layout the same way: inflate builds the tree, bind looks up
 * nine required children by id, and the private constructor stores them in final fields. A missing
 * child raises a NullPointerException naming the first absent id, and the root must be a
 * RelativeLayout.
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
 * Only nine children are bound here, so any other views in this layout are reachable only through
 * getRoot.
 */
public final class ActivityMultiTestResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgCurrentTest;

  @NonNull
  public final RelativeLayout layDetail;

  @NonNull
  public final RelativeLayout layRestart;

  @NonNull
  public final TextView txtCurrentTest;

  @NonNull
  public final TextView txtSpeed;

  @NonNull
  public final TextView txtSpeed1;

  @NonNull
  public final TextView txtSpeed2;

  @NonNull
  public final TextView txtVideo1;

  /**
   * Four of the parameters are TextViews in a row, so the argument order in bind must match
   * exactly or the views are swapped without any error.
   */
  private ActivityMultiTestResultBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack,
      @NonNull ImageView imgCurrentTest, @NonNull RelativeLayout layDetail,
      @NonNull RelativeLayout layRestart, @NonNull TextView txtCurrentTest,
      @NonNull TextView txtSpeed, @NonNull TextView txtSpeed1, @NonNull TextView txtSpeed2,
      @NonNull TextView txtVideo1) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgCurrentTest = imgCurrentTest;
    this.layDetail = layDetail;
    this.layRestart = layRestart;
    this.txtCurrentTest = txtCurrentTest;
    this.txtSpeed = txtSpeed;
    this.txtSpeed1 = txtSpeed1;
    this.txtSpeed2 = txtSpeed2;
    this.txtVideo1 = txtVideo1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultiTestResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and without attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiTestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater in every case; when attachToParent is true, the explicit
    // addView below does the attaching, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_multi_test_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultiTestResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup first sets id, so a break reports exactly that view; imgBack is checked first
      // and so wins when several views are missing.
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgCurrentTest;
      ImageView imgCurrentTest = ViewBindings.findChildViewById(rootView, id);
      if (imgCurrentTest == null) {
        break missingId;
      }

      id = R.id.layDetail;
      RelativeLayout layDetail = ViewBindings.findChildViewById(rootView, id);
      if (layDetail == null) {
        break missingId;
      }

      id = R.id.layRestart;
      RelativeLayout layRestart = ViewBindings.findChildViewById(rootView, id);
      if (layRestart == null) {
        break missingId;
      }

      id = R.id.txtCurrentTest;
      TextView txtCurrentTest = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentTest == null) {
        break missingId;
      }

      id = R.id.txtSpeed;
      TextView txtSpeed = ViewBindings.findChildViewById(rootView, id);
      if (txtSpeed == null) {
        break missingId;
      }

      id = R.id.txtSpeed1;
      TextView txtSpeed1 = ViewBindings.findChildViewById(rootView, id);
      if (txtSpeed1 == null) {
        break missingId;
      }

      id = R.id.txtSpeed2;
      TextView txtSpeed2 = ViewBindings.findChildViewById(rootView, id);
      if (txtSpeed2 == null) {
        break missingId;
      }

      id = R.id.txtVideo1;
      TextView txtVideo1 = ViewBindings.findChildViewById(rootView, id);
      if (txtVideo1 == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all nine lookups have succeeded.
      return new ActivityMultiTestResultBinding((RelativeLayout) rootView, imgBack, imgCurrentTest,
          layDetail, layRestart, txtCurrentTest, txtSpeed, txtSpeed1, txtSpeed2, txtVideo1);
    }
    // The id still holds the value from the failing lookup, and getResourceName turns it into a
    // readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
