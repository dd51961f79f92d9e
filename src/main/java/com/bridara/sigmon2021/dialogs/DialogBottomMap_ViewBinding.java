/*
 * Connects DialogBottomMap to its layout: the constructor fills tvLat and tvLon as required
 * TextViews, and unbind clears both fields and the target.
 */
package com.bridara.sigmon2021.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bridara.sigmon2021.R;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;

public class DialogBottomMap_ViewBinding implements Unbinder
{
    public DialogBottomMap target;

    @UiThread
    public DialogBottomMap_ViewBinding(DialogBottomMap target, View view){
        this.target = target;

        target.tvLat = Utils.findRequiredViewAsType(view, R.id.tvLat, "field 'tvLat'", TextView.class);
        target.tvLon = Utils.findRequiredViewAsType(view, R.id.tvLon, "field 'tvLon'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind(){
        DialogBottomMap target = this.target;

        // A null target marks bindings that are already cleared, so a second unbind throws instead
        // of passing quietly.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.tvLat = null;
        target.tvLon = null;
    }
}
