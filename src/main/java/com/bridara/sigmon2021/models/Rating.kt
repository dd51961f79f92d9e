/*
 * Groups an integer and two strings with a rating value that defaults to 1.
 */
package com.bridara.sigmon2021.models

data class Rating(
    val rating_fauthz : Int,
    val rating_isp: String,
    val rating_org: String,
    val rating_value: Int = 1
)
