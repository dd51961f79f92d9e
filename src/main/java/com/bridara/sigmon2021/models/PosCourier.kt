/*
 * Bundles a NearbyPosCourier list with Pagination and three Int totals.
 */
package com.bridara.sigmon2021.models

data class PosCourier(
    val nearby: List<NearbyPosCourier>,
    val pagination: Pagination,
    val total: Int,
    val total_n1: Int,
    val total_n2: Int
)
