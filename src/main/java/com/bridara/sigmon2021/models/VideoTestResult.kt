package com.bridara.sigmon2021.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The stored video test the server answers a posted one with. */
@Parcelize
data class VideoTestResult(
    val id: Int? = null,
    val connType: Int? = null,
    val time: String = "",
    val get_time: String? = null,
    val videoId: String? = null,
    val throughput: Double = 0.0,
    val upThroughput: Double? = null,
    val initialBuffering: Long? = null,
    val reBuffering: Long? = null,
    val duration: Int? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val lac: Int? = null,
    val cid: Int? = null,
    val signalStrength: Int? = null,
    val networkTech: Int? = null,
    val device: String? = null,
    val mcc: String? = null,
    val mnc: String? = null,
    val deviceId: String? = null,
    val status: Int? = null,
    val imsi: String? = null,
    val imei: String? = null,
    val msisdn: String? = null,
    val mccEnd: String? = null,
    val mncEnd: String? = null,
    val frequencyBuffering: Int? = null,
    val routeId: Int? = null,
    val app_version: String? = null,
    val rfparamId: String? = null,
    val fauthz: Int? = null,
    val isp: String? = null,
    val ipAddress: String? = null,
    val server_name: String? = null,
    val server_ip: String? = null,
    val isp_type_id: Int? = null,
    val partner_id: Int? = null,
    val client_platform_id: Int? = null
) : Parcelable
