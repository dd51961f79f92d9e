/*
 * Posts video test results held by MultiTestActivity, reading and updating that activity's fields
 * rather than keeping state of its own.
 */
package com.bridara.sigmon2021.features.multitest

import android.util.Log
import com.bridara.sigmon2021.api.RetrofitClient

class VideoTestSender(private val activity: MultiTestActivity) {

    suspend fun send() {
        activity.videoTestData = activity.getVideoTestData(activity)
        Log.d("LOG_INFO::VIDEOTESTDATA", "${activity.videoTestData}")

        // The data is refreshed before this check, and the counter caps the number of posts. With
        // loopTest at 3 and the counter at 0, the fourth call returns without posting.
        if (activity.sendingVideoTest == activity.loopTest) return
        activity.sendingVideoTest++


        if (activity.userAuth) {
            val authHeader = "Bearer ${activity.userToken}"
            Log.d("LOG_INFO::VIDEOTESTDATA", "USER AUTHENTICATED")
            RetrofitClient.getInstance().postVideoTestLoginCall(
                authHeader, activity.videoTestData!!
            ).enqueue(StartVideoTestAuthCallback())
        } else {
            Log.d("LOG_INFO::VIDEOTESTDATA", "USER NOT AUTHENTICATED")
            RetrofitClient.getInstance().postVideoTest(
                activity.videoTestData!!
            ).enqueue(StartVideoTestGuestCallback())
        }
    }
}
