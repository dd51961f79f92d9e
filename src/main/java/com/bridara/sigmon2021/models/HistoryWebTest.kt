/*
 * Holds one stored web test in the server's own field names and can travel between screens as a
 * Parcelable. The two getters below give it the names that the shared result screens read, so
 * those screens can treat it like the other test kinds.
 */
package com.bridara.sigmon2021.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A web test from the user's history, in the server's names; the screens read latency as loadingTime. */
@Parcelize
data class HistoryWebTest(
    val id: Int,
    val network_operator: String?,
    val conn_type: Int,
    val start_timestamp: String?,
    val url: String?,
    val throughput: String?,
    val latency: Long,
    val latitude: Double,
    val longitude: Double,
    val lac: Int,
    val cid: Int,
    val signal_strength: Int,
    val network_tech: Int,
    val device: String,
    val mcc: String,
    val mnc: String,
    val device_id: String,
    val status: Int,
    val imsi: String?,
    val imei: String?,
    val msisdn: String?,
    val mcc_end: String?,
    val mnc_end: String?,
    val web_test_code: String?,
    val app_version: String?,
    val rfparam_id: String?,
    val fauthz: Int,
    val ip_address: String?,
    val isp: String?,
    val server_name: String?,
    val server_ip: String?,
    val isp_types_id: Int,
    val partners_id: Int,
    val client_platforms_id: Int,
    val format_loading: String,
    val datetime: String?,
    val network_type: String?,
    val time: String
) : Parcelable {
    /**
     * This getter has no backing field, so the parcel never stores it and it always equals
     * latency.
     */
    val loadingTime: Long get() = latency
    /**
     * This is null whenever datetime is null. It is separate from time, which is a different
     * field.
     */
    val get_time: String? get() = datetime
}
