/*
 * Enables or disables both the pause and stop buttons of a RouteStartActivity with each emitted
 * Boolean.
 */
package com.bridara.sigmon2021.features.routetest

import kotlinx.coroutines.flow.FlowCollector

class ButtonsCollector(private val activity: RouteStartActivity) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        activity.bd.btnPause.isEnabled = value
        activity.bd.btnStop.isEnabled = value
    }
}
