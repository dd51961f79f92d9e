package com.bridara.sigmon2021

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.bridara.sigmon2021.features.multitest.MultiTestSettingActivity
import com.bridara.sigmon2021.models.MultiTestSetting
import com.bridara.sigmon2021.models.SpeedTestSetting
import com.bridara.sigmon2021.preference.SharedPreferenceManager
import com.skydoves.powerspinner.PowerSpinnerView
import com.suke.widget.SwitchButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MultiTestTest {

    private val server = TestServer.server
    private val preferences get() = SharedPreferenceManager(RuntimeEnvironment.getApplication())

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick().also { shadowOf(Looper.getMainLooper()).idle() }
    private fun Activity.spinner(id: Int) = findViewById<PowerSpinnerView>(id)
    private fun Activity.switch(id: Int) = findViewById<SwitchButton>(id)
    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.toast_text)?.text?.toString()
    private fun settingScreen() = Robolectric.buildActivity(MultiTestSettingActivity::class.java).setup().get()

    @Test
    fun theSettingListsTheServersAndSitesAndSavesThePhasesAndLoop() {
        val setting = settingScreen()
        val servers = setting.spinner(R.id.powerSpinnerServer)
        val sites = setting.spinner(R.id.powerSpinnerWebsite)
        waitFor { servers.getSpinnerAdapter<CharSequence>().getItemCount() == 2 && sites.getSpinnerAdapter<CharSequence>().getItemCount() > 1 }

        servers.selectItemByIndex(1)
        assertEquals("Local test server (backup)", servers.text.toString())
        sites.selectItemByIndex(1)
        val site = sites.text.toString()
        assertTrue(site, site.startsWith(server.url()))
        setting.switch(R.id.switchWebTest).isChecked = false
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, setting.findViewById<View>(R.id.webTestBody).visibility)
        setting.click(R.id.buttonPlus)
        assertEquals("3", setting.text(R.id.textCounter))

        setting.click(R.id.laySave)
        assertTrue(setting.isFinishing)
        assertEquals("New settings Saved", toast())
        assertEquals(MultiTestSetting(speedTest = true, webTest = false, videoTest = true, loopTest = 3), preferences.getMultitestData())
        assertEquals("Local test server (backup)", preferences.getSpeedTestData().server_name)
        assertEquals(site, preferences.getWebTestData().url)

        // Opened again, the screen shows what was saved.
        val again = settingScreen()
        assertFalse(again.switch(R.id.switchWebTest).isChecked)
        assertTrue(again.switch(R.id.switchSpeedTest).isChecked)
        assertEquals("3", again.text(R.id.textCounter))
        waitFor { again.spinner(R.id.powerSpinnerServer).text.toString() == "Local test server (backup)" }
    }

    @Test
    fun settingRules() {
        // Defaults: every phase on, two loops; Save does nothing until something changes.
        val setting = settingScreen()
        assertNull(preferences.getMultitestData())
        assertTrue(listOf(R.id.switchSpeedTest, R.id.switchWebTest, R.id.switchVideoTest).all { setting.switch(it).isChecked })
        assertEquals("2", setting.text(R.id.textCounter))
        setting.click(R.id.laySave)
        assertFalse(setting.isFinishing)

        // The loop counter: minus stops at 1, typed values are clamped to 1000.
        setting.click(R.id.buttonMinus)
        setting.click(R.id.buttonMinus)
        assertEquals("1", setting.text(R.id.textCounter))
        setting.findViewById<TextView>(R.id.textCounter).text = "1234"
        assertEquals("1000", setting.text(R.id.textCounter))
        assertEquals("Loop Test Counter cannot exceed 1000", toast())

        // Restore: every phase back on, one loop.
        listOf(R.id.switchSpeedTest, R.id.switchVideoTest).forEach { setting.switch(it).isChecked = false }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, setting.findViewById<View>(R.id.speedTestBody).visibility)
        setting.click(R.id.tvRestore)
        setting.click(R.id.laySave)
        assertTrue(setting.isFinishing)
        assertEquals(MultiTestSetting(loopTest = 1), preferences.getMultitestData())
    }

    @Test
    fun withTheServerDownTheListsStayEmptyAndNothingElseChanges() {
        val live = server.url()
        System.setProperty("sigmon.api.url", "http://127.0.0.1:9/")
        try {
            val setting = settingScreen()
            Thread.sleep(500)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(View.GONE, setting.findViewById<View>(R.id.progressBar).visibility)
            assertEquals(0, setting.spinner(R.id.powerSpinnerServer).getSpinnerAdapter<CharSequence>().getItemCount())
            setting.switch(R.id.switchVideoTest).isChecked = false
            shadowOf(Looper.getMainLooper()).idle()
            setting.click(R.id.laySave)
            assertEquals(MultiTestSetting(videoTest = false), preferences.getMultitestData())
            assertEquals(SpeedTestSetting(), preferences.getSpeedTestData())
        } finally {
            System.setProperty("sigmon.api.url", live)
        }
    }
}
