/*
 * Shows and removes a non-cancelable loading dialog. A fixed fragment tag lets show and dismiss
 * find the same instance through the fragment manager, so callers need to keep no reference to it.
 */
package com.bridara.sigmon2021.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.bridara.sigmon2021.databinding.DialogLoadingBinding

/** The progress circle shown over a screen while a request runs; one at a time per fragment manager. */
class LoadingDialog : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps do not close it; in this code the companion's dismiss
        // closes it.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DialogLoadingBinding.inflate(inflater, container, false).root

    companion object {
        private const val TAG = "LoadingDialog"

        fun show(fragmentManager: FragmentManager) {
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                LoadingDialog().show(fragmentManager, TAG)
                // Running the transaction at once makes the tag findable immediately, so a second
                // show right after adds no duplicate.
                fragmentManager.executePendingTransactions()
            }
        }

        /**
         * Allowing state loss lets this run after state is saved; with no dialog present it does
         * nothing.
         */
        fun dismiss(fragmentManager: FragmentManager) {
            (fragmentManager.findFragmentByTag(TAG) as? LoadingDialog)?.dismissAllowingStateLoss()
        }
    }
}
