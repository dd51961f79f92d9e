/*
 * Binds the back button and restore button of a MultiTestSettingActivity by id and gives each a
 * DebouncedClickListener that forwards clicks to the activity's onClick. Both raw views are kept
 * here so that unbind can detach their listeners. unbind runs once; after that, the null target
 * makes any further call throw.
 */
package com.bridara.sigmon2021.features.home.multitest;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.bridara.sigmon2021.R;
import com.bridara.sigmon2021.utils.DebouncedClickListener;
import com.bridara.sigmon2021.utils.OnMainThread;
import com.bridara.sigmon2021.utils.RequiresSuperCall;
import com.bridara.sigmon2021.utils.ViewCasts;

public class MultiTestSettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses a null value here to detect that the
   * bindings were already cleared.
   */
  public MultiTestSettingActivity target;

  public View ivBtnBackView;

  public View btnRestoreView;

  @OnMainThread
  public MultiTestSettingActivity_ViewBinding(MultiTestSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each view is fetched raw and then cast; only views actually found get a listener and are kept
   * for unbind.
   */
  @OnMainThread
  public MultiTestSettingActivity_ViewBinding(final MultiTestSettingActivity target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.ivBtnBack);
    target.ivBtnBack = ViewCasts.castView(view, R.id.ivBtnBack, "field 'ivBtnBack'", ImageView.class);
    if (view != null) {
      ivBtnBackView = view;
      view.setOnClickListener(new DebouncedClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.btnRestore);
    target.btnRestore = ViewCasts.castView(view, R.id.btnRestore, "field 'btnRestore'", LinearLayout.class);
    if (view != null) {
      btnRestoreView = view;
      view.setOnClickListener(new DebouncedClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
  }

  /**
   * Nulls both activity fields, then removes the listeners only from views that were found at bind
   * time.
   */
  @Override
  @RequiresSuperCall
  public void unbind() {
    MultiTestSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBtnBack = null;
    target.btnRestore = null;

    if (ivBtnBackView != null) {
      ivBtnBackView.setOnClickListener(null);
      ivBtnBackView = null;
    }
    if (btnRestoreView != null) {
      btnRestoreView.setOnClickListener(null);
      btnRestoreView = null;
    }
  }
}
