/*
 * Stores each VideoTestSetting it is invoked with into a shared Ref holder, so the caller sees the
 * latest value, then logs it.
 */
package com.bridara.sigmon2021.features.routetest

import android.util.Log
import com.bridara.sigmon2021.models.VideoTestSetting
import kotlin.jvm.internal.Ref

class RouteStartVideoTestLogger(
        private val videoTestSetting: Ref.ObjectRef<VideoTestSetting>
    ) : (VideoTestSetting) -> Unit {
    override fun invoke(data: VideoTestSetting) {
        videoTestSetting.element = data
        Log.i(
            "LOG_INFO::VideoTestData",
            "Start Route - Video Test Data: ${videoTestSetting.element}"
        )
    }
}
