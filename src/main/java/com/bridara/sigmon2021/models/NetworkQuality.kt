/*
 * Pairs a quality label with its last_update value, both kept as plain strings.
 */
package com.bridara.sigmon2021.models

data class NetworkQuality(
    val last_update: String,
    val quality: String
)
