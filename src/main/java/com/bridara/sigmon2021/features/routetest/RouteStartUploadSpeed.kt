/*
 * Uploads a byte array by POST and times the whole exchange, from opening the connection to
 * reading the response code. On HTTP 200 it converts the size and time to Mbps, then stores, adds
 * and reports the speed the same way the download test does. Any failure, including a non-200
 * code, is logged and returns 0.0 without changing state.
 */
package com.bridara.sigmon2021.features.routetest

import android.util.Log
import java.net.HttpURLConnection
import java.net.URL

fun RouteStartViewModel.getUploadSpeed(url: String, data: ByteArray): Double {
    return try {
        val startTime = System.currentTimeMillis()
        val connection = URL(url).openConnection() as HttpURLConnection

        connection.apply {
            requestMethod = "POST"
            connectTimeout = 15_000
            readTimeout = 15_000
            setRequestProperty("Content-Type", "application/octet-stream")
            doOutput = true
        }

        val outputStream = connection.outputStream
        outputStream.write(data)
        outputStream.flush()
        outputStream.close()

        val responseCode = connection.responseCode
        if (responseCode != HttpURLConnection.HTTP_OK) {
            throw Exception("Server responded with error code $responseCode")
        }

        val endTime = System.currentTimeMillis()
        val uploadTimeMs = endTime - startTime
        val uploadTimeS = uploadTimeMs / 1000.0
        // For example, 1,000,000 bytes in 2000 ms gives 8,000,000 / 2,000,000 = 4.0.
        val uploadSpeedMBps = (data.size * 8.0) / (uploadTimeS * 1_000_000)  // Mengubah ke Mbps dan menghitung bandwidth teoritis

        uploadSpeedInMB = uploadSpeedMBps

        usage += uploadSpeedMBps

        // Update speed test
        updateSpeedTest("upload", uploadSpeedInMB)

        uploadSpeedMBps  // Mengembalikan upload speed dalam Mbps
    } catch (e: Exception) {
        Log.e("LOG_ERROR::UploadTest", "Error during upload: ${e.message}")
        0.0
    }
}
