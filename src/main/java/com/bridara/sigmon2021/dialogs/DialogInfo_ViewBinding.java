/*
 * Binds the info dialog's image, text and OK button, each optional, and routes clicks on the OK
 * button to onCLick. Any view missing from the layout leaves its field null. unbind detaches the
 * listener only if the button was found, and may run only once.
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

public class DialogInfo_ViewBinding implements Unbinder {
  public DialogInfo target;

  /**
   * Stays null when the layout had no btnOk, which is why unbind checks it.
   */
  public View btnOk;

  @UiThread
  public DialogInfo_ViewBinding(DialogInfo dialog) {
    this(dialog, dialog.getWindow().getDecorView());
  }

  @UiThread
  public DialogInfo_ViewBinding(final DialogInfo target, View source) {
    this.target = target;

    View view;
    // An optional lookup: it returns null when the id is absent and throws only if the view is not
    // of the expected type.
    target.ivInfo = Utils.findOptionalViewAsType(source, R.id.ivInfo, "field 'ivInfo'", ImageView.class);
    target.tvInfo = Utils.findOptionalViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    // A plain findViewById keeps btnOk optional; castView turns null into null, and the listener
    // below is attached only when the view was found.
    view = source.findViewById(R.id.btnOk);
    target.btnOk = Utils.castView(view, R.id.btnOk, "field 'btnOk'", Button.class);
    if (view != null) {
      btnOk = view;
      // The debouncing listener lets a burst of taps reach onCLick once, so the callback is not
      // fired twice.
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
    DialogInfo target = this.target;
    // A second call to unbind throws instead of cleaning up again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivInfo = null;
    target.tvInfo = null;
    target.btnOk = null;

    // The null check covers layouts without btnOk, where no listener was ever attached.
    if (btnOk != null) {
      btnOk.setOnClickListener(null);
      btnOk = null;
    }
  }
}
