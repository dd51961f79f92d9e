/*
 * Shows an information dialog with a message and an OK button; pressing OK closes the dialog and
 * then notifies a connectivity callback. All three bound views are optional, so the binding leaves
 * missing ones null and attaches no listener to a missing button.
 */
package com.bridara.sigmon2021.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.bridara.sigmon2021.R;
import com.bridara.sigmon2021.utils.ConnectivityCallback;
import androidx.annotation.Nullable;

public class DialogInfo extends Dialog {

    public Context context;
    public Integer type;
    public String message;
    /**
     * Receives onOkClicked after the dialog has been asked to close.
     */
    public ConnectivityCallback callback;

    public static final int RESULT_OK = 0;

    @BindView(R.id.tvInfo)
    @Nullable
    public TextView tvInfo;
    @BindView(R.id.ivInfo)
    @Nullable
    public ImageView ivInfo;
    @BindView(R.id.btnOk)
    @Nullable
    public Button btnOk;

    public DialogInfo(Context context, Integer type, String message, ConnectivityCallback callback) {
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
        // The layout is inflated and set as content before binding, because binding searches this
        // view.
        View v = View.inflate(getContext(), R.layout.dialog_info, null);
        setContentView(v);
        ButterKnife.bind(this, v);

        // The message is shown exactly as given, with no formatting.
        tvInfo.setText(message);
    }

    @OnClick({R.id.btnOk})
    @Optional
    public void onCLick(View view) {
        if (view == btnOk) {
            // dismiss runs before the callback, so the callback always runs after the dialog has
            // been asked to close.
            dismiss();
            callback.onOkClicked();
        }
    }

}
