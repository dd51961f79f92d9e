/*
 * Bottom sheet that asks whether to stop or resume a speed test and passes the choice to the
 * listener given at construction. onCreateView inflates the layout and binds both buttons through
 * ButterKnife, whose binding sends their clicks to onClick. onClick tells the listener first and
 * then dismisses the sheet.
 */
package com.bridara.sigmon2021.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.bridara.sigmon2021.R;
import com.bridara.sigmon2021.utils.BaseBottomSheet;
import androidx.annotation.Nullable;
import com.bridara.sigmon2021.utils.SpeedTestAlertListener;

public class DialogBottomAlertSpeedTest extends BaseBottomSheet {

    @BindView(R.id.btnStopTest)
    @Nullable
    public LinearLayout btnStopTest;

    @BindView(R.id.btnResume)
    @Nullable
    public LinearLayout btnResume;

    /**
     * Must be non-null by the time either button is clicked, because onClick calls it without a
     * check.
     */
    public SpeedTestAlertListener speedTestListener;

    public DialogBottomAlertSpeedTest(SpeedTestAlertListener listener) {
        this.speedTestListener = listener;
    }

    @OnClick({R.id.btnStopTest, R.id.btnResume})
    @Optional
    public void onClick(View view) {
        // Views are matched by identity against the bound fields, so a click from any other view
        // does nothing.
        if (view == btnStopTest) {
            speedTestListener.onStopTest();
            dismiss();
        } else if (view == btnResume) {
            speedTestListener.onResume();
            dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate because DialogFragment applies it when the dialog is
        // created, which happens after this call.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_alert_speed_test, container, false);
        ButterKnife.bind(this, view);
        return view;
    }
}
