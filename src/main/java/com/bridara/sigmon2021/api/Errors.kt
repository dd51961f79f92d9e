/*
 * Holds one nullable message per input field, such as email or password.
 */
package com.bridara.sigmon2021.api

data class Errors(
    val credential: String?,
    val name: String?,
    val email: String?,
    val phone: String?,
    val password: String?,
    val account: String?,
    val oldPassword: String?
)
