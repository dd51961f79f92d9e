/*
 * Fills RFParamActivity's view fields from its layout and hooks up its one clickable view, the
 * back button, whose clicks go to target.onClick; unbind later clears every field and that
 * listener. The title, the signal RecyclerView, the many readout TextViews and four LinearLayout
 * sections are fetched with Butter Knife's required lookup, which throws IllegalStateException if
 * the id is absent or the view has another type. The back button alone is optional and is looked
 * up twice, once raw for the listener and once typed for the field. Build the instance after the
 * layout is set; unbind may run only once, since a second call throws.
 */
package com.bridara.sigmon2021.features.rfparams;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.bridara.sigmon2021.R;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;
import androidx.annotation.CallSuper;
import butterknife.internal.DebouncingOnClickListener;

public class RFParamActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which treats a null value here as proof of a repeated call.
   */
  public RFParamActivity target;

  /**
   * Kept only when the back view exists, so unbind can detach the listener it was given; stays
   * null otherwise.
   */
  public View ivBtnBackView;

  @UiThread
  public RFParamActivity_ViewBinding(RFParamActivity target) {
    // Passes the window's decor view as root, so the lookups below search the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RFParamActivity_ViewBinding(final RFParamActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The raw lookup feeds the null check and the listener; findOptionalViewAsType below gives the
    // typed field, which is null when the id is missing from the layout, and in that case no click
    // listener is attached.
    view = source.findViewById(R.id.ivBtnBack);
    target.ivBtnBack = Utils.findOptionalViewAsType(source, R.id.ivBtnBack, "field 'ivBtnBack'", ImageView.class);
    // The listener goes on the raw view rather than the typed field, though both come from the
    // same id.
    if (view != null) {
      ivBtnBackView = view;
      // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs on
      // the main thread, so a quick double tap on back reaches onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
    // From here on every lookup is required, so a layout lacking any of these ids, or holding one
    // under a different view type, makes this constructor throw IllegalStateException and leaves
    // target partly bound.
    target.rcySignal = Utils.findRequiredViewAsType(source, R.id.rcySignal, "field 'rcySignal'", RecyclerView.class);
    target.tvOperator = Utils.findRequiredViewAsType(source, R.id.tvOperator, "field 'tvOperator'", TextView.class);
    target.tvMCC = Utils.findRequiredViewAsType(source, R.id.tvMCC, "field 'tvMCC'", TextView.class);
    target.tvMNC = Utils.findRequiredViewAsType(source, R.id.tvMNC, "field 'tvMNC'", TextView.class);
    target.tvTAC = Utils.findRequiredViewAsType(source, R.id.tvTAC, "field 'tvTAC'", TextView.class);
    target.tveNB = Utils.findRequiredViewAsType(source, R.id.tveNB, "field 'tveNB'", TextView.class);
    target.tvNCID = Utils.findRequiredViewAsType(source, R.id.tvNCID, "field 'tvNCID'", TextView.class);
    target.tvPCI = Utils.findRequiredViewAsType(source, R.id.tvPCI, "field 'tvPCI'", TextView.class);
    target.tvRSRP = Utils.findRequiredViewAsType(source, R.id.tvRSRP, "field 'tvRSRP'", TextView.class);
    target.tvRSRQ = Utils.findRequiredViewAsType(source, R.id.tvRSRQ, "field 'tvRSRQ'", TextView.class);
    target.tvSNR = Utils.findRequiredViewAsType(source, R.id.tvSNR, "field 'tvSNR'", TextView.class);
    target.tvRSSI = Utils.findRequiredViewAsType(source, R.id.tvRSSI, "field 'tvRSSI'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvCQI = Utils.findRequiredViewAsType(source, R.id.tvCQI, "field 'tvCQI'", TextView.class);
    target.tvLatitude = Utils.findRequiredViewAsType(source, R.id.tvLatitude, "field 'tvLatitude'", TextView.class);
    target.tvLongtitude = Utils.findRequiredViewAsType(source, R.id.tvLongtitude, "field 'tvLongtitude'", TextView.class);
    target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tvSpeed, "field 'tvSpeed'", TextView.class);
    target.tvAltitude = Utils.findRequiredViewAsType(source, R.id.tvAltitude, "field 'tvAltitude'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.tvFREQ = Utils.findRequiredViewAsType(source, R.id.tvFREQ, "field 'tvFREQ'", TextView.class);
    target.tvRFC = Utils.findRequiredViewAsType(source, R.id.tvRFC, "field 'tvRFC'", TextView.class);
    target.tvUL = Utils.findRequiredViewAsType(source, R.id.tvUL, "field 'tvUL'", TextView.class);
    target.tvDL = Utils.findRequiredViewAsType(source, R.id.tvDL, "field 'tvDL'", TextView.class);
    target.tvBWs = Utils.findRequiredViewAsType(source, R.id.tvBWs, "field 'tvBWs'", TextView.class);
    target.tvBand = Utils.findRequiredViewAsType(source, R.id.tvBand, "field 'tvBand'", TextView.class);
    target.tvFieldNBBottom = Utils.findRequiredViewAsType(source, R.id.tvFieldNBBottom, "field 'tvFieldNBBottom'", TextView.class);
    target.tvNSASSRSRQ = Utils.findRequiredViewAsType(source, R.id.tvNSASSRSRQ, "field 'tvNSASSRSRQ'", TextView.class);
    target.tvNSASSRSRP = Utils.findRequiredViewAsType(source, R.id.tvNSASSRSRP, "field 'tvNSASSRSRP'", TextView.class);
    target.tvNSASSSINR = Utils.findRequiredViewAsType(source, R.id.tvNSASSSINR, "field 'tvNSASSSINR'", TextView.class);
    target.tvSSRSRQ = Utils.findRequiredViewAsType(source, R.id.tvSSRSRQ, "field 'tvSSRSRQ'", TextView.class);
    target.tvSSRSRP = Utils.findRequiredViewAsType(source, R.id.tvSSRSRP, "field 'tvSSRSRP'", TextView.class);
    target.tvSSSINR = Utils.findRequiredViewAsType(source, R.id.tvSSSINR, "field 'tvSSSINR'", TextView.class);
    target.tvSSDL = Utils.findRequiredViewAsType(source, R.id.tvSSDL, "field 'tvSSDL'", TextView.class);
    target.tvSSUL = Utils.findRequiredViewAsType(source, R.id.tvSSUL, "field 'tvSSUL'", TextView.class);
    target.tvFieldNB = Utils.findRequiredViewAsType(source, R.id.tvFieldNB, "field 'tvFieldNB'", TextView.class);
    target.tvFieldNCID = Utils.findRequiredViewAsType(source, R.id.tvFieldNCID, "field 'tvFieldNCID'", TextView.class);
    target.tvFieldTAC = Utils.findRequiredViewAsType(source, R.id.tvFieldTAC, "field 'tvFieldTAC'", TextView.class);
    target.tvFieldPCI = Utils.findRequiredViewAsType(source, R.id.tvFieldPCI, "field 'tvFieldPCI'", TextView.class);
    target.tvFieldRSRP = Utils.findRequiredViewAsType(source, R.id.tvFieldRSRP, "field 'tvFieldRSRP'", TextView.class);
    target.tvFieldRSRQ = Utils.findRequiredViewAsType(source, R.id.tvFieldRSRQ, "field 'tvFieldRSRQ'", TextView.class);
    target.tvFieldBottomPCI = Utils.findRequiredViewAsType(source, R.id.tvFieldBottomPCI, "field 'tvFieldBottomPCI'", TextView.class);
    target.tvFieldBottomRSRP = Utils.findRequiredViewAsType(source, R.id.tvFieldBottomRSRP, "field 'tvFieldBottomRSRP'", TextView.class);
    target.tvFieldBottomRSRQ = Utils.findRequiredViewAsType(source, R.id.tvFieldBottomRSRQ, "field 'tvFieldBottomRSRQ'", TextView.class);
    target.layoutLTE = Utils.findRequiredViewAsType(source, R.id.layoutLTE, "field 'layoutLTE'", LinearLayout.class);
    target.layoutNSA = Utils.findRequiredViewAsType(source, R.id.layoutNSA, "field 'layoutNSA'", LinearLayout.class);
    target.layoutSA = Utils.findRequiredViewAsType(source, R.id.layoutSA, "field 'layoutSA'", LinearLayout.class);
    target.layoutPCI = Utils.findRequiredViewAsType(source, R.id.layoutPCI, "field 'layoutPCI'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RFParamActivity target = this.target;
    // A second unbind reaches here with target already null and fails rather than clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, which is what makes any later unbind hit the check above.
    this.target = null;

    // Every field the constructor set is nulled, required ones included, so the activity keeps no
    // view references after unbind; this list must match the constructor's whenever a binding is
    // added or removed.
    target.tvTitle = null;
    target.ivBtnBack = null;
    target.rcySignal = null;
    target.tvOperator = null;
    target.tvMCC = null;
    target.tvMNC = null;
    target.tvTAC = null;
    target.tveNB = null;
    target.tvNCID = null;
    target.tvPCI = null;
    target.tvRSRP = null;
    target.tvRSRQ = null;
    target.tvSNR = null;
    target.tvRSSI = null;
    target.tvType = null;
    target.tvCQI = null;
    target.tvLatitude = null;
    target.tvLongtitude = null;
    target.tvSpeed = null;
    target.tvAltitude = null;
    target.tvState = null;
    target.tvFREQ = null;
    target.tvRFC = null;
    target.tvUL = null;
    target.tvDL = null;
    target.tvBWs = null;
    target.tvBand = null;
    target.tvFieldNBBottom = null;
    target.tvNSASSRSRQ = null;
    target.tvNSASSRSRP = null;
    target.tvNSASSSINR = null;
    target.tvSSRSRQ = null;
    target.tvSSRSRP = null;
    target.tvSSSINR = null;
    target.tvSSDL = null;
    target.tvSSUL = null;
    target.tvFieldNB = null;
    target.tvFieldNCID = null;
    target.tvFieldTAC = null;
    target.tvFieldPCI = null;
    target.tvFieldRSRP = null;
    target.tvFieldRSRQ = null;
    target.tvFieldBottomPCI = null;
    target.tvFieldBottomRSRP = null;
    target.tvFieldBottomRSRQ = null;
    target.layoutLTE = null;
    target.layoutNSA = null;
    target.layoutSA = null;
    target.layoutPCI = null;

    // Only a back view that got a listener is touched; setting null removes the anonymous
    // listener, which holds the final target reference.
    if (ivBtnBackView != null) {
      ivBtnBackView.setOnClickListener(null);
      ivBtnBackView = null;
    }
  }
}
