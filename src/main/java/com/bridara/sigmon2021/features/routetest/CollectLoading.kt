/*
 * Feeds each loading flag from the view model to a LoadingCollector.
 */
package com.bridara.sigmon2021.features.routetest

suspend fun RouteStartActivity.collectLoading() {
    viewModel.loading.collect(LoadingCollector(this))
}
