/*
 * A bottom sheet that tells the user where to enable app-usage tracking, with an OK button that
 * closes it. Part of the hint is bolded over a fixed character range, and every dismissal, by OK
 * or otherwise, reports back to the ServerSelectListener with 0.
 */
package com.bridara.sigmon2021.dialogs;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.google.android.material.button.MaterialButton;
import com.bridara.sigmon2021.R;
import com.bridara.sigmon2021.utils.BaseBottomSheet;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bridara.sigmon2021.utils.ServerSelectListener;

public class DialogBottomMyStat extends BaseBottomSheet {
    @Nullable
    @BindView(R.id.tvEnable)
    public TextView tvEnable;
    @Nullable
    @BindView(R.id.btnOk)
    public MaterialButton btnOk;

    public ServerSelectListener listener;

    public DialogBottomMyStat(ServerSelectListener listener){
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        int style = 0; // normal dialog style
        int theme = R.style.CustomBottomSheetDialogTheme;
        setStyle(style, theme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.dialog_bottom_my_stat, container, false);
        ButterKnife.bind(this, view);

        SpannableString text = new SpannableString("Enable Track App Usage on the \n menu Profile - Settings");

        // Characters 7 to 21 (the end index 22 is exclusive) become bold, which is "Track App
        // Usage" in the string above; any edit to the text needs both offsets updated.
        text.setSpan(new StyleSpan(Typeface.BOLD), 7, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvEnable.setText(text);

        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog){
        super.onDismiss(dialog);

        // Runs on every dismissal, including the OK path in onClick, so the listener gets 0 once
        // each time the sheet closes.
        listener.onServerSelected(0);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);
    }

    @OnClick({
        R.id.btnOk
    })
    @Optional
    public void onClick(View view){
        // Compares by identity against the bound button; a click from any other view does nothing.
        if(view == btnOk){
            dismiss();

            return;
        }

        return;
    }
}
