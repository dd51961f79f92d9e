/*
 * Holds readings as nullable text; rsrp, rsrq and rssi default to empty strings, the other fields
 * to dash placeholders.
 */
package com.bridara.sigmon2021.models

data class RFParameterItem(
    val time : String? = "--:--:--",
    val tech : String? = "--",
    val lacCid : String? = "--",
    val rxl : String? = "--",
    val rxq : String? = "--",
    val snr : String? = "--",
    val rsrp : String? = "",
    val rsrq : String? = "",
    val rssi : String? = ""
)
