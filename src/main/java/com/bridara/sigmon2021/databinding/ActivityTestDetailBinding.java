/*
 * Holds typed references to the views of the activity_test_detail layout: a RelativeLayout root
 * holding two image views, a RelativeLayout held as maps, and twelve text views. inflate builds
 * the layout and passes its root to bind; callers holding an already inflated tree call bind
 * themselves. bind looks up all fifteen children in a fixed order and throws on the first one
 * absent, so a returned binding has every field non-null, and since all fields are final those
 * references never change.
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

public final class ActivityTestDetailBinding implements ViewBinding {
    /**
     * Private and exposed by getRoot, whose return type narrows ViewBinding's View to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgCurrentTest;

    @NonNull
    public final RelativeLayout maps;

    @NonNull
    public final TextView txtCurrentTest;

    @NonNull
    public final TextView txtDate;

    @NonNull
    public final TextView txtDownload;

    @NonNull
    public final TextView txtIpAddress;

    @NonNull
    public final TextView txtJitter;

    @NonNull
    public final TextView txtLoss;

    @NonNull
    public final TextView txtPing;

    @NonNull
    public final TextView txtSelular;

    @NonNull
    public final TextView txtServer;

    @NonNull
    public final TextView txtUpload;

    @NonNull
    public final TextView txtUsageDownload;

    @NonNull
    public final TextView txtUsageUpload;

    /**
     * Private so instances only come from bind; the parameter list has the same order as the
     * lookups, and all twelve text views share one type, so arguments in the wrong order would
     * still compile.
     */
    private ActivityTestDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack,
            @NonNull ImageView imgCurrentTest, @NonNull RelativeLayout maps,
            @NonNull TextView txtCurrentTest, @NonNull TextView txtDate,
            @NonNull TextView txtDownload, @NonNull TextView txtIpAddress,
            @NonNull TextView txtJitter, @NonNull TextView txtLoss, @NonNull TextView txtPing,
            @NonNull TextView txtSelular, @NonNull TextView txtServer, @NonNull TextView txtUpload,
            @NonNull TextView txtUsageDownload, @NonNull TextView txtUsageUpload) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.imgCurrentTest = imgCurrentTest;
        this.maps = maps;
        this.txtCurrentTest = txtCurrentTest;
        this.txtDate = txtDate;
        this.txtDownload = txtDownload;
        this.txtIpAddress = txtIpAddress;
        this.txtJitter = txtJitter;
        this.txtLoss = txtLoss;
        this.txtPing = txtPing;
        this.txtSelular = txtSelular;
        this.txtServer = txtServer;
        this.txtUpload = txtUpload;
        this.txtUsageDownload = txtUsageDownload;
        this.txtUsageUpload = txtUsageUpload;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching, so the root's layout_ attributes have no
     * container to produce LayoutParams from.
     */
    @NonNull
    public static ActivityTestDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTestDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes LayoutInflater return the layout's own root, which bind
        // requires; parent is passed only so the root's layout attributes become LayoutParams.
        View root = inflater.inflate(R.layout.activity_test_detail, parent, false);
        // addView runs on parent directly, so attachToParent true with a null parent throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTestDetailBinding bind(@NonNull View rootView) {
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

            // Assigning to RelativeLayout casts the found view, so a view of another class under
            // this id throws ClassCastException instead of taking the missing-view path.
            id = R.id.maps;
            RelativeLayout maps = ViewBindings.findChildViewById(rootView, id);
            if (maps == null) {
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

            id = R.id.txtDownload;
            TextView txtDownload = ViewBindings.findChildViewById(rootView, id);
            if (txtDownload == null) {
                break missingId;
            }

            id = R.id.txtIpAddress;
            TextView txtIpAddress = ViewBindings.findChildViewById(rootView, id);
            if (txtIpAddress == null) {
                break missingId;
            }

            id = R.id.txtJitter;
            TextView txtJitter = ViewBindings.findChildViewById(rootView, id);
            if (txtJitter == null) {
                break missingId;
            }

            id = R.id.txtLoss;
            TextView txtLoss = ViewBindings.findChildViewById(rootView, id);
            if (txtLoss == null) {
                break missingId;
            }

            id = R.id.txtPing;
            TextView txtPing = ViewBindings.findChildViewById(rootView, id);
            if (txtPing == null) {
                break missingId;
            }

            id = R.id.txtSelular;
            TextView txtSelular = ViewBindings.findChildViewById(rootView, id);
            if (txtSelular == null) {
                break missingId;
            }

            id = R.id.txtServer;
            TextView txtServer = ViewBindings.findChildViewById(rootView, id);
            if (txtServer == null) {
                break missingId;
            }

            id = R.id.txtUpload;
            TextView txtUpload = ViewBindings.findChildViewById(rootView, id);
            if (txtUpload == null) {
                break missingId;
            }

            id = R.id.txtUsageDownload;
            TextView txtUsageDownload = ViewBindings.findChildViewById(rootView, id);
            if (txtUsageDownload == null) {
                break missingId;
            }

            id = R.id.txtUsageUpload;
            TextView txtUsageUpload = ViewBindings.findChildViewById(rootView, id);
            if (txtUsageUpload == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order; since most are TextView, a
            // swapped pair would bind the wrong view without any compile error. The root cast
            // throws ClassCastException if the layout's root is not a RelativeLayout.
            return new ActivityTestDetailBinding((RelativeLayout) rootView, imgBack, imgCurrentTest, maps,
                    txtCurrentTest, txtDate, txtDownload, txtIpAddress, txtJitter, txtLoss, txtPing,
                    txtSelular, txtServer, txtUpload, txtUsageDownload, txtUsageUpload);
        }
        // id holds the first id that failed in lookup order, so with txtDate and txtUsageUpload
        // both absent only txtDate is named, as package:id/txtDate.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
