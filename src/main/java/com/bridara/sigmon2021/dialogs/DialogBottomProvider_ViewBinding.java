/*
 * Attaches the six provider rows of a DialogBottomProvider to its layout. For each id, the
 * constructor finds the view and stores it in the matching dialog field. When the view is present,
 * it also gets a debouncing click listener that calls onCLick. Each view that has a listener is
 * kept in a field of this class, so unbind can remove the listeners after clearing the dialog's
 * fields. Calling unbind twice throws.
 */
package com.bridara.sigmon2021.dialogs;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.bridara.sigmon2021.R;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DialogBottomProvider_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which uses it to tell whether the binding is
   * still live.
   */
  public DialogBottomProvider target;

  /**
   * These fields hold the same views as the dialog's row fields. They are kept here only so unbind
   * can reach the views after those dialog fields are set to null.
   */
  public View viewBtnProviderGabungan;

  public View viewBtnProviderTelkomsel;

  public View viewBtnProviderIndosat;

  public View viewBtnProviderXL;

  public View viewBtnProviderThree;

  public View viewBtnProviderSmartfren;

  @UiThread
  public DialogBottomProvider_ViewBinding(final DialogBottomProvider target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.btnProviderGabungan);
    // castView returns null for a missing view and throws for a view that is not a LinearLayout.
    // Rows absent from the layout therefore stay null and get no listener.
    target.btnProviderGabungan = Utils.castView(view, R.id.btnProviderGabungan, "field 'btnProviderGabungan'", LinearLayout.class);
    if (view != null) {
      viewBtnProviderGabungan = view;
      ((View) view).setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // All six listeners call the same onCLick with the clicked view, and onCLick picks the
          // provider by comparing that view with the row fields.
          target.onCLick(v);
        }
      });
    }
    view = source.findViewById(R.id.btnProviderTelkomsel);
    target.btnProviderTelkomsel = Utils.castView(view, R.id.btnProviderTelkomsel, "field 'btnProviderTelkomsel'", LinearLayout.class);
    if (view != null) {
      viewBtnProviderTelkomsel = view;
      ((View) view).setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onCLick(v);
        }
      });
    }
    view = source.findViewById(R.id.btnProviderIndosat);
    target.btnProviderIndosat = Utils.castView(view, R.id.btnProviderIndosat, "field 'btnProviderIndosat'", LinearLayout.class);
    if (view != null) {
      viewBtnProviderIndosat = view;
      ((View) view).setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onCLick(v);
        }
      });
    }
    view = source.findViewById(R.id.btnProviderXL);
    target.btnProviderXL = Utils.castView(view, R.id.btnProviderXL, "field 'btnProviderXL'", LinearLayout.class);
    if (view != null) {
      viewBtnProviderXL = view;
      ((View) view).setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onCLick(v);
        }
      });
    }
    view = source.findViewById(R.id.btnProviderThree);
    target.btnProviderThree = Utils.castView(view, R.id.btnProviderThree, "field 'btnProviderThree'", LinearLayout.class);
    if (view != null) {
      viewBtnProviderThree = view;
      ((View) view).setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onCLick(v);
        }
      });
    }
    view = source.findViewById(R.id.btnProviderSmartfren);
    target.btnProviderSmartfren = Utils.castView(view, R.id.btnProviderSmartfren, "field 'btnProviderSmartfren'", LinearLayout.class);
    if (view != null) {
      viewBtnProviderSmartfren = view;
      ((View) view).setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onCLick(v);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogBottomProvider target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target here is what makes a second unbind call throw at the check above.
    this.target = null;

    target.btnProviderGabungan = null;
    target.btnProviderTelkomsel = null;
    target.btnProviderIndosat = null;
    target.btnProviderXL = null;
    target.btnProviderThree = null;
    target.btnProviderSmartfren = null;

    View view;
    // Each row view loses its click listener only if one was attached during binding. The field is
    // nulled first, so this binding keeps no reference to the view.
    if (viewBtnProviderGabungan != null) {
      view = viewBtnProviderGabungan;
      viewBtnProviderGabungan = null;
      view.setOnClickListener(null);
    }
    if (viewBtnProviderTelkomsel != null) {
      view = viewBtnProviderTelkomsel;
      viewBtnProviderTelkomsel = null;
      view.setOnClickListener(null);
    }
    if (viewBtnProviderIndosat != null) {
      view = viewBtnProviderIndosat;
      viewBtnProviderIndosat = null;
      view.setOnClickListener(null);
    }
    if (viewBtnProviderXL != null) {
      view = viewBtnProviderXL;
      viewBtnProviderXL = null;
      view.setOnClickListener(null);
    }
    if (viewBtnProviderThree != null) {
      view = viewBtnProviderThree;
      viewBtnProviderThree = null;
      view.setOnClickListener(null);
    }
    if (viewBtnProviderSmartfren != null) {
      view = viewBtnProviderSmartfren;
      viewBtnProviderSmartfren = null;
      view.setOnClickListener(null);
    }
  }
}
