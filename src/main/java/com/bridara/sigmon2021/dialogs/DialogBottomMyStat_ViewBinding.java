package com.bridara.sigmon2021.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.bridara.sigmon2021.R;
import com.bridara.sigmon2021.utils.ub0;
import com.bridara.sigmon2021.utils.de8;
import com.bridara.sigmon2021.utils.ViewClickListener;
import com.bridara.sigmon2021.utils.ViewFinder;

public class DialogBottomMyStat_ViewBinding implements Unbinder
{
    public DialogBottomMyStat target;

    public View view1;

    @de8
    public DialogBottomMyStat_ViewBinding(DialogBottomMyStat target, View view){
        this.target = target;

        target.tvEnable = ViewFinder.findRequiredViewAsType(view, R.id.tvEnable, "field 'tvEnable'", TextView.class);

        View btnOkView;
        btnOkView = view.findViewById(R.id.btnOk);
        target.btnOk = ViewFinder.castView(btnOkView, R.id.btnOk, "field 'btnOk'", MaterialButton.class);
        if(btnOkView != null){
            view1 = btnOkView;

            view1OnClick(btnOkView, target);
        }
    }

    private void view1OnClick(View view, DialogBottomMyStat target){
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View view){
                target.onClick(view);
            }
        });
    }

    @Override
    @ub0
    public void unbind(){
        DialogBottomMyStat target = this.target;

        if(target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.tvEnable = null;
        target.btnOk = null;

        // The click listener is removed only when one was attached at bind time.
        if(view1 != null){
            view1.setOnClickListener(null);

            view1 = null;
        }
    }
}
