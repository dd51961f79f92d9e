/*
 * Logs the result of the logged-in video test upload. A successful reply logs its body text, and
 * any other status logs its code and error body. onFailure records calls that ended without an
 * HTTP reply, using only the throwable's message.
 */
package com.bridara.sigmon2021.features.multitest

import android.util.Log

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StartVideoTestAuthCallback : Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        if (response.isSuccessful) {
            val responseBody = response.body()
            // string() inside the template reads and consumes the body, and a null body logs as
            // "null".
            Log.d("LOG_INFO::SUCCESS", "Response sukses: ${responseBody?.string()}")
        } else {
            val errorBody = response.errorBody()?.string() ?: "Unknown error"
            Log.e("LOG_INFO::ERROR", "Response failed. Status Code: ${response.code()}, Error: $errorBody")
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        Log.e("LOG_INFO::FAILURE", "Error: ${t.message}")
    }
}
