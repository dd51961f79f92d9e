package com.bridara.sigmon2021.features.multitest

import android.content.Intent

/**
 * Suspends for a location fix before opening the result and detail screens, so startActivity waits
 * on getCurrentLocation.
 */
suspend fun MultiTestActivity.startMultiTestDetail() {
    val (latitude, longitude) = getCurrentLocation(this@startMultiTestDetail)
    val intent = Intent(this@startMultiTestDetail, MultiTestDetailActivity::class.java)

    // Passes the incoming backTo extra through unchanged; it is null if the launching intent had
    // none.
    intent.putExtra("backTo", getIntent().getStringExtra("backTo"))
    intent.putExtra("currentTime", timeTest)
    intent.putExtra("latitude", latitude)
    intent.putExtra("longitude", longitude)
    intent.putExtra("speedtest", speedTestData)

    intent.putExtra("initial_loading", initLoad)
    // A missing video result is sent as 0.0 rather than omitted, so the detail screen always finds
    // both keys.
    intent.putExtra("buffering_total_time", videoTestData?.initialBuffering ?: 0.0)
    intent.putExtra("throughputs", videoTestData?.throughput ?: 0.0)
    intent.putExtra("webtest", webTestResult)

    // The result screen under the detail gets the same results, for its own detail button.
    startActivity(Intent(this@startMultiTestDetail, MultiTestResultActivity::class.java).putExtras(intent))
    startActivity(intent)
}
