/*
 * Shows a bottom sheet with a No button and a Yes button, and reports the choice to the
 * PinDialogListener passed to the constructor. ButterKnife.bind in onCreateView fills both button
 * fields and sends clicks from either button to onClick. onClick compares the clicked view with
 * those fields to pick the callback.
 */
package com.bridara.sigmon2021.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.google.android.material.button.MaterialButton;
import com.bridara.sigmon2021.R;
import com.bridara.sigmon2021.utils.BaseBottomSheet;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bridara.sigmon2021.utils.PinDialogListener;

public class DialogBottomPin extends BaseBottomSheet {
    public Context context;

    @Optional @OnClick({R.id.btnNo, R.id.btnYes})
    public void onClick(View view) {

        // No closes the sheet before calling onDismiss, while Yes calls onConfirm first and closes
        // afterwards. Neither branch checks listener for null, so the instance needs a non-null
        // listener.
        if (view == btnNo) {
            this.dismiss();
            listener.onDismiss();
        } else if (view == btnYes) {
            listener.onConfirm();
           dismiss();
        }
    }

    @Nullable @BindView(R.id.btnNo)
    public MaterialButton btnNo;

    @Nullable @BindView(R.id.btnYes)
    public MaterialButton btnYes;

    public PinDialogListener listener;

    public DialogBottomPin(Context context, PinDialogListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The custom bottom sheet theme is applied in onCreate, before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_bottom_pin, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
