/*
 * Runs the view model's upload test as a suspending job by calling performUploadTest.
 */
package com.bridara.sigmon2021.features.routetest

suspend fun RouteStartViewModel.runUploadJob() {
    performUploadTest()
}
