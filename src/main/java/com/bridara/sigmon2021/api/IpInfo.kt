/*
 * Holds parsed IP lookup fields, all declared as non-null strings.
 */
package com.bridara.sigmon2021.api

data class IpInfo(
    val ip: String,
    val hostname: String,
    val city: String,
    val region: String,
    val country: String,
    val loc: String,
    val org: String
)
