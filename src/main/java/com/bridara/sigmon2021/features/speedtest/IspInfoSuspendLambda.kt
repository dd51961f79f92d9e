/*
 * Fetches ISP details and copies country, timezone, isp, org and query onto the activity; a null
 * result leaves the activity's values unchanged.
 */
package com.bridara.sigmon2021.features.speedtest

import com.bridara.sigmon2021.api.getISPDetail

class IspInfoSuspendLambda(
    private val activity: SpeedTestActivity
) {
    suspend fun run() {
        val ispDetail = getISPDetail()
        if (ispDetail != null) {
            activity.country = ispDetail.country
            activity.timezone = ispDetail.timezone
            activity.isp = ispDetail.isp
            activity.org = ispDetail.org
            activity.query = ispDetail.query
        }
    }
}
