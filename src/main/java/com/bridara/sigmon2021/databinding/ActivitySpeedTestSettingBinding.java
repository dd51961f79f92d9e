/*
 * Holds typed references to the views of the activity_speed_test_setting layout, whose root is a
 * LinearLayout, including two PowerSpinnerView widgets from the skydoves library, a ProgressBar
 * and a set of RelativeLayout containers. inflate builds the layout and then delegates to bind,
 * and bind is also usable on its own for a view tree inflated elsewhere. Every lookup in bind must
 * succeed before the private constructor runs, so a returned binding has all eight child
 * references set and none can change afterwards.
 */
package com.bridara.sigmon2021.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridara.sigmon2021.R;
import com.skydoves.powerspinner.PowerSpinnerView;

public final class ActivitySpeedTestSettingBinding implements ViewBinding {
    /**
     * Private and returned by getRoot as a LinearLayout, a narrower type than the View declared by
     * ViewBinding.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backArrow;

    @NonNull
    public final RelativeLayout header;

    @NonNull
    public final RelativeLayout layCancel;

    @NonNull
    public final RelativeLayout laySave;

    @NonNull
    public final PowerSpinnerView powerSpinnerServer;

    @NonNull
    public final PowerSpinnerView powerSpinnerTestSelection;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView titleText;

    /**
     * Only bind calls this, after each argument has passed its null check.
     */
    private ActivitySpeedTestSettingBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView backArrow, @NonNull RelativeLayout header,
            @NonNull RelativeLayout layCancel, @NonNull RelativeLayout laySave,
            @NonNull PowerSpinnerView powerSpinnerServer,
            @NonNull PowerSpinnerView powerSpinnerTestSelection, @NonNull ProgressBar progressBar,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.backArrow = backArrow;
        this.header = header;
        this.layCancel = layCancel;
        this.laySave = laySave;
        this.powerSpinnerServer = powerSpinnerServer;
        this.powerSpinnerTestSelection = powerSpinnerTestSelection;
        this.progressBar = progressBar;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with a null parent and no attaching, so the root's layout_
     * attributes have no container to produce LayoutParams from.
     */
    @NonNull
    public static ActivitySpeedTestSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySpeedTestSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so LayoutInflater hands back the layout's root itself, not the
        // parent; the parent still supplies LayoutParams built from the root's layout attributes.
        View root = inflater.inflate(R.layout.activity_speed_test_setting, parent, false);
        // Attaching happens here, after inflation, so a true attachToParent with a null parent
        // throws at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySpeedTestSettingBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the failing id so the error can name the missing view.
        int id;
        missingId: {
            id = R.id.backArrow;
            ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
            if (backArrow == null) {
                break missingId;
            }

            id = R.id.header;
            RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.layCancel;
            RelativeLayout layCancel = ViewBindings.findChildViewById(rootView, id);
            if (layCancel == null) {
                break missingId;
            }

            id = R.id.laySave;
            RelativeLayout laySave = ViewBindings.findChildViewById(rootView, id);
            if (laySave == null) {
                break missingId;
            }

            // The assignment casts the found view to PowerSpinnerView, so if the layout gave this
            // id to a view of another class, bind throws ClassCastException instead of reporting a
            // missing view.
            id = R.id.powerSpinnerServer;
            PowerSpinnerView powerSpinnerServer = ViewBindings.findChildViewById(rootView, id);
            if (powerSpinnerServer == null) {
                break missingId;
            }

            id = R.id.powerSpinnerTestSelection;
            PowerSpinnerView powerSpinnerTestSelection = ViewBindings.findChildViewById(rootView, id);
            if (powerSpinnerTestSelection == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root cast requires the layout's top element to be a LinearLayout, or
            // ClassCastException is thrown.
            return new ActivitySpeedTestSettingBinding((LinearLayout) rootView, backArrow, header, layCancel,
                    laySave, powerSpinnerServer, powerSpinnerTestSelection, progressBar, titleText);
        }
        // id still holds the first lookup that failed: with laySave and titleText both absent,
        // laySave is checked first and is the one named, as package:id/laySave.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
