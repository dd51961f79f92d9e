/*
 * Runs one step of the speed test against the SpeedTestActivity it holds, where all shared state
 * lives. It pings and stores the result. In download mode it refreshes the display, and when
 * countLoop equals 10 it derives jitter and loss from times and lostCount. In upload mode it
 * starts an upload of a 102400-byte zero-filled buffer.
 */
package com.bridara.sigmon2021.features.speedtest

import android.util.Log
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.pow
import kotlin.math.sqrt

class IntervalRunSuspendLambda(
    private val activity: SpeedTestActivity
) {
    suspend fun run() {
        // withContext suspends until the ping finishes off the caller's thread, so pingerMs read
        // below holds the new result.
        withContext(Dispatchers.IO) {
            activity.pingServer()
        }
        activity.pingMS = activity.pingerMs.toInt()

        if (activity.testMode == "Download") {
            activity.lifecycleScope.launch {
                activity.updateDownloadDisplay()
            }
            activity.bd.txtPing.text = activity.pingerMs.toString() + "ms"
            if (activity.countLoop == 10) {
                val mean: Double = activity.times.average()
                // Population standard deviation: for times 10, 20, 30, the mean is 20 and the
                // squared deviations average 66.67, so the result is about 8.16. That gives a
                // jitterMs of 8 and the text "8.2ms". Empty times yield NaN, so toInt throws and
                // jitterMs becomes 0.
                val stddev: Double =
                    sqrt(activity.times.map { (it.toDouble() - mean).pow(2.0) }.average())


                activity.jitterMs =
                    try {
                        String.format("%.0f", stddev).toInt()
                    } catch (e: NumberFormatException) {
                        0
                    }
                activity.bd.txtJitter.text = String.format("%.1f", sqrt(
                    activity.times.map { it.toDouble().let { it1 -> (it1 - mean).pow(2.0) } }
                        .average()
                )) + "ms"

                val sent = activity.times.size + activity.lostCount
                // The integer percent truncates while the label does not round. With 1 lost of 3
                // sent, lossPercent is 33 but the text shows 33.333...%.
                activity.lossPercent = if (sent == 0) 0 else activity.lostCount * 100 / sent
                activity.bd.txtLoss.text = if (sent == 0) {
                    "0.0%"
                } else {
                    val lossPercentage = activity.lostCount.toDouble() / sent * 100
                    "$lossPercentage%"
                }

                activity.updateUI()
            }
        } else if (activity.testMode == "Upload") {
            val urlString = activity.sharedPreferenceManager.getSpeedTestData()?.server_url
            Log.i("LOG_INFO", "Test Upload URL: ${urlString}")
            val dataChunk = ByteArray(100 * 1024)
            activity.lifecycleScope.launch {
                activity.runUploadTest(urlString, dataChunk)
            }
        }
    }
}
