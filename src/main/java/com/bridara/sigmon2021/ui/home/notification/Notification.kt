/*
 * Holds one test notification and turns its test_type and created_at into display values. The
 * icon, point value and readable time are recomputed on every read, not stored. A test_type not
 * listed falls back to the speed test icon and 100 points.
 */
package com.bridara.sigmon2021.ui.home.notification

import com.bridara.sigmon2021.R
import com.bridara.sigmon2021.util.formatTimestampToReadableDate

data class Notification(
    val id: Int,
    val test_id: Int,
    val test_type: String,
    val fauthz_id: Int,
    val device_id: String,
    val device_type: String,
    val fcm_user: String,
    val payload_title: String,
    val payload_body: String,
    val log_error: String?,
    var is_new: Boolean = true,
    val created_at: String,
) {
    /**
     * For example, "webtest" gives the web test icon, while "pingtest" gets the speed test icon.
     */
    val iconResId: Int
        get() = when (test_type) {
            "speedtest" -> R.drawable.ic_speed_test
            "multitest" -> R.drawable.ic_multi_test
            "routetest" -> R.drawable.ic_route_test
            "webtest" -> R.drawable.ic_web_test
            "videotest" -> R.drawable.ic_video_test
            else -> R.drawable.ic_speed_test
        }

    val points: Int
        get() = when (test_type) {
            "speedtest" -> 100
            "videotest" -> 100
            "webtest" -> 25
            "routetest" -> 100
            "multitest" -> 225
            else -> 100
        }

    /**
     * Formatting runs on each access, so repeated reads repeat the conversion.
     */
    val time: String
        get() = formatTimestampToReadableDate(created_at)
}
