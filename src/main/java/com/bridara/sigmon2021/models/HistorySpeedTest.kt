package com.bridara.sigmon2021.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A speed test from the user's history: the posted result with its id and formatted time. */
@Parcelize
data class HistorySpeedTest(
    val id: Int = 0,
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
