/*
 * Every field defaults to zero or empty except poin_value, which must be given.
 */
package com.bridara.sigmon2021.models

data class PointPost (
    var poin_approved:Int = 0,
    val poin_description:String = "",
    val poin_fauthz:Int = 0,
    val poin_poinc:String = "",
    val poin_value:Int
)
