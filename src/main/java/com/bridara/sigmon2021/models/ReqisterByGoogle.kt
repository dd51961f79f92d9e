/*
 * Like Reqister but without phone or agreement flag: only name, email and password.
 */
package com.bridara.sigmon2021.models

data class ReqisterByGoogle(
    val name: String,
    val email: String,
    val password: String
)
