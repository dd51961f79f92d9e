/*
 * Connects a VideoTestActivityOld instance to the views of its layout. The constructor looks each
 * view up by id under a root view, stores it in the activity's fields, and sends clicks on five of
 * them to the activity's single onClick method. Those five views are fetched with findViewById,
 * which can return null, so each listener is attached only when its view was found, and that view
 * is then saved in a field of this class. unbind undoes this work only once: it clears the
 * activity's fields and removes the saved listeners, and a second call fails.
 */
package com.bridara.sigmon2021.features.speedtest.video;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.google.android.youtube.player.YouTubeThumbnailView;
import com.bridara.sigmon2021.R;
import com.bridara.sigmon2021.utils.CallSuper;
import com.bridara.sigmon2021.utils.UiThread;
import com.bridara.sigmon2021.utils.ViewClickListener;
import com.bridara.sigmon2021.utils.ViewFinder;

/**
 * Holds the bound activity and, for each view that got a click listener, the reference that unbind
 * needs in order to remove that listener.
 */
public class VideoTestActivityOld_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null and later uses that null to
   * reject a repeated call.
   */
  public VideoTestActivityOld target;

  /**
   * Set only when the back view exists in the layout, so it may stay null; unbind checks it before
   * removing the listener.
   */
  public View ivBtnBackView;

  /**
   * Like the other saved views, it stays null when its id is missing under the search root.
   */
  public View btnStartView;

  public View btnStopView;

  public View btnRestartView;

  public View btnChangeServerView;

  /**
   * Searches the whole window starting at its decor view, so any view in the activity's content
   * can be reached. Call it after the content view is set, or the lookups have nothing to find.
   */
  @UiThread
  public VideoTestActivityOld_ViewBinding(VideoTestActivityOld target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fills the target's fields from views under source, in declaration order. The shared local view
   * carries each clickable view from lookup, to cast, to listener registration.
   */
  @UiThread
  public VideoTestActivityOld_ViewBinding(final VideoTestActivityOld target, View source) {
    this.target = target;

    View view;
    // findViewById returns null when the id is not under source. castView still receives that
    // value, and the null check below decides whether a listener is attached.
    view = source.findViewById(R.id.ivBtnBack);
    target.ivBtnBack = ViewFinder.castView(view, R.id.ivBtnBack, "field 'ivBtnBack'", ImageView.class);
    if (view != null) {
      ivBtnBackView = view;
      // All five listeners forward to the same target.onClick, which has only the clicked view to
      // tell the buttons apart.
      view.setOnClickListener(new ViewClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    // These fields get no listener, so this class stores nothing about them for unbind to undo
    // beyond clearing the field.
    target.tvTitle = ViewFinder.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.layoutStart = ViewFinder.findOptionalViewAsType(source, R.id.layoutStart, "field 'layoutStart'", NestedScrollView.class);
    target.layoutProcess = ViewFinder.findOptionalViewAsType(source, R.id.layoutProcess, "field 'layoutProcess'", RelativeLayout.class);
    target.layoutButton = ViewFinder.findOptionalViewAsType(source, R.id.layoutButton, "field 'layoutButton'", RelativeLayout.class);
    target.layoutBottom = ViewFinder.findOptionalViewAsType(source, R.id.layoutBottom, "field 'layoutBottom'", CoordinatorLayout.class);
    target.layoutStatus = ViewFinder.findOptionalViewAsType(source, R.id.layoutStatus, "field 'layoutStatus'", LinearLayout.class);
    target.layoutResult = ViewFinder.findOptionalViewAsType(source, R.id.layoutResult, "field 'layoutResult'", LinearLayout.class);
    view = source.findViewById(R.id.btnStart);
    target.btnStart = ViewFinder.castView(view, R.id.btnStart, "field 'btnStart'", MaterialButton.class);
    if (view != null) {
      btnStartView = view;
      view.setOnClickListener(new ViewClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.btnStop);
    target.btnStop = ViewFinder.castView(view, R.id.btnStop, "field 'btnStop'", MaterialButton.class);
    if (view != null) {
      btnStopView = view;
      view.setOnClickListener(new ViewClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.btnRestart);
    target.btnRestart = ViewFinder.castView(view, R.id.btnRestart, "field 'btnRestart'", MaterialButton.class);
    if (view != null) {
      btnRestartView = view;
      view.setOnClickListener(new ViewClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.btnChangeServer);
    target.btnChangeServer = ViewFinder.castView(view, R.id.btnChangeServer, "field 'btnChangeServer'", LinearLayout.class);
    if (view != null) {
      btnChangeServerView = view;
      view.setOnClickListener(new ViewClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    // Assigned directly from findViewById with no castView step, so it is null when the id is
    // missing.
    target.dialogBottomServer = source.findViewById(R.id.dialogBottomServer);
    target.tvResult = ViewFinder.findOptionalViewAsType(source, R.id.tvResult, "field 'tvResult'", TextView.class);
    target.tvResolution = ViewFinder.findOptionalViewAsType(source, R.id.tvResolution, "field 'tvResolution'", TextView.class);
    target.tvServerName = ViewFinder.findOptionalViewAsType(source, R.id.tvServerName, "field 'tvServerName'", TextView.class);
    target.tvIpAddress = ViewFinder.findOptionalViewAsType(source, R.id.tvIpAddress, "field 'tvIpAddress'", TextView.class);
    target.tvLocation = ViewFinder.findOptionalViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    target.tvProvider = ViewFinder.findOptionalViewAsType(source, R.id.tvProvider, "field 'tvProvider'", TextView.class);
    target.tvResultBuffering = ViewFinder.findOptionalViewAsType(source, R.id.tvResultBuffering, "field 'tvResultBuffering'", TextView.class);
    target.tvResultRebuffering = ViewFinder.findOptionalViewAsType(source, R.id.tvResultRebuffering, "field 'tvResultRebuffering'", TextView.class);
    target.tvTypeRebuffering = ViewFinder.findOptionalViewAsType(source, R.id.tvTypeRebuffering, "field 'tvTypeRebuffering'", TextView.class);
    target.tvResultThroughput = ViewFinder.findOptionalViewAsType(source, R.id.tvResultThroughput, "field 'tvResultThroughput'", TextView.class);
    target.thumbnailView = ViewFinder.findOptionalViewAsType(source, R.id.thumbnailView, "field 'thumbnailView'", YouTubeThumbnailView.class);
    target.videoContainer = ViewFinder.findOptionalViewAsType(source, R.id.videoContainer, "field 'videoContainer'", FrameLayout.class);
    target.ivStatus = ViewFinder.findOptionalViewAsType(source, R.id.ivStatus, "field 'ivStatus'", ImageView.class);
    target.tvStatus = ViewFinder.findOptionalViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
  }

  /**
   * May run at most once per binding. target is read and cleared first, so a second call throws
   * IllegalStateException before anything else is touched.
   */
  @Override
  @CallSuper
  public void unbind() {
    VideoTestActivityOld target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity no longer references any view from the bound tree. Any later use of
    // these fields fails with a NullPointerException.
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
    target.tvResultRebuffering = null;
    target.tvTypeRebuffering = null;
    target.tvResultThroughput = null;
    target.thumbnailView = null;
    target.videoContainer = null;
    target.ivStatus = null;
    target.tvStatus = null;

    // Each listener is removed only if it was attached, which matches the null checks in the
    // constructor. The saved view is then cleared.
    if (ivBtnBackView != null) {
      ivBtnBackView.setOnClickListener(null);
      ivBtnBackView = null;
    }
    if (btnStartView != null) {
      btnStartView.setOnClickListener(null);
      btnStartView = null;
    }
    if (btnStopView != null) {
      btnStopView.setOnClickListener(null);
      btnStopView = null;
    }
    if (btnRestartView != null) {
      btnRestartView.setOnClickListener(null);
      btnRestartView = null;
    }
    if (btnChangeServerView != null) {
      btnChangeServerView.setOnClickListener(null);
      btnChangeServerView = null;
    }
  }
}
