/*
 * Binds the fragment_network_bts layout, exposing a list, a container named negativeBTSFinder and
 * a progress bar under a LinearLayout root. Inflating hands the root to bind, which builds the
 * holder only once all three lookups succeed.
 */
package com.bridara.sigmon2021.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridara.sigmon2021.R;

public final class FragmentNetworkBtsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView btsFinderRecycleView;

  @NonNull
  public final LinearLayout negativeBTSFinder;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentNetworkBtsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView btsFinderRecycleView, @NonNull LinearLayout negativeBTSFinder,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.btsFinderRecycleView = btsFinderRecycleView;
    this.negativeBTSFinder = negativeBTSFinder;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached root with no container layout params; the caller attaches it later.
   */
  @NonNull
  public static FragmentNetworkBtsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNetworkBtsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_network_bts, parent, false);
    if (attachToParent) {
      // parent must be non-null here, because it is dereferenced to add the view.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNetworkBtsBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing child so its id can be reported.
    int id;
    missingId: {
      // If btsFinderRecycleView is absent, the break leaves id set to it, so the error names the
      // list and the two later lookups never run.
      id = R.id.btsFinderRecycleView;
      RecyclerView btsFinderRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (btsFinderRecycleView == null) {
        break missingId;
      }

      id = R.id.negativeBTSFinder;
      LinearLayout negativeBTSFinder = ViewBindings.findChildViewById(rootView, id);
      if (negativeBTSFinder == null) {
        break missingId;
      }

      // progressBar is also an id in other layouts. The search is limited to views under rootView,
      // so only this layout's bar is found.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new FragmentNetworkBtsBinding((LinearLayout) rootView, btsFinderRecycleView,
          negativeBTSFinder, progressBar);
    }
    // The error is a NullPointerException carrying the absent view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
