/*
 * Immutable record of one network sample: time, IP, cell identifiers, signal, location, device and
 * server details, with field-based equality and copy from the data class.
 */
package com.bridara.sigmon2021.util

/**
 * The last two fields have defaults, so callers may omit them.
 */
data class NetworkData(
    val time: String,
    val formattedTime: String,
    val ipAddress: String,
    val connType: Int,
    val mcc: String,
    val mnc: String,
    val lac: Int,
    val cid: Int,
    val signalStrength: Int,
    val networkTech: Int,
    val appVersion: String,
    val fauthz: Int,
    val isp: String,
    val latitude: Double,
    val longitude: Double,
    val device: String,
    val deviceId: String,
    val networkOperator: String,
    val networkType: String,
    val serverName: String,
    val serverIp: String,
    val rfparamId: String = "2f63fdee15f39f2eMTcyOTQzNjMzMTMxMA==",
    val phone: String = "None"
)
