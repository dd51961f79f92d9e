/*
 * Callback contract reporting a ScrollViewExt's new and previous scroll offsets.
 */
package com.bridara.sigmon2021.util

import unnamed.ScrollViewExt

interface ScrollViewListener {
    fun onScrollChanged(
        scrollView: ScrollViewExt?, x: Int, y: Int,
        oldx: Int, oldy: Int
    )
}
