/*
 * Runs one download test on the IO dispatcher, then shows downSpeedinMB in the header and gauge.
 */
package com.bridara.sigmon2021.features.speedtest

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SpeedTestActivity.updateDownloadDisplay() {
    // countLoop is one-based here; for example, loop 1 tests index 0.
    val index = countLoop - 1
    withContext(Dispatchers.IO) { downloadTest(index) }
    bd.apply {
        txtSpeed.text = String.format("%.1f", downSpeedinMB)           // Desimal pertama heading speedometer
        txtDownload.text = String.format("%.2f", downSpeedinMB)        // Desimal kedua heading speedometer
        downloadSpeedometer.speedTo(downSpeedinMB.toFloat())
    }
}
