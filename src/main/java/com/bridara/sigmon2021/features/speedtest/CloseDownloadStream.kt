/*
 * Closes the given download stream directly on the calling coroutine's thread.
 */
package com.bridara.sigmon2021.features.speedtest

import java.io.InputStream

suspend fun closeDownloadStream(inputStream: InputStream) {
    inputStream.close()
}
