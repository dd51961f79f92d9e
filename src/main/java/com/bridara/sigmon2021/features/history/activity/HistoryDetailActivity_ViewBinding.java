/*
 * Binds the back button and title of HistoryDetailActivity as optional views, and clears them in
 * unbind.
 */
package com.bridara.sigmon2021.features.history.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bridara.sigmon2021.R;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HistoryDetailActivity_ViewBinding implements Unbinder {
  public HistoryDetailActivity target;

  public View ivBtnBackView;

  @UiThread
  public HistoryDetailActivity_ViewBinding(HistoryDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryDetailActivity_ViewBinding(final HistoryDetailActivity target, View source) {
    this.target = target;

    View view;
    // findViewById returns null when the id is absent. In that case no listener is attached and
    // ivBtnBackView stays null, which is why unbind checks it. DebouncingOnClickListener drops a
    // second click that arrives before the first has been handled.
    view = source.findViewById(R.id.ivBtnBack);
    target.ivBtnBack = Utils.castView(view, R.id.ivBtnBack, "field 'ivBtnBack'", ImageView.class);
    if (view != null) {
      ivBtnBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryDetailActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBtnBack = null;
    target.tvTitle = null;

    if (ivBtnBackView != null) {
      ivBtnBackView.setOnClickListener(null);
      ivBtnBackView = null;
    }
  }
}
