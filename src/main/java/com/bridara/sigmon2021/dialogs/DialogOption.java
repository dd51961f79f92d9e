/*
 * Shows a two-button dialog with a message and reports the pressed button to a listener as
 * RESULT_YES or RESULT_NO, then closes. The type value sets the dialog up during creation.
 * TYPE_LOCATION shows a square location icon, TYPE_LOGO shows the logo, and TYPE_RESEND_CODE shows
 * the logo with the buttons relabelled. Any other type keeps the layout's default icon and labels.
 */
package com.bridara.sigmon2021.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.bridara.sigmon2021.R;
import com.bridara.sigmon2021.utils.DialogOptionListener;
import androidx.annotation.Nullable;

public class DialogOption extends Dialog {

    public Context context;
    public Integer type;
    public String message;
    public DialogOptionListener callback;

    /**
     * Values passed to onOptionSelected: 0 when btnYes is pressed and 1 when btnNo is pressed.
     */
    public static final int RESULT_YES = 0;
    public static final int RESULT_NO = 1;

    /**
     * Values for type that select the icon and button labels in onCreate.
     */
    public static final int TYPE_LOGO = 1;
    public static final int TYPE_LOCATION = 2;
    public static final int TYPE_RESEND_CODE = 3;

    @BindView(R.id.tvInfo)
    @Nullable
    public TextView tvInfo;
    @BindView(R.id.ivInfo)
    @Nullable
    public ImageView ivInfo;
    @BindView(R.id.btnNo)
    @Nullable
    public Button btnNo;
    @BindView(R.id.btnYes)
    @Nullable
    public Button btnYes;

    public DialogOption(Context context, Integer type, String message, DialogOptionListener callback) {
        super(context);
        this.context = context;
        this.type = type;
        this.message = message;
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View v = View.inflate(getContext(), R.layout.dialog_option, null);
        setContentView(v);
        ButterKnife.bind(this, v);
        // The message is set before the type branch, so it appears the same for every type.
        tvInfo.setText(message);

        if (type == TYPE_LOCATION) {
            // getDimensionPixelSize returns whole pixels, and the same value is used for width and
            // height, so the icon becomes square.
            int sizeInDp = context.getResources().getDimensionPixelSize(R.dimen._50sdp);
            // New LinearLayout params replace ivInfo's existing params, so any size or margins set
            // in the layout are replaced by this width and height.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(sizeInDp, sizeInDp);

            ivInfo.setLayoutParams(params);
            ivInfo.setImageResource(R.drawable.ic_location);
        } else if (type == TYPE_LOGO) {
            ivInfo.setImageResource(R.drawable.img_logo);
        } else if (type == TYPE_RESEND_CODE) {
            // With TYPE_RESEND_CODE, the no button reads "Resend Code" and the yes button reads
            // "Close", so pressing "Resend Code" reports RESULT_NO (1) and pressing "Close"
            // reports RESULT_YES (0).
            btnNo.setText("Resend Code");
            btnYes.setText("Close");
            ivInfo.setImageResource(R.drawable.img_logo);
        }
    }

    @OnClick({R.id.btnNo, R.id.btnYes})
    @Optional
    public void onCLick(View view) {
        // Buttons are told apart by identity with the bound fields; a view that matches neither
        // does nothing.
        if (view == btnNo) {
            // The listener is called before dismiss, so it runs while the dialog is still showing.
            callback.onOptionSelected(RESULT_NO);
            dismiss();
        } else if (view == btnYes) {
            callback.onOptionSelected(RESULT_YES);
            dismiss();
        }
    }

}
