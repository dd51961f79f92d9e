package com.bridara.sigmon2021.models

/** Nearby television transmitters, paged like the other nearby lists. */
data class TvAnthenaDirection(
    val nearby: List<NearbyTvAnthena>?,
    val pagination: Pagination?,
    val total: Int,
    val total_n1: Int,
    val total_n2: Int
)
