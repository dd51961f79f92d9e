/*
 * Shows a dialog telling the user that password reset instructions were sent, with the given
 * message placed under that fixed sentence. It stores a context, the message and an option
 * listener. In the shown code only the message is read, once, while the dialog is created.
 */
package com.bridara.sigmon2021.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridara.sigmon2021.R;
import com.bridara.sigmon2021.utils.DialogOptionListener;
import androidx.annotation.Nullable;

public class DialogForgotPassword extends Dialog {

    public Context context;
    public String message;
    public DialogOptionListener callback;

    public static final int RESULT_YES = 0;
    public static final int RESULT_NO = 1;

    @BindView(R.id.tvForgotPassword)
    @Nullable
    public TextView tvForgotPassword;

    public DialogForgotPassword(Context context, String message, DialogOptionListener callback) {
        super(context);
        this.context = context;
        this.message = message;
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The content view is inflated without a parent and set as the whole content, so the
        // binding can search it directly.
        View v = View.inflate(getContext(), R.layout.dialog_bottom_forgot_password, null);
        setContentView(v);
        ButterKnife.bind(this, v);
        // The format inserts a line break, so a message "x" shows as the fixed sentence with "x"
        // on the next line.
        tvForgotPassword.setText(String.format("Password reset instruction has been sent to\n%s", message));
    }

}
