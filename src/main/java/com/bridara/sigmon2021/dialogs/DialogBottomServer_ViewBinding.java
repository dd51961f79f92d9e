/*
 * Binds layoutServers of a DialogBottomServer from the source view with an optional lookup, so a
 * layout without that id leaves the field null. unbind clears it and throws if called a second
 * time.
 */
package com.bridara.sigmon2021.dialogs;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.bridara.sigmon2021.R;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;

public class DialogBottomServer_ViewBinding implements Unbinder {
  public DialogBottomServer target;

  @UiThread
  public DialogBottomServer_ViewBinding(DialogBottomServer target, View source) {
    this.target = target;

    target.layoutServers = Utils.findOptionalViewAsType(source, R.id.layoutServers, "field 'layoutServers'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogBottomServer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutServers = null;
  }
}
