/*
 * Pairs an email and device_id with a remember flag that has no default.
 */
package com.bridara.sigmon2021.models

data class SignInGoogle(
    val email: String,
    val remember: Boolean,
    val device_id: String
)
