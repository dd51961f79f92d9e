/*
 * The layout is set in the constructor, so an instance can be shown straight away with no further
 * setup.
 */
package com.bridara.sigmon2021.utils;

import android.app.Dialog;
import android.content.Context;

import com.bridara.sigmon2021.R;

/** The Java screens' spinner dialog (SettingAppActivity): the dialog_loading layout in a plain Dialog. */
public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_loading);
    }
}
