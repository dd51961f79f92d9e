/*
 * Plain dialog offering camera, browse and cancel choices. Camera and browse report CHOICE_CAMERA
 * or CHOICE_BROWSE to the listener set through setListener and leave the dialog open. Only cancel
 * dismisses it, because the dialog is made non-cancelable. onCreate sets the layout before
 * binding, then gives the window a transparent background and full width.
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
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.bridara.sigmon2021.R;
import com.bridara.sigmon2021.utils.BrowseListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogBrowse extends Dialog {

    /**
     * Values passed to BrowseListener.onSelected to say which option was tapped.
     */
    public static final int CHOICE_CAMERA = 1;
    public static final int CHOICE_BROWSE = 2;

    public Context context;
    public BrowseListener listener;

    @BindView(R.id.btnCamera)
    @Nullable
    public LinearLayout btnCamera;

    @BindView(R.id.btnBrowse)
    @Nullable
    public LinearLayout btnBrowse;

    @BindView(R.id.btnCancel)
    @Nullable
    public Button btnCancel;

    public DialogBrowse(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @OnClick({R.id.btnCamera, R.id.btnBrowse, R.id.btnCancel})
    @Optional
    public void onClick(View v){
        // With no listener set, a camera or browse tap does nothing at all.
        if(v==btnCamera) {
            if(listener != null) {
                listener.onSelected(CHOICE_CAMERA);
            }
        }else if(v==btnBrowse){
            if(listener != null)
                listener.onSelected(CHOICE_BROWSE);
        }else if(v==btnCancel){
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Must come before setContentView, or Android throws an AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_browse);
        // Binding comes after setContentView, because it looks the views up in the dialog's
        // content.
        ButterKnife.bind(this);
        setCancelable(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Width fills the screen and height wraps the content; this is set after the content, so
        // the layout is already attached.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public void setListener(BrowseListener listener) {
        this.listener = listener;
    }
}
