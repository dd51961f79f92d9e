/*
 * Binds the fragment_network_signal layout: a LinearLayout root plus a required LinearLayout,
 * ProgressBar and RecyclerView, each exposed as a final field. The one-argument inflate forwards
 * to the three-argument form, which inflates and then calls bind. Bind looks up the children in a
 * fixed order and builds the object only when all are found. If one is absent, it throws with that
 * child's resource name.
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

public final class FragmentNetworkSignalBinding implements ViewBinding {
  /**
   * Exposed through getRoot; the other fields are the children bind found below this view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout negativeResponse;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView signalsRecycleView;

  private FragmentNetworkSignalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout negativeResponse, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView signalsRecycleView) {
    this.rootView = rootView;
    this.negativeResponse = negativeResponse;
    this.progressBar = progressBar;
    this.signalsRecycleView = signalsRecycleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNetworkSignalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNetworkSignalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching is done separately so bind always receives the
    // inflated root itself.
    View root = inflater.inflate(R.layout.fragment_network_signal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNetworkSignalBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.negativeResponse;
      LinearLayout negativeResponse = ViewBindings.findChildViewById(rootView, id);
      // A lookup that fails stops the search at once, so progressBar and signalsRecycleView are
      // not searched when negativeResponse is absent.
      if (negativeResponse == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.signalsRecycleView;
      RecyclerView signalsRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (signalsRecycleView == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new FragmentNetworkSignalBinding((LinearLayout) rootView, negativeResponse,
          progressBar, signalsRecycleView);
    }
    // Example: if only signalsRecycleView is missing, id is R.id.signalsRecycleView and the
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
