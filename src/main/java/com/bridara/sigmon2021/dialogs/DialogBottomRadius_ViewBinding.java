/*
 * Binds a DialogBottomRadius to its layout. tvRadius and sbRadius are looked up as optional views
 * with no listeners, and btnYes gets a debouncing click listener that calls onClick. unbind clears
 * the three fields, detaches the button's listener and throws if called a second time.
 */
package com.bridara.sigmon2021.dialogs;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.bridara.sigmon2021.R;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DialogBottomRadius_ViewBinding implements Unbinder {
  public DialogBottomRadius target;

  public View viewBtnYes;

  @UiThread
  public DialogBottomRadius_ViewBinding(final DialogBottomRadius target, View source) {
    this.target = target;

    View view;
    // findOptionalViewAsType returns null when the id is missing and throws when the view it finds
    // is not a TextView.
    target.tvRadius = Utils.findOptionalViewAsType(source, R.id.tvRadius, "field 'tvRadius'", TextView.class);
    view = source.findViewById(R.id.btnYes);
    target.btnYes = Utils.castView(view, R.id.btnYes, "field 'btnYes'", MaterialButton.class);
    if (view != null) {
      // Kept here so unbind can remove the listener after the dialog's btnYes field has been
      // nulled.
      viewBtnYes = view;
      ((View) view).setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
    target.sbRadius = Utils.findOptionalViewAsType(source, R.id.sbRadius, "field 'sbRadius'", SeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogBottomRadius target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRadius = null;
    target.btnYes = null;
    target.sbRadius = null;

    View view;
    if (viewBtnYes != null) {
      view = viewBtnYes;
      viewBtnYes = null;
      view.setOnClickListener(null);
    }
  }
}
