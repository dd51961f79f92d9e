/*
 * Pings the stored speed-test server; a returned time is appended to times and kept in pingerMs,
 * while null counts as lost.
 */
package com.bridara.sigmon2021.features.multitest

suspend fun MultiTestActivity.pingServer() {
    val url = sharedPreferenceManager.speedTestData?.server_url
    val ms = httpPing(url!!)
    if (ms != null) {
        times.add(ms)
        pingerMs = ms
    } else {
        lostCount++
        println("Could not reach $url")
    }
}
