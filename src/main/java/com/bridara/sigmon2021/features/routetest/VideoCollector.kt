/*
 * Writes the third value of each video metrics triple, divided by 1024, into the throughput label,
 * so 2048 shows as 2.00.
 */
package com.bridara.sigmon2021.features.routetest

import kotlinx.coroutines.flow.FlowCollector

class VideoCollector(private val activity: RouteStartActivity) : FlowCollector<Triple<Double, Double, Double>> {
    override suspend fun emit(value: Triple<Double, Double, Double>) {
        activity.bd.txtThroughput.text = "%.2f".format(value.third / 1024)
    }
}
