/*
 * Pairs a reward_id with a note, and both are required.
 */
package com.bridara.sigmon2021.models

data class PointPostClaim (
                val reward_id: Int,
                val note: String
            )
