/*
 * Covers the speed-test flow under Robolectric: the start screen, the running SpeedTestActivity,
 * its result and detail screens, and the arithmetic behind the figures they show. Full runs
 * measure against the shared TestServer, which also hands out the server setting and keeps the
 * points. Offline runs aim both the API property and the speed-test setting at a loopback port
 * with no listener. Screens are chained by reading the intent one queued and building the next
 * from it, polling with runUntil because transfers finish on other threads. Jitter and loss are
 * checked by driving one IntervalRunSuspendLambda tick on an activity that was created but never
 * set up.
 */
package com.bridara.sigmon2021

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.bridara.sigmon2021.api.RetrofitClient
import com.bridara.sigmon2021.databinding.ActivitySpeedTestMainBinding
import com.bridara.sigmon2021.dialog.LocationBottomSheetDialog
import com.bridara.sigmon2021.features.speedtest.IntervalRunSuspendLambda
import com.bridara.sigmon2021.features.speedtest.SpeedTestActivity
import com.bridara.sigmon2021.features.speedtest.SpeedTestDetailActivity
import com.bridara.sigmon2021.features.speedtest.SpeedTestResultActivity
import com.bridara.sigmon2021.models.SpeedTestPayload
import com.bridara.sigmon2021.models.SpeedTestSetting
import com.bridara.sigmon2021.preference.SharedPreferenceManager
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import com.bridara.sigmon2021.ui.explore.speedtest.SpeedTestActivity as SpeedTestStartActivity

@RunWith(RobolectricTestRunner::class)
class SpeedTestTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val preferences get() = SharedPreferenceManager(app)

    /** A loopback port nothing listens on: the network is down. */
    private val nowhere = "http://127.0.0.1:1/"

    @Before
    fun device() {
        // Reads TestServer.server so it exists before any screen reaches the API.
        TestServer.server
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // One GPS fix serves the whole test. The full run and the map sheet expect exactly these
        // coordinates.
        shadowOf(app.getSystemService(LocationManager::class.java))
            .simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = -6.2; longitude = 106.8 })
    }

    @After
    fun network() {
        // Offline tests change a JVM-wide property, so it is reset after each test.
        System.setProperty("sigmon.api.url", TestServer.server.url())
    }

    /** Lets the main looper and its clock run until the condition holds: transfers run on other threads. */
    private fun runUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Each round gives the looper 100 ms of its clock but sleeps only 5 ms, so screen
            // timers run far faster than real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
        }
    }

    /**
     * A null intent builds the activity with its default launch intent.
     */
    private fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().get()

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    private fun Activity.awaitStarted(): Intent {
        lateinit var next: Intent
        // Polls until a start appears. The also keeps the intent, because each read removes it
        // from the queue.
        runUntil { shadowOf(this).nextStartedActivity?.also { next = it } != null }
        return next
    }

    /**
     * Toasts use a custom view, so the text is read from its toast_text child. The result is null
     * when no toast was shown.
     */
    private fun toastText() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.toast_text)?.text?.toString()

    private fun signIn(): String {
        return signedIn().also { preferences.saveUserTokenData(it) }.token
    }

    /**
     * The !! throws when the points request fails, which ends the test there.
     */
    private fun points(token: String) = runBlocking { RetrofitClient.instance.getPoints("Bearer $token").body()!!.poin }

    @Test
    fun aSpeedTestFromTheStartScreenMeasuresPostsAndGrantsPoints() {
        val token = signIn()
        // The balance before the run, so the reward is checked as a difference.
        val before = points(token)
        val startScreen = start(SpeedTestStartActivity::class.java)
        // The name comes from the server list the screen fetches, so the test waits for it before
        // tapping start.
        runUntil { startScreen.text(R.id.txtServer) == "Local test server" }

        startScreen.click(R.id.imgStart)
        // The running screen is built from the intent the start tap queued. The test then waits
        // for that screen to queue the result screen.
        val running = start(SpeedTestActivity::class.java, startScreen.awaitStarted())
        val result = running.awaitStarted()

        assertEquals(SpeedTestResultActivity::class.java.name, result.component!!.className)
        val data = result.getParcelableExtra<SpeedTestPayload>("data")!!
        assertNotNull(data.id)
        assertTrue("download ${data.download}", data.download > 0)
        assertTrue("upload ${data.upload}", data.upload > 0)
        assertEquals("Loopback", data.isp)
        assertEquals("127.0.0.1", data.ipAddress)
        // The coordinates are the fix set in device().
        assertEquals(-6.2, data.latitude!!, 1e-9)
        assertEquals(106.8, data.longitude!!, 1e-9)
        // Loss is exactly 0 because every ping was answered.
        assertEquals(0.0, data.loss!!, 0.0)
        // The ticks' transfers run on without being awaited, so the gauges show the last one measured.
        assertEquals(String.format("%.2f", running.downSpeedinMB), running.text(R.id.txtDownload))
        assertEquals(String.format("%.2f", running.uploadSpeedinMB), running.text(R.id.txtUpload))
        // A signed-in run earns 100 points, which are named in the toast and added to the balance.
        assertEquals("Speed test data saved!\n+100 points", toastText())
        assertEquals(before + 100, points(token))
    }

    @Test
    fun theResultShowsTheSpeedAndItsDetailTheResultAndItsLocation() {
        val result = SpeedTestPayload(id = 7, time = "2026-12-14T10:00:00Z", ping = 12.0, jitter = 3.0, loss = 10.0,
            download = 45.678, upload = 12.345, ipAddress = "127.0.0.1", isp = "Loopback", latitude = -6.2, longitude = 106.8)
        // The detail screen's server name comes from this setting, whose address points nowhere.
        preferences.setSpeedTestData(SpeedTestSetting(1, "Local test server", nowhere, "127.0.0.1:1"))
        val resultScreen = start(SpeedTestResultActivity::class.java, Intent(app, SpeedTestResultActivity::class.java).putExtra("data", result))
        // The headline figure is the upload, 12.345, at one decimal.
        assertEquals("12.3", resultScreen.text(R.id.txtSpeed))

        resultScreen.click(R.id.layDetail)
        val detail = start(SpeedTestDetailActivity::class.java, shadowOf(resultScreen).nextStartedActivity)
        // Ping and jitter show one decimal followed by ms, loss shows one decimal followed by %,
        // and the speeds show two decimals, so 45.678 shows as 45.68.
        assertEquals("12.0ms", detail.text(R.id.txtPing))
        assertEquals("3.0ms", detail.text(R.id.txtJitter))
        assertEquals("10.0%", detail.text(R.id.txtLoss))
        assertEquals("45.68", detail.text(R.id.txtDownload))
        assertEquals("12.35", detail.text(R.id.txtUpload))
        // The ISP fills the cellular label.
        assertEquals("Loopback", detail.text(R.id.txtSelular))
        assertEquals("Local test server", detail.text(R.id.txtServer))

        detail.click(R.id.maps)
        // The maps entry opens LocationBottomSheet, whose view exists only after the looper has
        // run the transaction.
        runUntil { detail.supportFragmentManager.findFragmentByTag("LocationBottomSheet")?.view != null }
        val sheet = detail.supportFragmentManager.findFragmentByTag("LocationBottomSheet") as LocationBottomSheetDialog
        assertEquals("-6.2", sheet.requireView().findViewById<TextView>(R.id.txtLat).text.toString())
        assertEquals("106.8", sheet.requireView().findViewById<TextView>(R.id.txtLong).text.toString())
        var map: GoogleMap? = null
        (sheet.childFragmentManager.fragments.single() as SupportMapFragment).getMapAsync { map = it }
        runUntil { map != null }
        assertEquals(listOf(LatLng(-6.2, 106.8)), map!!.markers.map { it.position })
    }

    @Test
    fun restartFromTheResultRunsANewTestAsAGuest() {
        // The server list is fetched synchronously with execute(), and its first entry is saved.
        // No account is signed in.
        preferences.setSpeedTestData(RetrofitClient.instance.getSpeedTestSettings().execute().body()!!.data.first())
        val first = SpeedTestPayload(id = 1, download = 1.0, upload = 1.0)
        val resultScreen = start(SpeedTestResultActivity::class.java, Intent(app, SpeedTestResultActivity::class.java).putExtra("data", first))

        resultScreen.click(R.id.layRestart)
        val running = start(SpeedTestActivity::class.java, shadowOf(resultScreen).nextStartedActivity)
        // The new run's result is read from the intent the running screen queues.
        val data = running.awaitStarted().getParcelableExtra<SpeedTestPayload>("data")!!

        // A different id means the run produced a new record.
        assertTrue(data.id != first.id && data.download > 0 && data.upload > 0)
        // As a guest, the toast has no points line.
        assertEquals("Speed test data saved!", toastText())
    }

    @Test
    fun withoutNetworkBothScreensEndInTheirToast() {
        // Both the API and the speed-test host point at a loopback port with no listener.
        System.setProperty("sigmon.api.url", nowhere)
        preferences.setSpeedTestData(SpeedTestSetting(1, "Local test server", nowhere + "speedtest/upload", "127.0.0.1:1/speedtest"))

        val startScreen = start(SpeedTestStartActivity::class.java)
        // The start screen finds no server list and says so.
        runUntil { toastText() == "No speed test server available" }

        val running = start(SpeedTestActivity::class.java)
        runUntil { toastText()?.startsWith("Speed test failed") == true }
        // The running screen fails on its own terms and stays put, with no result screen queued.
        assertNull(shadowOf(running).nextStartedActivity)
        // Its buttons come back, loss shows every ping lost, and download stays at zero.
        assertEquals(View.VISIBLE, running.findViewById<View>(R.id.layButton).visibility)
        assertEquals("100.0%", running.text(R.id.txtLoss))
        assertEquals("0.00", running.text(R.id.txtDownload))
        // The start screen is finished by hand at the end.
        startScreen.finish()
    }

    @Test
    fun speedIsBitsPerSecondAndAnInstantTransferCountsAsOneMillisecond() {
        // 1,000,000 bytes in 1000 ms is 8,000,000 bits per second, which is 8.0 in decimal
        // megabits. 102,400 bytes in a second gives 0.8192.
        assertEquals(8.0, SpeedTestActivity.mbps(1_000_000, 1000), 1e-9)
        assertEquals(0.8192, SpeedTestActivity.mbps(102_400, 1000), 1e-9)
        assertEquals(0.0, SpeedTestActivity.mbps(0, 250), 0.0)
        // Zero milliseconds is taken as 1 ms, so 800,000 bits in 1 ms is 800 Mbps.
        assertEquals(800.0, SpeedTestActivity.mbps(100_000, 0), 1e-9)
    }

    /**
     * The tenth download tick works out jitter and loss from the ping series; the ping it makes itself
     * is lost here. The screen is not started, so that no test of its own runs beside the tick.
     */
    private fun tenthTick(times: List<Long>, lost: Int): SpeedTestActivity {
        // Every ping goes to a loopback port with no listener, which is why the tick's own ping is
        // lost.
        preferences.setSpeedTestData(SpeedTestSetting(1, "Unreachable", nowhere, "127.0.0.1:1"))
        // get() without setup() creates the activity but runs none of its lifecycle, so the fields
        // the tick reads are set by hand below.
        val screen = Robolectric.buildActivity(SpeedTestActivity::class.java).get()
        // The binding is inflated with the app theme, because the activity itself never inflated
        // its layout.
        screen.bd = ActivitySpeedTestMainBinding.inflate(LayoutInflater.from(ContextThemeWrapper(app, R.style.Theme_SigmonKotlin)))
        screen.sharedPreferenceManager = preferences
        screen.times.clear()
        screen.times.addAll(times)
        screen.lostCount = lost
        screen.testMode = "Download"
        // A countLoop of 10 makes this run the tenth tick.
        screen.countLoop = 10
        // Runs one tick to completion on this thread.
        runBlocking { IntervalRunSuspendLambda(screen).run() }
        return screen
    }

    @Test
    fun jitterIsTheSpreadOfThePingsAndLossTheShareOfPingsLost() {
        // For pings of 10, 20 and 30, the mean is 20 and the variance is (100 + 0 + 100) / 3. The
        // spread is therefore about 8.16, shown as 8.2ms and kept as 8. Loss counts the tick's own
        // lost ping, so 1 of 4 pings gives 25%.
        val some = tenthTick(listOf(10, 20, 30), lost = 0)
        assertEquals(8, some.jitterMs)
        assertEquals("8.2ms", some.bd.txtJitter.text.toString())
        assertEquals(25, some.lossPercent)
        assertEquals("25.0%", some.bd.txtLoss.text.toString())

        // Nine equal pings have no spread, and one lost ping out of ten is 10%.
        val steady = tenthTick(List(9) { 15L }, lost = 0)
        assertEquals(0, steady.jitterMs)
        assertEquals(10, steady.lossPercent)

        // With no answered pings, jitter is 0. Nine lost pings plus the tick's own make 10 of 10,
        // which is 100%.
        val none = tenthTick(emptyList(), lost = 9)
        assertEquals(0, none.jitterMs)
        assertEquals(100, none.lossPercent)
        assertEquals("100.0%", none.bd.txtLoss.text.toString())
    }
}
