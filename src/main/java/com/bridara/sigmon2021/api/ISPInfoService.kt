/*
 * Retrofit GET to the "json" path of the base URL, returning IspInfo.
 */
package com.bridara.sigmon2021.api

import retrofit2.http.GET

interface ISPInfoService {
    @GET("json")
    suspend fun getISPInfo(): IspInfo
}
