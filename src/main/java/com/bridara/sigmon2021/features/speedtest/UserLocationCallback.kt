/*
 * Receives a location result and passes the last location's latitude and longitude to callback, or
 * 0.0, 0.0 when there is none. It then removes itself from fusedLocationClient.
 */
package com.bridara.sigmon2021.features.speedtest

import android.util.Log
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

class UserLocationCallback(
    private val callback: (Double, Double) -> Unit,
    private val fusedLocationClient: FusedLocationProviderClient
) : LocationCallback() {
    override fun onLocationResult(locationResult: LocationResult) {
        locationResult.lastLocation?.let {
            Log.i(
                "LOG_INFO::Location",
                "Received location: Lat=${it.latitude}, Lon=${it.longitude}"
            )
            callback(it.latitude, it.longitude)
        } ?: run {
            Log.w("LOG_WARNING::Location", "Location result is null. Using default values.")
            callback(0.0, 0.0)
        }
        // Runs in both branches after callback, so updates stop after the first delivered result.
        fusedLocationClient.removeLocationUpdates(this)
    }
}
