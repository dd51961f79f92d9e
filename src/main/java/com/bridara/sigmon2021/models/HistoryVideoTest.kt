package com.bridara.sigmon2021.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A video test from the user's history, with the statistics over the user's earlier tests. */
@Parcelize
data class HistoryVideoTest(
    val networkOperator: String?,
    val id: Int,
    val connType: Int,
    val time: String,
    val videoId: String?,
    val throughput: Double,
    val upThroughput: Double,
    val initialBuffering: Long,
    val reBuffering: Long,
    val duration: Int,
    val latitude: Double,
    val longitude: Double,
    val lac: Int,
    val cid: Int,
    val signalStrength: Int,
    val networkTech: Int,
    val device: String?,
    val mcc: String,
    val mnc: String,
    val deviceId: String,
    val status: Int,
    val imsi: String?,
    val imei: String?,
    val msisdn: String?,
    val mccEnd: String?,
    val mncEnd: String?,
    val frequencyBuffering: Int,
    val routeId: Int?,
    val app_version: String?,
    val rfparamId: String?,
    val fauthz: Int,
    val isp: String?,
    val ipAddress: String?,
    val server_name: String?,
    val server_ip: String?,
    val isp_type_id: Int,
    val partner_id: Int,
    val client_platform_id: Int,
    val throughputMin: Double?,
    val throughputMax: Double?,
    val throughputAvg: String?,
    val get_time: String? = null
) : Parcelable
