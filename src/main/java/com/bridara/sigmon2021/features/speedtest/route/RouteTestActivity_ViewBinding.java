/*
 * Connects RouteTestActivity to its views. The one-argument constructor uses the window's decor
 * view as the root, and the two-argument one fills the activity's view fields and sends clicks on
 * the back icon and the four tab buttons to onClick. tvTitle and layoutFragment are looked up as
 * optional, and each clickable view gets a listener only when findViewById finds it, so a layout
 * without that view leaves its field null. The clickable views are also kept here so unbind can
 * detach their listeners, and unbind may run only once per binding.
 */
package com.bridara.sigmon2021.features.speedtest.route;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bridara.sigmon2021.R;
import com.bridara.sigmon2021.utils.CallSuper;
import com.bridara.sigmon2021.utils.UiThread;
import com.bridara.sigmon2021.utils.ViewClickListener;
import com.bridara.sigmon2021.utils.ViewFinder;

public class RouteTestActivity_ViewBinding implements Unbinder {
  public RouteTestActivity target;

  /**
   * These hold the clickable views that got a listener; each stays null when its view was absent
   * from the layout, which unbind checks.
   */
  public View ivBtnBackView;

  public View btnBasicView;

  public View btnDownloadView;

  public View btnUploadView;

  public View btnVideoView;

  @UiThread
  public RouteTestActivity_ViewBinding(RouteTestActivity target) {
    // An activity's views live under its decor view, so lookups start there.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RouteTestActivity_ViewBinding(final RouteTestActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = ViewFinder.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = source.findViewById(R.id.ivBtnBack);
    target.ivBtnBack = ViewFinder.castView(view, R.id.ivBtnBack, "field 'ivBtnBack'", ImageView.class);
    // The listener and the saved reference are set only when the view exists; every click goes to
    // the same onClick, which tells the views apart by identity.
    if (view != null) {
      ivBtnBackView = view;
      view.setOnClickListener(new ViewClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
    view = source.findViewById(R.id.btnBasic);
    target.btnBasic = ViewFinder.castView(view, R.id.btnBasic, "field 'btnBasic'", TextView.class);
    if (view != null) {
      btnBasicView = view;
      view.setOnClickListener(new ViewClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
    view = source.findViewById(R.id.btnDownload);
    target.btnDownload = ViewFinder.castView(view, R.id.btnDownload, "field 'btnDownload'", TextView.class);
    if (view != null) {
      btnDownloadView = view;
      view.setOnClickListener(new ViewClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
    view = source.findViewById(R.id.btnUpload);
    target.btnUpload = ViewFinder.castView(view, R.id.btnUpload, "field 'btnUpload'", TextView.class);
    if (view != null) {
      btnUploadView = view;
      view.setOnClickListener(new ViewClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
    view = source.findViewById(R.id.btnVideo);
    target.btnVideo = ViewFinder.castView(view, R.id.btnVideo, "field 'btnVideo'", TextView.class);
    if (view != null) {
      btnVideoView = view;
      view.setOnClickListener(new ViewClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
    target.layoutFragment = ViewFinder.findOptionalViewAsType(source, R.id.layoutFragment, "field 'layoutFragment'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RouteTestActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBtnBack = null;
    target.btnBasic = null;
    target.btnDownload = null;
    target.btnUpload = null;
    target.btnVideo = null;
    target.layoutFragment = null;

    // These null checks match the constructor, which skipped listeners for views missing from the
    // layout.
    if (ivBtnBackView != null) {
      ivBtnBackView.setOnClickListener(null);
      ivBtnBackView = null;
    }
    if (btnBasicView != null) {
      btnBasicView.setOnClickListener(null);
      btnBasicView = null;
    }
    if (btnDownloadView != null) {
      btnDownloadView.setOnClickListener(null);
      btnDownloadView = null;
    }
    if (btnUploadView != null) {
      btnUploadView.setOnClickListener(null);
      btnUploadView = null;
    }
    if (btnVideoView != null) {
      btnVideoView.setOnClickListener(null);
      btnVideoView = null;
    }
  }
}
