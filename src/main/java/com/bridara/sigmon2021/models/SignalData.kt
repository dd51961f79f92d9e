/*
 * Holds one snapshot of cell signal, network, device and location readings, each kept as a
 * nullable string.
 */
package com.bridara.sigmon2021.models

/**
 * Every field defaults to "--" only when its argument is omitted; passing null explicitly stores
 * null, so readers must handle both.
 */
data class SignalData(
        val operator: String? = "--",
        val rssi: String? = "--",
        val rsrp: String? = "--",
        val rsrq: String? = "--",
        val enb: String? = "--",
        val mmc: String? = "--",
        val latitude: String? = "--",
        val speed: String? = "--",
        val imei: String? = "--",
        val device: String? = "--",
        val imsi: String? = "--",
        val altitude: String? = "--",
        val accuracy: String? = "--",
        val longitude: String? = "--",
        val type: String? = "--",
        val cqi: String? = "--",
        val snr: String? = "--",
        val pci: String? = "--",
        val tac: String? = "--",
        val cid: String? = "--"
)
