/*
 * Wraps an inflated fragment_network_pos layout so callers reach its root LinearLayout and three
 * required children through typed final fields instead of repeated id lookups. Both inflate
 * overloads end in bind, which finds every child before the private constructor runs, so a
 * constructed binding never holds a null view. A child absent from the layout makes bind throw
 * rather than return a partial object.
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

public final class FragmentNetworkPosBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, whose return type narrows the ViewBinding
   * contract to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout negativeResponse;

  @NonNull
  public final RecyclerView posCourierRecycleView;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentNetworkPosBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout negativeResponse, @NonNull RecyclerView posCourierRecycleView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.negativeResponse = negativeResponse;
    this.posCourierRecycleView = posCourierRecycleView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNetworkPosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNetworkPosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout parameters without adding the view yet; a true
    // flag then adds it below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_network_pos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNetworkPosBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.negativeResponse;
      LinearLayout negativeResponse = ViewBindings.findChildViewById(rootView, id);
      if (negativeResponse == null) {
        break missingId;
      }

      id = R.id.posCourierRecycleView;
      RecyclerView posCourierRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (posCourierRecycleView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new FragmentNetworkPosBinding((LinearLayout) rootView, negativeResponse,
          posCourierRecycleView, progressBar);
    }
    // Example: with negativeResponse and posCourierRecycleView found but progressBar absent, id
    // still holds R.id.progressBar, so getResourceName yields its package:id/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
