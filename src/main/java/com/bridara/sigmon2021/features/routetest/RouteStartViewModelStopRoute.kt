/*
 * Posts a stop request for a route, logs the reply, then marks the view model's test as finished
 * and passes the route to saveRouteData.
 */
package com.bridara.sigmon2021.features.routetest

import android.util.Log
import com.bridara.sigmon2021.api.RetrofitClient
import com.bridara.sigmon2021.models.Route

internal suspend fun RouteStartViewModel.stopRouteRequest(
    stopRouteData: Route,
    onFailure: () -> Unit,
    onSuccess: (String) -> Unit
) {

    try {
        // The route's id is sent as a string alongside the token, and the whole Route is sent as
        // the body.
        val response = RetrofitClient.instance.postStopRoute(
            token = token,
            id = stopRouteData.routeId.toString(),
            data = stopRouteData
        )

        // The body can only be read once, so keep it for both log lines
        val rawBody = response.body()?.string()
        Log.i(
            "LOG_INFO::RouteStartViewModel",
            "Route stopped raw: $rawBody"
        )

        if (response.isSuccessful) {
            Log.i(
                "LOG_INFO::API_RESPONSE::RouteStartViewModel",
                "Route successfully stopped: $rawBody"
            )
        } else {
            // On an error status, onFailure runs here, but the flags below are still set and
            // saveRouteData still runs.
            onFailure.invoke()
            Log.e("LOG_ERROR", "Error stopping route: ${response.errorBody()?.string()}")
        }
        _isFinished.value = true
        _isTestInProgress.value = false
        _isPaused.value = true
        isVideoTestRunning = false

        // Save the route data
        saveRouteData(stopRouteData, onSuccess, onFailure)
    } catch (e: Exception) {
        // If the call throws, saveRouteData is skipped and neither callback is invoked; only this
        // path resets _loading.
        Log.e("LOG_ERROR", "Failed to post route: ${e.message}")
        _isFinished.value = true
        _isTestInProgress.value = false
        _isPaused.value = false
        isVideoTestRunning = false
        _loading.value = false
    }
}
