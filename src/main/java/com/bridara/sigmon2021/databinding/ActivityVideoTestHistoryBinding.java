/*
 * Holds typed references to the ten child views of the activity_video_test_history layout and to
 * its LinearLayout root, so callers use fields instead of repeated id lookups. Both inflate
 * overloads end in bind. bind resolves every required id beneath the root before it calls the
 * private constructor, so a finished instance never holds a null view. If any id is absent, the
 * whole bind fails with a NullPointerException that names that id, and no partial binding is
 * returned.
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

import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView;
import com.bridara.sigmon2021.R;

public final class ActivityVideoTestHistoryBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Chart widget from the AAChartModel library. Like every public field here, it is assigned once
   * in the constructor and never changes afterwards.
   */
  @NonNull
  public final AAChartView aaChartView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgCurrentTest;

  @NonNull
  public final RelativeLayout maps;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView txtBufferingTotalTime;

  @NonNull
  public final TextView txtCurrentTest;

  @NonNull
  public final TextView txtInitialBuffering;

  @NonNull
  public final TextView txtThroughput;

  @NonNull
  public final TextView txtThroughputUnit;

  /**
   * Private, so the only way to get an instance is through bind, after each argument has already
   * been checked for null there.
   */
  private ActivityVideoTestHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull AAChartView aaChartView, @NonNull ImageView imgBack,
      @NonNull ImageView imgCurrentTest, @NonNull RelativeLayout maps,
      @NonNull TextView titleText, @NonNull TextView txtBufferingTotalTime,
      @NonNull TextView txtCurrentTest, @NonNull TextView txtInitialBuffering,
      @NonNull TextView txtThroughput, @NonNull TextView txtThroughputUnit) {
    this.rootView = rootView;
    this.aaChartView = aaChartView;
    this.imgBack = imgBack;
    this.imgCurrentTest = imgCurrentTest;
    this.maps = maps;
    this.titleText = titleText;
    this.txtBufferingTotalTime = txtBufferingTotalTime;
    this.txtCurrentTest = txtCurrentTest;
    this.txtInitialBuffering = txtInitialBuffering;
    this.txtThroughput = txtThroughput;
    this.txtThroughputUnit = txtThroughputUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and stays detached, ready to
   * pass to setContentView.
   */
  @NonNull
  public static ActivityVideoTestHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoTestHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. Attaching is
    // done separately below, which makes the returned view the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_video_test_history, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any hierarchy already inflated from this layout, not only one produced by inflate.
   */
  @NonNull
  public static ActivityVideoTestHistoryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, so if several views are missing, the message names the
      // earliest one, starting with aa_chart_view.
      id = R.id.aa_chart_view;
      AAChartView aaChartView = ViewBindings.findChildViewById(rootView, id);
      if (aaChartView == null) {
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

      id = R.id.txtBufferingTotalTime;
      TextView txtBufferingTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (txtBufferingTotalTime == null) {
        break missingId;
      }

      id = R.id.txtCurrentTest;
      TextView txtCurrentTest = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentTest == null) {
        break missingId;
      }

      id = R.id.txtInitialBuffering;
      TextView txtInitialBuffering = ViewBindings.findChildViewById(rootView, id);
      if (txtInitialBuffering == null) {
        break missingId;
      }

      id = R.id.txtThroughput;
      TextView txtThroughput = ViewBindings.findChildViewById(rootView, id);
      if (txtThroughput == null) {
        break missingId;
      }

      id = R.id.txtThroughputUnit;
      TextView txtThroughputUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtThroughputUnit == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. A view of any other type throws
      // ClassCastException here, even when every child was found.
      return new ActivityVideoTestHistoryBinding((LinearLayout) rootView, aaChartView, imgBack,
          imgCurrentTest, maps, titleText, txtBufferingTotalTime, txtCurrentTest,
          txtInitialBuffering, txtThroughput, txtThroughputUnit);
    }
    // Reached only by a break. id still holds the lookup that failed, and getResourceName turns it
    // into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
