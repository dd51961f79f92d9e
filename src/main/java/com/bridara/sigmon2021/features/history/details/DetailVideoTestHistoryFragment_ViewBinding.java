/*
 * Connects the fragment's fields to views in an inflated layout and forwards clicks on the map
 * link and the three series buttons to the fragment's onClick. The constructor looks up every id
 * and tolerates missing views. unbind later clears the fragment's fields and removes the listeners
 * it set, and it may run only once.
 */
package com.bridara.sigmon2021.features.history.details;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.github.mikephil.charting.charts.BarChart;
import com.bridara.sigmon2021.R;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;
import androidx.annotation.CallSuper;
import butterknife.internal.DebouncingOnClickListener;

public class DetailVideoTestHistoryFragment_ViewBinding implements Unbinder {
  public DetailVideoTestHistoryFragment target;

  /**
   * Clickable views are kept here as well, so unbind can still remove their listeners after the
   * fragment's fields are nulled.
   */
  public View tvSeeMap;

  public View btnRebuffering;

  public View btnInitialBuffering;

  public View btnThroughput;

  @UiThread
  public DetailVideoTestHistoryFragment_ViewBinding(final DetailVideoTestHistoryFragment target,
      View source) {
    this.target = target;

    View view;
    // findViewById may return null; castView then stores null and no listener is attached, which
    // fits the @Optional click binding.
    view = source.findViewById(R.id.tvSeeMap);
    target.tvSeeMap = Utils.castView(view, R.id.tvSeeMap, "field 'tvSeeMap'", TextView.class);
    if (view != null) {
      tvSeeMap = view;
      // The debouncing listener ignores further clicks until the pending one has been handled, so
      // rapid taps reach onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    }
    // Views without click handling use the optional lookup, which yields null when the id is
    // absent.
    target.tvInitBuffering = Utils.findOptionalViewAsType(source, R.id.tvInitBuffering, "field 'tvInitBuffering'", TextView.class);
    target.tvRebuffering = Utils.findOptionalViewAsType(source, R.id.tvRebuffering, "field 'tvRebuffering'", TextView.class);
    target.tvThroughput = Utils.findOptionalViewAsType(source, R.id.tvThroughput, "field 'tvThroughput'", TextView.class);
    target.tvIp = Utils.findOptionalViewAsType(source, R.id.tvIp, "field 'tvIp'", TextView.class);
    target.tvDate = Utils.findOptionalViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvIPS = Utils.findOptionalViewAsType(source, R.id.tvIPS, "field 'tvIPS'", TextView.class);
    target.barChart = Utils.findOptionalViewAsType(source, R.id.barChart, "field 'barChart'", BarChart.class);
    view = source.findViewById(R.id.btnRebuffering);
    target.btnRebuffering = Utils.castView(view, R.id.btnRebuffering, "field 'btnRebuffering'", Button.class);
    if (view != null) {
      btnRebuffering = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    }
    view = source.findViewById(R.id.btnInitialBuffering);
    target.btnInitialBuffering = Utils.castView(view, R.id.btnInitialBuffering, "field 'btnInitialBuffering'", Button.class);
    if (view != null) {
      btnInitialBuffering = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    }
    view = source.findViewById(R.id.btnThroughput);
    target.btnThroughput = Utils.castView(view, R.id.btnThroughput, "field 'btnThroughput'", Button.class);
    if (view != null) {
      btnThroughput = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailVideoTestHistoryFragment target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these references lets the fragment drop its views once unbound.
    target.tvSeeMap = null;
    target.tvInitBuffering = null;
    target.tvRebuffering = null;
    target.tvThroughput = null;
    target.tvIp = null;
    target.tvDate = null;
    target.tvIPS = null;
    target.barChart = null;
    target.btnRebuffering = null;
    target.btnInitialBuffering = null;
    target.btnThroughput = null;

    View view;
    // Only views that were found had listeners attached, so null ones are skipped.
    view = tvSeeMap;
    if (view != null) {
      view.setOnClickListener(null);
      tvSeeMap = null;
    }
    view = btnRebuffering;
    if (view != null) {
      view.setOnClickListener(null);
      btnRebuffering = null;
    }
    view = btnInitialBuffering;
    if (view != null) {
      view.setOnClickListener(null);
      btnInitialBuffering = null;
    }
    view = btnThroughput;
    if (view != null) {
      view.setOnClickListener(null);
      btnThroughput = null;
    }
  }
}
