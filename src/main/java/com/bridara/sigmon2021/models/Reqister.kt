/*
 * Holds account details, password included, plus a boolean for agreeing to terms.
 */
package com.bridara.sigmon2021.models

data class Reqister (
    val name: String,
    val email: String,
    val phone: String,
    val password: String,
    val tnc_agree: Boolean
)
