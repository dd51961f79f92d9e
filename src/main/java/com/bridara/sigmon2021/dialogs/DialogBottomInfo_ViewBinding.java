/*
 * Binder for DialogBottomInfo that fills its view fields from the inflated root and wires up click
 * forwarding. The two sections, the image and the info text are required lookups, so binding fails
 * on a layout that lacks any of them. The indicator, close and three action buttons are optional.
 * Each one gets a debounced listener that calls the target's onCLick, but only if its view exists.
 * The views that got listeners are kept so unbind can detach them. unbind also nulls every target
 * field and refuses a second call.
 */
package com.bridara.sigmon2021.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.bridara.sigmon2021.R;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DialogBottomInfo_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, so a null value marks the binding as already cleared.
     */
    public DialogBottomInfo target;

    /**
     * These fields hold only the views that got listeners. Each stays null when its id is absent
     * from the layout.
     */
    public View btnDialogIndicatorView;
    public View btnCloseView;
    public View btnDialogTextView;
    public View btnDialogSkipView;
    public View btnDialogUpdateView;

    @UiThread
    public DialogBottomInfo_ViewBinding(final DialogBottomInfo target, View source) {
        this.target = target;

        // findRequiredViewAsType throws instead of returning null when the id is missing, so the
        // fields filled this way are non-null after binding.
        target.layoutWelcome = Utils.findRequiredViewAsType(source, R.id.layoutWelcome, "field 'layoutWelcome'", LinearLayout.class);
        target.layoutUpdate = Utils.findRequiredViewAsType(source, R.id.layoutUpdate, "field 'layoutUpdate'", LinearLayout.class);

        View view;
        // Raw lookup to attach the listener, plus a typed optional lookup for the field. Both are
        // null when the id is missing.
        view = source.findViewById(R.id.btnDialogIndicator);
        target.btnDialogIndicator = Utils.findOptionalViewAsType(source, R.id.btnDialogIndicator, "field 'btnDialogIndicator'", LinearLayout.class);
        if (view != null) {
            btnDialogIndicatorView = view;
            // Debounced, so rapid repeat taps reach onCLick only once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onCLick(p0);
                }
            });
        }

        view = source.findViewById(R.id.btnClose);
        target.btnClose = Utils.findOptionalViewAsType(source, R.id.btnClose, "field 'btnClose'", LinearLayout.class);
        if (view != null) {
            btnCloseView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onCLick(p0);
                }
            });
        }

        // Also required lookups, so onCreateView can use these two without null checks.
        target.ivDialogImage = Utils.findRequiredViewAsType(source, R.id.ivDialogImage, "field 'ivDialogImage'", ImageView.class);
        target.tvDialogInfo = Utils.findRequiredViewAsType(source, R.id.tvDialogInfo, "field 'tvDialogInfo'", TextView.class);

        // The three action buttons follow the same optional pattern, and each forwards to the same
        // onCLick, which tells them apart by identity.
        view = source.findViewById(R.id.btnDialogText);
        target.btnDialogText = Utils.findOptionalViewAsType(source, R.id.btnDialogText, "field 'btnDialogText'", MaterialButton.class);
        if (view != null) {
            btnDialogTextView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onCLick(p0);
                }
            });
        }

        view = source.findViewById(R.id.btnDialogSkip);
        target.btnDialogSkip = Utils.findOptionalViewAsType(source, R.id.btnDialogSkip, "field 'btnDialogSkip'", MaterialButton.class);
        if (view != null) {
            btnDialogSkipView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onCLick(p0);
                }
            });
        }

        view = source.findViewById(R.id.btnDialogUpdate);
        target.btnDialogUpdate = Utils.findOptionalViewAsType(source, R.id.btnDialogUpdate, "field 'btnDialogUpdate'", MaterialButton.class);
        if (view != null) {
            btnDialogUpdateView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onCLick(p0);
                }
            });
        }
    }

    @CallSuper
    @Override
    public void unbind() {
        DialogBottomInfo target = this.target;
        // Clearing target first makes any later unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is cleared, whether its lookup was required or optional.
        target.layoutWelcome = null;
        target.layoutUpdate = null;
        target.btnDialogIndicator = null;
        target.btnClose = null;
        target.ivDialogImage = null;
        target.tvDialogInfo = null;
        target.btnDialogText = null;
        target.btnDialogSkip = null;
        target.btnDialogUpdate = null;

        // Null checks skip the buttons that were absent at bind time and so never got a listener.
        if (btnDialogIndicatorView != null) {
            btnDialogIndicatorView.setOnClickListener(null);
            btnDialogIndicatorView = null;
        }
        if (btnCloseView != null) {
            btnCloseView.setOnClickListener(null);
            btnCloseView = null;
        }
        if (btnDialogTextView != null) {
            btnDialogTextView.setOnClickListener(null);
            btnDialogTextView = null;
        }
        if (btnDialogSkipView != null) {
            btnDialogSkipView.setOnClickListener(null);
            btnDialogSkipView = null;
        }
        if (btnDialogUpdateView != null) {
            btnDialogUpdateView.setOnClickListener(null);
            btnDialogUpdateView = null;
        }
    }
}
