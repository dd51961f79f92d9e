/*
 * Binder that takes a DialogBottomAlertSpeedTest and its inflated root view and fills the target's
 * two optional button fields. It also attaches debounced click listeners that forward to the
 * target's onClick. The views that get listeners are kept here so unbind can detach them later.
 * unbind also clears the target's fields and may run only once per binding.
 */
package com.bridara.sigmon2021.dialogs;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.bridara.sigmon2021.R;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DialogBottomAlertSpeedTest_ViewBinding implements Unbinder {
    public DialogBottomAlertSpeedTest target;

    public View btnStopTestView;
    public View btnResumeView;

    @UiThread
    public DialogBottomAlertSpeedTest_ViewBinding(final DialogBottomAlertSpeedTest target, View source) {
        this.target = target;

        View view;
        // The view is looked up twice: once raw to attach the listener, and once through
        // findOptionalViewAsType for the typed field. A missing id leaves both null and attaches
        // no listener.
        view = source.findViewById(R.id.btnStopTest);
        target.btnStopTest = Utils.findOptionalViewAsType(source, R.id.btnStopTest, "field 'btnStopTest'", LinearLayout.class);
        if (view != null) {
            btnStopTestView = view;
            // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not reach
            // onClick twice.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }

        view = source.findViewById(R.id.btnResume);
        target.btnResume = Utils.findOptionalViewAsType(source, R.id.btnResume, "field 'btnResume'", LinearLayout.class);
        if (view != null) {
            btnResumeView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
    }

    @CallSuper
    @Override
    public void unbind() {
        DialogBottomAlertSpeedTest target = this.target;
        // Nulling target straight after this check makes a second unbind throw instead of
        // repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnStopTest = null;
        target.btnResume = null;

        // Only views that got a listener in the constructor are non-null here, so the checks skip
        // buttons missing from the layout.
        if (btnStopTestView != null) {
            btnStopTestView.setOnClickListener(null);
            btnStopTestView = null;
        }
        if (btnResumeView != null) {
            btnResumeView.setOnClickListener(null);
            btnResumeView = null;
        }
    }
}
