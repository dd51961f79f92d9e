/*
 * Launches eight coroutines in the given scope, one per observer, so a suspended collection never
 * holds up the others. Cancelling the scope stops them all.
 */
package com.bridara.sigmon2021.features.routetest

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

fun RouteStartActivity.observeViewModelScope(scope: CoroutineScope) {
    scope.launch { observeRequestDrivingState() }
    scope.launch { observeRequestData4GNetwork() }
    scope.launch { observeRequestDataNetworkDetail() }
    scope.launch { observeUpdatePointLocation() }
    scope.launch { observeUpdateRequestMapCenter() }
    scope.launch {
        viewModel.isTestInProgress.collect(ButtonsCollector(this@observeViewModelScope))
    }
    scope.launch {
        viewModel.isFinished.collect(object : FlowCollector<Boolean> {
            override suspend fun emit(value: Boolean) {
                // Only a true value triggers the finish handler and false is ignored, whereas the
                // isPaused collector below forwards both values.
                if (value) handleOnFinishedRouteTest()
            }
        })
    }
    scope.launch {
        viewModel.isPaused.collect(object : FlowCollector<Boolean> {
            override suspend fun emit(value: Boolean) {
                handleOnPauseRouteTest(value)
            }
        })
    }
}
