/*
 * Collects typed references to the views of the activity_web_test_result layout, whose root is a
 * RelativeLayout. The inflate overloads inflate that layout and send its root to bind. bind
 * resolves fourteen required children by id, including a Button and a RelativeLayout. It creates
 * the binding only when every lookup succeeds. The first view not found aborts the process with a
 * NullPointerException naming its resource, so a returned binding has no null fields.
 */
package com.bridara.sigmon2021.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridara.sigmon2021.R;

public final class ActivityWebTestResultBinding implements ViewBinding {
  /**
   * The layout's root, exposed through getRoot; bind obtains it by casting to RelativeLayout,
   * which throws ClassCastException for any other root type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is final and holds a view bind has confirmed is not null.
   */
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgCurrentTest;

  @NonNull
  public final RelativeLayout layDetail;

  @NonNull
  public final Button layRestart;

  @NonNull
  public final TextView tvBufferingTime;

  @NonNull
  public final TextView tvDataUsed;

  @NonNull
  public final TextView tvInitialLoading;

  @NonNull
  public final TextView tvNetworkOperator;

  @NonNull
  public final TextView tvNetworkType;

  @NonNull
  public final TextView tvPerformanceRate;

  @NonNull
  public final TextView txtCurrentTest;

  @NonNull
  public final TextView txtSending;

  @NonNull
  public final TextView txtSpeed;

  @NonNull
  public final TextView txtWebsite;

  /**
   * Private, so only bind creates instances, and only after all fourteen lookups succeed.
   */
  private ActivityWebTestResultBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack,
      @NonNull ImageView imgCurrentTest, @NonNull RelativeLayout layDetail,
      @NonNull Button layRestart, @NonNull TextView tvBufferingTime, @NonNull TextView tvDataUsed,
      @NonNull TextView tvInitialLoading, @NonNull TextView tvNetworkOperator,
      @NonNull TextView tvNetworkType, @NonNull TextView tvPerformanceRate,
      @NonNull TextView txtCurrentTest, @NonNull TextView txtSending, @NonNull TextView txtSpeed,
      @NonNull TextView txtWebsite) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgCurrentTest = imgCurrentTest;
    this.layDetail = layDetail;
    this.layRestart = layRestart;
    this.tvBufferingTime = tvBufferingTime;
    this.tvDataUsed = tvDataUsed;
    this.tvInitialLoading = tvInitialLoading;
    this.tvNetworkOperator = tvNetworkOperator;
    this.tvNetworkType = tvNetworkType;
    this.tvPerformanceRate = tvPerformanceRate;
    this.txtCurrentTest = txtCurrentTest;
    this.txtSending = txtSending;
    this.txtSpeed = txtSpeed;
    this.txtWebsite = txtWebsite;
  }

  /**
   * Returns the view passed to bind, typed as RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the root is returned unattached and gets no container layout parameters.
   */
  @NonNull
  public static ActivityWebTestResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, since attaching would make it return parent rather
   * than the layout's root; parent still shapes the root's layout parameters.
   */
  @NonNull
  public static ActivityWebTestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web_test_result, parent, false);
    // Manual attachment calls addView on parent, so a true attachToParent requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go in field order, and the first one that fails ends the search. For example, with
   * imgBack and imgCurrentTest found but layDetail missing, the block exits with id holding
   * R.id.layDetail, and the message ends in id/layDetail.
   */
  @NonNull
  public static ActivityWebTestResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Breaking out skips the constructor call at the end of this block; id then holds the id of
    // the failed lookup for the error path.
    missingId: {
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

      // The lookup is generic, so assigning to Button casts the found view; a view of another type
      // under this id throws ClassCastException instead of returning null.
      id = R.id.layRestart;
      Button layRestart = ViewBindings.findChildViewById(rootView, id);
      if (layRestart == null) {
        break missingId;
      }

      id = R.id.tvBufferingTime;
      TextView tvBufferingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBufferingTime == null) {
        break missingId;
      }

      id = R.id.tvDataUsed;
      TextView tvDataUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvDataUsed == null) {
        break missingId;
      }

      id = R.id.tvInitialLoading;
      TextView tvInitialLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvInitialLoading == null) {
        break missingId;
      }

      id = R.id.tvNetworkOperator;
      TextView tvNetworkOperator = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkOperator == null) {
        break missingId;
      }

      id = R.id.tvNetworkType;
      TextView tvNetworkType = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkType == null) {
        break missingId;
      }

      id = R.id.tvPerformanceRate;
      TextView tvPerformanceRate = ViewBindings.findChildViewById(rootView, id);
      if (tvPerformanceRate == null) {
        break missingId;
      }

      id = R.id.txtCurrentTest;
      TextView txtCurrentTest = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentTest == null) {
        break missingId;
      }

      id = R.id.txtSending;
      TextView txtSending = ViewBindings.findChildViewById(rootView, id);
      if (txtSending == null) {
        break missingId;
      }

      id = R.id.txtSpeed;
      TextView txtSpeed = ViewBindings.findChildViewById(rootView, id);
      if (txtSpeed == null) {
        break missingId;
      }

      id = R.id.txtWebsite;
      TextView txtWebsite = ViewBindings.findChildViewById(rootView, id);
      if (txtWebsite == null) {
        break missingId;
      }

      // Only reached when every one of the fourteen views was found.
      return new ActivityWebTestResultBinding((RelativeLayout) rootView, imgBack, imgCurrentTest,
          layDetail, layRestart, tvBufferingTime, tvDataUsed, tvInitialLoading, tvNetworkOperator,
          tvNetworkType, tvPerformanceRate, txtCurrentTest, txtSending, txtSpeed, txtWebsite);
    }
    // The integer id is turned into its package:type/entry name so the message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
