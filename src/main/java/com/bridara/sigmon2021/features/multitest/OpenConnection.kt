/*
 * Creates a URLConnection for the given address on the IO dispatcher, off the calling thread.
 */
package com.bridara.sigmon2021.features.multitest

import java.net.URL
import java.net.URLConnection

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MultiTestActivity.openConnection(url: String): URLConnection {
    return withContext(Dispatchers.IO) {
        URL(url).openConnection()
    }
}
