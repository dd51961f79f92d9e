/*
 * Binds the nine named views of activity_recent_connection to final fields: the back arrow, a
 * PowerSpinnerView, a progress bar, two RecyclerViews and four TextViews. Callers obtain an
 * instance from inflate, which inflates the layout and delegates to bind, or from bind on an
 * existing tree. bind looks up each id in a fixed order and returns only when all nine resolve.
 * Otherwise it throws, naming the first id it could not find, so a returned binding never holds a
 * null view.
 */
package com.bridara.sigmon2021.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridara.sigmon2021.R;
import com.skydoves.powerspinner.PowerSpinnerView;

/**
 * Views of activity_recent_connection: the filter spinner and the scanned and history lists, each
 * with its heading and empty-state text.
 */
public final class ActivityRecentConnectionBinding implements ViewBinding {
  /**
   * Same object as the bind argument, kept as a LinearLayout and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backArrow;

  @NonNull
  public final PowerSpinnerView powerSpinner;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvHistoryConnection;

  @NonNull
  public final RecyclerView rvScannedConnection;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvNoConnectionHistory;

  @NonNull
  public final TextView tvNoConnectionScanned;

  @NonNull
  public final TextView tvScanned;

  /**
   * Several parameters share a type: two RecyclerViews and five TextViews. Swapping two of them in
   * the call below would still compile but would store each view in the wrong field, so the
   * argument order must match the parameter order.
   */
  private ActivityRecentConnectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView backArrow, @NonNull PowerSpinnerView powerSpinner,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvHistoryConnection,
      @NonNull RecyclerView rvScannedConnection, @NonNull TextView tvHistory,
      @NonNull TextView tvNoConnectionHistory, @NonNull TextView tvNoConnectionScanned,
      @NonNull TextView tvScanned) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.powerSpinner = powerSpinner;
    this.progressBar = progressBar;
    this.rvHistoryConnection = rvHistoryConnection;
    this.rvScannedConnection = rvScannedConnection;
    this.tvHistory = tvHistory;
    this.tvNoConnectionHistory = tvNoConnectionHistory;
    this.tvNoConnectionScanned = tvNoConnectionScanned;
    this.tvScanned = tvScanned;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows ViewBinding's View return type to LinearLayout, so callers can use the root without
    // a cast.
    return rootView;
  }

  @NonNull
  public static ActivityRecentConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  /**
   * parent lends its layout-param type to the root even when the root is not attached to it.
   */
  @NonNull
  public static ActivityRecentConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root itself only when asked; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_recent_connection, parent, false);
    // The root is added before bind checks the ids, so a failed bind leaves it inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecentConnectionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.backArrow;
      TextView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.powerSpinner;
      // Assigning the found view to PowerSpinnerView checks its class, so a view with this id of
      // another type throws ClassCastException on this line.
      PowerSpinnerView powerSpinner = ViewBindings.findChildViewById(rootView, id);
      if (powerSpinner == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvHistoryConnection;
      // Lookups stop at the first null. With rvHistoryConnection and tvScanned both missing, the
      // message names rvHistoryConnection and tvScanned is never searched.
      RecyclerView rvHistoryConnection = ViewBindings.findChildViewById(rootView, id);
      if (rvHistoryConnection == null) {
        break missingId;
      }

      id = R.id.rvScannedConnection;
      RecyclerView rvScannedConnection = ViewBindings.findChildViewById(rootView, id);
      if (rvScannedConnection == null) {
        break missingId;
      }

      id = R.id.tvHistory;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tvNoConnectionHistory;
      TextView tvNoConnectionHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvNoConnectionHistory == null) {
        break missingId;
      }

      id = R.id.tvNoConnectionScanned;
      TextView tvNoConnectionScanned = ViewBindings.findChildViewById(rootView, id);
      if (tvNoConnectionScanned == null) {
        break missingId;
      }

      id = R.id.tvScanned;
      TextView tvScanned = ViewBindings.findChildViewById(rootView, id);
      if (tvScanned == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. Here the root is cast, so a root that is not
      // a LinearLayout throws ClassCastException.
      return new ActivityRecentConnectionBinding((LinearLayout) rootView, backArrow, powerSpinner,
          progressBar, rvHistoryConnection, rvScannedConnection, tvHistory, tvNoConnectionHistory,
          tvNoConnectionScanned, tvScanned);
    }
    // id holds whichever lookup failed last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
