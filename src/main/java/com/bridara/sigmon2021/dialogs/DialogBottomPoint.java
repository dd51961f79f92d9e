/*
 * Shows a bottom sheet with a text given at construction, an OK button and a close control, and
 * tells an optional PointDialogListener which one was pressed. The view is inflated and bound in
 * onCreateView, where the stored text is written into tvPoint. Both controls send their clicks to
 * onClick.
 */
package com.bridara.sigmon2021.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.google.android.material.button.MaterialButton;
import com.bridara.sigmon2021.R;
import com.bridara.sigmon2021.utils.BaseBottomSheet;
import androidx.annotation.Nullable;
import com.bridara.sigmon2021.utils.PointDialogListener;

public class DialogBottomPoint extends BaseBottomSheet {
    @Optional @OnClick({R.id.btnOk, R.id.btn_close})
    public void onClick(View view) {
        // Each branch calls its listener method only when a listener is set, and closes the sheet
        // either way. The no-argument constructor leaves both text and listener null.
        if (view == btnOk) {
            if (listener != null) listener.onOk();
            dismiss();
        }

        if (view == btn_close) {
            if (listener != null) listener.onClose();
            dismiss();
        }
    }

    @Nullable @BindView(R.id.btnOk)
    public MaterialButton btnOk;
    @Nullable @BindView(R.id.btn_close)
    public LinearLayout btn_close;
    @Nullable @BindView(R.id.tvPoint)
    public TextView tvPoint;

    public String text;

    public PointDialogListener listener;

    public DialogBottomPoint() {
    }

    public DialogBottomPoint(String text, PointDialogListener listener) {
        this.text = text;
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
        View view = inflater.inflate(R.layout.dialog_bottom_point, container, false);
        ButterKnife.bind(this, view);

        // The layout must contain tvPoint, since the field is used right after binding.
        tvPoint.setText(text);

        return view;
    }
}
