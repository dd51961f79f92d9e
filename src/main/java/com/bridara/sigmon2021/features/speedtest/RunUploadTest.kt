/*
 * Measures upload speed on the IO dispatcher, then refreshes the whole UI on loop 10 or otherwise
 * shows the speed in the header and upload gauge.
 */
package com.bridara.sigmon2021.features.speedtest

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SpeedTestActivity.runUploadTest(testUrl: String?, data: ByteArray) {
    try {
        // Failures, including a null testUrl, are only logged; uploadSpeedinMB then keeps its
        // previous value for the display below.
        uploadSpeedinMB = withContext(Dispatchers.IO) { getUploadSpeed(testUrl!!, data) }
        Log.i("LOG_INFO", "Upload Success: ${uploadSpeedinMB} Mbps")
    } catch (e: Exception) {
        Log.e("LOG_INFO", "Upload Error: ${e.message}")
    }

    if (countLoop == 10) {
        updateUI()
    } else {
       bd.apply {
           txtSpeed.text = String.format("%.1f", uploadSpeedinMB)             // Desimal pertama heading speedometer
           txtUpload.text = String.format("%.2f", uploadSpeedinMB)            // Desimal kedua heading speedometer
           uploadSpeedometer.speedTo(uploadSpeedinMB.toFloat())
       }

    }
}
