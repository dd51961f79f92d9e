/*
 * Connects a DialogBottomPin to its inflated layout. The constructor looks up both buttons in the
 * source view, stores them in the dialog's fields and forwards their clicks to onClick. unbind
 * later clears those fields and the listeners. This class keeps its own references to the views it
 * gave listeners, so unbind can still detach them after the dialog's fields are gone.
 */
package com.bridara.sigmon2021.dialogs;

import android.view.View;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.bridara.sigmon2021.R;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DialogBottomPin_ViewBinding implements Unbinder {
  public DialogBottomPin target;

  public View viewBtnNo;

  public View viewBtnYes;

  @UiThread
  public DialogBottomPin_ViewBinding(final DialogBottomPin target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.btnNo);
    // castView passes a missing view through as null and throws if the view it finds is not a
    // MaterialButton. A listener is attached only when the view exists.
    target.btnNo = Utils.castView(view, R.id.btnNo, "field 'btnNo'", MaterialButton.class);
    if (view != null) {
      viewBtnNo = view;
      ((View) view).setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
    view = source.findViewById(R.id.btnYes);
    target.btnYes = Utils.castView(view, R.id.btnYes, "field 'btnYes'", MaterialButton.class);
    if (view != null) {
      viewBtnYes = view;
      ((View) view).setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogBottomPin target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnNo = null;
    target.btnYes = null;

    View view;
    if (viewBtnNo != null) {
      view = viewBtnNo;
      viewBtnNo = null;
      view.setOnClickListener(null);
    }
    if (viewBtnYes != null) {
      view = viewBtnYes;
      viewBtnYes = null;
      view.setOnClickListener(null);
    }
  }
}
