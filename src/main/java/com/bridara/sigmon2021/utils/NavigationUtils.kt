/*
 * Sends the user to sign-in as a fresh task, optionally carrying a message shown as a danger
 * toast.
 */
package com.bridara.sigmon2021.utils

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.bridara.sigmon2021.SignInActivity

fun Context.navigateToSignIn(message: String? = null) {
    val intent = Intent(this, SignInActivity::class.java).apply {
        // CLEAR_TASK works only alongside NEW_TASK and drops every earlier activity, so back
        // cannot return to them.
        flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        if (message != null) {
            putExtra("TOAST_MESSAGE", message)
            putExtra("TOAST_TYPE", "danger")
        }
    }
    startActivity(intent)
    if (this is Activity) {
        finish()
    }
}

/** The same, called with the context as argument. */
@JvmName("navigateToSignInFrom")
fun navigateToSignIn(context: Context) = context.navigateToSignIn()
