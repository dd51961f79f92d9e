/*
 * Feeds each speed test pair from the view model to a SpeedTestCollector.
 */
package com.bridara.sigmon2021.features.routetest

suspend fun RouteStartActivity.collectSpeedTest() {
    viewModel.speedTestMetrics.collect(SpeedTestCollector(this))
}
