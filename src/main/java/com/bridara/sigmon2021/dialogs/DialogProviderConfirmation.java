/*
 * Shows a full-screen, non-cancellable confirmation with a transparent window background that
 * displays a provider name and reports a yes or no answer to a ConfirmationListener. Pressing Yes
 * closes this dialog and reports true at once. Pressing No first opens a DialogExperience. Only
 * when that dialog is dismissed does this one close and report false.
 */
package com.bridara.sigmon2021.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bridara.sigmon2021.R;
import com.bridara.sigmon2021.utils.ConfirmationListener;

public class DialogProviderConfirmation extends Dialog {

    public Context context;
    public String providerName;
    public ConfirmationListener callback;

    @BindView(R.id.tvProvider)
    public TextView tvProvider;
    @BindView(R.id.btnNo)
    public Button btnNo;
    @BindView(R.id.btnYes)
    public Button btnYes;

    public DialogProviderConfirmation(Context context, String providerName, ConfirmationListener callback) {
        super(context);
        this.context = context;
        this.providerName = providerName;
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View v = View.inflate(getContext(), R.layout.dialog_provider_confirmation, null);
        setContentView(v);
        ButterKnife.bind(this, v);
        // The back key and outside touches are ignored, so one of the two buttons must be pressed.
        setCancelable(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Must follow binding, because tvProvider is null until ButterKnife.bind runs.
        tvProvider.setText(providerName);
    }

    @OnClick({R.id.btnNo, R.id.btnYes})
    public void onCLick(View view) {
        if (view == btnNo) {
            // DialogExperience cannot be cancelled, so in the shown code the false result waits
            // until its start button is pressed.
            Dialog dialog = new DialogExperience(context);
            // This fires on any dismissal of the experience dialog, and the steps inside run only
            // then.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // The outer this is required, because inside the anonymous listener, this
                    // refers to the listener itself.
                    DialogProviderConfirmation.this.dismiss();
                    callback.onResult(false);
                }
            });
            // This dialog stays open underneath the experience dialog until the experience dialog
            // closes.
            dialog.show();
        } else if (view == btnYes) {
            // Yes closes first and then reports true, with no extra dialog.
            dismiss();
            callback.onResult(true);
        }
    }

}
