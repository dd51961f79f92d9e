/*
 * Wraps two authenticated REST calls on the shared RetrofitClient, each adding the "Bearer "
 * prefix to the token it is given. Exceptions and non-2xx responses are logged and turned into
 * false or null instead of being thrown, so callers only branch on the returned value.
 */
package com.bridara.sigmon2021.util

import android.util.Log
import com.bridara.sigmon2021.api.RetrofitClient
import com.bridara.sigmon2021.models.PointPost
import com.bridara.sigmon2021.models.ResponseRefreshToken

suspend fun postPoints(token: String, point: PointPost): Boolean {
    try {
        // An empty token returns false before any request is made.
        if (token.isEmpty()) {
            Log.e("LOG_INFO:Point", "Token is empty, not sending point data")
            return false
        }

        val response =
            RetrofitClient.instance.postPoints("Bearer $token", point)
        return if (response.isSuccessful) {
            Log.i("LOG_INFO:Point", "Point data sent successfully $point")
            true
        } else {
            Log.e("LOG_INFO:Point", "Failed to send point data")
            false
        }
    } catch (e: Exception) {
        Log.e("LOG_INFO:Point", "Failed to send point data $e")
        return false
    }
}

suspend fun getTokenRefresh(token: String): ResponseRefreshToken? {
    try {
        val response = RetrofitClient.instance.getTokenRefresh("Bearer $token")
        return if (response.isSuccessful) {
            // A 2xx response with no body also yields null, the same as a failure.
            val data = response.body()
            Log.i("LOG_INFO:RefreshToken", "Refresh token received")
            data
        } else {
            Log.e("LOG_INFO:RefreshToken", "Failed to get refresh token $response")
            null
        }
    } catch (e: Exception) {
        Log.e("LOG_INFO:RefreshToken", "Failed to get refresh token ${e.message}")
        return null
    }
}
