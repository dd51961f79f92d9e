/*
 * Binds the provider-confirmation dialog's provider text and two buttons, all required, and routes
 * clicks on both buttons to the shared onCLick method. unbind nulls the dialog's fields and
 * detaches both listeners, and may run only once.
 */
package com.bridara.sigmon2021.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bridara.sigmon2021.R;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;
import androidx.annotation.CallSuper;
import butterknife.internal.DebouncingOnClickListener;

public class DialogProviderConfirmation_ViewBinding implements Unbinder {
  public DialogProviderConfirmation target;

  public View btnNo;

  public View btnYes;

  @UiThread
  public DialogProviderConfirmation_ViewBinding(DialogProviderConfirmation dialog) {
    // Searches the whole window's view tree, so the dialog's content view must already be set.
    this(dialog, dialog.getWindow().getDecorView());
  }

  @UiThread
  public DialogProviderConfirmation_ViewBinding(final DialogProviderConfirmation target,
      View source) {
    this.target = target;

    View view;
    // A required lookup: a missing or wrongly typed view throws IllegalStateException naming the
    // field.
    target.tvProvider = Utils.findRequiredViewAsType(source, R.id.tvProvider, "field 'tvProvider'", TextView.class);
    // If btnNo is missing, the constructor throws with a message naming both the field and
    // onCLick.
    view = Utils.findRequiredView(source, R.id.btnNo, "field 'btnNo' and method 'onCLick'");
    target.btnNo = Utils.castView(view, R.id.btnNo, "field 'btnNo'", Button.class);
    btnNo = view;
    // Both buttons share onCLick, which tells them apart by identity with the dialog's btnNo and
    // btnYes fields.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnYes, "field 'btnYes' and method 'onCLick'");
    target.btnYes = Utils.castView(view, R.id.btnYes, "field 'btnYes'", Button.class);
    btnYes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogProviderConfirmation target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second call to unbind throw.
    this.target = null;

    target.tvProvider = null;
    target.btnNo = null;
    target.btnYes = null;

    // No null checks are needed, because the required lookups either stored these views or threw.
    btnNo.setOnClickListener(null);
    btnNo = null;
    btnYes.setOnClickListener(null);
    btnYes = null;
  }
}
