/*
 * Function object that sets alreadyShownRating to true on the held activity.
 */
package com.bridara.sigmon2021.features.multitest

class MarkRatingShownAction(private val activity: MultiTestActivity) : () -> Unit {
    override fun invoke() {
        activity.alreadyShownRating = true
    }
}
