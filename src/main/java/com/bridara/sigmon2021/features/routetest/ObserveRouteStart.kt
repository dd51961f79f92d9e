/*
 * Gives RouteStartActivity its observe entry points as suspend extension functions. Each one only
 * delegates to one of the activity's collect functions and returns that call's result.
 */
package com.bridara.sigmon2021.features.routetest

/**
 * The screen's observations that observeViewModelScope starts, each in its own coroutine: the
 * running duration, the distance as the point location moves, the throughput of the speed test
 * and of the video test, and the loading overlay while a request is out.
 */
suspend fun RouteStartActivity.observeRequestDrivingState() = collectDuration()

suspend fun RouteStartActivity.observeUpdatePointLocation() = collectDistance()

suspend fun RouteStartActivity.observeRequestData4GNetwork() = collectSpeedTest()

suspend fun RouteStartActivity.observeRequestDataNetworkDetail() = collectVideo()

suspend fun RouteStartActivity.observeUpdateRequestMapCenter() = collectLoading()
