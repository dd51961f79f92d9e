/*
 * Holds one signal reading for a network, with every value kept as a string.
 */
package com.bridara.sigmon2021.models

data class WifiSignalHistory(
        val mac: String,
        val name: String,
        val time: String,
        val rssi: String,
        val frequency: String,
        val channel: String
)
