/*
 * Delegates to activity.httpPing; a null url throws NullPointerException.
 */
package com.bridara.sigmon2021.features.speedtest

class PingTimeSuspendLambda(
    private val activity: SpeedTestActivity,
    private val url: String?
) {
    suspend fun run(): Long? = activity.httpPing(url!!)
}
