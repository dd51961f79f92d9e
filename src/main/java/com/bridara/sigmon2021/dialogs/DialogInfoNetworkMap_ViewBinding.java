/*
 * Binds the network-map dialog's close icon and date text, both of which are required, and routes
 * clicks on the icon to onCLick. unbind clears both fields and detaches the icon's listener, and
 * may run only once.
 */
package com.bridara.sigmon2021.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bridara.sigmon2021.R;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;
import androidx.annotation.CallSuper;
import butterknife.internal.DebouncingOnClickListener;

public class DialogInfoNetworkMap_ViewBinding implements Unbinder {
  public DialogInfoNetworkMap target;

  public View ivClose;

  @UiThread
  public DialogInfoNetworkMap_ViewBinding(DialogInfoNetworkMap dialog) {
    this(dialog, dialog.getWindow().getDecorView());
  }

  @UiThread
  public DialogInfoNetworkMap_ViewBinding(final DialogInfoNetworkMap target, View source) {
    this.target = target;

    View view;
    // If ivClose is missing, the constructor throws IllegalStateException naming both the field
    // and the click method.
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onCLick'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
    ivClose = view;
    // The debouncing listener ignores a rapid repeat click, so one tap triggers at most one
    // onCLick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    // tvDate is also required, but it only receives text and gets no listener.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogInfoNetworkMap target = this.target;
    // A second call to unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvDate = null;

    // No null check is needed, because the constructor always stored the icon or threw.
    ivClose.setOnClickListener(null);
    ivClose = null;
  }
}
