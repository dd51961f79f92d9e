/*
 * One location fix, in which only speed and accuracy are nullable.
 */
package com.bridara.sigmon2021.models

data class LocationData(
        val speed: Float?,
        val lat: Double,
        val long: Double,
        val accuracy: Int?,
        val altitude: Double
)
