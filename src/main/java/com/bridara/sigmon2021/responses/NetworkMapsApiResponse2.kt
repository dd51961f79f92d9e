/*
 * Has the same envelope fields as NetworkMapsApiResponse, except that data holds a list of T.
 */
package com.bridara.sigmon2021.responses

data class NetworkMapsApiResponse2<T>(
    val error: Boolean,
    val validation_error: String?,
    val message: String,
    val data: List<T>
)
