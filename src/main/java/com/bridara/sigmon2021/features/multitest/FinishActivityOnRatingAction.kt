/*
 * Function object that finishes the held MultiTestActivity when invoked.
 */
package com.bridara.sigmon2021.features.multitest

class FinishActivityOnRatingAction(private val activity: MultiTestActivity) : () -> Unit {
    override fun invoke() = activity.finish()
}
