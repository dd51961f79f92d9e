/*
 * Binds the forgot-password dialog's single optional text view and clears it on unbind; no click
 * handlers are involved.
 */
package com.bridara.sigmon2021.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bridara.sigmon2021.R;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;
import androidx.annotation.CallSuper;

public class DialogForgotPassword_ViewBinding implements Unbinder {
  public DialogForgotPassword target;

  @UiThread
  public DialogForgotPassword_ViewBinding(DialogForgotPassword dialog) {
    // Searches the dialog's whole window, so its content must already be set.
    this(dialog, dialog.getWindow().getDecorView());
  }

  @UiThread
  public DialogForgotPassword_ViewBinding(DialogForgotPassword target, View source) {
    this.target = target;

    // An optional lookup: it returns null when the id is absent instead of throwing, and it throws
    // only if the view found is not a TextView.
    target.tvForgotPassword = Utils.findOptionalViewAsType(source, R.id.tvForgotPassword, "field 'tvForgotPassword'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogForgotPassword target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvForgotPassword = null;
  }
}
