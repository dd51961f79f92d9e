/*
 * Lets the user pick one of six providers from a bottom sheet and reports the pick as an integer
 * code to an optional ServerSelectListener. Each provider row is a LinearLayout bound in
 * onCreateView. All six rows send their clicks to onCLick, which matches the clicked view against
 * the fields and sends the matching PROVIDER_ constant.
 */
package com.bridara.sigmon2021.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.bridara.sigmon2021.R;
import com.bridara.sigmon2021.utils.BaseBottomSheet;
import androidx.annotation.Nullable;
import com.bridara.sigmon2021.utils.ServerSelectListener;

public class DialogBottomProvider extends BaseBottomSheet {
  public Context context;

  /**
   * The codes run from 0 for PROVIDER_GABUNGAN to 5 for PROVIDER_SMARTFREN. Each is sent by
   * exactly one branch of onCLick.
   */
  public static final int PROVIDER_GABUNGAN = 0;
  public static final int PROVIDER_TELKOMSEL = 1;
  public static final int PROVIDER_INDOSAT = 2;
  public static final int PROVIDER_XL = 3;
  public static final int PROVIDER_THREE = 4;
  public static final int PROVIDER_SMARTFREN = 5;

  @Optional
  @OnClick({R.id.btnProviderGabungan, R.id.btnProviderTelkomsel, R.id.btnProviderSmartfren, R.id.btnProviderIndosat, R.id.btnProviderXL, R.id.btnProviderThree})
  public void onCLick(View view) {
    // Every branch closes the sheet before notifying the listener, so the listener runs after
    // dismiss has been called. A click on a view that matches no field does nothing.
    if (view == btnProviderGabungan) {
      dismiss();
      if (listener != null) listener.onServerSelected(PROVIDER_GABUNGAN);
    } else if (view == btnProviderTelkomsel) {
      dismiss();
      if (listener != null) listener.onServerSelected(PROVIDER_TELKOMSEL);
    } else if (view == btnProviderIndosat) {
      dismiss();
      if (listener != null) listener.onServerSelected(PROVIDER_INDOSAT);
    } else if (view == btnProviderXL) {
      dismiss();
      if (listener != null) listener.onServerSelected(PROVIDER_XL);

    } else if (view == btnProviderThree) {
      dismiss();
      if (listener != null) listener.onServerSelected(PROVIDER_THREE);
    } else if (view == btnProviderSmartfren) {
      dismiss();
      if (listener != null) listener.onServerSelected(PROVIDER_SMARTFREN);
    }
  }

  @Nullable
  @BindView(R.id.btnProviderGabungan)
  public LinearLayout btnProviderGabungan;

  @Nullable
  @BindView(R.id.btnProviderTelkomsel)
  public LinearLayout btnProviderTelkomsel;

  @Nullable
  @BindView(R.id.btnProviderIndosat)
  public LinearLayout btnProviderIndosat;

  @Nullable
  @BindView(R.id.btnProviderXL)
  public LinearLayout btnProviderXL;

  @Nullable
  @BindView(R.id.btnProviderThree)
  public LinearLayout btnProviderThree;

  @Nullable
  @BindView(R.id.btnProviderSmartfren)
  public LinearLayout btnProviderSmartfren;

  public ServerSelectListener listener;

  /**
   * The no-argument constructor leaves listener null; in that case a row click only closes the
   * sheet.
   */
  public DialogBottomProvider() {
  }

  public DialogBottomProvider(Context context, ServerSelectListener listener) {
    this.context = context;
    this.listener = listener;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
  }

  @Override
  @Nullable
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.dialog_bottom_provider, container, false);
    // Binding to the freshly inflated view fills the six row fields that onCLick compares against.
    ButterKnife.bind(this, view);
    return view;
  }
}
