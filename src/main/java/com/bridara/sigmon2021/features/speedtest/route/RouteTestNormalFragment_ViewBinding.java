/*
 * Connects RouteTestNormalFragment to the views of its layout, starting from a given root view.
 * Eleven display views are looked up as required. The start, pause, stop and resume buttons also
 * get listeners that forward every click to the fragment's onClick. The button views are kept here
 * so unbind can remove those listeners; unbind clears every field the constructor set, and a
 * second call throws.
 */
package com.bridara.sigmon2021.features.speedtest.route;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.bridara.sigmon2021.R;
import com.bridara.sigmon2021.utils.CallSuper;
import com.bridara.sigmon2021.utils.UiThread;
import com.bridara.sigmon2021.utils.ViewClickListener;
import com.bridara.sigmon2021.utils.ViewFinder;

public class RouteTestNormalFragment_ViewBinding implements Unbinder {
  public RouteTestNormalFragment target;

  /**
   * Saved button views for unbind; each is non-null once the constructor has returned, since the
   * constructor calls setOnClickListener on it.
   */
  public View btnStartView;

  public View btnPauseView;

  public View btnStopView;

  public View btnResumeView;

  @UiThread
  public RouteTestNormalFragment_ViewBinding(final RouteTestNormalFragment target, View source) {
    this.target = target;

    View view;
    // Unlike the activity binding, lookups here use findRequiredView, and the network and
    // throughput layouts are bound along with the text views.
    target.tvTitleLayoutBottom = ViewFinder.findRequiredViewAsType(source, R.id.tvTitleLayoutBottom, "field 'tvTitleLayoutBottom'", TextView.class);
    target.tvDuration = ViewFinder.findRequiredViewAsType(source, R.id.tvDuration, "field 'tvDuration'", TextView.class);
    target.tvDistance = ViewFinder.findRequiredViewAsType(source, R.id.tvDistance, "field 'tvDistance'", TextView.class);
    target.tvUnitDistance = ViewFinder.findRequiredViewAsType(source, R.id.tvUnitDistance, "field 'tvUnitDistance'", TextView.class);
    target.tvNetwork = ViewFinder.findRequiredViewAsType(source, R.id.tvNetwork, "field 'tvNetwork'", TextView.class);
    target.tvThroughput = ViewFinder.findRequiredViewAsType(source, R.id.tvThroughput, "field 'tvThroughput'", TextView.class);
    target.tvUnitThroughput = ViewFinder.findRequiredViewAsType(source, R.id.tvUnitThroughput, "field 'tvUnitThroughput'", TextView.class);
    // layoutBottom is kept as a plain View, with no cast.
    target.layoutBottom = ViewFinder.findRequiredView(source, R.id.layoutBottom, "field 'layoutBottom'");
    target.btnIndicator = ViewFinder.findRequiredViewAsType(source, R.id.btnIndicator, "field 'btnIndicator'", LinearLayout.class);
    target.layoutNetwork = ViewFinder.findRequiredViewAsType(source, R.id.layoutNetwork, "field 'layoutNetwork'", LinearLayout.class);
    target.layoutThroughput = ViewFinder.findRequiredViewAsType(source, R.id.layoutThroughput, "field 'layoutThroughput'", LinearLayout.class);
    // The button is found once, cast to MaterialButton for the field, and the same view then gets
    // the listener.
    view = ViewFinder.findRequiredView(source, R.id.btnStart, "field 'btnStart'");
    target.btnStart = ViewFinder.castView(view, R.id.btnStart, "field 'btnStart'", MaterialButton.class);
    btnStartView = view;
    // All four buttons share the fragment's single onClick, which has to tell them apart by the
    // view passed in.
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.btnPause, "field 'btnPause'");
    target.btnPause = ViewFinder.castView(view, R.id.btnPause, "field 'btnPause'", MaterialButton.class);
    btnPauseView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.btnStop, "field 'btnStop'");
    target.btnStop = ViewFinder.castView(view, R.id.btnStop, "field 'btnStop'", MaterialButton.class);
    btnStopView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.btnResume, "field 'btnResume'");
    target.btnResume = ViewFinder.castView(view, R.id.btnResume, "field 'btnResume'", MaterialButton.class);
    btnResumeView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RouteTestNormalFragment target = this.target;
    // Clearing target first makes a repeated unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleLayoutBottom = null;
    target.tvDuration = null;
    target.tvDistance = null;
    target.tvUnitDistance = null;
    target.tvNetwork = null;
    target.tvThroughput = null;
    target.tvUnitThroughput = null;
    target.layoutBottom = null;
    target.btnIndicator = null;
    target.layoutNetwork = null;
    target.layoutThroughput = null;
    target.btnStart = null;
    target.btnPause = null;
    target.btnStop = null;
    target.btnResume = null;

    // No null checks are needed here, because a finished constructor has set all four views.
    btnStartView.setOnClickListener(null);
    btnStartView = null;
    btnPauseView.setOnClickListener(null);
    btnPauseView = null;
    btnStopView.setOnClickListener(null);
    btnStopView = null;
    btnResumeView.setOnClickListener(null);
    btnResumeView = null;
  }
}
