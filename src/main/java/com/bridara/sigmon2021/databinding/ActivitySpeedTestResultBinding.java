/*
 * Holds typed references to the views of the activity_speed_test_result layout: a RelativeLayout
 * root, three image views, two nested RelativeLayouts and two text views. An instance comes either
 * from inflate, which builds the layout and passes its root to bind, or from bind called directly
 * on a view tree that already exists. bind resolves every id before the constructor runs, so a
 * returned binding never holds a null field, and the final fields fix those references for the
 * binding's lifetime.
 */
package com.bridara.sigmon2021.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridara.sigmon2021.R;

public final class ActivitySpeedTestResultBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which narrows ViewBinding's View return type to
     * RelativeLayout so callers can use it without a cast.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgCurrentTest;

    @NonNull
    public final RelativeLayout layDetail;

    @NonNull
    public final RelativeLayout layRestart;

    @NonNull
    public final TextView txtCurrentTest;

    @NonNull
    public final TextView txtSpeed;

    @NonNull
    public final ImageView uploadActive;

    /**
     * Private so instances only come from bind, which has already checked each argument for null.
     */
    private ActivitySpeedTestResultBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack,
            @NonNull ImageView imgCurrentTest, @NonNull RelativeLayout layDetail,
            @NonNull RelativeLayout layRestart, @NonNull TextView txtCurrentTest,
            @NonNull TextView txtSpeed, @NonNull ImageView uploadActive) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.imgCurrentTest = imgCurrentTest;
        this.layDetail = layDetail;
        this.layRestart = layRestart;
        this.txtCurrentTest = txtCurrentTest;
        this.txtSpeed = txtSpeed;
        this.uploadActive = uploadActive;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root's layout_ attributes get no container to produce LayoutParams
     * from, and the view is attached nowhere.
     */
    @NonNull
    public static ActivitySpeedTestResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySpeedTestResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, LayoutInflater returns the layout's own root rather than the
        // parent, which is what bind must receive; parent is still passed so the root's layout
        // attributes yield matching LayoutParams.
        View root = inflater.inflate(R.layout.activity_speed_test_result, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySpeedTestResultBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the failing id so the error can name the missing view.
        int id;
        missingId: {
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

            id = R.id.layDetail;
            RelativeLayout layDetail = ViewBindings.findChildViewById(rootView, id);
            if (layDetail == null) {
                break missingId;
            }

            id = R.id.layRestart;
            RelativeLayout layRestart = ViewBindings.findChildViewById(rootView, id);
            if (layRestart == null) {
                break missingId;
            }

            id = R.id.txtCurrentTest;
            TextView txtCurrentTest = ViewBindings.findChildViewById(rootView, id);
            if (txtCurrentTest == null) {
                break missingId;
            }

            id = R.id.txtSpeed;
            TextView txtSpeed = ViewBindings.findChildViewById(rootView, id);
            if (txtSpeed == null) {
                break missingId;
            }

            id = R.id.uploadActive;
            ImageView uploadActive = ViewBindings.findChildViewById(rootView, id);
            if (uploadActive == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a RelativeLayout; any other root type throws
            // ClassCastException here.
            return new ActivitySpeedTestResultBinding((RelativeLayout) rootView, imgBack, imgCurrentTest,
                    layDetail, layRestart, txtCurrentTest, txtSpeed, uploadActive);
        }
        // Reached only by a break, with id holding the first absent view in lookup order: if
        // txtSpeed and uploadActive were both absent, the message would name only txtSpeed, as a
        // string of the form package:id/txtSpeed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
