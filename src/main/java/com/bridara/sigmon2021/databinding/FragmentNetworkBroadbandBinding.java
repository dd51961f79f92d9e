/*
 * Binds the fragment_network_broadband layout, exposing a list, a container named negativeResponse
 * and a progress bar under a LinearLayout root. Either inflate overload hands its root to bind.
 * bind returns the holder only when all three views are found and otherwise throws naming the
 * first absent id.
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

public final class FragmentNetworkBroadbandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView fixedBroadbandRecycleView;

  @NonNull
  public final LinearLayout negativeResponse;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentNetworkBroadbandBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView fixedBroadbandRecycleView, @NonNull LinearLayout negativeResponse,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.fixedBroadbandRecycleView = fixedBroadbandRecycleView;
    this.negativeResponse = negativeResponse;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNetworkBroadbandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNetworkBroadbandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only through the addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_network_broadband, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNetworkBroadbandBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing child so its id can be reported.
    int id;
    missingId: {
      // Lookups run in this order. If the list is found but negativeResponse is not, id still
      // holds negativeResponse at the break and the progressBar lookup is skipped.
      id = R.id.fixedBroadbandRecycleView;
      RecyclerView fixedBroadbandRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (fixedBroadbandRecycleView == null) {
        break missingId;
      }

      id = R.id.negativeResponse;
      LinearLayout negativeResponse = ViewBindings.findChildViewById(rootView, id);
      if (negativeResponse == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or it fails with
      // ClassCastException.
      return new FragmentNetworkBroadbandBinding((LinearLayout) rootView,
          fixedBroadbandRecycleView, negativeResponse, progressBar);
    }
    // Only a break reaches here, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
