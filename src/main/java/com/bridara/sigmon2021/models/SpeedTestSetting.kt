package com.bridara.sigmon2021.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One speed-test server from the settings endpoint. */
@Parcelize
data class SpeedTestSetting(
    val id: Int = 0,
    val server_name: String = "",
    val server_url: String = "",
    val server_host: String = "",
    val server_create_ip: String? = null,
    val server_create_date: String? = null
) : Parcelable
