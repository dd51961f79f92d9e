/*
 * Wires a DialogBottomRating's views after its layout is inflated. The constructor looks up the
 * provider text, rating bar and close button as optional views, so an id absent from the layout
 * leaves that field null. Clicks on the close button go through a debouncing listener to the
 * target's onClick. unbind, called once on the UI thread, clears the fields and the listener.
 */
package com.bridara.sigmon2021.dialogs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bridara.sigmon2021.R;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DialogBottomRating_ViewBinding implements Unbinder {
  public DialogBottomRating target;

  /**
   * Set only when the close button exists, so that unbind knows whether there is a listener to
   * detach.
   */
  public View viewBtnClose;

  @UiThread
  public DialogBottomRating_ViewBinding(final DialogBottomRating target, View source) {
    this.target = target;

    View view;
    target.tvProvider = Utils.findOptionalViewAsType(source, R.id.tvProvider, "field 'tvProvider'", TextView.class);
    target.ratingBar = Utils.findOptionalViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    view = source.findViewById(R.id.btnClose);
    target.btnClose = Utils.castView(view, R.id.btnClose, "field 'btnClose'", LinearLayout.class);
    if (view != null) {
      viewBtnClose = view;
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
    DialogBottomRating target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind fails at the check above.
    this.target = null;

    target.tvProvider = null;
    target.ratingBar = null;
    target.btnClose = null;

    if (viewBtnClose != null) {
      viewBtnClose.setOnClickListener(null);
      viewBtnClose = null;
    }
  }
}
