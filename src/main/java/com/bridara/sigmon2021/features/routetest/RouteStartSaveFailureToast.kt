/*
 * A function object that, when invoked with no arguments, shows a danger-styled custom toast on
 * the activity reporting a failed save.
 */
package com.bridara.sigmon2021.features.routetest

import android.widget.Toast
import com.bridara.sigmon2021.util.showCustomToast

class RouteStartSaveFailureToast(
    private val activity: RouteStartActivity
) : () -> Unit {
    override fun invoke() {
        val toast = Toast(activity)
        toast.showCustomToast(
            "Failed to save data, Server Error 500",
            activity,
            "danger"
        )
    }
}
