/*
 * Parcelable entry for a past test; visited is its only mutable field and defaults to false.
 */
package com.bridara.sigmon2021.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HistoryTestRecord(
        val id: Int,
        val time: String,
        val type: String,
        var visited: Boolean = false
) : Parcelable
