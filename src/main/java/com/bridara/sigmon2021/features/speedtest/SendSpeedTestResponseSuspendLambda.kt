/*
 * Handles the server's speed test response. It first tries to award 100 points via postPoints,
 * then parses the body into the activity's speedTestData. On success it shows a toast that
 * mentions the points only when they were added. Parse failures and an empty body are only logged.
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

class SendSpeedTestResponseSuspendLambda(
    private val activity: SpeedTestActivity,
    private val response: Response<ResponseBody>
) {
    suspend fun run() {
        // Without saved token data, no points post is attempted and isPointAdded is false. Posting
        // happens before the body is read, so it runs even if parsing later fails.
        val isPointAdded: Boolean = activity.sharedPreferenceManager.getUserTokenData()?.let { data ->
            val token = data.token
            val userId = data.user.id
            val pointsPost = PointPost(
                poin_description = "Speed Test +100",
                poin_poinc = "speedtest",
                poin_value = 100,
                poin_approved = 1,
                poin_fauthz = userId
            )
            postPoints(token, pointsPost)
        } ?: false

        // An OkHttp body can be read only once, so this string is kept and reused for the final
        // log line.
        val responseString = response.body()?.string()
        if (responseString != null) {
            try {
                activity.speedTestData = Gson().fromJson(responseString, SpeedTestPayload::class.java)
                Log.i("API_RESPONSE::SpeedTestResult", "Parsed Response: ${activity.speedTestData}")
                showCustomToast(
                    Toast(activity.applicationContext),
                    if (isPointAdded)
                        "Speed test data saved!\n" + "+100 points"
                    else
                        "Speed test data saved!",
                    activity, "success"
                )
            } catch (e: Exception) {
                Log.e("API_RESPONSE::SpeedTestResult", "Parsing error: ${e.message}")
            }
        } else {
            Log.e("API_RESPONSE::SpeedTestResult", "Empty response body")
        }
        // Prints "null" when the body was missing.
        Log.i("API_RESPONSE::SpeedTestResult", responseString.toString())
    }
}
