/*
 * Acts as a location timeout: after 5000 ms it unregisters the location callback and reports 0.0,
 * 0.0 through callback.
 */
package com.bridara.sigmon2021.features.speedtest

import android.util.Log
import com.google.android.gms.location.FusedLocationProviderClient
import kotlinx.coroutines.delay

class LocationTimeoutSuspendLambda(
    private val fusedLocationClient: FusedLocationProviderClient,
    private val locationCallback: UserLocationCallback,
    private val callback: (Double, Double) -> Unit
) {
    suspend fun run() {
        // If this coroutine is cancelled while waiting, nothing below runs.
        delay(5000)
        fusedLocationClient.removeLocationUpdates(locationCallback)
        Log.w("LOG_WARNING::Location", "Location request timed out. Returning default values.")
        callback(0.0, 0.0)
    }
}
