/*
 * Holds typed references to the views of the activity_video_test_detail layout: a LinearLayout
 * root holding an AAChartView from the AAChartModel library, two image views, a RelativeLayout
 * held as maps and seven text views. inflate builds the layout and passes its root to bind, which
 * also serves callers with a tree inflated elsewhere. bind requires all eleven children to be
 * present and throws on the first one absent, so a returned binding has every field set, and the
 * final fields keep those views for its lifetime.
 */
package com.bridara.sigmon2021.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView;
import com.bridara.sigmon2021.R;

public final class ActivityVideoTestDetailBinding implements ViewBinding {
    /**
     * Private and returned by getRoot typed as LinearLayout rather than plain View.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Looked up under R.id.aa_chart_view, an id whose spelling differs from this field's name.
     */
    @NonNull
    public final AAChartView aaChartView;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgCurrentTest;

    @NonNull
    public final RelativeLayout maps;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView txtBufferingTotalTime;

    @NonNull
    public final TextView txtCurrentTest;

    @NonNull
    public final TextView txtDate;

    @NonNull
    public final TextView txtInitialBuffering;

    @NonNull
    public final TextView txtThroughput;

    @NonNull
    public final TextView txtThroughputUnit;

    /**
     * Private so that only bind, after its null checks, creates instances; the seven TextView
     * parameters share one type, so argument order is not checked by the compiler.
     */
    private ActivityVideoTestDetailBinding(@NonNull LinearLayout rootView,
            @NonNull AAChartView aaChartView, @NonNull ImageView imgBack,
            @NonNull ImageView imgCurrentTest, @NonNull RelativeLayout maps,
            @NonNull TextView titleText, @NonNull TextView txtBufferingTotalTime,
            @NonNull TextView txtCurrentTest, @NonNull TextView txtDate,
            @NonNull TextView txtInitialBuffering, @NonNull TextView txtThroughput,
            @NonNull TextView txtThroughputUnit) {
        this.rootView = rootView;
        this.aaChartView = aaChartView;
        this.imgBack = imgBack;
        this.imgCurrentTest = imgCurrentTest;
        this.maps = maps;
        this.titleText = titleText;
        this.txtBufferingTotalTime = txtBufferingTotalTime;
        this.txtCurrentTest = txtCurrentTest;
        this.txtDate = txtDate;
        this.txtInitialBuffering = txtInitialBuffering;
        this.txtThroughput = txtThroughput;
        this.txtThroughputUnit = txtThroughputUnit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching, so the root's layout_ attributes have no
     * container to produce LayoutParams from.
     */
    @NonNull
    public static ActivityVideoTestDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoTestDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes LayoutInflater return the layout's own root, which bind needs;
        // parent only supplies LayoutParams built from the root's layout attributes.
        View root = inflater.inflate(R.layout.activity_video_test_detail, parent, false);
        // addView runs on parent directly, so attachToParent true needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVideoTestDetailBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the failing id so the error can name the missing view.
        int id;
        missingId: {
            // Checked first, so if this chart view is absent the error names aa_chart_view no
            // matter which other views are also absent.
            id = R.id.aa_chart_view;
            // Assigning to AAChartView casts the found view, so a view of another class under this
            // id throws ClassCastException rather than the missing-view exception.
            AAChartView aaChartView = ViewBindings.findChildViewById(rootView, id);
            if (aaChartView == null) {
                break missingId;
            }

            id = R.id.imgBack;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.imgCurrentTest;
            ImageView imgCurrentTest = ViewBindings.findChildViewById(rootView, id);
            if (imgCurrentTest == null) {
                break missingId;
            }

            id = R.id.maps;
            RelativeLayout maps = ViewBindings.findChildViewById(rootView, id);
            if (maps == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.txtBufferingTotalTime;
            TextView txtBufferingTotalTime = ViewBindings.findChildViewById(rootView, id);
            if (txtBufferingTotalTime == null) {
                break missingId;
            }

            id = R.id.txtCurrentTest;
            TextView txtCurrentTest = ViewBindings.findChildViewById(rootView, id);
            if (txtCurrentTest == null) {
                break missingId;
            }

            id = R.id.txtDate;
            TextView txtDate = ViewBindings.findChildViewById(rootView, id);
            if (txtDate == null) {
                break missingId;
            }

            id = R.id.txtInitialBuffering;
            TextView txtInitialBuffering = ViewBindings.findChildViewById(rootView, id);
            if (txtInitialBuffering == null) {
                break missingId;
            }

            id = R.id.txtThroughput;
            TextView txtThroughput = ViewBindings.findChildViewById(rootView, id);
            if (txtThroughput == null) {
                break missingId;
            }

            id = R.id.txtThroughputUnit;
            TextView txtThroughputUnit = ViewBindings.findChildViewById(rootView, id);
            if (txtThroughputUnit == null) {
                break missingId;
            }

            // The root cast requires a LinearLayout root or throws ClassCastException; arguments
            // must keep the constructor's order, as swapping two TextViews still compiles.
            return new ActivityVideoTestDetailBinding((LinearLayout) rootView, aaChartView, imgBack,
                    imgCurrentTest, maps, titleText, txtBufferingTotalTime, txtCurrentTest, txtDate,
                    txtInitialBuffering, txtThroughput, txtThroughputUnit);
        }
        // id holds the first failed lookup: if txtDate and txtThroughputUnit were both absent,
        // only txtDate is named, as package:id/txtDate.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
