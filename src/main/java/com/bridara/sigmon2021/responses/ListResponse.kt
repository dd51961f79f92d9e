/*
 * Carries one page of T items together with the limit, page number and total count.
 */
package com.bridara.sigmon2021.responses

data class ListResponse<T>(
    val limit: Int,
    val page: Int,
    val totalCount: Int,
    val data: List<T>
)
