/*
 * Logs the result of the guest replay upload. A 2xx reply logs its body text, other status codes
 * log the code and error body, and onFailure logs calls that never got a reply.
 */
package com.bridara.sigmon2021.features.multitest

import android.util.Log

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReplayVideoTestGuestCallback : Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        if (response.isSuccessful) {
            val responseBody = response.body()

            // A null body gives a null resData, which is logged as the text "null".
            val resData = responseBody?.string()

            Log.d("LOG_INFO::SUCCESS", "Response sukses: $resData")
        } else {
            // A missing error body falls back to "Unknown error" so the log line is always
            // complete.
            val errorBody = response.errorBody()?.string() ?: "Unknown error"
            Log.e("LOG_INFO::ERROR", "Response failed. Status Code: ${response.code()}, Error: $errorBody")
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        Log.e("LOG_INFO::FAILURE", "Error: ${t.message}")
    }
}
