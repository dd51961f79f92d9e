/*
 * Connects the fragment's annotated fields and click handling to views in the inflated layout, and
 * undoes this in unbind. viewFlipper and etSearch are looked up as required views. btnSearch and
 * btnClear are looked up with findViewById, so either may be missing, and a listener is attached
 * only to a button that was found. Both listeners forward to MapPenyebaranPosFragment.onClick.
 * unbind may run once: it nulls the target's fields, detaches the listeners it set and drops its
 * own references.
 */
package com.bridara.sigmon2021.features.coverage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;

import com.bridara.sigmon2021.R;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MapPenyebaranPosFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the binding as already released.
   */
  public MapPenyebaranPosFragment target;

  /**
   * The button views are kept so unbind can remove their listeners; each stays null when the
   * layout has no such button.
   */
  public View btnSearchView;

  public View btnClearView;

  @UiThread
  public MapPenyebaranPosFragment_ViewBinding(final MapPenyebaranPosFragment target,
      View source) {
    this.target = target;

    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    View view;
    view = source.findViewById(R.id.btnSearch);
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", ImageView.class);
    if (view != null) {
      btnSearchView = view;
      // The clicked view is passed straight through so the fragment's onClick can tell the two
      // buttons apart.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(
            View clicked) {
          target.onClick(clicked);
        }
      });
    }
    view = source.findViewById(R.id.btnClear);
    target.btnClear = Utils.castView(view, R.id.btnClear, "field 'btnClear'", ImageView.class);
    if (view != null) {
      btnClearView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(
            View clicked) {
          target.onClick(clicked);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    MapPenyebaranPosFragment target = this.target;
    // The target is checked and cleared before any field is touched, so a second call fails fast
    // without changing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewFlipper = null;
    target.etSearch = null;
    target.btnSearch = null;
    target.btnClear = null;

    if (btnSearchView != null) {
      btnSearchView.setOnClickListener(null);
      btnSearchView = null;
    }
    if (btnClearView != null) {
      btnClearView.setOnClickListener(null);
      btnClearView = null;
    }
  }
}
