/*
 * Binds a DialogBottomPoint to its inflated layout. The OK button and the close layout get click
 * listeners that call onClick, and tvPoint is looked up without a listener. unbind clears the
 * three fields on the dialog and removes the two listeners, and it can run only once per binding.
 */
package com.bridara.sigmon2021.dialogs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.bridara.sigmon2021.R;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DialogBottomPoint_ViewBinding implements Unbinder {
  public DialogBottomPoint target;

  public View viewBtnOk;

  public View viewBtnClose;

  @UiThread
  public DialogBottomPoint_ViewBinding(final DialogBottomPoint target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.btnOk);
    target.btnOk = Utils.castView(view, R.id.btnOk, "field 'btnOk'", MaterialButton.class);
    // A listener is attached only when the view was found. The view is also kept in viewBtnOk so
    // unbind can detach the listener later.
    if (view != null) {
      viewBtnOk = view;
      ((View) view).setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
    view = source.findViewById(R.id.btn_close);
    // btn_close is bound as a LinearLayout, so a view under this id that is not a LinearLayout
    // makes castView throw.
    target.btn_close = Utils.castView(view, R.id.btn_close, "field 'btn_close'", LinearLayout.class);
    if (view != null) {
      viewBtnClose = view;
      ((View) view).setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
    // findOptionalViewAsType leaves tvPoint null when the id is absent from the layout.
    target.tvPoint = Utils.findOptionalViewAsType(source, R.id.tvPoint, "field 'tvPoint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogBottomPoint target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOk = null;
    target.btn_close = null;
    target.tvPoint = null;

    View view;
    if (viewBtnOk != null) {
      view = viewBtnOk;
      viewBtnOk = null;
      view.setOnClickListener(null);
    }
    if (viewBtnClose != null) {
      view = viewBtnClose;
      viewBtnClose = null;
      view.setOnClickListener(null);
    }
  }
}
