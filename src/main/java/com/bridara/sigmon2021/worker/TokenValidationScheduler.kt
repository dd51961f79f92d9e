/*
 * Polls the stored login token every 30 seconds on the main looper and refreshes it once it is
 * within six minutes of expiry. start posts a Runnable that reads the token data in an IO
 * coroutine and then reposts itself, and stop removes the pending post to end the loop. When a
 * refresh is due, refreshAuthToken trades the stored refresh token through getTokenRefresh and
 * writes the new tokens back, keeping the existing user.
 */
package com.bridara.sigmon2021.worker

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.bridara.sigmon2021.LoginResponse
import com.bridara.sigmon2021.preference.SharedPreferenceManager
import com.bridara.sigmon2021.util.getTokenRefresh
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TokenValidationScheduler(private val context: Context) {

    private val handler = Handler(Looper.getMainLooper())
    
    private val tokenValidationRunnable = object : Runnable {
        override fun run() {
            // The repost below runs right after this launch, not after the check finishes, so the
            // 30-second cadence holds however long a refresh takes.
            CoroutineScope(Dispatchers.IO).launch {
                val sharedPreferenceManager = SharedPreferenceManager(context)
                val userTokenData = sharedPreferenceManager.getUserTokenData()
                val expTimestamp = userTokenData?.tokenExpires ?: 0L

                if (expTimestamp == 0L) return@launch // User not logged in

                val currentTime = System.currentTimeMillis()
                // tokenExpires is compared with System.currentTimeMillis, so it is treated as
                // epoch milliseconds; e.g. with 300,000 ms left, refreshInSeconds is -60 and the
                // refresh below runs.
                val bufferTime = expTimestamp - TimeUnit.MINUTES.toMillis(6) // Refresh 6 minutes before expiration

                val expInSeconds = (expTimestamp - currentTime) / 1000
                val refreshInSeconds = (bufferTime - currentTime) / 1000

                android.util.Log.d("LOG_WORKER_TOKEN:TokenValidationWorker", "Remaining expiry: $expInSeconds second | Remaining refresh: $refreshInSeconds second")

                if (currentTime > bufferTime) {

                    android.util.Log.d("LOG_WORKER_TOKEN:TokenValidationWorker", "Token is near expiration or already expired. Attempting to refresh... (Remaining refresh: $refreshInSeconds second)")

                    val tokenRefreshSuccess = refreshAuthToken(sharedPreferenceManager)

                    if (tokenRefreshSuccess) {
                        android.util.Log.d("LOG_WORKER_TOKEN:TokenValidationWorker", "Token successfully refreshed.")
                    } else {
                        android.util.Log.e("LOG_WORKER_TOKEN:TokenValidationWorker", "Failed to refresh token, because user is not logged in.")
                    }

                }
            }
            handler.postDelayed(this, 30_000)
        }
    }

    /**
     * Each call starts its own repost chain, so call it once per stop.
     */
    fun start() {
        handler.post(tokenValidationRunnable)
    }

    /**
     * Drops every pending post of this runnable; a coroutine already launched still completes.
     */
    fun stop() {
        handler.removeCallbacks(tokenValidationRunnable)
    }

    /**
     * Returns false for a missing refresh token, a null response or any thrown exception, and true
     * once the new tokens are saved.
     */
    private suspend fun refreshAuthToken(sharedPreferences: SharedPreferenceManager): Boolean {
        return try {
            android.util.Log.d("LOG_WORKER_TOKEN:TokenValidationWorker", "Starting token refresh process...")

            val userTokenData = sharedPreferences.getUserTokenData()
            val currentToken = userTokenData?.refreshToken ?: ""

            if (currentToken.isEmpty()) {
                android.util.Log.w("LOG_WORKER_TOKEN:TokenValidationWorker", "No token found. User is not logged in.")
                return false
            }

            val response = getTokenRefresh(currentToken)

            if (response == null) {
                android.util.Log.e("LOG_WORKER_TOKEN:TokenValidationWorker", "Failed to refresh token")
                return false
            }

            android.util.Log.d("LOG_WORKER_TOKEN:TokenValidationWorker", "New token received")

            // Always non-null here, since an empty refresh token returned early; the stored user
            // carries over into the new LoginResponse.
            if (userTokenData != null) {
                sharedPreferences.saveUserTokenData(LoginResponse(response.refreshToken, response.token, response.tokenExpires, userTokenData.user))
            }

            android.util.Log.d("LOG_WORKER_TOKEN:TokenValidationWorker", "New token saved successfully")
            true // Success
        } catch (e: Exception) {
            android.util.Log.e("LOG_WORKER_TOKEN:TokenValidationWorker", "Error during token refresh: ${e.message}", e)
            false // Error or token invalid
        }
    }

}
