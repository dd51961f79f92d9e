/*
 * Data record holding integer usage counts for 2G, 3G, 4G, 5G and Wi-Fi, plus two ids and a
 * creation-time string.
 */
package com.bridara.sigmon2021.ui.explore

data class APIResponse(
    val id : Int,
    val fauthz_id : Int,
    val usage_two_g : Int,
    val usage_three_g : Int,
    val usage_four_g : Int,
    val usage_five_g : Int,
    val usage_wifi : Int,
    val created_at : String
)
