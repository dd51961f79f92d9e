/*
 * Handles the server's reply after a speed test is sent. If a user token is stored, 100 points are
 * posted first, so the later toast can say whether they were awarded. The response body is then
 * parsed from JSON into a SpeedTestPayload and stored on the activity.
 */
package com.bridara.sigmon2021.features.speedtest

import android.util.Log
import android.widget.Toast
import com.google.gson.Gson
import com.bridara.sigmon2021.models.PointPost
import com.bridara.sigmon2021.models.SpeedTestPayload
import com.bridara.sigmon2021.util.postPoints
import com.bridara.sigmon2021.util.showCustomToast
import okhttp3.ResponseBody
import retrofit2.Response

suspend fun handleSpeedTestResponse(
    activity: SpeedTestActivity,
    response: Response<ResponseBody>
) {
    var postPointSuccess = false
    val userTokenData = activity.sharedPreferenceManager.userTokenData
    if (userTokenData != null) {
        val token = userTokenData.token
        val list = PointPost(1, "Speed Test +100", userTokenData.user.id,"speedtest",100)
        postPointSuccess = postPoints(token, list)
    }


    // string() consumes the body, so the text is kept in body for the final log.
    val body = response.body()?.string()
    if (body != null) {
        try {
            activity.speedTestData = Gson().fromJson(body, SpeedTestPayload::class.java)
            Log.i("API_RESPONSE::SpeedTestResult", "Parsed Response: ${activity.speedTestData}")
            // Point System

                val message = if (postPointSuccess) "Speed test data saved!\n+100 points" else "Speed test data saved!"
                showCustomToast(Toast(activity.applicationContext), message, activity, "success")
        } catch (e: Exception) {
            Log.e("API_RESPONSE::SpeedTestResult", "Parsing error: ${e.message}")
        }
    } else {
        Log.e("API_RESPONSE::SpeedTestResult", "Empty response body")
    }

    // Prints "null" when there was no body.
    Log.i("API_RESPONSE::SpeedTestResult", body.toString())
}
