/*
 * Feeds each video metrics triple from the view model to a VideoCollector.
 */
package com.bridara.sigmon2021.features.routetest

suspend fun RouteStartActivity.collectVideo() {
    viewModel.videoMetrics.collect(VideoCollector(this))
}
