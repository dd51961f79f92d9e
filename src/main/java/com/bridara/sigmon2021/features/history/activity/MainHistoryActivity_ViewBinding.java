/*
 * Connects the views of MainHistoryActivity to its fields and sends clicks on six of them to its
 * single onClick method: the test-again button, four cards and the back button. Clickable ids are
 * looked up with findViewById, and only a view that was found gets a listener and is remembered
 * here. unbind clears every field, detaches only the listeners that were attached, and may be
 * called only once.
 */
package com.bridara.sigmon2021.features.history.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.bridara.sigmon2021.R;
import com.bridara.sigmon2021.utils.CallSuper;
import com.bridara.sigmon2021.utils.UiThread;
import com.bridara.sigmon2021.utils.ViewClickListener;
import com.bridara.sigmon2021.utils.ViewFinder;

public class MainHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks this binding as cleared.
   */
  public MainHistoryActivity target;

  /**
   * Each of the six View fields stays null when its id was not found, and unbind relies on that to
   * skip it.
   */
  public View btnTestAgainView;

  public View cardSpeedView;

  public View cardWebView;

  public View cardVideoView;

  public View cardRouteView;

  public View ivBtnBackView;

  @UiThread
  public MainHistoryActivity_ViewBinding(MainHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainHistoryActivity_ViewBinding(final MainHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.layoutLoading = ViewFinder.findOptionalViewAsType(source, R.id.layoutLoading, "field 'layoutLoading'", LinearLayout.class);
    target.layoutData = ViewFinder.findOptionalViewAsType(source, R.id.layoutData, "field 'layoutData'", LinearLayout.class);
    target.layoutInfo = ViewFinder.findOptionalViewAsType(source, R.id.layoutInfo, "field 'layoutInfo'", LinearLayout.class);
    target.shimmer = ViewFinder.findOptionalViewAsType(source, R.id.shimmer, "field 'shimmer'", ShimmerFrameLayout.class);
    // When the layout lacks this id, findViewById returns null, and both remembering the view and
    // attaching the listener are skipped.
    view = source.findViewById(R.id.btnTestAgain);
    target.btnTestAgain = ViewFinder.castView(view, R.id.btnTestAgain, "field 'btnTestAgain'", MaterialButton.class);
    if (view != null) {
      btnTestAgainView = view;
      // The listener captures target, so the view keeps the activity reachable until unbind
      // detaches it. All six listeners call the same onClick, which can only tell them apart by
      // the View passed in.
      view.setOnClickListener(new ViewClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    target.tvInfo = ViewFinder.findOptionalViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    target.tv_recent_result = ViewFinder.findOptionalViewAsType(source, R.id.tv_recent_result, "field 'tv_recent_result'", TextView.class);
    target.scrollView = ViewFinder.findOptionalViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // The four cards use the same find-cast-guard pattern, and each click hands onClick the card
    // itself.
    view = source.findViewById(R.id.cardSpeed);
    target.cardSpeed = ViewFinder.castView(view, R.id.cardSpeed, "field 'cardSpeed'", CardView.class);
    if (view != null) {
      cardSpeedView = view;
      view.setOnClickListener(new ViewClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.cardWeb);
    target.cardWeb = ViewFinder.castView(view, R.id.cardWeb, "field 'cardWeb'", CardView.class);
    if (view != null) {
      cardWebView = view;
      view.setOnClickListener(new ViewClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.cardVideo);
    target.cardVideo = ViewFinder.castView(view, R.id.cardVideo, "field 'cardVideo'", CardView.class);
    if (view != null) {
      cardVideoView = view;
      view.setOnClickListener(new ViewClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.cardRoute);
    target.cardRoute = ViewFinder.castView(view, R.id.cardRoute, "field 'cardRoute'", CardView.class);
    if (view != null) {
      cardRouteView = view;
      view.setOnClickListener(new ViewClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    // The icons, the title and the list are display-only and get no listener.
    target.icon_speed = ViewFinder.findOptionalViewAsType(source, R.id.icon_speed, "field 'icon_speed'", ImageView.class);
    target.icon_web = ViewFinder.findOptionalViewAsType(source, R.id.icon_web, "field 'icon_web'", ImageView.class);
    target.icon_video = ViewFinder.findOptionalViewAsType(source, R.id.icon_video, "field 'icon_video'", ImageView.class);
    target.icon_route = ViewFinder.findOptionalViewAsType(source, R.id.icon_route, "field 'icon_route'", ImageView.class);
    target.tvTitle = ViewFinder.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The back button is bound last among the clickable views, but it still goes through the same
    // null guard.
    view = source.findViewById(R.id.ivBtnBack);
    target.ivBtnBack = ViewFinder.castView(view, R.id.ivBtnBack, "field 'ivBtnBack'", ImageView.class);
    if (view != null) {
      ivBtnBackView = view;
      view.setOnClickListener(new ViewClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    target.rcy_history = ViewFinder.findOptionalViewAsType(source, R.id.rcy_history, "field 'rcy_history'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainHistoryActivity target = this.target;
    // Reading target into a local first lets the method clear the activity's fields after the
    // binding is already marked unbound. A repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field assigned in the constructor, including those that were already null
    // because their ids were missing.
    target.layoutLoading = null;
    target.layoutData = null;
    target.layoutInfo = null;
    target.shimmer = null;
    target.btnTestAgain = null;
    target.tvInfo = null;
    target.tv_recent_result = null;
    target.scrollView = null;
    target.cardSpeed = null;
    target.cardWeb = null;
    target.cardVideo = null;
    target.cardRoute = null;
    target.icon_speed = null;
    target.icon_web = null;
    target.icon_video = null;
    target.icon_route = null;
    target.tvTitle = null;
    target.ivBtnBack = null;
    target.rcy_history = null;

    // Each removal is guarded because a view missing from the layout never got a listener. For
    // example, a layout without btnTestAgain leaves btnTestAgainView null, and this block is
    // skipped.
    if (btnTestAgainView != null) {
      btnTestAgainView.setOnClickListener(null);
      btnTestAgainView = null;
    }
    if (cardSpeedView != null) {
      cardSpeedView.setOnClickListener(null);
      cardSpeedView = null;
    }
    if (cardWebView != null) {
      cardWebView.setOnClickListener(null);
      cardWebView = null;
    }
    if (cardVideoView != null) {
      cardVideoView.setOnClickListener(null);
      cardVideoView = null;
    }
    if (cardRouteView != null) {
      cardRouteView.setOnClickListener(null);
      cardRouteView = null;
    }
    if (ivBtnBackView != null) {
      ivBtnBackView.setOnClickListener(null);
      ivBtnBackView = null;
    }
  }
}
