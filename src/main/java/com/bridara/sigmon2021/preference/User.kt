/*
 * Holds one user's account record; only username, terms_agree_time, phone and image can be
 * reassigned, and image defaults to an empty string.
 */
package com.bridara.sigmon2021.preference

data class User(
    val id: Int,
    var username: String,
    val email: String,
    val activated: Int,
    val admin: Int,
    val last_login: String,
    val role_id: String?,
    val created: String,
    val modified: String?,
    var terms_agree_time: String?,
    var phone: String?,
    var image: String? = "",
)
