/*
 * Binds VideoTestActivity to its layout. Each view is fetched by id under a root view and stored
 * in the activity's fields, and five of them also get click listeners that all call the activity's
 * single onClick. Every lookup goes through a required-view helper, and each clickable view is
 * used right after its lookup, so a missing clickable view ends construction with an exception
 * instead of leaving a null. The five clickable views are kept in this class so that unbind, which
 * may run only once, can clear the activity's fields and remove those listeners.
 */
package com.bridara.sigmon2021.features.speedtest.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.bridara.sigmon2021.R;
import com.bridara.sigmon2021.utils.CallSuper;
import com.bridara.sigmon2021.utils.UiThread;
import com.bridara.sigmon2021.utils.ViewClickListener;
import com.bridara.sigmon2021.utils.ViewFinder;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * Lives from binding until unbind. The saved view fields match the views that were given listeners
 * in the constructor.
 */
public class VideoTestActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks this binding as already released.
   */
  public VideoTestActivity target;

  /**
   * Always set once the constructor returns, since the listener is attached through this same
   * reference and a null would have thrown there.
   */
  public View ivBtnBackView;

  public View btnStartView;

  public View btnStopView;

  public View btnRestartView;

  public View btnChangeServerView;

  /**
   * Searches from the window's decor view, so it has to be called after the activity's content is
   * in place.
   */
  @UiThread
  public VideoTestActivity_ViewBinding(VideoTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs the lookups in field order. Any failure stops the binding partway, and the fields
   * assigned before it remain set on the target.
   */
  @UiThread
  public VideoTestActivity_ViewBinding(final VideoTestActivity target, View source) {
    this.target = target;

    View view;
    // The view is fetched untyped first, so the same reference can be cast for the field and also
    // given a listener.
    view = ViewFinder.findRequiredView(source, R.id.ivBtnBack, "field 'ivBtnBack'");
    target.ivBtnBack = ViewFinder.castView(view, R.id.ivBtnBack, "field 'ivBtnBack'", ImageView.class);
    ivBtnBackView = view;
    // Every listener forwards to target.onClick, which receives the clicked view and has to branch
    // on it.
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvTitle = ViewFinder.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.layoutStart = ViewFinder.findRequiredViewAsType(source, R.id.layoutStart, "field 'layoutStart'", NestedScrollView.class);
    target.layoutProcess = ViewFinder.findRequiredViewAsType(source, R.id.layoutProcess, "field 'layoutProcess'", LinearLayout.class);
    target.layoutButton = ViewFinder.findRequiredViewAsType(source, R.id.layoutButton, "field 'layoutButton'", RelativeLayout.class);
    target.layoutBottom = ViewFinder.findRequiredViewAsType(source, R.id.layoutBottom, "field 'layoutBottom'", CoordinatorLayout.class);
    target.layoutStatus = ViewFinder.findRequiredViewAsType(source, R.id.layoutStatus, "field 'layoutStatus'", LinearLayout.class);
    target.layoutResult = ViewFinder.findRequiredViewAsType(source, R.id.layoutResult, "field 'layoutResult'", LinearLayout.class);
    view = ViewFinder.findRequiredView(source, R.id.btnStart, "field 'btnStart'");
    target.btnStart = ViewFinder.castView(view, R.id.btnStart, "field 'btnStart'", MaterialButton.class);
    btnStartView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.btnStop, "field 'btnStop'");
    target.btnStop = ViewFinder.castView(view, R.id.btnStop, "field 'btnStop'", MaterialButton.class);
    btnStopView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.btnRestart, "field 'btnRestart'");
    target.btnRestart = ViewFinder.castView(view, R.id.btnRestart, "field 'btnRestart'", MaterialButton.class);
    btnRestartView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.btnChangeServer, "field 'btnChangeServer'");
    target.btnChangeServer = ViewFinder.castView(view, R.id.btnChangeServer, "field 'btnChangeServer'", LinearLayout.class);
    btnChangeServerView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Stored without a castView step, unlike the typed lookups around it.
    target.dialogBottomServer = ViewFinder.findRequiredView(source, R.id.dialogBottomServer, "field 'dialogBottomServer'");
    target.tvResult = ViewFinder.findRequiredViewAsType(source, R.id.tvResult, "field 'tvResult'", TextView.class);
    target.tvResolution = ViewFinder.findRequiredViewAsType(source, R.id.tvResolution, "field 'tvResolution'", TextView.class);
    target.tvServerName = ViewFinder.findRequiredViewAsType(source, R.id.tvServerName, "field 'tvServerName'", TextView.class);
    target.tvIpAddress = ViewFinder.findRequiredViewAsType(source, R.id.tvIpAddress, "field 'tvIpAddress'", TextView.class);
    target.tvLocation = ViewFinder.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    target.tvProvider = ViewFinder.findRequiredViewAsType(source, R.id.tvProvider, "field 'tvProvider'", TextView.class);
    target.tvResultBuffering = ViewFinder.findRequiredViewAsType(source, R.id.tvResultBuffering, "field 'tvResultBuffering'", TextView.class);
    target.tvTypeBuffering = ViewFinder.findRequiredViewAsType(source, R.id.tvTypeBuffering, "field 'tvTypeBuffering'", TextView.class);
    target.tvResultRebuffering = ViewFinder.findRequiredViewAsType(source, R.id.tvResultRebuffering, "field 'tvResultRebuffering'", TextView.class);
    target.tvTypeRebuffering = ViewFinder.findRequiredViewAsType(source, R.id.tvTypeRebuffering, "field 'tvTypeRebuffering'", TextView.class);
    target.tvResultThroughput = ViewFinder.findRequiredViewAsType(source, R.id.tvResultThroughput, "field 'tvResultThroughput'", TextView.class);
    target.tvQuality = ViewFinder.findRequiredViewAsType(source, R.id.tvQuality, "field 'tvQuality'", TextView.class);
    target.tvStatus = ViewFinder.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.ivStatus = ViewFinder.findRequiredViewAsType(source, R.id.ivStatus, "field 'ivStatus'", ImageView.class);
    target.youTubePlayerView = ViewFinder.findRequiredViewAsType(source, R.id.youtubePlayerView, "field 'youTubePlayerView'", YouTubePlayerView.class);
  }

  /**
   * Callable once. target is read into a local and cleared before any field is touched, so a
   * second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    VideoTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any use of the bound fields by the activity fails with a
    // NullPointerException instead of reaching the released views.
    target.ivBtnBack = null;
    target.tvTitle = null;
    target.layoutStart = null;
    target.layoutProcess = null;
    target.layoutButton = null;
    target.layoutBottom = null;
    target.layoutStatus = null;
    target.layoutResult = null;
    target.btnStart = null;
    target.btnStop = null;
    target.btnRestart = null;
    target.btnChangeServer = null;
    target.dialogBottomServer = null;
    target.tvResult = null;
    target.tvResolution = null;
    target.tvServerName = null;
    target.tvIpAddress = null;
    target.tvLocation = null;
    target.tvProvider = null;
    target.tvResultBuffering = null;
    target.tvTypeBuffering = null;
    target.tvResultRebuffering = null;
    target.tvTypeRebuffering = null;
    target.tvResultThroughput = null;
    target.tvQuality = null;
    target.tvStatus = null;
    target.ivStatus = null;
    target.youTubePlayerView = null;

    // No null checks are needed here, because each saved view was used in the constructor. All
    // five are therefore non-null on the first unbind.
    ivBtnBackView.setOnClickListener(null);
    ivBtnBackView = null;
    btnStartView.setOnClickListener(null);
    btnStartView = null;
    btnStopView.setOnClickListener(null);
    btnStopView = null;
    btnRestartView.setOnClickListener(null);
    btnRestartView = null;
    btnChangeServerView.setOnClickListener(null);
    btnChangeServerView = null;
  }
}
