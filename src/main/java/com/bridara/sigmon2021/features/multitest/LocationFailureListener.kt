/*
 * When the location task fails, this resumes the waiting coroutine with 0.0, 0.0, so the caller
 * gets a coordinate pair instead of an exception.
 */
package com.bridara.sigmon2021.features.multitest

import com.google.android.gms.tasks.OnFailureListener

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation

class LocationFailureListener(private val continuation: CancellableContinuation<Pair<Double, Double>>) :
    OnFailureListener {
    override fun onFailure(exception: Exception) {
        continuation.resume(0.0 to 0.0)
    }
}
