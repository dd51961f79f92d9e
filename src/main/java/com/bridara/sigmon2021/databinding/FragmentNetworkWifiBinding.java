/*
 * Binds the fragment_network_wifi layout, whose root is a NestedScrollView holding one required
 * RecyclerView. Inflate creates the tree and calls bind. Bind either returns a binding with both
 * views set or throws naming the missing child.
 */
package com.bridara.sigmon2021.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridara.sigmon2021.R;

public final class FragmentNetworkWifiBinding implements ViewBinding {
  /**
   * The scrolling root, exposed through getRoot with its concrete NestedScrollView type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView wifiLocationRecycleView;

  private FragmentNetworkWifiBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView wifiLocationRecycleView) {
    this.rootView = rootView;
    this.wifiLocationRecycleView = wifiLocationRecycleView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNetworkWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNetworkWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached from parent; adding to the parent happens only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_network_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNetworkWifiBinding bind(@NonNull View rootView) {
    // A missing required child leaves the block with its id.
    int id;
    missingId: {
      id = R.id.wifiLocationRecycleView;
      RecyclerView wifiLocationRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (wifiLocationRecycleView == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a NestedScrollView, else ClassCastException.
      return new FragmentNetworkWifiBinding((NestedScrollView) rootView, wifiLocationRecycleView);
    }
    // Only wifiLocationRecycleView can be missing here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
