/*
 * Subclasses get showDialog, which forwards the manager and tag unchanged to DialogFragment.show.
 */
package com.bridara.sigmon2021.utils;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** Base of the Java-era bottom sheets (dialogs/DialogBottom*). */
public class BaseBottomSheet extends BottomSheetDialogFragment {

    public void showDialog(FragmentManager manager, String tag) {
        show(manager, tag);
    }
}
