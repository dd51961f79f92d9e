package com.bridara.sigmon2021.models

/** Nearby Wi-Fi locations, paged like the other nearby lists. */
data class WifiLocation(
    val nearby: List<NearbyWiFiLocation>?,
    val pagination: Pagination?,
    val total: Int,
    val total_n1: Int,
    val total_n2: Int
)
