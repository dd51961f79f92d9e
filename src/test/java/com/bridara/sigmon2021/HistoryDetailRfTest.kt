package com.bridara.sigmon2021

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.View
import com.bridara.sigmon2021.features.rfparams.RFParamActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HistoryDetailRfTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun simReady(ready: Boolean) {
        val telephony = app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        shadowOf(telephony).setSimState(if (ready) TelephonyManager.SIM_STATE_READY else TelephonyManager.SIM_STATE_ABSENT)
    }

    private fun rfIntent() = Intent(app, RFParamActivity::class.java)
        .putExtra("connType", 4).putExtra("stateService", "In Service").putExtra("operator", "Telkomsel")
        .putExtra("mcc", "510").putExtra("mnc", "10").putExtra("networkTypeName", "LTE")
        .putExtra("level", -95).putExtra("quality", -11).putExtra("eNB", 12345).putExtra("lcid", 7)
        .putExtra("tac", 100).putExtra("pci", 200).putExtra("snr", 12.5)

    @Test
    fun rfParamShowsTheReadingsAndTheHistory() {
        simReady(true)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = -6.2; longitude = 106.8; altitude = 12.0; speed = 3.5f; time = System.currentTimeMillis()
        })
        val activity = Robolectric.buildActivity(RFParamActivity::class.java, rfIntent()).setup().get()
        idle()
        assertEquals("RF Parameter", activity.tvTitle!!.text.toString())
        assertEquals("In Service", activity.tvState!!.text.toString())
        assertEquals("Telkomsel", activity.tvOperator!!.text.toString())
        assertEquals("eNB ID", activity.tvFieldNB!!.text.toString())
        assertEquals("12345", activity.tveNB!!.text.toString())
        assertEquals("-95", activity.tvRSRP!!.text.toString())
        assertEquals("-11", activity.tvRSRQ!!.text.toString())
        assertEquals("--", activity.tvCQI!!.text.toString())
        assertEquals(View.GONE, activity.layoutNSA!!.visibility)
        assertTrue(activity.signalAdapter.itemCount >= 1)
    }

    @Test
    fun rfParamClosesWithoutSim() {
        simReady(false)
        val activity = Robolectric.buildActivity(RFParamActivity::class.java, rfIntent()).setup().get()
        assertTrue(activity.isFinishing)
    }
}
