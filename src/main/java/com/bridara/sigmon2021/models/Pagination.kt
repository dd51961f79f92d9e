package com.bridara.sigmon2021.models

/**
 * Pairs a page number with a page size and holds no logic.
 */
data class Pagination(
    val page: Int,
    val size: Int
) {
}
