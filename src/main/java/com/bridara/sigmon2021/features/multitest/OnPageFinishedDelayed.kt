/*
 * After a two-second pause, sends the web test results, then marks the test finished and refreshes
 * the web counters and UI.
 */
package com.bridara.sigmon2021.features.multitest

import android.util.Log

import com.bridara.sigmon2021.models.WebTestSetting

import kotlinx.coroutines.delay

suspend fun MultiTestActivity.onPageFinishedDelayed(
    setting: WebTestSetting,
    throughput: Double,
    totalDataUsed: Long,
    bufferingTime: Long,
    timeTaken: Long
) {
    delay(2000)
    try {
        sendWebTestData(setting, throughput, totalDataUsed, bufferingTime, timeTaken)
    } catch (e: Exception) {
        Log.e("LOG_ERROR::WebTestActivity", "Error: ${e.message}")
    } finally {
        testMode = "Finish"
        bd.txtWeb1.text = loopSequenceWeb.toString()
        bd.txtWeb2.text = "0"
        bd.txtWeb3.text = "${loopSequenceWeb}/${loopTest}"
        updateUI()
    }
}
