/*
 * Mutable parcelable flags choosing which tests run; by default all three run and loopTest is 2.
 */
package com.bridara.sigmon2021.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MultiTestSetting(
        var speedTest: Boolean = true,
        var webTest: Boolean = true,
        var videoTest: Boolean = true,
        var loopTest: Int = 2
) : Parcelable
