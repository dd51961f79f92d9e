/*
 * Looks up the fragment's loading, info, data, list, refresh, scroll, text, shimmer and button
 * views under the given root by id and stores them on the fragment's fields. It then forwards
 * clicks on the button to the fragment's onClick. unbind reverses this: it clears every field it
 * set and detaches the click listener. It can run only once per binding, since a second call finds
 * target null and throws.
 */
package com.bridara.sigmon2021.features.history.modes;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.bridara.sigmon2021.R;
import com.bridara.sigmon2021.utils.UiThreadOnly;
import com.bridara.sigmon2021.utils.ViewFinder;
import com.bridara.sigmon2021.utils.RequiresSuperCall;
import com.bridara.sigmon2021.utils.ViewClickListener;

public class RouteTestHistoryFragment_ViewBinding implements Unbinder {
  public RouteTestHistoryFragment target;

  /**
   * Kept apart from target.btnTestAgain so unbind can still reach the button to detach its
   * listener after that field is nulled.
   */
  public View viewBtnTestAgain;

  @UiThreadOnly
  public RouteTestHistoryFragment_ViewBinding(final RouteTestHistoryFragment target, View source) {
    this.target = target;

    target.layoutLoading = ViewFinder.findViewAsType(source, R.id.layoutLoading, "field 'layoutLoading'", LinearLayout.class);
    target.layoutInfo = ViewFinder.findViewAsType(source, R.id.layoutInfo, "field 'layoutInfo'", LinearLayout.class);
    target.layoutData = ViewFinder.findViewAsType(source, R.id.layoutData, "field 'layoutData'", LinearLayout.class);
    // The field is named recyclerView but is bound to the rcyHistory id.
    target.recyclerView = ViewFinder.findViewAsType(source, R.id.rcyHistory, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = ViewFinder.findViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.scrollView = ViewFinder.findViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.tvInfo = ViewFinder.findViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    target.shimmer = ViewFinder.findViewAsType(source, R.id.shimmer, "field 'shimmer'", ShimmerFrameLayout.class);
    View view = source.findViewById(R.id.btnTestAgain);
    target.btnTestAgain = ViewFinder.castView(view, R.id.btnTestAgain, "field 'btnTestAgain'", MaterialButton.class);
    // The listener is attached only when the button exists in this layout; otherwise
    // viewBtnTestAgain stays null and unbind skips the detach step.
    if (view != null) {
      viewBtnTestAgain = view;
      view.setOnClickListener(new ViewClickListener() {
        @Override
        public void doClick(View p) {
          // Uses the final constructor parameter, not this.target, so it would still point at the
          // fragment after unbind nulls the field; unbind removes the listener to stop that.
          target.onClick(p);
        }
      });
    }
  }

  @Override
  @RequiresSuperCall
  public void unbind() {
    RouteTestHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutLoading = null;
    target.layoutInfo = null;
    target.layoutData = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.scrollView = null;
    target.tvInfo = null;
    target.shimmer = null;
    target.btnTestAgain = null;

    if (viewBtnTestAgain != null) {
      viewBtnTestAgain.setOnClickListener(null);
      viewBtnTestAgain = null;
    }
  }
}
