/*
 * Pairs a provider name with a nullable quality value for each network generation, 2G to 5G.
 */
package com.bridara.sigmon2021.models

data class SignalStrength(
    val provider: String,
    val `2g`: NetworkQuality?,
    val `3g`: NetworkQuality?,
    val `4g`: NetworkQuality?,
    val `5g`: NetworkQuality?
)
