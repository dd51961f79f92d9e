/*
 * Downloads a URL's whole body with OkHttp, counting bytes in 1 KB reads and timing only the read
 * loop, then converts that to Mbps with calculateSpeed times 8. The result is stored in
 * downloadSpeedInMB, added to usage and reported through updateSpeedTest. The byte count and the
 * elapsed milliseconds are returned.
 */
package com.bridara.sigmon2021.features.routetest

import android.util.Log
import java.io.InputStream
import okhttp3.OkHttpClient
import okhttp3.Request

suspend fun RouteStartViewModel.downloadFile(url: String): Pair<Long, Long> {
    val client = OkHttpClient()
    val request = Request.Builder().url(url).build()

    val response = client.newCall(request).execute()
    val input: InputStream = response.body?.byteStream() ?: throw Exception("No response body")

    val contentLength = response.body?.contentLength() ?: 0L
    val buffer = ByteArray(1024)
    var bytesRead: Int
    var totalBytesRead = 0L
    // Timing starts after execute returns, so connection and header latency are left out of the
    // speed.
    val startTime = System.currentTimeMillis()

    while (input.read(buffer).also { bytesRead = it } != -1) {
        totalBytesRead += bytesRead
    }
    val endTime = System.currentTimeMillis()

    input.close()
    response.close()

    // OkHttp reports -1 when the server sends no length, so this warning also fires in that case.
    if (totalBytesRead != contentLength) {
        Log.w(
            "LOG_WARNING::DownloadFile",
            "Expected $contentLength bytes but read $totalBytesRead bytes"
        )
    }

    val downloadTimeMs = endTime - startTime
    val downloadedBytes = totalBytesRead
    val downloadSpeedMBps = calculateSpeed(downloadedBytes, downloadTimeMs)
    val bandwidth = downloadSpeedMBps * 8  // Menghitung bandwidth secara teoritis

    val downloadSpeed = bandwidth  // Kecepatan unduh dalam Mbps
    Log.i("LOG_INFO::DownloadTest", "Download speed: %.2f Mbps".format(downloadSpeed))

    downloadSpeedInMB = downloadSpeed
    usage += downloadSpeed
    updateSpeedTest("download", downloadSpeedInMB)

    return Pair(downloadedBytes, downloadTimeMs)
}
