/*
 * Binds the views of a MultiTestActivity layout into the activity's fields, looking each one up by
 * id in a source view. Nine clickable views each get a DebouncedClickListener that forwards the
 * clicked view to the activity's single onClick method. Those nine raw views are also kept in this
 * object's own fields so that unbind can detach their listeners. unbind nulls every field it set
 * on the activity and may run only once; the target field being null is how a second call is
 * detected.
 */
package com.bridara.sigmon2021.features.home.multitest;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.bridara.sigmon2021.R;
import com.bridara.sigmon2021.utils.DebouncedClickListener;
import com.bridara.sigmon2021.utils.OnMainThread;
import com.bridara.sigmon2021.utils.RequiresSuperCall;
import com.bridara.sigmon2021.utils.ViewCasts;
import com.pierfrancescosoffritti.youtubeplayer.YouTubePlayerView;

public class MultiTestActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; it stays non-null from construction until unbind
   * clears it, and a null value there makes any later unbind throw.
   */
  public MultiTestActivity target;

  /**
   * Raw ivBtnBack view, kept only so unbind can remove its listener; it stays null when the id is
   * absent from the source, and the eight view fields below follow the same rule for their own
   * ids.
   */
  public View ivBtnBackView;

  public View btnStartView;

  public View btnConfigView;

  public View btnChangeServerView;

  public View btnResumeView;

  public View btnPauseView;

  public View btnStopView;

  public View btnDetailResultView;

  public View btnStart2View;

  /**
   * Uses the activity window's decor view as the source, so ids are searched across the whole
   * window, and a view not yet in that hierarchy is looked up as null.
   */
  @OnMainThread
  public MultiTestActivity_ViewBinding(MultiTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * For each clickable id the view is fetched with findViewById first and only then passed to
   * ViewCasts.castView, so the raw view is still at hand for the listener and for unbind.
   */
  @OnMainThread
  public MultiTestActivity_ViewBinding(final MultiTestActivity target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.ivBtnBack);
    target.ivBtnBack = ViewCasts.castView(view, R.id.ivBtnBack, "field 'ivBtnBack'", ImageView.class);
    // A view missing from the source gets no listener and leaves ivBtnBackView null, which unbind
    // relies on to skip it.
    if (view != null) {
      ivBtnBackView = view;
      // Each clickable view gets its own listener instance, but every one calls the same
      // target.onClick, so that method has to tell the buttons apart by the view it receives.
      view.setOnClickListener(new DebouncedClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    // Display-only views go through findOptionalViewAsType with the source and id directly; no
    // listener is attached, so nothing about them is stored in this binding.
    target.tvTitle = ViewCasts.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.layoutStart = ViewCasts.findOptionalViewAsType(source, R.id.layoutStart, "field 'layoutStart'", NestedScrollView.class);
    target.layoutProcess = ViewCasts.findOptionalViewAsType(source, R.id.layoutProcess, "field 'layoutProcess'", RelativeLayout.class);
    target.layoutButton = ViewCasts.findOptionalViewAsType(source, R.id.layoutButton, "field 'layoutButton'", RelativeLayout.class);
    target.layoutBottom = ViewCasts.findOptionalViewAsType(source, R.id.layoutBottom, "field 'layoutBottom'", CoordinatorLayout.class);
    target.webView = ViewCasts.findOptionalViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.youtubePlayerView = ViewCasts.findOptionalViewAsType(source, R.id.youtubePlayerView, "field 'youtubePlayerView'", YouTubePlayerView.class);
    view = source.findViewById(R.id.btnStart);
    target.btnStart = ViewCasts.castView(view, R.id.btnStart, "field 'btnStart'", MaterialButton.class);
    if (view != null) {
      btnStartView = view;
      view.setOnClickListener(new DebouncedClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.btnConfig);
    target.btnConfig = ViewCasts.castView(view, R.id.btnConfig, "field 'btnConfig'", LinearLayout.class);
    if (view != null) {
      btnConfigView = view;
      view.setOnClickListener(new DebouncedClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.btnChangeServer);
    target.btnChangeServer = ViewCasts.castView(view, R.id.btnChangeServer, "field 'btnChangeServer'", LinearLayout.class);
    if (view != null) {
      btnChangeServerView = view;
      view.setOnClickListener(new DebouncedClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    // dialogBottomServer comes straight from findViewById, without going through ViewCasts, and is
    // null if the id is not in the source.
    target.dialogBottomServer = source.findViewById(R.id.dialogBottomServer);
    target.tvTask = ViewCasts.findOptionalViewAsType(source, R.id.tvTask, "field 'tvTask'", TextView.class);
    target.tvServerName = ViewCasts.findOptionalViewAsType(source, R.id.tvServerName, "field 'tvServerName'", TextView.class);
    target.tvIpAddress = ViewCasts.findOptionalViewAsType(source, R.id.tvIpAddress, "field 'tvIpAddress'", TextView.class);
    target.tvLocation = ViewCasts.findOptionalViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    target.tvProvider = ViewCasts.findOptionalViewAsType(source, R.id.tvProvider, "field 'tvProvider'", TextView.class);
    view = source.findViewById(R.id.btnResume);
    target.btnResume = ViewCasts.castView(view, R.id.btnResume, "field 'btnResume'", MaterialButton.class);
    if (view != null) {
      btnResumeView = view;
      view.setOnClickListener(new DebouncedClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.btnPause);
    target.btnPause = ViewCasts.castView(view, R.id.btnPause, "field 'btnPause'", MaterialButton.class);
    if (view != null) {
      btnPauseView = view;
      view.setOnClickListener(new DebouncedClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.btnStop);
    target.btnStop = ViewCasts.castView(view, R.id.btnStop, "field 'btnStop'", MaterialButton.class);
    if (view != null) {
      btnStopView = view;
      view.setOnClickListener(new DebouncedClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    // btnProcess is bound like a display view, so unlike the buttons around it, tapping it does
    // not reach onClick through this binding.
    target.btnProcess = ViewCasts.findOptionalViewAsType(source, R.id.btnProcess, "field 'btnProcess'", ImageView.class);
    view = source.findViewById(R.id.btnDetailResult);
    target.btnDetailResult = ViewCasts.castView(view, R.id.btnDetailResult, "field 'btnDetailResult'", LinearLayout.class);
    if (view != null) {
      btnDetailResultView = view;
      view.setOnClickListener(new DebouncedClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    // btnStart2 forwards to the same onClick as btnStart; any difference in behaviour between the
    // two has to come from the view passed in.
    view = source.findViewById(R.id.btnStart2);
    target.btnStart2 = ViewCasts.castView(view, R.id.btnStart2, "field 'btnStart2'", MaterialButton.class);
    if (view != null) {
      btnStart2View = view;
      view.setOnClickListener(new DebouncedClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    // The speed, web and video rows each bind the same five views in the same order: failed count
    // text, success count text, status text, progress bar and check image.
    target.tvFailedSpeed = ViewCasts.findOptionalViewAsType(source, R.id.tvFailedSpeed, "field 'tvFailedSpeed'", TextView.class);
    target.tvSuccessSpeed = ViewCasts.findOptionalViewAsType(source, R.id.tvSuccessSpeed, "field 'tvSuccessSpeed'", TextView.class);
    target.tvStatusSpeed = ViewCasts.findOptionalViewAsType(source, R.id.tvStatusSpeed, "field 'tvStatusSpeed'", TextView.class);
    target.pbProgressSpeed = ViewCasts.findOptionalViewAsType(source, R.id.pbProgressSpeed, "field 'pbProgressSpeed'", ProgressBar.class);
    target.ivCheckSpeed = ViewCasts.findOptionalViewAsType(source, R.id.ivCheckSpeed, "field 'ivCheckSpeed'", ImageView.class);
    target.tvFailedWeb = ViewCasts.findOptionalViewAsType(source, R.id.tvFailedWeb, "field 'tvFailedWeb'", TextView.class);
    target.tvSuccessWeb = ViewCasts.findOptionalViewAsType(source, R.id.tvSuccessWeb, "field 'tvSuccessWeb'", TextView.class);
    target.tvStatusWeb = ViewCasts.findOptionalViewAsType(source, R.id.tvStatusWeb, "field 'tvStatusWeb'", TextView.class);
    target.pbProgressWeb = ViewCasts.findOptionalViewAsType(source, R.id.pbProgressWeb, "field 'pbProgressWeb'", ProgressBar.class);
    target.ivCheckWeb = ViewCasts.findOptionalViewAsType(source, R.id.ivCheckWeb, "field 'ivCheckWeb'", ImageView.class);
    target.tvFailedVideo = ViewCasts.findOptionalViewAsType(source, R.id.tvFailedVideo, "field 'tvFailedVideo'", TextView.class);
    target.tvSuccessVideo = ViewCasts.findOptionalViewAsType(source, R.id.tvSuccessVideo, "field 'tvSuccessVideo'", TextView.class);
    target.tvStatusVideo = ViewCasts.findOptionalViewAsType(source, R.id.tvStatusVideo, "field 'tvStatusVideo'", TextView.class);
    target.pbProgressVideo = ViewCasts.findOptionalViewAsType(source, R.id.pbProgressVideo, "field 'pbProgressVideo'", ProgressBar.class);
    target.ivCheckVideo = ViewCasts.findOptionalViewAsType(source, R.id.ivCheckVideo, "field 'ivCheckVideo'", ImageView.class);
    // Overall progress views, separate from the three per-test rows above.
    target.pbProgress = ViewCasts.findOptionalViewAsType(source, R.id.pbProgress, "field 'pbProgress'", ProgressBar.class);
    target.tvPercentProgress = ViewCasts.findOptionalViewAsType(source, R.id.tvPercentProgress, "field 'tvPercentProgress'", TextView.class);
    target.tvProgressText = ViewCasts.findOptionalViewAsType(source, R.id.tvProgressText, "field 'tvProgressText'", TextView.class);
    target.llProgressText = ViewCasts.findOptionalViewAsType(source, R.id.llProgressText, "field 'llProgressText'", LinearLayout.class);
  }

  /**
   * Clears the target's fields first and then detaches the listeners, so afterwards the activity
   * holds no views through this binding and those views no longer call back into it.
   */
  @Override
  @RequiresSuperCall
  public void unbind() {
    // Target is copied to a local before the field is nulled, so the clearing steps below can
    // still reach the activity.
    MultiTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBtnBack = null;
    target.tvTitle = null;
    target.layoutStart = null;
    target.layoutProcess = null;
    target.layoutButton = null;
    target.layoutBottom = null;
    target.webView = null;
    target.youtubePlayerView = null;
    target.btnStart = null;
    target.btnConfig = null;
    target.btnChangeServer = null;
    target.dialogBottomServer = null;
    target.tvTask = null;
    target.tvServerName = null;
    target.tvIpAddress = null;
    target.tvLocation = null;
    target.tvProvider = null;
    target.btnResume = null;
    target.btnPause = null;
    target.btnStop = null;
    target.btnProcess = null;
    target.btnDetailResult = null;
    target.btnStart2 = null;
    target.tvFailedSpeed = null;
    target.tvSuccessSpeed = null;
    target.tvStatusSpeed = null;
    target.pbProgressSpeed = null;
    target.ivCheckSpeed = null;
    target.tvFailedWeb = null;
    target.tvSuccessWeb = null;
    target.tvStatusWeb = null;
    target.pbProgressWeb = null;
    target.ivCheckWeb = null;
    target.tvFailedVideo = null;
    target.tvSuccessVideo = null;
    target.tvStatusVideo = null;
    target.pbProgressVideo = null;
    target.ivCheckVideo = null;
    target.pbProgress = null;
    target.tvPercentProgress = null;
    target.tvProgressText = null;
    target.llProgressText = null;

    // Listeners are removed only from views that were found at bind time; each null check skips an
    // id that was missing, and the field is nulled so the view is not held after unbind.
    if (ivBtnBackView != null) {
      ivBtnBackView.setOnClickListener(null);
      ivBtnBackView = null;
    }
    if (btnStartView != null) {
      btnStartView.setOnClickListener(null);
      btnStartView = null;
    }
    if (btnConfigView != null) {
      btnConfigView.setOnClickListener(null);
      btnConfigView = null;
    }
    if (btnChangeServerView != null) {
      btnChangeServerView.setOnClickListener(null);
      btnChangeServerView = null;
    }
    if (btnResumeView != null) {
      btnResumeView.setOnClickListener(null);
      btnResumeView = null;
    }
    if (btnPauseView != null) {
      btnPauseView.setOnClickListener(null);
      btnPauseView = null;
    }
    if (btnStopView != null) {
      btnStopView.setOnClickListener(null);
      btnStopView = null;
    }
    if (btnDetailResultView != null) {
      btnDetailResultView.setOnClickListener(null);
      btnDetailResultView = null;
    }
    if (btnStart2View != null) {
      btnStart2View.setOnClickListener(null);
      btnStart2View = null;
    }
  }
}
