/*
 * Shows a bottom sheet asking the user to rate the provider named at construction, reports the
 * rating to an optional RatingListener and closes itself shortly afterwards. The name is placed in
 * the prompt, and the rating bar listener is installed in onCreateView after binding. A separate
 * close control calls onClose and dismisses.
 */
package com.bridara.sigmon2021.dialogs;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.bridara.sigmon2021.R;
import com.bridara.sigmon2021.utils.BaseBottomSheet;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bridara.sigmon2021.utils.RatingListener;

public class DialogBottomRating extends BaseBottomSheet {

    @Optional
    @OnClick(R.id.btnClose)
    public void onClick(View view) {
        if (view == btnClose) {
            if (listener != null) listener.onClose();
            dismiss();
        }
    }

    public String providerName;
    public RatingListener listener;

    @Nullable
    @BindView(R.id.tvProvider)
    public TextView tvProvider;

    @Nullable
    @BindView(R.id.btnClose)
    public LinearLayout btnClose;

    @Nullable
    @BindView(R.id.ratingBar)
    public RatingBar ratingBar;

    public DialogBottomRating(String providerName, RatingListener listener) {
        this.providerName = providerName;
        this.listener = listener;
    }

    public DialogBottomRating() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_bottom_rating, container, false);
        ButterKnife.bind(this, view);

        // Needs tvProvider and ratingBar from the layout, since both are used right after binding.
        // A null providerName is printed as "null" by the string concatenation.
        tvProvider.setText("Beri rating untuk " + providerName + " sekarang !");

        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The float rating is rounded to the nearest whole number, so 3.5 stars becomes 4
                // and 2.4 becomes 2. Math.round returns an int, which is boxed into value.
                Integer value = Math.round(rating);

                if (listener != null) listener.onRated(value);

                // Each rating change reports the value at once and schedules a dismissal 500 ms
                // later. Any exception that dismiss throws in that delayed call is swallowed.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            dismiss();
                        } catch (Exception e) {
                            // Ignored
                        }
                    }
                }, 500L);
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
