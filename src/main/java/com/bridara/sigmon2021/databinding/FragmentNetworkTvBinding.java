/*
 * Gives typed access to the views of the fragment_network_tv layout: its LinearLayout root and
 * three required children. The inflate overloads create the view tree and pass it to bind, the
 * single place where children are resolved. Bind checks each child in turn, builds the binding
 * only when all three exist, and otherwise throws NullPointerException naming the first missing
 * id.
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

public final class FragmentNetworkTvBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the view a fragment would hand back as its content.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout negativeResponse;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView tvAnthenaRecycleView;

  private FragmentNetworkTvBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout negativeResponse, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView tvAnthenaRecycleView) {
    this.rootView = rootView;
    this.negativeResponse = negativeResponse;
    this.progressBar = progressBar;
    this.tvAnthenaRecycleView = tvAnthenaRecycleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNetworkTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNetworkTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout parameters at this step; a true attachToParent
    // adds the root afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_network_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNetworkTvBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.negativeResponse;
      // The generic lookup is typed by this variable, so a view with this id but a different class
      // fails with ClassCastException at the assignment instead of returning null.
      LinearLayout negativeResponse = ViewBindings.findChildViewById(rootView, id);
      if (negativeResponse == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvAnthenaRecycleView;
      RecyclerView tvAnthenaRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (tvAnthenaRecycleView == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a non-LinearLayout root throws here after all
      // children were found.
      return new FragmentNetworkTvBinding((LinearLayout) rootView, negativeResponse, progressBar,
          tvAnthenaRecycleView);
    }
    // Example: with progressBar missing, id holds R.id.progressBar when the block is left, so that
    // name appears after "Missing required view with ID: ".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
