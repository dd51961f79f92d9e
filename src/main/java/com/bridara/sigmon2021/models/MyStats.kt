/*
 * Holds five integer usage counts for 2G, 3G, 4G, 5G and Wi-Fi.
 */
package com.bridara.sigmon2021.models

data class MyStats(
    val usage_two_g: Int,
    val usage_three_g: Int,
    val usage_four_g: Int,
    val usage_five_g: Int,
    val usage_wifi: Int
)
