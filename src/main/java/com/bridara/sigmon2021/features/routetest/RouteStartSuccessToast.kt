/*
 * A function object that shows the caller's message as a success-styled custom toast on the
 * activity, building a new Toast each call.
 */
package com.bridara.sigmon2021.features.routetest

import android.widget.Toast
import com.bridara.sigmon2021.util.showCustomToast

class RouteStartSuccessToast(
    private val activity: RouteStartActivity
) : (String) -> Unit {
    override fun invoke(message: String) {
        val toast = Toast(activity)
        toast.showCustomToast(message, activity, "success")
    }
}
