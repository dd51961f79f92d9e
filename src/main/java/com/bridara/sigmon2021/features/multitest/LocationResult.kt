/*
 * Callback that resumes a waiting coroutine with the latitude and longitude of a received
 * location.
 */
package com.bridara.sigmon2021.features.multitest

import android.location.Location

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation

class LocationResult(private val continuation: CancellableContinuation<Pair<Double, Double>>) :
    (Location?) -> Unit {
    override fun invoke(location: Location?) {
        if (location != null) {
            continuation.resume(location.latitude to location.longitude)
        } else {
            // A null location resumes with 0.0, 0.0, matching what LocationFailureListener returns
            // on failure.
            continuation.resume(0.0 to 0.0)
        }
    }
}
