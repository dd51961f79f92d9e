/*
 * Fallback for a location request. After five seconds it unregisters the given callback and
 * reports (0.0, 0.0), the same default that UserLocationCallback uses for an empty result.
 */
package com.bridara.sigmon2021.features.multitest

import android.util.Log

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback

import kotlinx.coroutines.delay

suspend fun MultiTestActivity.requestUserLocationTimeout(
    fusedLocationClient: FusedLocationProviderClient,
    locationCallback: LocationCallback,
    callback: (Double, Double) -> Unit
) {
    // delay is cancellable, so cancelling the coroutine before 5000 ms skips both the
    // unregistering and the default report.
    delay(5000) // Timeout duration
    fusedLocationClient.removeLocationUpdates(locationCallback)
    Log.w("LOG_WARNING::Location", "Location request timed out. Returning default values.")
    callback(0.0, 0.0)
}
