/*
 * Binds views from an inflated home layout into HomeFragment's fields and makes six of them
 * clickable, each click going to target.onClick with the clicked view. The constructor looks up
 * each id under source. Clickable views are kept in this object's fields so unbind can later
 * detach their listeners. unbind is meant to run once after the constructor: it nulls every bound
 * field on the fragment, then removes the six listeners, and a second call throws
 * IllegalStateException.
 */
package com.bridara.sigmon2021.features.home.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.bridara.sigmon2021.R;
import com.bridara.sigmon2021.utils.CallSuper;
import com.bridara.sigmon2021.utils.UiThread;
import com.bridara.sigmon2021.utils.ViewClickListener;
import com.bridara.sigmon2021.utils.ViewFinder;
import com.synnapps.carouselview.CarouselView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards marks the bindings as cleared.
   */
  public HomeFragment target;

  /**
   * Kept only so unbind can remove the click listener; stays null when the layout has no
   * btnProfile.
   */
  public View btnProfileView;

  public View btnNotifView;

  public View btnExploreView;

  public View btnSpeedTestView;

  public View btnHistoryView;

  public View tvAllNewsView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // The raw view is held in a local so the same reference can be both cast into the fragment
    // field and given a listener.
    view = source.findViewById(R.id.btnProfile);
    target.btnProfile = ViewFinder.castView(view, R.id.btnProfile, "field 'btnProfile'", ImageView.class);
    // A layout without this id gets no listener, and btnProfileView stays null, which is the case
    // unbind checks for.
    if (view != null) {
      btnProfileView = view;
      // All six listeners forward to the same target.onClick, so the fragment must tell the
      // buttons apart from the view it receives.
      view.setOnClickListener(new ViewClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    // Views that need no listener go straight through findOptionalViewAsType, because no raw
    // reference has to be kept for them.
    target.tvName = ViewFinder.findOptionalViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    view = source.findViewById(R.id.btnNotif);
    target.btnNotif = ViewFinder.castView(view, R.id.btnNotif, "field 'btnNotif'", ImageView.class);
    if (view != null) {
      btnNotifView = view;
      view.setOnClickListener(new ViewClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.btnExplore);
    target.btnExplore = ViewFinder.castView(view, R.id.btnExplore, "field 'btnExplore'", LinearLayout.class);
    if (view != null) {
      btnExploreView = view;
      view.setOnClickListener(new ViewClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.btnSpeedTest);
    target.btnSpeedTest = ViewFinder.castView(view, R.id.btnSpeedTest, "field 'btnSpeedTest'", LinearLayout.class);
    if (view != null) {
      btnSpeedTestView = view;
      view.setOnClickListener(new ViewClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.btnHistory);
    target.btnHistory = ViewFinder.castView(view, R.id.btnHistory, "field 'btnHistory'", LinearLayout.class);
    if (view != null) {
      btnHistoryView = view;
      view.setOnClickListener(new ViewClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    // The two lists are bound as plain fields; adapters and contents are left to the fragment.
    target.rcyFeatures = ViewFinder.findOptionalViewAsType(source, R.id.rcyFeatures, "field 'rcyFeatures'", RecyclerView.class);
    target.rcyNews = ViewFinder.findOptionalViewAsType(source, R.id.rcyNews, "field 'rcyNews'", RecyclerView.class);
    view = source.findViewById(R.id.tvAllNews);
    target.tvAllNews = ViewFinder.castView(view, R.id.tvAllNews, "field 'tvAllNews'", TextView.class);
    if (view != null) {
      tvAllNewsView = view;
      view.setOnClickListener(new ViewClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    // The remaining seven views are fields only, so unbind just nulls them on the fragment.
    target.layoutLoading = ViewFinder.findOptionalViewAsType(source, R.id.layoutLoading, "field 'layoutLoading'", LinearLayout.class);
    target.layoutInfoNews = ViewFinder.findOptionalViewAsType(source, R.id.layoutInfoNews, "field 'layoutInfoNews'", LinearLayout.class);
    target.layoutData = ViewFinder.findOptionalViewAsType(source, R.id.layoutData, "field 'layoutData'", LinearLayout.class);
    target.tvInfo = ViewFinder.findOptionalViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    target.shimmer = ViewFinder.findOptionalViewAsType(source, R.id.shimmer, "field 'shimmer'", ShimmerFrameLayout.class);
    target.carouselView = ViewFinder.findOptionalViewAsType(source, R.id.carouselView, "field 'carouselView'", CarouselView.class);
    target.ivBanner = ViewFinder.findOptionalViewAsType(source, R.id.ivBanner, "field 'ivBanner'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field cleared first, so any later call sees null and
    // throws instead of running twice.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is nulled so the fragment keeps no references to views from this layout
    // after unbind.
    target.btnProfile = null;
    target.tvName = null;
    target.btnNotif = null;
    target.btnExplore = null;
    target.btnSpeedTest = null;
    target.btnHistory = null;
    target.rcyFeatures = null;
    target.rcyNews = null;
    target.tvAllNews = null;
    target.layoutLoading = null;
    target.layoutInfoNews = null;
    target.layoutData = null;
    target.tvInfo = null;
    target.shimmer = null;
    target.carouselView = null;
    target.ivBanner = null;

    // Listeners live on the views, not on the fragment, so they are removed separately; each null
    // check mirrors the guard used when the listener was set.
    if (btnProfileView != null) {
      btnProfileView.setOnClickListener(null);
      btnProfileView = null;
    }
    if (btnNotifView != null) {
      btnNotifView.setOnClickListener(null);
      btnNotifView = null;
    }
    if (btnExploreView != null) {
      btnExploreView.setOnClickListener(null);
      btnExploreView = null;
    }
    if (btnSpeedTestView != null) {
      btnSpeedTestView.setOnClickListener(null);
      btnSpeedTestView = null;
    }
    if (btnHistoryView != null) {
      btnHistoryView.setOnClickListener(null);
      btnHistoryView = null;
    }
    if (tvAllNewsView != null) {
      tvAllNewsView.setOnClickListener(null);
      tvAllNewsView = null;
    }
  }
}
