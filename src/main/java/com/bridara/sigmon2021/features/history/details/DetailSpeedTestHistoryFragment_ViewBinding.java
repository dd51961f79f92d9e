/*
 * Binds the speed-test detail layout into the fragment's fields and routes taps on the map link
 * and the three chart buttons to its onClick; unbind reverses both. Text views and the bar chart
 * are required and stop binding with an exception if absent. The four clickable views are
 * optional, so their fields can stay null. Each View kept here exists only so unbind can remove
 * the listener it set.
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

public class DetailSpeedTestHistoryFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then rejects a second call.
   */
  public DetailSpeedTestHistoryFragment target;

  public View tvSeeMapView;

  public View btnDownloadView;

  public View btnUploadView;

  public View btnPingView;

  @UiThread
  public DetailSpeedTestHistoryFragment_ViewBinding(final DetailSpeedTestHistoryFragment target,
      View source) {
    this.target = target;

    // Shared by the four optional lookups.
    View view;
    view = source.findViewById(R.id.tvSeeMap);
    // castView only checks the class, so a missing tvSeeMap leaves the field null instead of
    // failing.
    target.tvSeeMap = Utils.castView(view, R.id.tvSeeMap, "field 'tvSeeMap'", TextView.class);
    if (view != null) {
      tvSeeMapView = view;
      // Every tap goes to onClick, which picks the action by comparing the tapped View with the
      // bound fields, so each field is assigned before its listener is set.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    // Required views: a missing id or a view of the wrong class aborts binding with an exception
    // naming the field.
    target.tvPing = Utils.findRequiredViewAsType(source, R.id.tvPing, "field 'tvPing'", TextView.class);
    target.tvIp = Utils.findRequiredViewAsType(source, R.id.tvIp, "field 'tvIp'", TextView.class);
    target.tvDownload = Utils.findRequiredViewAsType(source, R.id.tvDownload, "field 'tvDownload'", TextView.class);
    target.tvUpload = Utils.findRequiredViewAsType(source, R.id.tvUpload, "field 'tvUpload'", TextView.class);
    target.tvJitter = Utils.findRequiredViewAsType(source, R.id.tvJitter, "field 'tvJitter'", TextView.class);
    target.tvLoss = Utils.findRequiredViewAsType(source, R.id.tvLoss, "field 'tvLoss'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvProvider = Utils.findRequiredViewAsType(source, R.id.tvProvider, "field 'tvProvider'", TextView.class);
    target.barChart = Utils.findRequiredViewAsType(source, R.id.barChart, "field 'barChart'", BarChart.class);
    // The three chart buttons follow the same optional pattern, and onClick compares against these
    // fields, so a button found here is matched there.
    view = source.findViewById(R.id.btnDownload);
    target.btnDownload = Utils.castView(view, R.id.btnDownload, "field 'btnDownload'", Button.class);
    if (view != null) {
      btnDownloadView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.btnUpload);
    target.btnUpload = Utils.castView(view, R.id.btnUpload, "field 'btnUpload'", Button.class);
    if (view != null) {
      btnUploadView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.btnPing);
    target.btnPing = Utils.castView(view, R.id.btnPing, "field 'btnPing'", Button.class);
    if (view != null) {
      btnPingView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the fragment reachable after the field is cleared to mark the binding
    // released.
    DetailSpeedTestHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field assigned in the constructor so the fragment holds no views of a destroyed
    // layout.
    target.tvSeeMap = null;
    target.tvPing = null;
    target.tvIp = null;
    target.tvDownload = null;
    target.tvUpload = null;
    target.tvJitter = null;
    target.tvLoss = null;
    target.tvDate = null;
    target.tvProvider = null;
    target.barChart = null;
    target.btnDownload = null;
    target.btnUpload = null;
    target.btnPing = null;

    // Listeners come off only the views that were found during binding.
    if (tvSeeMapView != null) {
      tvSeeMapView.setOnClickListener(null);
      tvSeeMapView = null;
    }
    if (btnDownloadView != null) {
      btnDownloadView.setOnClickListener(null);
      btnDownloadView = null;
    }
    if (btnUploadView != null) {
      btnUploadView.setOnClickListener(null);
      btnUploadView = null;
    }
    if (btnPingView != null) {
      btnPingView.setOnClickListener(null);
      btnPingView = null;
    }
  }
}
