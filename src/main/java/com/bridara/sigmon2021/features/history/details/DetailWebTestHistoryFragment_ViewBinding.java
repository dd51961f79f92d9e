/*
 * Connects DetailWebTestHistoryFragment to its inflated layout. The constructor looks up each view
 * by id, stores it in the fragment's fields and routes clicks on the map link and the two chart
 * buttons to the fragment's onClick. unbind reverses this by clearing the fields and detaching the
 * click listeners, and it may be called only once.
 */
package com.bridara.sigmon2021.features.history.details;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.github.mikephil.charting.charts.BarChart;
import com.bridara.sigmon2021.R;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DetailWebTestHistoryFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  public DetailWebTestHistoryFragment target;

  /**
   * Kept so that unbind can detach the click listener; stays null when the layout lacks the view.
   */
  public View seeMapView;

  public View timeView;

  public View throughputView;

  @UiThread
  public DetailWebTestHistoryFragment_ViewBinding(final DetailWebTestHistoryFragment target,
      View source) {
    this.target = target;

    View view;
    // Optional lookup: findViewById may return null, and a listener is attached only when the view
    // exists.
    view = source.findViewById(R.id.tvSeeMap);
    target.tvSeeMap = Utils.castView(view, R.id.tvSeeMap, "field 'tvSeeMap'", TextView.class);
    if (view != null) {
      seeMapView = view;
      // DebouncingOnClickListener drops rapid repeat clicks before passing the view on to the
      // fragment's onClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View onClick) {
          target.onClick(onClick);
        }
      });
    }
    // Required views go through findRequiredViewAsType, which fails binding when the id is missing
    // or the view has the wrong type.
    target.tvSite = Utils.findRequiredViewAsType(source, R.id.tvSite, "field 'tvSite'", TextView.class);
    target.tvIsp = Utils.findRequiredViewAsType(source, R.id.tvIsp, "field 'tvIsp'", TextView.class);
    target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tvLoading, "field 'tvLoading'", TextView.class);
    target.tvThroughput = Utils.findRequiredViewAsType(source, R.id.tvThroughput, "field 'tvThroughput'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvIp = Utils.findRequiredViewAsType(source, R.id.tvIp, "field 'tvIp'", TextView.class);
    target.barChart = Utils.findRequiredViewAsType(source, R.id.barChart, "field 'barChart'", BarChart.class);
    view = source.findViewById(R.id.btnTime);
    target.btnTime = Utils.castView(view, R.id.btnTime, "field 'btnTime'", Button.class);
    if (view != null) {
      timeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View onClick) {
          target.onClick(onClick);
        }
      });
    }
    view = source.findViewById(R.id.btnThroughput);
    target.btnThroughput = Utils.castView(view, R.id.btnThroughput, "field 'btnThroughput'", Button.class);
    if (view != null) {
      throughputView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View onClick) {
          target.onClick(onClick);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailWebTestHistoryFragment target = this.target;
    // A second call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSeeMap = null;
    target.tvSite = null;
    target.tvIsp = null;
    target.tvLoading = null;
    target.tvThroughput = null;
    target.tvDate = null;
    target.tvIp = null;
    target.barChart = null;
    target.btnTime = null;
    target.btnThroughput = null;

    // Only views that were found during binding had a listener attached, so only those are
    // detached here.
    if (seeMapView != null) {
      seeMapView.setOnClickListener(null);
      seeMapView = null;
    }
    if (timeView != null) {
      timeView.setOnClickListener(null);
      timeView = null;
    }
    if (throughputView != null) {
      throughputView.setOnClickListener(null);
      throughputView = null;
    }
  }
}
