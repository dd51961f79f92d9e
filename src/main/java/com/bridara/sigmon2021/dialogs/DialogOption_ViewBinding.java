/*
 * Binds the option dialog's image, text and two buttons, each optional, and routes both buttons'
 * clicks to the one onCLick method. A missing view leaves its field null and gets no listener.
 * unbind nulls the dialog's fields, detaches the listeners that were attached, and may run only
 * once.
 */
package com.bridara.sigmon2021.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bridara.sigmon2021.R;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;
import androidx.annotation.CallSuper;
import butterknife.internal.DebouncingOnClickListener;

public class DialogOption_ViewBinding implements Unbinder {
  public DialogOption target;

  /**
   * Kept apart from the dialog's field so unbind can still detach the listener after that field is
   * nulled.
   */
  public View btnNo;

  public View btnYes;

  @UiThread
  public DialogOption_ViewBinding(DialogOption dialog) {
    this(dialog, dialog.getWindow().getDecorView());
  }

  @UiThread
  public DialogOption_ViewBinding(final DialogOption target, View source) {
    this.target = target;

    View view;
    // Optional lookups return null for an absent id and throw only on a type mismatch.
    target.ivInfo = Utils.findOptionalViewAsType(source, R.id.ivInfo, "field 'ivInfo'", ImageView.class);
    target.tvInfo = Utils.findOptionalViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    // A plain findViewById makes btnNo optional; castView passes null through unchanged.
    view = source.findViewById(R.id.btnNo);
    target.btnNo = Utils.castView(view, R.id.btnNo, "field 'btnNo'", Button.class);
    if (view != null) {
      btnNo = view;
      // Both buttons share this handler. DialogOption.onCLick tells them apart by comparing the
      // view with its btnNo and btnYes fields, which castView set to these same views.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onCLick(p0);
        }
      });
    }
    view = source.findViewById(R.id.btnYes);
    target.btnYes = Utils.castView(view, R.id.btnYes, "field 'btnYes'", Button.class);
    if (view != null) {
      btnYes = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onCLick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogOption target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call to unbind throw.
    this.target = null;

    target.ivInfo = null;
    target.tvInfo = null;
    target.btnNo = null;
    target.btnYes = null;

    // The null checks are needed because either button may have been absent when binding.
    if (btnNo != null) {
      btnNo.setOnClickListener(null);
      btnNo = null;
    }
    if (btnYes != null) {
      btnYes.setOnClickListener(null);
      btnYes = null;
    }
  }
}
