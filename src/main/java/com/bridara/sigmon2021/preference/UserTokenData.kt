/*
 * Pairs a User with its token, its refresh token and a numeric tokenExpires value.
 */
package com.bridara.sigmon2021.preference

data class UserTokenData(
    val refreshToken: String,
    val token: String,
    val tokenExpires: Long,
    val user: User
)
