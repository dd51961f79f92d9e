/*
 * Feeds each duration string from the view model to a DurationCollector.
 */
package com.bridara.sigmon2021.features.routetest

suspend fun RouteStartActivity.collectDuration() {
    viewModel.duration.collect(DurationCollector(this))
}
