/*
 * Bottom sheet that shows an information message in one of three forms, welcome, login or update,
 * chosen by the type code given to the constructor. onCreateView inflates the layout and binds the
 * views through ButterKnife. It then picks the image, the button text and which of the welcome or
 * update sections is visible, and sets the info text for every type. Button clicks go through
 * onCLick, which always dismisses the sheet. For the text, skip and update buttons it also reports
 * an ACTION_ code to the listener through onServerSelected.
 */
package com.bridara.sigmon2021.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.bridara.sigmon2021.utils.ServerSelectListener;

public class DialogBottomInfo extends BaseBottomSheet {

    public static final int TYPE_WELCOME = 0;
    public static final int TYPE_LOGIN = 1;
    /**
     * TYPE_UPDATE has its own value, so the update branch in onCreateView shows the update content.
     */
    public static final int TYPE_UPDATE = 2;

    public Context context;

    /**
     * Boxed Integer that is unboxed by the comparisons in onCreateView, so it must be non-null
     * when the view is created.
     */
    public Integer type;

    public String infoText;

    /**
     * Receives ACTION_TEXT, ACTION_SKIP or ACTION_UPDATE and must be non-null when one of those
     * buttons is clicked.
     */
    public ServerSelectListener actionListener;

    /**
     * Codes passed to onServerSelected. They overlap numerically with the TYPE_ constants, but the
     * two sets are used separately.
     */
    public static final int ACTION_TEXT = 1;
    public static final int ACTION_SKIP = 2;
    public static final int ACTION_UPDATE = 3;

    @BindView(R.id.layoutWelcome)
    @Nullable
    public LinearLayout layoutWelcome;

    @BindView(R.id.layoutUpdate)
    @Nullable
    public LinearLayout layoutUpdate;

    @BindView(R.id.btnDialogIndicator)
    @Nullable
    public LinearLayout btnDialogIndicator;

    @BindView(R.id.btnClose)
    @Nullable
    public LinearLayout btnClose;

    @BindView(R.id.ivDialogImage)
    @Nullable
    public ImageView ivDialogImage;

    @BindView(R.id.tvDialogInfo)
    @Nullable
    public TextView tvDialogInfo;

    @BindView(R.id.btnDialogText)
    @Nullable
    public MaterialButton btnDialogText;

    @BindView(R.id.btnDialogSkip)
    @Nullable
    public MaterialButton btnDialogSkip;

    @BindView(R.id.btnDialogUpdate)
    @Nullable
    public MaterialButton btnDialogUpdate;

    public DialogBottomInfo(Context context, Integer type, String info, ServerSelectListener listener) {
        this.context = context;
        this.type = type;
        this.infoText = info;
        this.actionListener = listener;
    }

    @OnClick({R.id.btnDialogText, R.id.btnDialogIndicator, R.id.btnClose, R.id.btnDialogSkip, R.id.btnDialogUpdate})
    @Optional
    public void onCLick(View view) {
        // dismiss runs before the listener call in each branch. The indicator and close buttons
        // only dismiss and report nothing.
        if (view == btnDialogText) {
            dismiss();
            actionListener.onServerSelected(ACTION_TEXT);
        } else if (view == btnDialogIndicator) {
            dismiss();
        } else if (view == btnClose) {
            dismiss();
        } else if (view == btnDialogSkip) {
            dismiss();
            actionListener.onServerSelected(ACTION_SKIP);
        } else if (view == btnDialogUpdate) {
            dismiss();
            actionListener.onServerSelected(ACTION_UPDATE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_bottom_info, container, false);
        ButterKnife.bind(this, view);

        // Types 0 and 1 both show the welcome section and differ only in button text and image;
        // type 1, for example, shows "Login" with ic_login. Type 2 swaps in the update section and
        // leaves btnDialogText as the layout defines it. Any other value changes none of these
        // views.
        if (type == TYPE_WELCOME) {
            // btnDialogText is bound as optional, so these two branches need the layout to contain
            // it.
            btnDialogText.setText("Ok!");
            ivDialogImage.setImageResource(R.drawable.ic_welcome);
            layoutWelcome.setVisibility(View.VISIBLE);
            layoutUpdate.setVisibility(View.GONE);
        } else if (type == TYPE_LOGIN) {
            btnDialogText.setText("Login");
            ivDialogImage.setImageResource(R.drawable.ic_login);
            layoutWelcome.setVisibility(View.VISIBLE);
            layoutUpdate.setVisibility(View.GONE);
        } else if (type == TYPE_UPDATE) {
            ivDialogImage.setImageResource(R.drawable.ic_update);
            layoutWelcome.setVisibility(View.GONE);
            layoutUpdate.setVisibility(View.VISIBLE);
        }
        // Set after the branch for every type, including unrecognised ones.
        tvDialogInfo.setText(infoText);

        return view;
    }
}
