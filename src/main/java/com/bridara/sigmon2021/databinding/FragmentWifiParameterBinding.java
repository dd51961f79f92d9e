/*
 * Gives typed access to the fragment_wifi_parameter layout, a FrameLayout root holding ten child
 * views, from a chart and a spinner to a progress bar, a list and several text views. inflate
 * loads the layout and passes the root to bind. bind looks up each child by id in a fixed order
 * and builds the holder only when all ten are found. The first missing id stops the search and
 * becomes the message of a NullPointerException. As a result, a holder either exists with every
 * field set or is not created at all.
 */
package com.bridara.sigmon2021.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView;
import com.bridara.sigmon2021.R;
import com.skydoves.powerspinner.PowerSpinnerView;

public final class FragmentWifiParameterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AAChartView aaChartView;

  @NonNull
  public final LinearLayout emptyStateLayout;

  @NonNull
  public final LinearLayout layChannelFilter;

  @NonNull
  public final PowerSpinnerView powerSpinner;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvRecentConnection;

  @NonNull
  public final TextView tvChannelFilterOne;

  @NonNull
  public final TextView tvChannelFilterSecond;

  @NonNull
  public final TextView tvChannelFilterThird;

  @NonNull
  public final TextView tvSeeAll;

  /**
   * The constructor is private, so every instance comes from bind and has passed all ten null
   * checks.
   */
  private FragmentWifiParameterBinding(@NonNull FrameLayout rootView,
      @NonNull AAChartView aaChartView, @NonNull LinearLayout emptyStateLayout,
      @NonNull LinearLayout layChannelFilter, @NonNull PowerSpinnerView powerSpinner,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvRecentConnection,
      @NonNull TextView tvChannelFilterOne, @NonNull TextView tvChannelFilterSecond,
      @NonNull TextView tvChannelFilterThird, @NonNull TextView tvSeeAll) {
    this.rootView = rootView;
    this.aaChartView = aaChartView;
    this.emptyStateLayout = emptyStateLayout;
    this.layChannelFilter = layChannelFilter;
    this.powerSpinner = powerSpinner;
    this.progressBar = progressBar;
    this.rvRecentConnection = rvRecentConnection;
    this.tvChannelFilterOne = tvChannelFilterOne;
    this.tvChannelFilterSecond = tvChannelFilterSecond;
    this.tvChannelFilterThird = tvChannelFilterThird;
    this.tvSeeAll = tvSeeAll;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWifiParameterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, which suits callers that add the returned root
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWifiParameterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_wifi_parameter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWifiParameterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null. For example, if both progressBar
      // and tvSeeAll are absent, only progressBar is reported, because the later lookups never
      // run.
      id = R.id.aa_chart_view;
      AAChartView aaChartView = ViewBindings.findChildViewById(rootView, id);
      if (aaChartView == null) {
        break missingId;
      }

      id = R.id.emptyStateLayout;
      LinearLayout emptyStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateLayout == null) {
        break missingId;
      }

      id = R.id.layChannelFilter;
      LinearLayout layChannelFilter = ViewBindings.findChildViewById(rootView, id);
      if (layChannelFilter == null) {
        break missingId;
      }

      id = R.id.powerSpinner;
      PowerSpinnerView powerSpinner = ViewBindings.findChildViewById(rootView, id);
      if (powerSpinner == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvRecentConnection;
      RecyclerView rvRecentConnection = ViewBindings.findChildViewById(rootView, id);
      if (rvRecentConnection == null) {
        break missingId;
      }

      id = R.id.tvChannelFilterOne;
      TextView tvChannelFilterOne = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelFilterOne == null) {
        break missingId;
      }

      id = R.id.tvChannelFilterSecond;
      TextView tvChannelFilterSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelFilterSecond == null) {
        break missingId;
      }

      id = R.id.tvChannelFilterThird;
      TextView tvChannelFilterThird = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelFilterThird == null) {
        break missingId;
      }

      id = R.id.tvSeeAll;
      TextView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed. It is taken from the argument
      // itself and is not found by id like the children.
      return new FragmentWifiParameterBinding((FrameLayout) rootView, aaChartView, emptyStateLayout,
          layChannelFilter, powerSpinner, progressBar, rvRecentConnection, tvChannelFilterOne,
          tvChannelFilterSecond, tvChannelFilterThird, tvSeeAll);
    }
    // getResourceName turns the int id back into its "package:type/entry" form. For example, a
    // missing tvSeeAll produces a message ending in ":id/tvSeeAll".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
