/*
 * Connects RouteTestVideoFragment to its layout in the same way as the normal fragment binding. It
 * does not bind tvNetwork, layoutNetwork or layoutThroughput, and it binds a YouTubePlayerView
 * last. Eight display views and the player are looked up as required, and start, pause, stop and
 * resume forward their clicks to the fragment's onClick. unbind nulls every bound field, detaches
 * the four listeners, and throws if called again.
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
import com.pierfrancescosoffritti.youtubeplayer.YouTubePlayerView;

public class RouteTestVideoFragment_ViewBinding implements Unbinder {
  public RouteTestVideoFragment target;

  /**
   * These are set in the constructor just before setOnClickListener is called on them, so they are
   * non-null whenever the constructor has completed.
   */
  public View btnStartView;

  public View btnPauseView;

  public View btnStopView;

  public View btnResumeView;

  @UiThread
  public RouteTestVideoFragment_ViewBinding(final RouteTestVideoFragment target, View source) {
    this.target = target;

    View view;
    // The field names match the normal fragment's binding, so both fragments expose the same
    // duration, distance and throughput views.
    target.tvTitleLayoutBottom = ViewFinder.findRequiredViewAsType(source, R.id.tvTitleLayoutBottom, "field 'tvTitleLayoutBottom'", TextView.class);
    target.tvDuration = ViewFinder.findRequiredViewAsType(source, R.id.tvDuration, "field 'tvDuration'", TextView.class);
    target.tvDistance = ViewFinder.findRequiredViewAsType(source, R.id.tvDistance, "field 'tvDistance'", TextView.class);
    target.tvUnitDistance = ViewFinder.findRequiredViewAsType(source, R.id.tvUnitDistance, "field 'tvUnitDistance'", TextView.class);
    target.tvThroughput = ViewFinder.findRequiredViewAsType(source, R.id.tvThroughput, "field 'tvThroughput'", TextView.class);
    target.tvUnitThroughput = ViewFinder.findRequiredViewAsType(source, R.id.tvUnitThroughput, "field 'tvUnitThroughput'", TextView.class);
    target.layoutBottom = ViewFinder.findRequiredView(source, R.id.layoutBottom, "field 'layoutBottom'");
    target.btnIndicator = ViewFinder.findRequiredViewAsType(source, R.id.btnIndicator, "field 'btnIndicator'", LinearLayout.class);
    // Each button is found once, cast to MaterialButton for the field, and given a listener that
    // sends its clicks to onClick.
    view = ViewFinder.findRequiredView(source, R.id.btnStart, "field 'btnStart'");
    target.btnStart = ViewFinder.castView(view, R.id.btnStart, "field 'btnStart'", MaterialButton.class);
    btnStartView = view;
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
    // The player view is bound after the buttons, and unbind clears it along with the other
    // fields.
    target.youTubePlayerView = ViewFinder.findRequiredViewAsType(source, R.id.youTubePlayerView, "field 'youTubePlayerView'", YouTubePlayerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RouteTestVideoFragment target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleLayoutBottom = null;
    target.tvDuration = null;
    target.tvDistance = null;
    target.tvUnitDistance = null;
    target.tvThroughput = null;
    target.tvUnitThroughput = null;
    target.layoutBottom = null;
    target.btnIndicator = null;
    target.btnStart = null;
    target.btnPause = null;
    target.btnStop = null;
    target.btnResume = null;
    target.youTubePlayerView = null;

    // Detached without null checks, which the constructor's unconditional assignments allow.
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
