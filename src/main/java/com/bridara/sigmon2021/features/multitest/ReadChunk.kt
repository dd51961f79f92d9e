/*
 * Reads one chunk into the buffer on the IO dispatcher, returning the byte count, or -1 at end of
 * stream.
 */
package com.bridara.sigmon2021.features.multitest

import java.io.InputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MultiTestActivity.readChunk(
    inputStream: InputStream,
    buffer: ByteArray
): Int {
    return withContext(Dispatchers.IO) {
        inputStream.read(buffer)
    }
}
