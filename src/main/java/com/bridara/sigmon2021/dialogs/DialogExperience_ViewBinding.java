/*
 * Binds the experience dialog's start button to its field and routes the button's clicks to
 * onCLick; unbind reverses this and may run only once.
 */
package com.bridara.sigmon2021.dialogs;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.bridara.sigmon2021.R;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;
import androidx.annotation.CallSuper;
import butterknife.internal.DebouncingOnClickListener;

public class DialogExperience_ViewBinding implements Unbinder {
  public DialogExperience target;

  /**
   * Holds the button so unbind can detach its listener after the dialog's field is cleared.
   */
  public View btnStart;

  @UiThread
  public DialogExperience_ViewBinding(DialogExperience dialog) {
    this(dialog, dialog.getWindow().getDecorView());
  }

  @UiThread
  public DialogExperience_ViewBinding(final DialogExperience target, View source) {
    this.target = target;

    View view;
    // A required lookup: if the layout lacks btnStart, the constructor throws
    // IllegalStateException naming the field and the method, so btnStart is never null afterwards.
    view = Utils.findRequiredView(source, R.id.btnStart, "field 'btnStart' and method 'onCLick'");
    target.btnStart = Utils.castView(view, R.id.btnStart, "field 'btnStart'", Button.class);
    btnStart = view;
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
    DialogExperience target = this.target;
    // A second call to unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnStart = null;

    // No null check is needed, because the constructor either stored a view here or threw.
    btnStart.setOnClickListener(null);
    btnStart = null;


  }
}
