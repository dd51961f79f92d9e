package com.bridara.sigmon2021.models

/** One web-test measurement as the web test posts it. */
data class WebTestPayload(
    val websiteData: WebTestSetting?,
    val loadTime: Long,
    val throughput: Double,
    val dataUsed: Long,
    val bufferingTime: Long,
    val performanceRate: String?,
    val networkType: String?,
    val networkOperator: String?,
    val latitude: Double?,
    val longitude: Double?
)
