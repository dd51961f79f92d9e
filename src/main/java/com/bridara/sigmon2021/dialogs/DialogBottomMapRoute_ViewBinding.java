/*
 * Binds and clears llLatLon on a DialogBottomMapRoute: the constructor looks up R.id.llLatLon
 * through ViewFinder as a LinearLayout and assigns it, and unbind sets it to null; a second unbind
 * throws because target was already cleared.
 */
package com.bridara.sigmon2021.dialogs;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.bridara.sigmon2021.R;
import com.bridara.sigmon2021.utils.ub0;
import com.bridara.sigmon2021.utils.de8;
import com.bridara.sigmon2021.utils.ViewFinder;

public class DialogBottomMapRoute_ViewBinding implements Unbinder
{
    public DialogBottomMapRoute target;

    @de8
    public DialogBottomMapRoute_ViewBinding(DialogBottomMapRoute target, View view){
        this.target = target;

        target.llLatLon = ViewFinder.findRequiredViewAsType(view, R.id.llLatLon, "field 'llLatLon'", LinearLayout.class);
    }

    @Override
    @ub0
    public void unbind(){
        DialogBottomMapRoute target = this.target;

        if(target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.llLatLon = null;
    }
}
