/*
 * Closes a throughput-test stream on the IO dispatcher, so the blocking close runs off the calling
 * thread.
 */
package com.bridara.sigmon2021.features.multitest

import java.io.InputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MultiTestActivity.closeThroughputStream(inputStream: InputStream) {
    withContext(Dispatchers.IO) {
        inputStream.close()
    }
}
