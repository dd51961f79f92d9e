/*
 * Holds a numbered area, its organizer and coordinates; latitude comes before longitude here.
 */
package com.bridara.sigmon2021.models

data class NearbyTvAnthena(
    val no: Int,
    val area: String,
    val organizer: String,
    val latitude: Double,
    val longitude: Double
)
