/*
 * Binds the activity_video_test_result layout, with its RelativeLayout root and nine child views
 * such as the buffering, loading, data and speed text fields and the back and restart controls,
 * into one object. Callers create it through inflate, which inflates the layout and may attach it
 * to a parent, or through bind on an existing tree. bind checks every id before it constructs the
 * object. The first missing id aborts construction with a NullPointerException that carries the
 * id's resource name.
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

public final class ActivityVideoTestResultBinding implements ViewBinding {
  /**
   * Backs getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bufferingTotalTime;

  @NonNull
  public final TextView dataUsage;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgCurrentTest;

  @NonNull
  public final TextView initialLoading;

  /**
   * Along with layRestart, one of the two RelativeLayout children looked up here; both are
   * required.
   */
  @NonNull
  public final RelativeLayout layDetail;

  @NonNull
  public final RelativeLayout layRestart;

  @NonNull
  public final TextView txtCurrentTest;

  @NonNull
  public final TextView txtSpeed;

  /**
   * Private, so instances come only from bind, which has already checked each view for null.
   */
  private ActivityVideoTestResultBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bufferingTotalTime, @NonNull TextView dataUsage,
      @NonNull ImageView imgBack, @NonNull ImageView imgCurrentTest,
      @NonNull TextView initialLoading, @NonNull RelativeLayout layDetail,
      @NonNull RelativeLayout layRestart, @NonNull TextView txtCurrentTest,
      @NonNull TextView txtSpeed) {
    this.rootView = rootView;
    this.bufferingTotalTime = bufferingTotalTime;
    this.dataUsage = dataUsage;
    this.imgBack = imgBack;
    this.imgCurrentTest = imgCurrentTest;
    this.initialLoading = initialLoading;
    this.layDetail = layDetail;
    this.layRestart = layRestart;
    this.txtCurrentTest = txtCurrentTest;
    this.txtSpeed = txtSpeed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoTestResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment; the result is a standalone tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoTestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, with the parent used only for layout params. If the inflater
    // attached the view, it would return the parent and bind would search the wrong root.
    View root = inflater.inflate(R.layout.activity_video_test_result, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoTestResultBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The nine lookups run top to bottom. With both bufferingTotalTime and txtSpeed missing, the
      // exception names bufferingTotalTime, because the break happens before txtSpeed is searched.
      id = R.id.bufferingTotalTime;
      TextView bufferingTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (bufferingTotalTime == null) {
        break missingId;
      }

      id = R.id.dataUsage;
      TextView dataUsage = ViewBindings.findChildViewById(rootView, id);
      if (dataUsage == null) {
        break missingId;
      }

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

      id = R.id.initialLoading;
      TextView initialLoading = ViewBindings.findChildViewById(rootView, id);
      if (initialLoading == null) {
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

      // The cast requires the passed root to be a RelativeLayout, matching getRoot's declared
      // type.
      return new ActivityVideoTestResultBinding((RelativeLayout) rootView, bufferingTotalTime,
          dataUsage, imgBack, imgCurrentTest, initialLoading, layDetail, layRestart, txtCurrentTest,
          txtSpeed);
    }
    // Only a break reaches this point, and id then still holds the lookup that returned null,
    // which getResourceName converts into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
