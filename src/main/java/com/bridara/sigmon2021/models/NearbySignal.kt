/*
 * Groups one provider name with its list of SignalType entries.
 */
package com.bridara.sigmon2021.models

data class NearbySignal(
    val provider: String,
    val signal: List<SignalType>
)
