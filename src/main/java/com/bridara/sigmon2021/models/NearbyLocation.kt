/*
 * A named place with its latitude and longitude as doubles.
 */
package com.bridara.sigmon2021.models

data class NearbyLocation(
        val place_name: String,
        val latitude: Double,
        val longitude: Double
)
