package com.bridara.sigmon2021.api

/** The ISP lookup's answer (its "json" endpoint), with the fields the app reads. */
data class IspInfo(
    val status: String?,
    val country: String?,
    val timezone: String?,
    @JvmField val isp: String?,
    val org: String?,
    val query: String?
)
