/*
 * Holds usage totals for each connection type, with every total paired with a last_ counterpart.
 */
package com.bridara.sigmon2021.models

data class DataUsage(
    val two_g : Long,
    val three_g : Long,
    val four_g : Long,
    val five_g : Long,
    val wifi : Long,
    val last_two_g : Long,
    val last_three_g : Long,
    val last_four_g : Long,
    val last_five_g : Long,
    val last_wifi : Long
)
