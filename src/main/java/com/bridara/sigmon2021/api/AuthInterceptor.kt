/*
 * Retries a request once after a 401 by blocking to trade the stored refresh token for a new token
 * sent as a Bearer header. If no token comes back, it clears stored preferences and opens
 * SignInActivity, yet still returns the 401. refreshToken rewrites the stored LoginResponse and
 * keeps the stored user.
 */
package com.bridara.sigmon2021.api

import android.content.Context
import android.content.Intent
import android.util.Log
import com.bridara.sigmon2021.LoginResponse
import com.bridara.sigmon2021.SignInActivity
import com.bridara.sigmon2021.preference.SharedPreferenceManager
import com.bridara.sigmon2021.util.getTokenRefresh
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(private val context: Context): Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        var response = chain.proceed(request) // Execute API Request

        val apiURL = request.url.toString()
        // This is a substring match: any URL containing "refresh", such as a path ending in
        // /refresh, skips the retry, so its 401 is returned unchanged.
        val isRefreshing = apiURL.contains("refresh")

        // If Unauthorized (401) Detected (Token Expired)
        if (response.code == 401 && !isRefreshing) {
            Log.i("LOG_INFO:AUTH", "API URL: $apiURL -> Refreshing? $isRefreshing")
            val sharedPreferenceManager = SharedPreferenceManager(context)

            // Refresh token manually
            val newToken = runBlocking { refreshToken(sharedPreferenceManager) }

            if (newToken != null) {
                // Retry the request with the new token
                request = request.newBuilder()
                    .header("Authorization", "Bearer ${newToken.token}")
                    .build()

                // OkHttp will not proceed again on the chain while the previous response is still
                // open.
                response.close() // Close previous response before retrying
                // There is only one retry: a second 401 goes back to the caller as is.
                response = chain.proceed(request) // Retry request with new token
            } else {
                // If token refresh failed, prompt user to log in again
                handleSessionExpired(apiURL, sharedPreferenceManager)
            }
        }

        return response
    }

    private fun handleSessionExpired(apiURL: String, sharedPreferenceManager: SharedPreferenceManager) {
        sharedPreferenceManager.clearData()
        Log.i("LOG_INFO::AuthInterceptor", "Session expired. Please sign in again. $apiURL")

        // Redirect user to SignInActivity
        val intent = Intent(context, SignInActivity::class.java).apply {
            // NEW_TASK is needed to start an activity from a non-activity context, and CLEAR_TASK
            // drops the existing back stack.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            putExtra("TOAST_MESSAGE", "Session expired. Please sign in again.")
            putExtra("TOAST_TYPE", "danger")
        }
        context.startActivity(intent)
    }

    private suspend fun refreshToken(sharedPreferenceManager: SharedPreferenceManager): LoginResponse? {
        // Missing token data and a missing refresh token both become the empty string and end in
        // null below.
        val refreshToken = sharedPreferenceManager.getUserTokenData()?.refreshToken ?: ""

        if (refreshToken.isEmpty()) {
            Log.w("LOG_INFO::AuthInterceptor", "No refresh token found. User is not logged in.")
            return null
        }

        // Every failure path returns null, which the caller treats as an expired session: a null
        // result, or any exception, including a missing stored user reaching !!.
        return try {
            val token = getTokenRefresh(refreshToken)
            token?.let {
                Log.i("LOG_INFO::AuthInterceptor", "Token successfully refreshed.")
                val newTokenData = LoginResponse(
                    refreshToken = it.refreshToken,
                    token = it.token,
                    tokenExpires = it.tokenExpires,
                    user = sharedPreferenceManager.getUserTokenData()?.user!!
                )
                // The new data is saved before returning so that later requests read the new
                // token.
                sharedPreferenceManager.saveUserTokenData(newTokenData)
                newTokenData
            } ?: run {
                Log.e("LOG_INFO::AuthInterceptor", "Failed to refresh token.")
                null
            }
        } catch (e: Exception) {
            Log.e("LOG_INFO::AuthInterceptor", "Error refreshing token: ${e.message}", e)
            null
        }
    }
}
