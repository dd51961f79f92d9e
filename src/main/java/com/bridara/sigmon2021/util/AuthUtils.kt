package com.bridara.sigmon2021.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.bridara.sigmon2021.SignInActivity
import com.bridara.sigmon2021.preference.SharedPreferenceManager
import com.bridara.sigmon2021.preference.UserTokenData
import com.bridara.sigmon2021.utils.navigateToSignIn

/**
 * Decides whether a user counts as signed in from the token data read through
 * SharedPreferenceManager, and sends signed-out users to SignInActivity. Each helper builds its
 * own SharedPreferenceManager on the given context. navigateToSignIn opens the sign-in screen in a
 * fresh task, can pass along a toast message, and finishes the caller when it is an Activity.
 */
fun Context.isAuthenticated(): Boolean {
    val sharedPreferenceManager = SharedPreferenceManager(this)
    val userTokenData: UserTokenData? = sharedPreferenceManager.userTokenData

    // Any stored token data counts, whatever its token value.
    return userTokenData != null
}

fun Context.doIfAuthenticated(authenticatedAction: () -> Unit) {
    if (isAuthenticated()) {
        authenticatedAction()
    } else {
        navigateToSignIn()
    }
}

fun getTokenOrLogin(context: Context): String {
    val sharedPreferenceManager = SharedPreferenceManager(context)
    val userTokenData: UserTokenData? = sharedPreferenceManager.userTokenData

    val token = userTokenData?.token

    // With no token the user is sent to sign-in and "" is returned; otherwise the result carries
    // the prefix, e.g. "abc" becomes "Bearer abc".
    if (token == null) {
        context.navigateToSignIn()
        return ""
    }

    return "Bearer $token"
}

fun getToken(context: Context): String {
    val sharedPreferenceManager = SharedPreferenceManager(context)
    val userTokenData: UserTokenData? = sharedPreferenceManager.userTokenData

    // Unlike getTokenOrLogin this never redirects, so with no stored data the result is "Bearer
    // null".
    return "Bearer ${userTokenData?.token}"
}


fun Context.navigateToSignIn(message: String? = null) {
    val intent = Intent(this, SignInActivity::class.java).apply {
        // CLEAR_TASK with NEW_TASK replaces the whole back stack, so Back cannot return to screens
        // that needed sign-in.
        setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)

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

/**
 * Same redirect, but the caller is not finished and no toast message is passed.
 */
fun Context.redirectIfNotAuthenticated() {
    if (!isAuthenticated()) {
        val intent = Intent(this, SignInActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }
        startActivity(intent)
    }
}
