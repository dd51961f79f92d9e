/*
 * Shows a full-screen, non-cancellable overlay with a transparent window background that displays
 * a date string and closes only through its close icon. The date is given to the constructor and
 * written into the text view once, during creation, after binding has filled the views.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bridara.sigmon2021.R;

public class DialogInfoNetworkMap extends Dialog {

    public Context context;
    /**
     * Displayed exactly as given; it is never parsed.
     */
    public String date;

    @BindView(R.id.tvDate)
    public TextView tvDate;
    @BindView(R.id.ivClose)
    public ImageView ivClose;

    public DialogInfoNetworkMap(Context context, String date) {
        super(context);
        this.context = context;
        this.date = date;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View v = View.inflate(getContext(), R.layout.dialog_info_network_map, null);
        setContentView(v);
        ButterKnife.bind(this, v);
        // The back key and outside touches are ignored, so ivClose is the only way to close it.
        setCancelable(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Must come after ButterKnife.bind, because tvDate is null until binding runs.
        tvDate.setText(date);
    }

    @OnClick({R.id.ivClose})
    public void onCLick(View view) {
        // Identity comparison with the bound field, which the binding set to this same view.
        if (view == ivClose) {
            dismiss();
        }
    }

}
