package com.bridara.sigmon2021.features.rfparams;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.bridara.sigmon2021.R;
import com.bridara.sigmon2021.utils.UiThread;
import com.bridara.sigmon2021.utils.ViewFinder;
import com.bridara.sigmon2021.utils.CallSuper;
import com.bridara.sigmon2021.utils.ViewClickListener;

/**
 * Binds the RF parameter views of an RFParamActivity into its fields; only the back view gets a
 * click listener, which forwards to target.onClick.
 */
public class RFParamActivity_ViewBinding implements Unbinder {
  public RFParamActivity target;

  public View ivBtnBackView;

  @UiThread
  public RFParamActivity_ViewBinding(RFParamActivity target) {
    // The decor view is the search root, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RFParamActivity_ViewBinding(final RFParamActivity target, View source) {
    this.target = target;

    View view;
    // The title is required, so its lookup fails when the layout lacks it, while the back view
    // below may be absent.
    target.tvTitle = ViewFinder.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // Optional lookup: with no back view in the layout the field stays null and no listener is
    // attached.
    view = source.findViewById(R.id.ivBtnBack);
    target.ivBtnBack = ViewFinder.findOptionalViewAsType(view, R.id.ivBtnBack, "field 'ivBtnBack'", ImageView.class);
    if (view != null) {
      // Held only so unbind can remove the click listener from the same view.
      ivBtnBackView = view;
      view.setOnClickListener(new ViewClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
    // All remaining views are required; a layout missing one of these ids fails during binding, so
    // adding or renaming a layout id must be matched here and in unbind.
    target.rcySignal = ViewFinder.findRequiredViewAsType(source, R.id.rcySignal, "field 'rcySignal'", RecyclerView.class);
    target.tvOperator = ViewFinder.findRequiredViewAsType(source, R.id.tvOperator, "field 'tvOperator'", TextView.class);
    target.tvMCC = ViewFinder.findRequiredViewAsType(source, R.id.tvMCC, "field 'tvMCC'", TextView.class);
    target.tvMNC = ViewFinder.findRequiredViewAsType(source, R.id.tvMNC, "field 'tvMNC'", TextView.class);
    target.tvTAC = ViewFinder.findRequiredViewAsType(source, R.id.tvTAC, "field 'tvTAC'", TextView.class);
    target.tveNB = ViewFinder.findRequiredViewAsType(source, R.id.tveNB, "field 'tveNB'", TextView.class);
    target.tvNCID = ViewFinder.findRequiredViewAsType(source, R.id.tvNCID, "field 'tvNCID'", TextView.class);
    target.tvPCI = ViewFinder.findRequiredViewAsType(source, R.id.tvPCI, "field 'tvPCI'", TextView.class);
    target.tvRSRP = ViewFinder.findRequiredViewAsType(source, R.id.tvRSRP, "field 'tvRSRP'", TextView.class);
    target.tvRSRQ = ViewFinder.findRequiredViewAsType(source, R.id.tvRSRQ, "field 'tvRSRQ'", TextView.class);
    target.tvSNR = ViewFinder.findRequiredViewAsType(source, R.id.tvSNR, "field 'tvSNR'", TextView.class);
    target.tvRSSI = ViewFinder.findRequiredViewAsType(source, R.id.tvRSSI, "field 'tvRSSI'", TextView.class);
    target.tvType = ViewFinder.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvCQI = ViewFinder.findRequiredViewAsType(source, R.id.tvCQI, "field 'tvCQI'", TextView.class);
    target.tvLatitude = ViewFinder.findRequiredViewAsType(source, R.id.tvLatitude, "field 'tvLatitude'", TextView.class);
    target.tvLongtitude = ViewFinder.findRequiredViewAsType(source, R.id.tvLongtitude, "field 'tvLongtitude'", TextView.class);
    target.tvSpeed = ViewFinder.findRequiredViewAsType(source, R.id.tvSpeed, "field 'tvSpeed'", TextView.class);
    target.tvAltitude = ViewFinder.findRequiredViewAsType(source, R.id.tvAltitude, "field 'tvAltitude'", TextView.class);
    target.tvState = ViewFinder.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.tvFREQ = ViewFinder.findRequiredViewAsType(source, R.id.tvFREQ, "field 'tvFREQ'", TextView.class);
    target.tvRFC = ViewFinder.findRequiredViewAsType(source, R.id.tvRFC, "field 'tvRFC'", TextView.class);
    target.tvUL = ViewFinder.findRequiredViewAsType(source, R.id.tvUL, "field 'tvUL'", TextView.class);
    target.tvDL = ViewFinder.findRequiredViewAsType(source, R.id.tvDL, "field 'tvDL'", TextView.class);
    target.tvBWs = ViewFinder.findRequiredViewAsType(source, R.id.tvBWs, "field 'tvBWs'", TextView.class);
    target.tvBand = ViewFinder.findRequiredViewAsType(source, R.id.tvBand, "field 'tvBand'", TextView.class);
    target.tvFieldNBBottom = ViewFinder.findRequiredViewAsType(source, R.id.tvFieldNBBottom, "field 'tvFieldNBBottom'", TextView.class);
    target.tvNSASSRSRQ = ViewFinder.findRequiredViewAsType(source, R.id.tvNSASSRSRQ, "field 'tvNSASSRSRQ'", TextView.class);
    target.tvNSASSRSRP = ViewFinder.findRequiredViewAsType(source, R.id.tvNSASSRSRP, "field 'tvNSASSRSRP'", TextView.class);
    target.tvNSASSSINR = ViewFinder.findRequiredViewAsType(source, R.id.tvNSASSSINR, "field 'tvNSASSSINR'", TextView.class);
    target.tvSSRSRQ = ViewFinder.findRequiredViewAsType(source, R.id.tvSSRSRQ, "field 'tvSSRSRQ'", TextView.class);
    target.tvSSRSRP = ViewFinder.findRequiredViewAsType(source, R.id.tvSSRSRP, "field 'tvSSRSRP'", TextView.class);
    target.tvSSSINR = ViewFinder.findRequiredViewAsType(source, R.id.tvSSSINR, "field 'tvSSSINR'", TextView.class);
    target.tvSSDL = ViewFinder.findRequiredViewAsType(source, R.id.tvSSDL, "field 'tvSSDL'", TextView.class);
    target.tvSSUL = ViewFinder.findRequiredViewAsType(source, R.id.tvSSUL, "field 'tvSSUL'", TextView.class);
    target.tvFieldNB = ViewFinder.findRequiredViewAsType(source, R.id.tvFieldNB, "field 'tvFieldNB'", TextView.class);
    target.tvFieldNCID = ViewFinder.findRequiredViewAsType(source, R.id.tvFieldNCID, "field 'tvFieldNCID'", TextView.class);
    target.tvFieldTAC = ViewFinder.findRequiredViewAsType(source, R.id.tvFieldTAC, "field 'tvFieldTAC'", TextView.class);
    target.tvFieldPCI = ViewFinder.findRequiredViewAsType(source, R.id.tvFieldPCI, "field 'tvFieldPCI'", TextView.class);
    target.tvFieldRSRP = ViewFinder.findRequiredViewAsType(source, R.id.tvFieldRSRP, "field 'tvFieldRSRP'", TextView.class);
    target.tvFieldRSRQ = ViewFinder.findRequiredViewAsType(source, R.id.tvFieldRSRQ, "field 'tvFieldRSRQ'", TextView.class);
    target.tvFieldBottomPCI = ViewFinder.findRequiredViewAsType(source, R.id.tvFieldBottomPCI, "field 'tvFieldBottomPCI'", TextView.class);
    target.tvFieldBottomRSRP = ViewFinder.findRequiredViewAsType(source, R.id.tvFieldBottomRSRP, "field 'tvFieldBottomRSRP'", TextView.class);
    target.tvFieldBottomRSRQ = ViewFinder.findRequiredViewAsType(source, R.id.tvFieldBottomRSRQ, "field 'tvFieldBottomRSRQ'", TextView.class);
    target.layoutLTE = ViewFinder.findRequiredViewAsType(source, R.id.layoutLTE, "field 'layoutLTE'", LinearLayout.class);
    target.layoutNSA = ViewFinder.findRequiredViewAsType(source, R.id.layoutNSA, "field 'layoutNSA'", LinearLayout.class);
    target.layoutSA = ViewFinder.findRequiredViewAsType(source, R.id.layoutSA, "field 'layoutSA'", LinearLayout.class);
    target.layoutPCI = ViewFinder.findRequiredViewAsType(source, R.id.layoutPCI, "field 'layoutPCI'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RFParamActivity target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated call is caught by the check above.
    this.target = null;

    // Every field bound in the constructor is nulled here; a field added there needs a matching
    // line here.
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

    // Null when the back view was absent at bind time, so the listener is removed only if one was
    // set.
    if (ivBtnBackView != null) {
      ivBtnBackView.setOnClickListener(null);
      ivBtnBackView = null;
    }
  }
}
