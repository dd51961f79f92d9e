/*
 * Records a network type with its quality and last_update value, all stored as non-null strings.
 */
package com.bridara.sigmon2021.models

data class SignalType(
    val type : String,
    val last_update : String,
    val quality : String
)
