/*
 * Connects WebTestActivity's layout to its view fields and click handling. The two-argument
 * constructor looks up each view under a source view and stores it in the matching activity field.
 * It also gives the back, dropdown, start, stop and retest views a click listener that forwards to
 * the activity's single onClick. The one-argument constructor uses the window's decor view as that
 * source. The five View fields remember those clickable views so that unbind, which may run only
 * once, can remove their listeners after clearing every activity field.
 */
package com.bridara.sigmon2021.features.speedtest.website;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bridara.sigmon2021.R;
import com.bridara.sigmon2021.utils.CallSuper;
import com.bridara.sigmon2021.utils.UiThread;
import com.bridara.sigmon2021.utils.ViewClickListener;
import com.bridara.sigmon2021.utils.ViewFinder;

import net.cachapa.expandablelayout.ExpandableLayout;

public class WebTestActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private WebTestActivity target;

  /**
   * Like the four View fields after it, this exists only so unbind can detach the listener. It
   * stays null when the layout has no such view.
   */
  private View viewIvBtnBack;

  private View viewBtnStart;

  private View viewBtnStop;

  private View viewBtnDropdown;

  private View viewBtnRetest;

  @UiThread
  public WebTestActivity_ViewBinding(WebTestActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content layout
    // can be found under it. setContentView must already have run for these views to exist.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebTestActivity_ViewBinding(final WebTestActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = ViewFinder.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // Clickable views are fetched with a plain findViewById, which yields null when the id is
    // absent. The listener is attached only in the non-null case.
    view = source.findViewById(R.id.ivBtnBack);
    target.ivBtnBack = ViewFinder.castView(view, R.id.ivBtnBack, "field 'ivBtnBack'", ImageView.class);
    if (view != null) {
      viewIvBtnBack = view;
      // Every listener here calls the same target.onClick, so the activity tells the buttons apart
      // by the view passed in.
      view.setOnClickListener(new ViewClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    target.tvUrl = ViewFinder.findRequiredViewAsType(source, R.id.tvUrl, "field 'tvUrl'", TextView.class);
    target.layoutDropdown = ViewFinder.findRequiredViewAsType(source, R.id.layoutDropdown, "field 'layoutDropdown'", LinearLayout.class);
    target.layoutInfo = ViewFinder.findRequiredViewAsType(source, R.id.layoutInfo, "field 'layoutInfo'", LinearLayout.class);
    target.layoutProcess = ViewFinder.findRequiredViewAsType(source, R.id.layoutProcess, "field 'layoutProcess'", LinearLayout.class);
    target.layoutResult = ViewFinder.findRequiredViewAsType(source, R.id.layoutResult, "field 'layoutResult'", LinearLayout.class);
    view = source.findViewById(R.id.btnDropdown);
    target.btnDropdown = ViewFinder.castView(view, R.id.btnDropdown, "field 'btnDropdown'", RelativeLayout.class);
    if (view != null) {
      viewBtnDropdown = view;
      view.setOnClickListener(new ViewClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    target.layoutUrl = ViewFinder.findRequiredViewAsType(source, R.id.layoutUrl, "field 'layoutUrl'", LinearLayout.class);
    target.expUrl = ViewFinder.findRequiredViewAsType(source, R.id.expUrl, "field 'expUrl'", ExpandableLayout.class);
    view = source.findViewById(R.id.btnStart);
    target.btnStart = ViewFinder.castView(view, R.id.btnStart, "field 'btnStart'", TextView.class);
    if (view != null) {
      viewBtnStart = view;
      view.setOnClickListener(new ViewClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.btnStop);
    target.btnStop = ViewFinder.castView(view, R.id.btnStop, "field 'btnStop'", TextView.class);
    if (view != null) {
      viewBtnStop = view;
      view.setOnClickListener(new ViewClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.btnRetest);
    target.btnRetest = ViewFinder.castView(view, R.id.btnRetest, "field 'btnRetest'", TextView.class);
    if (view != null) {
      viewBtnRetest = view;
      view.setOnClickListener(new ViewClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    target.webView = ViewFinder.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.tvResultURL = ViewFinder.findRequiredViewAsType(source, R.id.tvResultURL, "field 'tvResultURL'", TextView.class);
    target.tvResultLoading = ViewFinder.findRequiredViewAsType(source, R.id.tvResultLoading, "field 'tvResultLoading'", TextView.class);
    target.tvResultThroughput = ViewFinder.findRequiredViewAsType(source, R.id.tvResultThroughput, "field 'tvResultThroughput'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebTestActivity target = this.target;
    // The first call nulls target just below, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's view references means the activity no longer holds the layout's
    // views through these fields.
    target.tvTitle = null;
    target.ivBtnBack = null;
    target.tvUrl = null;
    target.layoutDropdown = null;
    target.layoutInfo = null;
    target.layoutProcess = null;
    target.layoutResult = null;
    target.btnDropdown = null;
    target.layoutUrl = null;
    target.expUrl = null;
    target.btnStart = null;
    target.btnStop = null;
    target.btnRetest = null;
    target.webView = null;
    target.tvResultURL = null;
    target.tvResultLoading = null;
    target.tvResultThroughput = null;

    // Each anonymous listener captures the final target, so a listener left on a view would keep
    // the activity reachable from that view.
    if (viewIvBtnBack != null) {
      viewIvBtnBack.setOnClickListener(null);
      viewIvBtnBack = null;
    }
    if (viewBtnDropdown != null) {
      viewBtnDropdown.setOnClickListener(null);
      viewBtnDropdown = null;
    }
    if (viewBtnStart != null) {
      viewBtnStart.setOnClickListener(null);
      viewBtnStart = null;
    }
    if (viewBtnStop != null) {
      viewBtnStop.setOnClickListener(null);
      viewBtnStop = null;
    }
    if (viewBtnRetest != null) {
      viewBtnRetest.setOnClickListener(null);
      viewBtnRetest = null;
    }
  }
}
