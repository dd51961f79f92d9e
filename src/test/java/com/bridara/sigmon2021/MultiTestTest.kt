/*
 * Checks the multi-test setting screen and whole runs under Robolectric against the shared test
 * server. The main looper is paused, so the helpers idle it after clicks, and runFromStart moves
 * its clock a quarter second at a time while feeding the device byte counter and playing each web
 * page; short real sleeps let network threads progress. device grants location, fixes a GPS
 * position and stores the speed, web and optional multi-test settings. For the failure cases,
 * system properties point the API and ISP lookups at a local address that can't be reached.
 * Assertions read views, stored preferences, logs, toasts and the started intents.
 */
package com.bridara.sigmon2021

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.bridara.sigmon2021.dialog.RatingBottomSheetDialog
import com.bridara.sigmon2021.features.multitest.MultiTestActivity
import com.bridara.sigmon2021.features.multitest.MultiTestDetailActivity
import com.bridara.sigmon2021.features.multitest.MultiTestResultActivity
import com.bridara.sigmon2021.features.multitest.MultiTestSettingActivity
import com.bridara.sigmon2021.models.MultiTestSetting
import com.bridara.sigmon2021.models.SpeedTestPayload
import com.bridara.sigmon2021.models.SpeedTestSetting
import com.bridara.sigmon2021.models.WebTestResult
import com.bridara.sigmon2021.models.WebTestSetting
import com.google.android.material.bottomsheet.BottomSheetDialog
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowTrafficStats
import java.time.Duration
import com.bridara.sigmon2021.ui.explore.multitest.MultiTestActivity as MultiTestStart

@RunWith(RobolectricTestRunner::class)
class MultiTestTest {

    private val server = TestServer.server
    private val preferences get() = SharedPreferenceManager(RuntimeEnvironment.getApplication())

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * Idles the main looper after the click so posted work has run before the next assertion.
     */
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick().also { shadowOf(Looper.getMainLooper()).idle() }
    private fun Activity.spinner(id: Int) = findViewById<PowerSpinnerView>(id)
    private fun Activity.switch(id: Int) = findViewById<SwitchButton>(id)
    /**
     * The app's toasts use a custom view; this reads its toast_text.
     */
    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.toast_text)?.text?.toString()
    private fun settingScreen() = Robolectric.buildActivity(MultiTestSettingActivity::class.java).setup().get()
    /**
     * setup takes the activity through create, start and resume.
     */
    private fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T = Robolectric.buildActivity(type, intent).setup().get()

    /** The device's GPS fix, and the settings a run uses: the stub server as speed-test server, its news site. */
    private fun device(multiTest: MultiTestSetting?) {
        val app = RuntimeEnvironment.getApplication()
        // Grants location and sets a GPS fix, so getCurrentLocation has a position to report.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java))
            .simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = -6.2258; longitude = 106.8874 })
        // The host has no scheme because the download test prepends http, so the download files
        // are fetched from under speedtest on the test server.
        preferences.setSpeedTestData(SpeedTestSetting(1, "Local test server", server.url() + "speedtest/upload", server.url().removePrefix("http://") + "speedtest"))
        preferences.setWebTestData(WebTestSetting(url = server.url() + "web/news"))
        // Null keeps whatever multi-test setting is already stored.
        multiTest?.let { preferences.setMultitestData(it) }
    }

    /**
     * From the start screen, Start, then the running screen's clock moves on a quarter second at a time
     * (the browser plays each page asked for, the device's received bytes follow the server's sent
     * ones) until the run hands over to the result screen; answers the running screen.
     */
    private fun runFromStart(): MultiTestActivity {
        // Starts from the explore start screen, so the intent carries backTo=explore.
        val startScreen = start(MultiTestStart::class.java)
        startScreen.click(R.id.imgStart)
        val intent = shadowOf(startScreen).nextStartedActivity
        assertEquals("explore", intent.getStringExtra("backTo"))
        val run = start(MultiTestActivity::class.java, intent)
        var played = 0
        // Up to 1200 quarter seconds, 300 seconds of looper time, before giving up.
        repeat(1200) {
            // The device's received bytes follow what the server has sent, giving the video phase
            // a byte difference to measure.
            ShadowTrafficStats.setTotalRxBytes(server.bytesSent().toInt())
            // played trails loopSequenceWeb, so each web phase is played once; it moves only when
            // play reports success, otherwise the next tick retries.
            if (run.testMode == "Web" && played < run.loopSequenceWeb && WebBrowser.play(run)) played = run.loopSequenceWeb
            if (run.findViewById<View>(R.id.layCompleted).visibility == View.VISIBLE) return run
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            // Gives background threads real time to move, since advancing the looper clock alone
            // does not run them.
            Thread.sleep(5)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun theSettingListsTheServersAndSitesAndSavesThePhasesAndLoop() {
        val setting = settingScreen()
        val servers = setting.spinner(R.id.powerSpinnerServer)
        val sites = setting.spinner(R.id.powerSpinnerWebsite)
        // The lists load in the background; waitFor polls until both are filled.
        waitFor { servers.getSpinnerAdapter<CharSequence>().getItemCount() == 2 && sites.getSpinnerAdapter<CharSequence>().getItemCount() > 1 }

        servers.selectItemByIndex(1)
        assertEquals("Local test server (backup)", servers.text.toString())
        sites.selectItemByIndex(1)
        val site = sites.text.toString()
        assertTrue(site, site.startsWith(server.url()))
        // Turning a phase off hides its body.
        setting.switch(R.id.switchWebTest).isChecked = false
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, setting.findViewById<View>(R.id.webTestBody).visibility)
        // Plus from the default 2 gives 3.
        setting.click(R.id.buttonPlus)
        assertEquals("3", setting.text(R.id.textCounter))

        setting.click(R.id.laySave)
        assertTrue(setting.isFinishing)
        assertEquals("New settings Saved", toast())
        // Save stores the phases and the loop count together with the chosen server and site.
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
        // With the defaults unchanged, Save stays on the screen.
        assertFalse(setting.isFinishing)

        // The loop counter: minus stops at 1, typed values are clamped to 1000.
        setting.click(R.id.buttonMinus)
        setting.click(R.id.buttonMinus)
        assertEquals("1", setting.text(R.id.textCounter))
        // Typed text over 1000 is clamped and explained in a toast.
        setting.findViewById<TextView>(R.id.textCounter).text = "1234"
        assertEquals("1000", setting.text(R.id.textCounter))
        assertEquals("Loop Test Counter cannot exceed 1000", toast())

        // Restore: every phase back on, one loop.
        listOf(R.id.switchSpeedTest, R.id.switchVideoTest).forEach { setting.switch(it).isChecked = false }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, setting.findViewById<View>(R.id.speedTestBody).visibility)
        // Restore turns every phase back on while the loop stays at 1, as the saved setting shows.
        setting.click(R.id.tvRestore)
        setting.click(R.id.laySave)
        assertTrue(setting.isFinishing)
        assertEquals(MultiTestSetting(loopTest = 1), preferences.getMultitestData())
    }

    @Test
    fun withTheServerDownTheListsStayEmptyAndNothingElseChanges() {
        val live = server.url()
        // The API base now points at a local address the lists can't be fetched from.
        System.setProperty("sigmon.api.url", "http://127.0.0.1:9/")
        try {
            val setting = settingScreen()
            // Real time for the failed fetch to end, then idling runs its callbacks.
            Thread.sleep(500)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(View.GONE, setting.findViewById<View>(R.id.progressBar).visibility)
            assertEquals(0, setting.spinner(R.id.powerSpinnerServer).getSpinnerAdapter<CharSequence>().getItemCount())
            setting.switch(R.id.switchVideoTest).isChecked = false
            shadowOf(Looper.getMainLooper()).idle()
            setting.click(R.id.laySave)
            assertEquals(MultiTestSetting(videoTest = false), preferences.getMultitestData())
            // The speed server stays at its default because none could be chosen.
            assertEquals(SpeedTestSetting(), preferences.getSpeedTestData())
        } finally {
            // Restores the live base for the tests that follow.
            System.setProperty("sigmon.api.url", live)
        }
    }

    @Test
    fun aMultiTestRunsEveryPhaseFromTheStartScreenToTheDetail() {
        device(MultiTestSetting(loopTest = 1))
        val run = runFromStart()
        // All three phases ran their single loop.
        assertEquals(listOf("1/1", "1/1", "1/1"), listOf(R.id.txtSpeed3, R.id.txtWeb3, R.id.txtVideo3).map { run.text(it) })

        // The result screen, with the detail over it carrying the posted results.
        waitFor { shadowOf(run).peekNextStartedActivity()?.component?.className == MultiTestDetailActivity::class.java.name }
        val handed = shadowOf(run).nextStartedActivity
        val resultIntent = shadowOf(run).nextStartedActivity
        assertEquals(MultiTestResultActivity::class.java.name, resultIntent.component!!.className)
        val speed = handed.getParcelableExtra<SpeedTestPayload>("speedtest")!!
        val web = handed.getParcelableExtra<WebTestResult>("webtest")!!
        assertTrue("$speed", speed.id != null && speed.download > 0 && speed.upload > 0)
        assertEquals(server.url() + "web/news", web.websiteData!!.url)
        assertTrue("${web.throughput}", web.throughput > 0)
        // The throughput extra must exceed 250,000 bytes expressed in MiB, about 0.238.
        assertTrue(handed.getDoubleExtra("throughputs", 0.0) > 250_000 / 1048576.0)
        assertEquals(-6.2258, handed.getDoubleExtra("latitude", 0.0), 1e-9)
        val detail = start(MultiTestDetailActivity::class.java, handed)
        assertEquals("${speed.ping}ms", detail.text(R.id.txtPing))
        assertEquals(server.url() + "web/news", detail.text(R.id.txtWebsite))
        assertEquals("Local test server", detail.text(R.id.txtServer))
        // The detail shows the throughput to two decimals.
        assertEquals(String.format("%.2f", handed.getDoubleExtra("throughputs", 0.0)), detail.text(R.id.txtVideoThroughput))

        // The result screen's detail shows the same results.
        val result = start(MultiTestResultActivity::class.java, resultIntent)
        result.click(R.id.layDetail)
        assertEquals(speed, shadowOf(result).nextStartedActivity.getParcelableExtra<SpeedTestPayload>("speedtest"))
        // The result screen's back shows its rating sheet; the running screen's back its rating dialog once.
        result.click(R.id.imgBack)
        assertTrue(ShadowDialog.getLatestDialog() is BottomSheetDialog && ShadowDialog.getLatestDialog().isShowing)
        // The first back on the completed run shows its rating sheet and keeps the screen open.
        run.click(R.id.imgBack)
        assertEquals(1, run.supportFragmentManager.fragments.filterIsInstance<RatingBottomSheetDialog>().size)
        assertFalse(run.isFinishing)
        // The second back finishes the screen, since the sheet has been shown once.
        run.click(R.id.imgBack)
        assertTrue(run.isFinishing)
    }

    @Test
    fun runRules() {
        // Without a saved setting every phase runs, twice, the speed phase first; Stop ends the run.
        device(null)
        // Without a saved setting the run uses the MultiTestSetting defaults: two loops, speed
        // first.
        val first = start(MultiTestActivity::class.java)
        assertEquals(listOf(2, "Download"), listOf(first.loopTest, first.testMode))
        // Stop swaps the buttons at once.
        first.click(R.id.layStop)
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.layButton).visibility)
        // Two minutes of looper time later, the stopped run has still not completed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2))
        assertEquals(View.GONE, first.findViewById<View>(R.id.layCompleted).visibility)

        // Only the enabled phases run, once a loop.
        device(MultiTestSetting(speedTest = false, videoTest = false, loopTest = 2))
        val run = runFromStart()
        // Only the web phase ran: its labels reached 2/2 and the others stay empty.
        assertEquals(listOf("2", "2/2", "", ""), listOf(R.id.txtWeb1, R.id.txtWeb3, R.id.txtSpeed3, R.id.txtVideo3).map { run.text(it) })
        waitFor { shadowOf(run).peekNextStartedActivity()?.component?.className == MultiTestDetailActivity::class.java.name }
        val handed = shadowOf(run).nextStartedActivity
        assertNull(handed.getParcelableExtra<SpeedTestPayload>("speedtest"))
        assertEquals(server.url() + "web/news", handed.getParcelableExtra<WebTestResult>("webtest")!!.websiteData!!.url)
        // With no video phase the throughput extra is 0.
        assertEquals(0.0, handed.getDoubleExtra("throughputs", -1.0), 0.0)
    }

    @Test
    fun withEveryPhaseOffOrTheServerDownTheRunStillEndsInTheDetail() {
        // With every phase off the loop body is empty and the run completes at once.
        device(MultiTestSetting(speedTest = false, webTest = false, videoTest = false, loopTest = 1))
        val idle = runFromStart()
        waitFor { shadowOf(idle).peekNextStartedActivity()?.component?.className == MultiTestDetailActivity::class.java.name }
        val nothing = shadowOf(idle).nextStartedActivity
        assertEquals(listOf(null, null, 0.0), listOf(nothing.getParcelableExtra<SpeedTestPayload>("speedtest"),
            nothing.getParcelableExtra<WebTestResult>("webtest"), nothing.getDoubleExtra("throughputs", -1.0)))
        // With no video phase the detail shows 0 ms initial buffering.
        assertEquals("0 ms", start(MultiTestDetailActivity::class.java, nothing).text(R.id.txtInitBuff))

        val live = server.url()
        device(MultiTestSetting(loopTest = 1))
        // Every server the run uses now points at a local address that can't be reached.
        preferences.setSpeedTestData(SpeedTestSetting(1, "Unreachable", "http://127.0.0.1:9/speedtest/upload", "127.0.0.1:9/speedtest"))
        preferences.setWebTestData(WebTestSetting(url = "http://127.0.0.1:9/web/news"))
        System.setProperty("sigmon.api.url", "http://127.0.0.1:9/")
        System.setProperty("sigmon.isp.url", "http://127.0.0.1:9/")
        try {
            val run = runFromStart()
            // Every ping lost, every post refused: no jitter, all of the pings lost, and the detail still opens.
            assertEquals(listOf(20, 0, 100), listOf(run.lostCount, run.jitterMs, run.lossPercent))
            assertEquals(listOf("1/1", "1/1", "1/1"), listOf(R.id.txtSpeed3, R.id.txtWeb3, R.id.txtVideo3).map { run.text(it) })
            // Logged by runSpeedTest's catch when the post fails.
            assertTrue(ShadowLog.getLogsForTag("LOG_INFO::MultiTest").any { it.msg.startsWith("Speed test not sent") })
            assertTrue(ShadowLog.getLogsForTag("LOG_ERROR::WebTestActivity").isNotEmpty())
            waitFor { shadowOf(run).peekNextStartedActivity()?.component?.className == MultiTestDetailActivity::class.java.name }
            val handed = shadowOf(run).nextStartedActivity
            // Neither result reached the detail.
            assertEquals(listOf(null, null), listOf(handed.getParcelableExtra<SpeedTestPayload>("speedtest"), handed.getParcelableExtra<WebTestResult>("webtest")))
        } finally {
            // Restores both properties for later tests.
            System.setProperty("sigmon.api.url", live)
            System.setProperty("sigmon.isp.url", live)
        }
    }
}
