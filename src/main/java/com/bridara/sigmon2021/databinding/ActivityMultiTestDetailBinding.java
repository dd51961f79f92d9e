/*
 * Inflates or wraps the activity_multi_test_detail layout and keeps its root plus nineteen child
 * views as typed, final fields. Unlike the other layouts here, its root is a LinearLayout, so
 * getRoot returns that type and bind casts to it. Either inflate method inflates the layout and
 * passes the root to bind; bind resolves the nineteen ids in field order and calls the private
 * constructor only when every one is present, throwing with the first missing id otherwise. Most
 * fields are TextViews, alongside two ImageViews and two RelativeLayouts.
 */
package com.bridara.sigmon2021.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridara.sigmon2021.R;

public final class ActivityMultiTestDetailBinding implements ViewBinding {
  /**
   * Declared as LinearLayout, matching the cast in bind; the outermost view of the layout must be
   * a LinearLayout or bind throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backArrow;

  /**
   * Expected to be a RelativeLayout, as in ActivityForgotpasswordBinding, whereas
   * ActivityMultiTestBinding types the header id as ConstraintLayout.
   */
  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView imgCurrentTest;

  /**
   * Resolved from R.id.maps and required to be a RelativeLayout; like every other field, its
   * absence makes bind fail.
   */
  @NonNull
  public final RelativeLayout maps;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView txtBuffer;

  @NonNull
  public final TextView txtCurrentTest;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDownload;

  @NonNull
  public final TextView txtInitBuff;

  @NonNull
  public final TextView txtIpAddress;

  @NonNull
  public final TextView txtLoading;

  @NonNull
  public final TextView txtPing;

  @NonNull
  public final TextView txtSelular;

  @NonNull
  public final TextView txtServer;

  @NonNull
  public final TextView txtUpload;

  @NonNull
  public final TextView txtVideoThroughput;

  @NonNull
  public final TextView txtWebThroughput;

  @NonNull
  public final TextView txtWebsite;

  /**
   * Private, so the nineteen-view binding can only come from bind after each view has been located
   * and checked for null.
   */
  private ActivityMultiTestDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backArrow, @NonNull RelativeLayout header,
      @NonNull ImageView imgCurrentTest, @NonNull RelativeLayout maps,
      @NonNull TextView titleText, @NonNull TextView txtBuffer, @NonNull TextView txtCurrentTest,
      @NonNull TextView txtDate, @NonNull TextView txtDownload, @NonNull TextView txtInitBuff,
      @NonNull TextView txtIpAddress, @NonNull TextView txtLoading, @NonNull TextView txtPing,
      @NonNull TextView txtSelular, @NonNull TextView txtServer, @NonNull TextView txtUpload,
      @NonNull TextView txtVideoThroughput, @NonNull TextView txtWebThroughput,
      @NonNull TextView txtWebsite) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.header = header;
    this.imgCurrentTest = imgCurrentTest;
    this.maps = maps;
    this.titleText = titleText;
    this.txtBuffer = txtBuffer;
    this.txtCurrentTest = txtCurrentTest;
    this.txtDate = txtDate;
    this.txtDownload = txtDownload;
    this.txtInitBuff = txtInitBuff;
    this.txtIpAddress = txtIpAddress;
    this.txtLoading = txtLoading;
    this.txtPing = txtPing;
    this.txtSelular = txtSelular;
    this.txtServer = txtServer;
    this.txtUpload = txtUpload;
    this.txtVideoThroughput = txtVideoThroughput;
    this.txtWebThroughput = txtWebThroughput;
    this.txtWebsite = txtWebsite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultiTestDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attachment, so the root gets no parent
    // layout parameters and must be attached by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiTestDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attachment is always false so that the call
    // returns the inflated root, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_multi_test_detail, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // unchecked.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultiTestDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // Lookups follow field order, so with both txtDate and txtWebsite missing, id holds
      // R.id.txtDate when the block exits and only that id is reported.
      id = R.id.backArrow;
      // If a view with this id exists but has another class, the generic lookup's result fails
      // this assignment with ClassCastException rather than breaking out.
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imgCurrentTest;
      ImageView imgCurrentTest = ViewBindings.findChildViewById(rootView, id);
      if (imgCurrentTest == null) {
        break missingId;
      }

      id = R.id.maps;
      RelativeLayout maps = ViewBindings.findChildViewById(rootView, id);
      if (maps == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.txtBuffer;
      TextView txtBuffer = ViewBindings.findChildViewById(rootView, id);
      if (txtBuffer == null) {
        break missingId;
      }

      id = R.id.txtCurrentTest;
      TextView txtCurrentTest = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentTest == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtDownload;
      TextView txtDownload = ViewBindings.findChildViewById(rootView, id);
      if (txtDownload == null) {
        break missingId;
      }

      id = R.id.txtInitBuff;
      TextView txtInitBuff = ViewBindings.findChildViewById(rootView, id);
      if (txtInitBuff == null) {
        break missingId;
      }

      id = R.id.txtIpAddress;
      TextView txtIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtIpAddress == null) {
        break missingId;
      }

      id = R.id.txtLoading;
      TextView txtLoading = ViewBindings.findChildViewById(rootView, id);
      if (txtLoading == null) {
        break missingId;
      }

      id = R.id.txtPing;
      TextView txtPing = ViewBindings.findChildViewById(rootView, id);
      if (txtPing == null) {
        break missingId;
      }

      id = R.id.txtSelular;
      TextView txtSelular = ViewBindings.findChildViewById(rootView, id);
      if (txtSelular == null) {
        break missingId;
      }

      id = R.id.txtServer;
      TextView txtServer = ViewBindings.findChildViewById(rootView, id);
      if (txtServer == null) {
        break missingId;
      }

      id = R.id.txtUpload;
      TextView txtUpload = ViewBindings.findChildViewById(rootView, id);
      if (txtUpload == null) {
        break missingId;
      }

      id = R.id.txtVideoThroughput;
      TextView txtVideoThroughput = ViewBindings.findChildViewById(rootView, id);
      if (txtVideoThroughput == null) {
        break missingId;
      }

      id = R.id.txtWebThroughput;
      TextView txtWebThroughput = ViewBindings.findChildViewById(rootView, id);
      if (txtWebThroughput == null) {
        break missingId;
      }

      id = R.id.txtWebsite;
      TextView txtWebsite = ViewBindings.findChildViewById(rootView, id);
      if (txtWebsite == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all nineteen lookups succeed, so a root of the
      // wrong class is reported as ClassCastException, never as a missing view.
      return new ActivityMultiTestDetailBinding((LinearLayout) rootView, backArrow, header,
          imgCurrentTest, maps, titleText, txtBuffer, txtCurrentTest, txtDate, txtDownload,
          txtInitBuff, txtIpAddress, txtLoading, txtPing, txtSelular, txtServer, txtUpload,
          txtVideoThroughput, txtWebThroughput, txtWebsite);
    }
    // The id left by the failed lookup is converted to its resource name, giving a message that
    // ends in something like id/txtPing instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised rather than returned, so bind and both inflate methods never yield null or a binding
    // with some fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
