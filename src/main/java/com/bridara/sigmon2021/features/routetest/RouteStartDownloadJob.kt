/*
 * Runs the view model's download test as a suspending job by calling performDownloadTest.
 */
package com.bridara.sigmon2021.features.routetest

suspend fun RouteStartViewModel.runDownloadJob() {
    performDownloadTest()
}
