/*
 * Bottom sheet that shows a version string with two buttons. Skip calls listener.onClose, update
 * calls listener.onOk, and either one then dismisses the sheet. Only the three-argument
 * constructor exists and nothing is saved to a bundle, so context, version and listener live only
 * in this instance.
 */
package com.bridara.sigmon2021.dialogs;

import android.content.Context;
import android.os.Bundle;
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
import com.bridara.sigmon2021.utils.PointDialogListener;

public class DialogBottomUpdate extends BaseBottomSheet {

    @BindView(R.id.tvVersion)
    @Nullable
    public TextView tvVersion;

    @BindView(R.id.btnSkip)
    @Nullable
    public MaterialButton btnSkip;

    @BindView(R.id.btnUpdate)
    @Nullable
    public MaterialButton btnUpdate;

    /**
     * Must be non-null before a button is tapped, because onClick calls it without a check.
     */
    public PointDialogListener listener;
    public Context context;
    public String version;

    public DialogBottomUpdate(Context context, String version, PointDialogListener listener){
        this.context = context;
        this.version = version;
        this.listener = listener;
    }


    @OnClick({R.id.btnSkip, R.id.btnUpdate})
    @Optional
    public void onClick(View v){
        // Buttons are told apart by identity, since both share this handler.
        if(v==btnSkip){
            listener.onClose();
            dismiss();
        }else if(v==btnUpdate){
            listener.onOk();
            dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before the dialog is built from it.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState){
        View v = inflater.inflate(R.layout.dialog_bottom_update, container, false);
        ButterKnife.bind(this, v);

        // The version is shown as given; a null version shows empty text.
        tvVersion.setText(version);

        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);
    }
}
