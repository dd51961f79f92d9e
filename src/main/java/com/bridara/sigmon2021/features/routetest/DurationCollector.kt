/*
 * Copies each emitted duration string unchanged into the activity's duration label, with no
 * formatting here.
 */
package com.bridara.sigmon2021.features.routetest

import kotlinx.coroutines.flow.FlowCollector

class DurationCollector(private val activity: RouteStartActivity) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        activity.bd.txtDuration.text = value
    }
}
