/*
 * Shows the activity's loading layout while the emitted flag is true, and otherwise sets it to
 * GONE so it takes no space.
 */
package com.bridara.sigmon2021.features.routetest

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class LoadingCollector(private val activity: RouteStartActivity) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        activity.bd.layLoading.visibility = if (value) View.VISIBLE else View.GONE
    }
}
