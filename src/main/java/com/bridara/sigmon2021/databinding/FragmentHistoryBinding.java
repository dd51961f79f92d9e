/*
 * Gives typed, non-null handles to the eleven child views of the fragment_history layout under a
 * FrameLayout root. Either inflate overload builds the view tree and passes its root to bind. bind
 * searches for each required child in a fixed order and builds the holder only when all of them
 * are found. Otherwise it throws with the resource name of the first absent id. All fields are
 * final, so a holder keeps the views it was bound to and never changes afterwards.
 */
package com.bridara.sigmon2021.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridara.sigmon2021.R;

public final class FragmentHistoryBinding implements ViewBinding {
  /**
   * Private and reached through getRoot. Its FrameLayout type matches the cast in bind, so the
   * layout's root must be that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout btnFilter;

  @NonNull
  public final LinearLayout btnRouteTest;

  @NonNull
  public final LinearLayout btnSpeedTest;

  @NonNull
  public final LinearLayout btnVideoTest;

  @NonNull
  public final LinearLayout btnWebTest;

  @NonNull
  public final LinearLayout emptyStateLayout;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final RelativeLayout layLoading;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final RecyclerView rvHistories;

  /**
   * Private so that every instance comes from bind, which has already checked each argument
   * against null.
   */
  private FragmentHistoryBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout btnFilter,
      @NonNull LinearLayout btnRouteTest, @NonNull LinearLayout btnSpeedTest,
      @NonNull LinearLayout btnVideoTest, @NonNull LinearLayout btnWebTest,
      @NonNull LinearLayout emptyStateLayout, @NonNull ImageView filterIcon,
      @NonNull RelativeLayout layLoading, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressCircular, @NonNull RecyclerView rvHistories) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.btnRouteTest = btnRouteTest;
    this.btnSpeedTest = btnSpeedTest;
    this.btnVideoTest = btnVideoTest;
    this.btnWebTest = btnWebTest;
    this.emptyStateLayout = emptyStateLayout;
    this.filterIcon = filterIcon;
    this.layLoading = layLoading;
    this.progressBar = progressBar;
    this.progressCircular = progressCircular;
    this.rvHistories = rvHistories;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to derive layout params from, and the root stays
   * detached until the caller adds it.
   */
  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed with attach set to false so the inflater can still build layout params from
    // it. Attaching happens only in the addView step, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing child so its id can be reported.
    int id;
    missingId: {
      // Each lookup first overwrites id, so after a break id names exactly the failing view. For
      // example, if btnFilter is found but btnRouteTest is not, the message names btnRouteTest and
      // the nine later lookups never run.
      id = R.id.btnFilter;
      LinearLayout btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btnRouteTest;
      LinearLayout btnRouteTest = ViewBindings.findChildViewById(rootView, id);
      if (btnRouteTest == null) {
        break missingId;
      }

      id = R.id.btnSpeedTest;
      LinearLayout btnSpeedTest = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeedTest == null) {
        break missingId;
      }

      id = R.id.btnVideoTest;
      LinearLayout btnVideoTest = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoTest == null) {
        break missingId;
      }

      id = R.id.btnWebTest;
      LinearLayout btnWebTest = ViewBindings.findChildViewById(rootView, id);
      if (btnWebTest == null) {
        break missingId;
      }

      id = R.id.emptyStateLayout;
      LinearLayout emptyStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateLayout == null) {
        break missingId;
      }

      id = R.id.filterIcon;
      ImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      id = R.id.layLoading;
      RelativeLayout layLoading = ViewBindings.findChildViewById(rootView, id);
      if (layLoading == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The id here is progress_circular, so an error reports that resource name rather than the
      // field name progressCircular.
      id = R.id.progress_circular;
      ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.rvHistories;
      RecyclerView rvHistories = ViewBindings.findChildViewById(rootView, id);
      if (rvHistories == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException, after all children
      // were found.
      return new FragmentHistoryBinding((FrameLayout) rootView, btnFilter, btnRouteTest,
          btnSpeedTest, btnVideoTest, btnWebTest, emptyStateLayout, filterIcon, layLoading,
          progressBar, progressCircular, rvHistories);
    }
    // Reached only by a break. It turns the numeric id into its resource name, and callers
    // handling a broken layout must catch NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
