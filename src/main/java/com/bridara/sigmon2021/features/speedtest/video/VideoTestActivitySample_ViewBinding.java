/*
 * Binds VideoTestActivitySample to its layout using ButterKnife's internal helpers. Every field is
 * a required view, and btnStart also gets a debounced click listener that calls the activity's
 * onClick. unbind clears those fields and that listener, and it can run only once per binding.
 */
package com.bridara.sigmon2021.features.speedtest.video;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.bridara.sigmon2021.R;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VideoTestActivitySample_ViewBinding implements Unbinder {
  public VideoTestActivitySample target;

  public View btnStartView;

  /**
   * Uses the window's decor view as the search root, so it must run after the content view is set.
   */
  @UiThread
  public VideoTestActivitySample_ViewBinding(VideoTestActivitySample target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoTestActivitySample_ViewBinding(final VideoTestActivitySample target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, built from the quoted description, when
    // the id is missing or the view has another type. A layout that lacks any of these ids
    // therefore fails here instead of later.
    target.layoutStart = Utils.findRequiredViewAsType(source, R.id.layoutStart, "field 'layoutStart'", NestedScrollView.class);
    target.layoutProcess = Utils.findRequiredViewAsType(source, R.id.layoutProcess, "field 'layoutProcess'", RelativeLayout.class);
    target.layoutButton = Utils.findRequiredViewAsType(source, R.id.layoutButton, "field 'layoutButton'", RelativeLayout.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layoutBottom, "field 'layoutBottom'", CoordinatorLayout.class);
    target.layoutStatus = Utils.findRequiredViewAsType(source, R.id.layoutStatus, "field 'layoutStatus'", LinearLayout.class);
    target.layoutResult = Utils.findRequiredViewAsType(source, R.id.layoutResult, "field 'layoutResult'", LinearLayout.class);
    // The description names both the field and onClick, so an error for a missing btnStart points
    // at both bindings.
    view = Utils.findRequiredView(source, R.id.btnStart, "field 'btnStart' and method 'onClick'");
    target.btnStart = Utils.castView(view, R.id.btnStart, "field 'btnStart'", MaterialButton.class);
    btnStartView = view;
    // DebouncingOnClickListener drops clicks that arrive before its re-enable has run on the main
    // thread, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.btnStop = Utils.findRequiredViewAsType(source, R.id.btnStop, "field 'btnStop'", MaterialButton.class);
    target.btnRestart = Utils.findRequiredViewAsType(source, R.id.btnRestart, "field 'btnRestart'", MaterialButton.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tvResult, "field 'tvResult'", TextView.class);
    target.tvResolution = Utils.findRequiredViewAsType(source, R.id.tvResolution, "field 'tvResolution'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before anything else, so a second unbind throws and no state is left
    // half-cleared.
    VideoTestActivitySample target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutStart = null;
    target.layoutProcess = null;
    target.layoutButton = null;
    target.layoutBottom = null;
    target.layoutStatus = null;
    target.layoutResult = null;
    target.btnStart = null;
    target.btnStop = null;
    target.btnRestart = null;
    target.tvResult = null;
    target.tvResolution = null;

    // No null check is needed here: the constructor either assigned btnStartView or threw, so it
    // is set the first time unbind is reached.
    btnStartView.setOnClickListener(null);
    btnStartView = null;
  }
}
