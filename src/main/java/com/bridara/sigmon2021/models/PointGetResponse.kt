/*
 * Carries a single point total in the poin field.
 */
package com.bridara.sigmon2021.models

data class PointGetResponse (
    val poin:Int,
)
