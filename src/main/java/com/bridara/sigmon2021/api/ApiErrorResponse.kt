/*
 * Holds an error reply: an integer status paired with its Errors payload.
 */
package com.bridara.sigmon2021.api

 data class ApiErrorResponse(
    val status: Int,
    val errors: Errors
 )
