package com.bridara.sigmon2021.api

import retrofit2.http.GET

/**
 * Relative path "json", resolved against the Retrofit base URL.
 */
interface IpInfoService {
    @GET("json") // Endpoint for IP Info
    suspend fun getIpInfo(): IpInfo
}
