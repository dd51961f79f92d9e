/*
 * Feeds each distance value from the view model to a DistanceCollector.
 */
package com.bridara.sigmon2021.features.routetest

suspend fun RouteStartActivity.collectDistance() {
    viewModel.distanceFromStart.collect(DistanceCollector(this))
}
