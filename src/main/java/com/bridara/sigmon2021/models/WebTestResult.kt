package com.bridara.sigmon2021.models

import android.os.Parcelable
import com.bridara.sigmon2021.util.formatTimestampToReadableDate
import kotlinx.parcelize.Parcelize

/** The stored web test the server answers a posted one with. */
@Parcelize
data class WebTestResult(
    val id: Int? = null,
    val time: String = "",
    val websiteData: WebTestSetting? = null,
    val loadingTime: Long? = null,
    val throughput: Double = 0.0,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val networkOperator: String? = null,
    val networkType: String? = null,
    val connType: Int? = null,
    val lac: Int? = null,
    val cid: Int? = null,
    val signalStrength: Int? = null,
    val networkTech: Int? = null,
    val status: Int? = null,
    val fauthz: Int? = null,
    val isp_type_id: Int? = null,
    val partner_id: Int? = null,
    val client_platform_id: Int? = null,
    val device: String? = null,
    val mcc: String? = null,
    val mnc: String? = null,
    val deviceId: String? = null,
    val imsi: String? = null,
    val imei: String? = null,
    val msisdn: String? = null,
    val mccEnd: String? = null,
    val mncEnd: String? = null,
    val webTest_code: String? = null,
    val app_version: String? = null,
    val rfparamId: String? = null,
    val ipAddress: String? = null,
    val isp: String? = null,
    val server_name: String? = null,
    val server_ip: String? = null
) : Parcelable {
    /** The time in the device's zone, as the other results show it. */
    val get_time: String get() = formatTimestampToReadableDate(time)
}
