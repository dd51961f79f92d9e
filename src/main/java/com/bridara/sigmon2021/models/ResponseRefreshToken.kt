/*
 * Pairs a token with its refresh token and an expiry held as a Long.
 */
package com.bridara.sigmon2021.models

data class ResponseRefreshToken (
    val token: String,
    val refreshToken: String,
    val tokenExpires: Long
)
