/*
 * Shows one value from each emitted speed test pair, with two decimals, in the activity's
 * throughput label.
 */
package com.bridara.sigmon2021.features.routetest

import kotlinx.coroutines.flow.FlowCollector

class SpeedTestCollector(private val activity: RouteStartActivity) : FlowCollector<Pair<Double, Double>> {
    override suspend fun emit(value: Pair<Double, Double>) {
        // Basic and Download show the first value and Upload the second, so a pair of 1.5 and 0.8
        // shows 0.80 for Upload; any other type leaves the label unchanged.
        when (activity.typeTest) {
            "Basic" -> activity.bd.txtThroughput.text = "%.2f".format(value.first).toString()
            "Upload" -> activity.bd.txtThroughput.text = "%.2f".format(value.second).toString()
            "Download" -> activity.bd.txtThroughput.text = "%.2f".format(value.first).toString()
        }
    }
}
