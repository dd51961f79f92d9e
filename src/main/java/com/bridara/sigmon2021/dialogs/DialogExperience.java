/*
 * Shows a full-screen dialog with a transparent window background that cannot be cancelled and
 * closes only when its start button is pressed.
 */
package com.bridara.sigmon2021.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bridara.sigmon2021.R;

public class DialogExperience extends Dialog {

    @BindView(R.id.btnStart)
    public Button btnStart;

    public DialogExperience(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because requesting a window feature after content is
        // added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View v = View.inflate(getContext(), R.layout.dialog_experience, null);
        setContentView(v);
        // Binding needs the inflated view; it fills btnStart and attaches the click handler to it.
        ButterKnife.bind(this, v);
        // The back key and outside touches do not close the dialog, so btnStart is the only way
        // out in this class.
        setCancelable(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The window is made to fill the screen, and the transparent background lets the layout's
        // own drawing show at the edges.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    @OnClick({R.id.btnStart})
    public void onCLick(View view) {
        // Compares by identity with the bound field, so only the exact start button dismisses.
        if (view == btnStart) {
            dismiss();
        }
    }

}
