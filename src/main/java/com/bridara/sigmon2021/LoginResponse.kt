/*
 * Groups two token strings, a numeric expiry and a User value.
 */
package com.bridara.sigmon2021

import com.bridara.sigmon2021.preference.User

data class LoginResponse(
    val refreshToken: String,
    val token: String,
    val tokenExpires: Long,
    val user: User
)
