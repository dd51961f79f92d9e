/*
 * Turns a fused-location update into a single latitude and longitude report. It takes the latest
 * location in the batch, or (0.0, 0.0) when the batch has none, passes it to the callback, and
 * then unregisters itself. Continuous updates therefore become a single fix.
 */
package com.bridara.sigmon2021.features.multitest

import android.location.Location
import android.util.Log

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

class UserLocationCallback(
    private val callback: (Double, Double) -> Unit,
    private val fusedLocationClient: FusedLocationProviderClient
) : LocationCallback() {
    override fun onLocationResult(locationResult: LocationResult) {
        val location: Location? = locationResult.lastLocation
        if (location != null) {
            Log.i("LOG_INFO::Location", "Received location: Lat=${location.latitude}, Lon=${location.longitude}")
            callback(location.latitude, location.longitude)
        } else {
            Log.w("LOG_WARNING::Location", "Location result is null. Using default values.")
            callback(0.0, 0.0)
        }
        // Unregistering after the first result stops further reports. This is the same call the
        // timeout makes with this callback.
        fusedLocationClient.removeLocationUpdates(this)
    }
}
