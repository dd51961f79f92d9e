/*
 * Holds sign-in credentials; remember defaults to true when omitted.
 */
package com.bridara.sigmon2021.models

data class SignIn(
    val email: String,
    val password: String,
    val remember: Boolean? = true
)
