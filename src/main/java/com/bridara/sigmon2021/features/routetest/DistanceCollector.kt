/*
 * Writes each emitted distance to the activity's distance label with two decimals, so 3.14159
 * shows as 3.14 m.
 */
package com.bridara.sigmon2021.features.routetest

import kotlinx.coroutines.flow.FlowCollector

class DistanceCollector(private val activity: RouteStartActivity) : FlowCollector<Double> {
    override suspend fun emit(value: Double) {
        activity.bd.txtDistance.text = "%.2f m".format(value)
    }
}
