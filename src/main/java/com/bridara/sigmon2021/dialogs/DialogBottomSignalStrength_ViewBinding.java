/*
 * Binds the close button and every text view of DialogBottomSignalStrength with required lookups,
 * so a layout that lacks any of these ids fails inside the constructor instead of leaving a null
 * field. Close-button clicks pass through a debouncing listener to target.onCLick, which dismisses
 * the sheet when the clicked view is btnClose. unbind nulls each field, detaches the listener, and
 * throws if called a second time.
 */
package com.bridara.sigmon2021.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bridara.sigmon2021.R;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DialogBottomSignalStrength_ViewBinding implements Unbinder {
  public DialogBottomSignalStrength target;

  /**
   * Always set, because the lookup below is required; kept so unbind can remove the listener.
   */
  public View viewBtnClose;

  @UiThread
  public DialogBottomSignalStrength_ViewBinding(final DialogBottomSignalStrength target,
      View source) {
    this.target = target;

    View view;
    // A required lookup: a missing btnClose fails here with a message naming the field.
    view = Utils.findRequiredView(source, R.id.btnClose, "field 'btnClose'");
    target.btnClose = Utils.castView(view, R.id.btnClose, "field 'btnClose'", ImageView.class);
    viewBtnClose = view;
    // The debouncing listener ignores further clicks until the main thread has run a queued
    // re-enable, so a fast double tap gives a single onCLick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    // The grid views follow in carrier order, with 2G to 5G for each. Field names, including
    // tvLongtitude, must match the target's fields exactly.
    target.tvLatitude = Utils.findRequiredViewAsType(source, R.id.tvLatitude, "field 'tvLatitude'", TextView.class);
    target.tvLongtitude = Utils.findRequiredViewAsType(source, R.id.tvLongtitude, "field 'tvLongtitude'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvTelkomsel2G = Utils.findRequiredViewAsType(source, R.id.tvTelkomsel2G, "field 'tvTelkomsel2G'", TextView.class);
    target.tvTelkomsel3G = Utils.findRequiredViewAsType(source, R.id.tvTelkomsel3G, "field 'tvTelkomsel3G'", TextView.class);
    target.tvTelkomsel4G = Utils.findRequiredViewAsType(source, R.id.tvTelkomsel4G, "field 'tvTelkomsel4G'", TextView.class);
    target.tvTelkomsel5G = Utils.findRequiredViewAsType(source, R.id.tvTelkomsel5G, "field 'tvTelkomsel5G'", TextView.class);
    target.tvXL2G = Utils.findRequiredViewAsType(source, R.id.tvXL2G, "field 'tvXL2G'", TextView.class);
    target.tvXL3G = Utils.findRequiredViewAsType(source, R.id.tvXL3G, "field 'tvXL3G'", TextView.class);
    target.tvXL4G = Utils.findRequiredViewAsType(source, R.id.tvXL4G, "field 'tvXL4G'", TextView.class);
    target.tvXL5G = Utils.findRequiredViewAsType(source, R.id.tvXL5G, "field 'tvXL5G'", TextView.class);
    target.tvIndosat2G = Utils.findRequiredViewAsType(source, R.id.tvIndosat2G, "field 'tvIndosat2G'", TextView.class);
    target.tvIndosat3G = Utils.findRequiredViewAsType(source, R.id.tvIndosat3G, "field 'tvIndosat3G'", TextView.class);
    target.tvIndosat4G = Utils.findRequiredViewAsType(source, R.id.tvIndosat4G, "field 'tvIndosat4G'", TextView.class);
    target.tvIndosat5G = Utils.findRequiredViewAsType(source, R.id.tvIndosat5G, "field 'tvIndosat5G'", TextView.class);
    target.tvSmartfren2G = Utils.findRequiredViewAsType(source, R.id.tvSmartfren2G, "field 'tvSmartfren2G'", TextView.class);
    target.tvSmartfren3G = Utils.findRequiredViewAsType(source, R.id.tvSmartfren3G, "field 'tvSmartfren3G'", TextView.class);
    target.tvSmartfren4G = Utils.findRequiredViewAsType(source, R.id.tvSmartfren4G, "field 'tvSmartfren4G'", TextView.class);
    target.tvSmartfren5G = Utils.findRequiredViewAsType(source, R.id.tvSmartfren5G, "field 'tvSmartfren5G'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogBottomSignalStrength target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind fails at the check above instead of touching the fields
    // again.
    this.target = null;

    target.btnClose = null;
    target.tvLatitude = null;
    target.tvLongtitude = null;
    target.tvAddress = null;
    target.tvTelkomsel2G = null;
    target.tvTelkomsel3G = null;
    target.tvTelkomsel4G = null;
    target.tvTelkomsel5G = null;
    target.tvXL2G = null;
    target.tvXL3G = null;
    target.tvXL4G = null;
    target.tvXL5G = null;
    target.tvIndosat2G = null;
    target.tvIndosat3G = null;
    target.tvIndosat4G = null;
    target.tvIndosat5G = null;
    target.tvSmartfren2G = null;
    target.tvSmartfren3G = null;
    target.tvSmartfren4G = null;
    target.tvSmartfren5G = null;

    // No null check is needed, because the constructor always sets viewBtnClose and a second
    // unbind never gets this far.
    viewBtnClose.setOnClickListener(null);
    viewBtnClose = null;
  }
}
