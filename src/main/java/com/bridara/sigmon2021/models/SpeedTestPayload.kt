package com.bridara.sigmon2021.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One speed-test result, as posted to the server and as the result, detail and history screens show
 * it; the server adds its id and formatted time.
 */
@Parcelize
data class SpeedTestPayload(
    val id: Int? = null,
    val time: String? = null,
    val get_time: String? = null,
    val ping: Double? = null,
    val jitter: Double? = null,
    val loss: Double? = null,
    val download: Double = 0.0,
    val upload: Double = 0.0,
    val ipAddress: String? = null,
    val isp: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null
) : Parcelable
