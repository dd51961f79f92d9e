/*
 * Holds typed references to the views of the activity_video_test layout, a ConstraintLayout root
 * whose children include a nested ConstraintLayout header, an androidx CardView, three image views
 * and five text views. inflate builds the layout and hands its root to bind, and bind can also be
 * called on a tree inflated elsewhere. bind finds all ten children before the private constructor
 * runs, so a returned binding never holds a null view, and its final fields keep the same views
 * for its lifetime.
 */
package com.bridara.sigmon2021.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridara.sigmon2021.R;

public final class ActivityVideoTestBinding implements ViewBinding {
    /**
     * Private and exposed by getRoot, typed as ConstraintLayout rather than the View declared by
     * ViewBinding.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backArrow;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ConstraintLayout header;

    @NonNull
    public final ImageView imgCurrentTest;

    @NonNull
    public final ImageView imgStart;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView tvIP;

    @NonNull
    public final TextView tvNetworkOperator;

    @NonNull
    public final TextView tvVideo;

    @NonNull
    public final TextView txtCurrentTest;

    /**
     * Called only from bind, after each argument has passed its null check.
     */
    private ActivityVideoTestBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView backArrow, @NonNull CardView cardView,
            @NonNull ConstraintLayout header, @NonNull ImageView imgCurrentTest,
            @NonNull ImageView imgStart, @NonNull TextView titleText, @NonNull TextView tvIP,
            @NonNull TextView tvNetworkOperator, @NonNull TextView tvVideo,
            @NonNull TextView txtCurrentTest) {
        this.rootView = rootView;
        this.backArrow = backArrow;
        this.cardView = cardView;
        this.header = header;
        this.imgCurrentTest = imgCurrentTest;
        this.imgStart = imgStart;
        this.titleText = titleText;
        this.tvIP = tvIP;
        this.tvNetworkOperator = tvNetworkOperator;
        this.tvVideo = tvVideo;
        this.txtCurrentTest = txtCurrentTest;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to a null parent with no attaching; the root's layout_ attributes then have no
     * container to produce LayoutParams from.
     */
    @NonNull
    public static ActivityVideoTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false so LayoutInflater returns the layout's root, not the parent; the
        // parent is still passed so the root's layout attributes yield LayoutParams.
        View root = inflater.inflate(R.layout.activity_video_test, parent, false);
        // addView is called on parent directly, so a true attachToParent requires a non-null
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVideoTestBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the failing id so the error can name the missing view.
        int id;
        missingId: {
            id = R.id.backArrow;
            ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
            if (backArrow == null) {
                break missingId;
            }

            // The found view is cast to CardView on assignment, so a view of another class under
            // this id throws ClassCastException rather than reaching the missing-view message.
            id = R.id.cardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            // header is held as a ConstraintLayout, the same class as the root, and is a separate
            // child found by id, not the root itself.
            id = R.id.header;
            ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.imgCurrentTest;
            ImageView imgCurrentTest = ViewBindings.findChildViewById(rootView, id);
            if (imgCurrentTest == null) {
                break missingId;
            }

            id = R.id.imgStart;
            ImageView imgStart = ViewBindings.findChildViewById(rootView, id);
            if (imgStart == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tvIP;
            TextView tvIP = ViewBindings.findChildViewById(rootView, id);
            if (tvIP == null) {
                break missingId;
            }

            id = R.id.tvNetworkOperator;
            TextView tvNetworkOperator = ViewBindings.findChildViewById(rootView, id);
            if (tvNetworkOperator == null) {
                break missingId;
            }

            id = R.id.tvVideo;
            TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
            if (tvVideo == null) {
                break missingId;
            }

            id = R.id.txtCurrentTest;
            TextView txtCurrentTest = ViewBindings.findChildViewById(rootView, id);
            if (txtCurrentTest == null) {
                break missingId;
            }

            // The root cast requires the layout's top element to be a ConstraintLayout, or
            // ClassCastException is thrown.
            return new ActivityVideoTestBinding((ConstraintLayout) rootView, backArrow, cardView, header,
                    imgCurrentTest, imgStart, titleText, tvIP, tvNetworkOperator, tvVideo, txtCurrentTest);
        }
        // Reached only by a break, with id left at the first failed lookup: if imgStart and
        // tvVideo were both absent, the message names imgStart, as package:id/imgStart.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
