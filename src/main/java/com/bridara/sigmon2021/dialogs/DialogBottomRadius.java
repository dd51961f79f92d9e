/*
 * Lets the user choose a radius in metres with a SeekBar on a bottom sheet, and sends it to an
 * optional RadiusSelectListener when Yes is pressed. The radius starts from the constructor and is
 * replaced by the saved value when the fragment is recreated. setupSeekBar shows it on the bar and
 * in a metres-or-kilometres label. Every bar change then updates it. onCreate runs before
 * onCreateView, so a restored value is the one the bar starts at.
 */
package com.bridara.sigmon2021.dialogs;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.google.android.material.button.MaterialButton;
import com.bridara.sigmon2021.R;
import android.annotation.SuppressLint;
import com.bridara.sigmon2021.utils.BaseBottomSheet;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bridara.sigmon2021.utils.RadiusSelectListener;

public class DialogBottomRadius extends BaseBottomSheet {
    public Context context;
    /**
     * Holds the current value in metres. The bar listener overwrites it on each change, and the
     * Yes button reports it.
     */
    public Integer radius;

    /**
     * SeekBar.setMin needs API 26, so it is only called on devices at that level or above.
     */
    @SuppressLint("NewApi")
    public void setupSeekBar() {
        // The bar goes up to 10000. On API 26 and newer its lower end is 20; on older devices it
        // stays at the SeekBar default of 0.
        sbRadius.setMax(10000);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            sbRadius.setMin(20);
        }
        sbRadius.setProgress(radius);

        // Values under 1000 show in metres and larger ones in whole kilometres using integer
        // division. For example, 750 shows "750 m" and 2500 shows "2 KM".
        if (radius < 1000) {
            tvRadius.setText(radius + " m");
        } else if (radius >= 1000) {
            tvRadius.setText(String.valueOf(radius / 1000) + " KM");
        }

        sbRadius.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Every progress change stores the new value in radius and redraws the label with
                // the same metres-or-kilometres rule as above.
                radius = progress;
                seekBar.setProgress(radius);

                if (radius < 1000) {
                    tvRadius.setText(radius + " m");
                } else if (radius >= 1000) {
                    tvRadius.setText(String.valueOf(radius / 1000) + " KM");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Nullable
    @BindView(R.id.tvRadius)
    public TextView tvRadius;

    @Nullable @BindView(R.id.sbRadius)
    public SeekBar sbRadius;

    @Nullable @BindView(R.id.btnYes)
    public MaterialButton btnYes;

    public RadiusSelectListener listener;

    @Optional
    @OnClick(R.id.btnYes)
    public void onClick(View view) {
        if (view == btnYes) {
            if (listener != null) {
                // onConfirm is called before onRadiusSelected, and both are skipped when there is
                // no listener. The sheet closes either way.
                listener.onConfirm();
                listener.onRadiusSelected(radius);
            }
            dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores the value that onSaveInstanceState wrote under the key "radius", replacing
            // whatever the constructor set.
            radius = savedInstanceState.getInt("radius");
        }
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("radius", radius);
    }

    public DialogBottomRadius() {
    }

    public DialogBottomRadius(Context context, Integer radius, RadiusSelectListener listener) {
        this.context = context;
        this.radius = radius;
        this.listener = listener;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_bottom_radius, container, false);
        ButterKnife.bind(this, view);
        // setupSeekBar has to run after binding, because it writes to sbRadius and tvRadius.
        setupSeekBar();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
