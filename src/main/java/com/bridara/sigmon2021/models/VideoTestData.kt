/*
 * Holds one video-test measurement in the field names the test posts. Three getters rename fields
 * for the result screens.
 */
package com.bridara.sigmon2021.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One video-test measurement as the video test posts it. The result screens name the loading time,
 * the buffering time and the downloaded data initialBuffering, reBuffering and throughput.
 */
@Parcelize
data class VideoTestData(
    val networktypeid: Int,
    val videoUrl: String?,
    val downloadRate: Double,
    val throughputRate: Double,
    val initialLoadingTime: Int,
    val bufferingTotalTime: Int,
    val latitude: Double,
    val longitude: Double,
    val level: Int,
    val status: Int,
    val phone_type: String,
    val mcc: String,
    val mnc: String,
    val imei: String,
    val device_id: String,
    val type: String,
    val ISP: String?,
    val ip: String
) : Parcelable {
    /**
     * These three getters have no backing field. The parcel holds only the constructor values, and
     * each name always matches its source field.
     */
    val initialBuffering: Int get() = initialLoadingTime
    val reBuffering: Int get() = bufferingTotalTime
    val throughput: Double get() = downloadRate
}
