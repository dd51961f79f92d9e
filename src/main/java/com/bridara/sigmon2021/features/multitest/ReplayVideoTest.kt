/*
 * Refreshes the activity's video test data and uploads it, choosing the endpoint by login state.
 * Logged-in users send a Bearer header built from userToken, and guests use the plain endpoint.
 * Enqueue returns at once, and its callbacks only log.
 */
package com.bridara.sigmon2021.features.multitest

import android.util.Log

import com.bridara.sigmon2021.api.RetrofitClient

suspend fun MultiTestActivity.replayVideoTest() {
    videoTestData = this.getVideoTestData(this@replayVideoTest)
    Log.d("LOG_INFO::VIDEOTESTDATA", videoTestData.toString())

    if (userAuth) {
        val authHeader = "Bearer ${userToken}"
        Log.d("LOG_INFO::VIDEOTESTDATA", "USER AUTHENTICATED")

        // videoTestData!! throws if getVideoTestData left it null, so no request is sent then.
        RetrofitClient.getInstance().postVideoTestLoginCall(authHeader, videoTestData!!).enqueue(
            ReplayVideoTestAuthCallback()
        )
    } else {
        Log.d("LOG_INFO::VIDEOTESTDATA", "USER NOT AUTHENTICATED")

        RetrofitClient.getInstance().postVideoTest(videoTestData!!).enqueue(
            ReplayVideoTestGuestCallback()
        )
    }
}
