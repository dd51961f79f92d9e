/*
 * Pings the saved speed-test server once, recording the round-trip time or counting a lost ping.
 */
package com.bridara.sigmon2021.features.speedtest

import android.util.Log

suspend fun SpeedTestActivity.pingServer() {
    // Throws if no speed-test data or server URL is saved.
    val url = sharedPreferenceManager.speedTestData?.server_url
    val pingTimeMs = httpPing(url!!)
    if (pingTimeMs != null) {
        times.add(pingTimeMs)
        pingerMs = pingTimeMs
    } else {
        lostCount++
        Log.i("LOG_INFO", "Could not reach $url")
    }
}
