/*
 * Connects DialogBottomMyStat to its layout: tvEnable is looked up as a required TextView, while
 * btnOk may be absent and, when present, gets a debouncing click listener that forwards to
 * target.onClick. unbind clears both fields and detaches that listener.
 */
package com.bridara.sigmon2021.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.bridara.sigmon2021.R;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DialogBottomMyStat_ViewBinding implements Unbinder
{
    public DialogBottomMyStat target;

    /**
     * Kept so unbind can remove the click listener; stays null when the layout has no btnOk.
     */
    public View view1;

    @UiThread
    public DialogBottomMyStat_ViewBinding(DialogBottomMyStat target, View view){
        this.target = target;

        target.tvEnable = Utils.findRequiredViewAsType(view, R.id.tvEnable, "field 'tvEnable'", TextView.class);

        View btnOkView;
        btnOkView = view.findViewById(R.id.btnOk);
        target.btnOk = Utils.castView(btnOkView, R.id.btnOk, "field 'btnOk'", MaterialButton.class);
        // Only a button that exists gets a listener, which matches @Optional on the target's
        // onClick.
        if(btnOkView != null){
            view1 = btnOkView;

            view1OnClick(btnOkView, target);
        }
    }

    private void view1OnClick(View view, DialogBottomMyStat target){
        // DebouncingOnClickListener filters rapid repeated clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view){
                target.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind(){
        DialogBottomMyStat target = this.target;

        // A null target means the bindings were already cleared, so a second call throws.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.tvEnable = null;
        target.btnOk = null;

        // Removing the listener drops the anonymous listener's hold on the cleared target.
        if(view1 != null){
            view1.setOnClickListener(null);

            view1 = null;
        }
    }
}
