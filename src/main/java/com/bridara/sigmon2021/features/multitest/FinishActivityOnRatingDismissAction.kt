/*
 * Invoking this function object calls finish on the held MultiTestActivity.
 */
package com.bridara.sigmon2021.features.multitest

class FinishActivityOnRatingDismissAction(private val activity: MultiTestActivity) : () -> Unit {
    override fun invoke() = activity.finish()
}
