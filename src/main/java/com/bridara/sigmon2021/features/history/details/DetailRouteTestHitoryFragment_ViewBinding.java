/*
 * Binds the views of a route-test detail layout into the fragment's public fields and wires three
 * of them to the fragment's onClick. unbind undoes all of it. The constructor runs once per
 * inflated view. Most views are fetched with findRequiredViewAsType, which stops binding with an
 * exception when the id is absent or the view has another class. The three clickable views are
 * looked up with plain findViewById, so their fields can stay null. The View references kept in
 * this object exist only so unbind can detach the listeners it attached.
 */
package com.bridara.sigmon2021.features.history.details;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.bridara.sigmon2021.R;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DetailRouteTestHitoryFragment_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, so a null value marks a binding that was already released and makes
   * a second unbind throw.
   */
  public DetailRouteTestHitoryFragment target;

  /**
   * Held only so unbind can remove the click listener; null when the layout has no tvSeeMap.
   */
  public View tvSeeMapView;

  public View btnNetDistributView;

  public View btnThroughputView;

  @UiThread
  public DetailRouteTestHitoryFragment_ViewBinding(final DetailRouteTestHitoryFragment target,
      View source) {
    this.target = target;

    // Reused for each optional lookup and reassigned before every use.
    View view;
    view = source.findViewById(R.id.tvSeeMap);
    // castView only checks the class of the view and accepts null, so tvSeeMap ends up null when
    // the layout lacks it instead of failing here.
    target.tvSeeMap = Utils.castView(view, R.id.tvSeeMap, "field 'tvSeeMap'", TextView.class);
    if (view != null) {
      tvSeeMapView = view;
      // Debounced listener that forwards the tapped View to the fragment's single onClick, which
      // receives all three clickable views.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    // From here on the views are required: a missing id or a view of another class stops binding
    // with an exception naming the field.
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tvDuration, "field 'tvDuration'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tvDistance, "field 'tvDistance'", TextView.class);
    target.tvAverage = Utils.findRequiredViewAsType(source, R.id.tvAverage, "field 'tvAverage'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvIp = Utils.findRequiredViewAsType(source, R.id.tvIp, "field 'tvIp'", TextView.class);
    target.tvISP = Utils.findRequiredViewAsType(source, R.id.tvISP, "field 'tvISP'", TextView.class);
    target.tvMetter = Utils.findRequiredViewAsType(source, R.id.tvMetter, "field 'tvMetter'", TextView.class);
    target.tvBps = Utils.findRequiredViewAsType(source, R.id.tvBps, "field 'tvBps'", TextView.class);
    target.tvPercen2G = Utils.findRequiredViewAsType(source, R.id.tvPercen2G, "field 'tvPercen2G'", TextView.class);
    target.tvPercen3G = Utils.findRequiredViewAsType(source, R.id.tvPercen3G, "field 'tvPercen3G'", TextView.class);
    target.tvPercen4G = Utils.findRequiredViewAsType(source, R.id.tvPercen4G, "field 'tvPercen4G'", TextView.class);
    target.tvPercen5G = Utils.findRequiredViewAsType(source, R.id.tvPercen5G, "field 'tvPercen5G'", TextView.class);
    target.tvPercenWifi = Utils.findRequiredViewAsType(source, R.id.tvPercenWifi, "field 'tvPercenWifi'", TextView.class);
    // Same optional pattern as tvSeeMap: the field may end up null, and the listener is set only
    // on a view that exists.
    view = source.findViewById(R.id.btnNetDistribut);
    target.btnNetDistribut = Utils.castView(view, R.id.btnNetDistribut, "field 'btnNetDistribut'", Button.class);
    if (view != null) {
      btnNetDistributView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.btnThroughput);
    target.btnThroughput = Utils.castView(view, R.id.btnThroughput, "field 'btnThroughput'", Button.class);
    if (view != null) {
      btnThroughputView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    target.layoutAverage = Utils.findRequiredViewAsType(source, R.id.layoutAverage, "field 'layoutAverage'", LinearLayout.class);
    target.layoutBar = Utils.findRequiredViewAsType(source, R.id.layoutBar, "field 'layoutBar'", LinearLayout.class);
    target.layoutPie = Utils.findRequiredViewAsType(source, R.id.layoutPie, "field 'layoutPie'", LinearLayout.class);
    // Chart views from the charting library, bound like the text views and equally required.
    target.barChart = Utils.findRequiredViewAsType(source, R.id.barChart, "field 'barChart'", BarChart.class);
    target.chartNetwork = Utils.findRequiredViewAsType(source, R.id.chartNetwork, "field 'chartNetwork'", PieChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local before clearing the field, so the rest of the method can still
    // reach the fragment after this binding is marked released.
    DetailRouteTestHitoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor so the fragment stops holding views once its layout
    // is gone; any field added to the constructor needs a matching line here.
    target.tvSeeMap = null;
    target.tvDuration = null;
    target.tvDistance = null;
    target.tvAverage = null;
    target.tvDate = null;
    target.tvIp = null;
    target.tvISP = null;
    target.tvMetter = null;
    target.tvBps = null;
    target.tvPercen2G = null;
    target.tvPercen3G = null;
    target.tvPercen4G = null;
    target.tvPercen5G = null;
    target.tvPercenWifi = null;
    target.btnNetDistribut = null;
    target.btnThroughput = null;
    target.layoutAverage = null;
    target.layoutBar = null;
    target.layoutPie = null;
    target.barChart = null;
    target.chartNetwork = null;

    // Listeners are removed only from views that were found, since the optional lookups may have
    // stored nothing.
    if (tvSeeMapView != null) {
      tvSeeMapView.setOnClickListener(null);
      tvSeeMapView = null;
    }
    if (btnNetDistributView != null) {
      btnNetDistributView.setOnClickListener(null);
      btnNetDistributView = null;
    }
    if (btnThroughputView != null) {
      btnThroughputView.setOnClickListener(null);
      btnThroughputView = null;
    }
  }
}
