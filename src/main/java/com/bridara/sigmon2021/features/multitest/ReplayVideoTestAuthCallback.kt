/*
 * Logs the result of the logged-in replay upload. Retrofit calls onResponse for any HTTP reply, so
 * non-2xx codes reach the else branch with their error body. onFailure covers calls that got no
 * reply at all.
 */
package com.bridara.sigmon2021.features.multitest

import android.util.Log

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReplayVideoTestAuthCallback : Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        if (response.isSuccessful) {
            val responseData = response.body()

            // string() reads the whole body into memory and consumes it, so it can be read only
            // once.
            val resString = responseData?.string()

            Log.d("LOG_INFO::SUCCESS", "Response sukses: $resString")
        } else {
            val errorBody = response.errorBody()?.string() ?: "Unknown error"
            Log.e("LOG_INFO::ERROR", "Response failed. Status Code: ${response.code()}, Error: $errorBody")
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        Log.e("LOG_INFO::FAILURE", "Error: ${t.message}")
    }
}
