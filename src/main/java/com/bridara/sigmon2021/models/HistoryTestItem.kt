/*
 * Carries one parcelable past test result, deriving a drawable icon and a readable date from its
 * type and time strings.
 */
package com.bridara.sigmon2021.models

import android.os.Parcelable
import com.bridara.sigmon2021.R
import com.bridara.sigmon2021.util.formatTimestampToReadableDate
import kotlinx.parcelize.Parcelize

@Parcelize
data class HistoryTestItem(
        val id: Int,
        val time: String,
        val type: String,
        val download: String,
        val upload: String,
        val ping: String,
        val mode: String? = ""
) : Parcelable {
    /**
     * Unknown types, such as "ping", get the speed icon, as "speed" itself does.
     */
    val iconResId: Int
        get() = when (type) {
            "web" -> R.drawable.ic_web_test
            "route" -> R.drawable.ic_route_test
            "speed" -> R.drawable.ic_speed_test
            "video" -> R.drawable.ic_video_test
            else -> R.drawable.ic_speed_test
        }

    /**
     * Reformats the raw time on every read, and nothing is cached.
     */
    val get_time: String
    get() = formatTimestampToReadableDate(time)

}
