/*
 * Adapts a Kotlin function to a Play services OnSuccessListener, forwarding the task result
 * unchanged, null included.
 */
package com.bridara.sigmon2021.features.multitest

import com.google.android.gms.tasks.OnSuccessListener

class OnSuccessFunctionListener(private val function: (Any?) -> Unit) :
    OnSuccessListener<Any> {
    override fun onSuccess(result: Any?) = function(result)
}
