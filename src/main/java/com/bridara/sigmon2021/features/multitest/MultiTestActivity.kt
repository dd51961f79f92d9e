package com.bridara.sigmon2021.features.multitest

import androidx.lifecycle.lifecycleScope
import com.bridara.sigmon2021.api.getISPDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * Runs an HTTP ping to [url] on the IO dispatcher and returns the time taken in milliseconds.
 */
suspend fun MultiTestActivity.pingTime(url: String?): Long? {
    return withContext(Dispatchers.IO) {
        httpPing(url!!)
    }
}

suspend fun MultiTestActivity.runSpeedLoop() {
    withContext(Dispatchers.IO) {
        pingServer()
    } //measure ping
    // This read happens only after the pinger task has completed on IO.
    pingMS = pingerMs.toInt()
    if (testMode == "Download") {
        // The download runs in its own coroutine; the final-pass check below waits for it.
        val downloadJob = lifecycleScope.launch {
            val idx = countLoop - 1
            withContext(Dispatchers.IO) {
                downloadTest(idx)
            } // measure download

            bd.txtSpeed.text = "%.1f".format(downSpeedinMB)
            bd.downloadSpeedometer.speedTo(downSpeedinMB.toFloat())
        }
        if (countLoop == 10) {
            downloadJob.join()
            // jitter is the standard deviation of the ping times
            val mean = times.average()
            // Formatting with "%.0f" rounds to the nearest millisecond before toInt; for example,
            // a deviation of 4.6 becomes 5.
            jitterMs = "%.0f".format(
                sqrt(
                    times
                        .map { (it.minus(mean)).pow(2) }
                        .average()
                )
            ).toIntOrNull() ?: 0
            // loss is the percentage of lost pings
            lossPercent =
                if (times.size + lostCount == 0) 0 else lostCount * 100 / (times.size + lostCount)
            updateUI()
        }
    } else if (testMode == "Upload") {
        val server = sharedPreferenceManager.getSpeedTestData()?.server_url
        // Each upload pass sends 102,400 bytes.
        val bytesToSend = ByteArray(1024 * 100)
        lifecycleScope.launch {
            val upload = withContext(Dispatchers.IO) {
                getUploadSpeed(server!!, bytesToSend)
            } // measure upload
            uploadSpeedinMB = upload
            if (countLoop == 10) {
                updateUI()
            } else {
                bd.txtSpeed.text = "%.1f".format(uploadSpeedinMB)
                bd.uploadSpeedometer.speedTo(uploadSpeedinMB.toFloat())
            }
        }
    }
}


/**
 * Load isp info.
 */
suspend fun MultiTestActivity.loadIspInfo() {
    val ispData = getISPDetail()
    // A null result leaves all the previous ISP fields unchanged.
    ispData?.let {
        country = it.country
        timezone = it.timezone
        isp = it.isp
        org = it.org
        query = it.query
    }
}
