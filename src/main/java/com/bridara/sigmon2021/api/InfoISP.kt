package com.bridara.sigmon2021.api

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds a new Retrofit client on every call. Any failure, including network or parsing errors,
 * yields null instead of throwing. The system property sigmon.isp.url, when set, replaces ip-api.com
 * (the tests and the start command point it at the stub server).
 */
suspend fun getISPDetail(): IspInfo? {
    val retrofit = Retrofit.Builder()
        // The system property sigmon.api.url points the lookup at the stub server, which answers it too.
        .baseUrl(System.getProperty("sigmon.api.url") ?: "http://ip-api.com/") // Base URL for ISP API
        .addConverterFactory(GsonConverterFactory.create()) // Convert JSON to Kotlin object
        .build()

    val service = retrofit.create(ISPInfoService::class.java)

    return try {
        // The request runs on the IO dispatcher, so callers may invoke this from the main thread.
        val response = withContext(Dispatchers.IO) {
            service.getISPInfo()
        }

        response // Directly returning the IspInfo object
    } catch (e: Exception) {
        e.printStackTrace()
        null // Return null in case of an error
    }
}
