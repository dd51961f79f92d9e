/*
 * Pairs a last_update string with a read-only list of provider strings.
 */
package com.bridara.sigmon2021.models

data class FixedBroadBand(
    val last_update:String,
    val provider: List<String>
)
