/*
 * Closes a download stream on the IO dispatcher, keeping the blocking close off the caller's
 * thread.
 */
package com.bridara.sigmon2021.features.multitest

import java.io.InputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MultiTestActivity.closeDownloadStream(inputStream: InputStream) {
    withContext(Dispatchers.IO) {
        inputStream.close()
    }
}
