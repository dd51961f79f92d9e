/*
 * Binds tvVersion, btnSkip and btnUpdate of DialogBottomUpdate with optional lookups, so an absent
 * id leaves that field null. Each button that exists gets its own debouncing listener, and both
 * forward to target.onClick. unbind nulls the fields, detaches whichever listeners were set, and
 * throws if called twice.
 */
package com.bridara.sigmon2021.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.bridara.sigmon2021.R;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DialogBottomUpdate_ViewBinding implements Unbinder {
  public DialogBottomUpdate target;

  /**
   * Set only when btnSkip is found; null means there is no listener to remove.
   */
  public View viewBtnSkip;

  public View viewBtnUpdate;

  @UiThread
  public DialogBottomUpdate_ViewBinding(final DialogBottomUpdate target, View source) {
    this.target = target;

    View view;
    target.tvVersion = Utils.findOptionalViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    view = source.findViewById(R.id.btnSkip);
    target.btnSkip = Utils.castView(view, R.id.btnSkip, "field 'btnSkip'", MaterialButton.class);
    if (view != null) {
      viewBtnSkip = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    // The same local is reused for the second button; a missing btnUpdate skips its listener, as
    // with btnSkip.
    view = source.findViewById(R.id.btnUpdate);
    target.btnUpdate = Utils.castView(view, R.id.btnUpdate, "field 'btnUpdate'", MaterialButton.class);
    if (view != null) {
      viewBtnUpdate = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogBottomUpdate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersion = null;
    target.btnSkip = null;
    target.btnUpdate = null;

    // Guarded because either button may have been absent from the layout.
    if (viewBtnSkip != null) {
      viewBtnSkip.setOnClickListener(null);
      viewBtnSkip = null;
    }
    if (viewBtnUpdate != null) {
      viewBtnUpdate.setOnClickListener(null);
      viewBtnUpdate = null;
    }
  }
}
