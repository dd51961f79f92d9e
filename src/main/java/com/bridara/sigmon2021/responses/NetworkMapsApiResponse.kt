/*
 * Wraps a single T payload with an error flag, a message and an optional validation error.
 */
package com.bridara.sigmon2021.responses

data class NetworkMapsApiResponse<T>(
    val error: Boolean,
    val validation_error: String?,
    val message: String,
    val data: T
)
