package com.bridara.sigmon2021.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

// Defaults describe the built-in test video used when no server setting is loaded
@Parcelize
data class VideoTestSetting(
    val id: Int = 9,
    val url: String = "https://www.youtube.com/watch?v=qwyU48ti6M4",
    val title: String? = null,
    val server_video_create_date: String = "2021-04-14T16:01:27.000Z",
    val server_video_create_ip: String? = null,
    val server_video_create_user: String? = "1",
    val server_video_delete_date: String? = null,
    val server_video_delete_ip: String? = null,
    val server_video_delete_user: String? = null,
    val server_video_update_date: String = "2023-08-08T21:28:19.000Z",
    val server_video_update_ip: String? = "203.0.113.10",
    val server_video_update_user: Int = 1,
    val start_video: String = "12",
    val end_video: String = "22"
) : Parcelable
