/*
 * Runs the video test flow end to end under Robolectric against the stub server: start screen,
 * running test, result screen, detail screen and rating sheet. Before each test, device() fakes
 * the phone with a fixed Android id, a GPS fix, an LTE cell and a connected mobile network, so the
 * values a run records can be checked exactly. runVideoTest walks from the start screen through
 * the run and returns the intent the run hands to the result screen. runUntil drives the main
 * looper clock while feeding the received-bytes counter. The tests check the recorded figures, the
 * save toast, what survives a recreate, and the rating post seen in the log.
 */
package com.bridara.sigmon2021

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.provider.Settings
import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.view.children
import com.bridara.sigmon2021.api.RetrofitClient
import com.bridara.sigmon2021.dialog.LocationBottomSheetDialog
import com.bridara.sigmon2021.dialog.RatingBottomSheetDialog
import com.bridara.sigmon2021.features.videotest.VideoTestActivity
import com.bridara.sigmon2021.features.videotest.VideoTestDetailActivity
import com.bridara.sigmon2021.features.videotest.VideoTestResultActivity
import com.bridara.sigmon2021.models.SignIn
import com.bridara.sigmon2021.models.VideoTestData
import com.bridara.sigmon2021.models.VideoTestResult
import com.bridara.sigmon2021.preference.SharedPreferenceManager
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.CellInfoLteBuilder
import org.robolectric.shadows.CellSignalStrengthLteBuilder
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowTrafficStats
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class VideoTestTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** The device: an Android id, a GPS fix, and an LTE cell of operator 510-10 at -95 dBm. */
    @Before
    fun device() {
        // Reading the server object runs its setup before any screen calls it.
        TestServer.server
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java))
            .simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = -6.2258; longitude = 106.8874 })
        val telephony = shadowOf(app.getSystemService(TelephonyManager::class.java))
        // "51010" is read back as mcc "510" and mnc "10" in the recorded data.
        telephony.setNetworkOperator("51010")
        telephony.setAllCellInfo(listOf(CellInfoLteBuilder.newBuilder()
            .setCellSignalStrength(CellSignalStrengthLteBuilder.newBuilder().setRsrp(-95).build()).build()))
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED))
    }

    /**
     * Moves the main looper's clock on a quarter second at a time until the condition holds. The
     * device's received-bytes counter follows the bytes the stub server has sent, as a phone's would,
     * unless the test sets it itself (traffic = null).
     */
    private fun runUntil(traffic: (() -> Long)? = { TestServer.server.bytesSent() }, condition: () -> Boolean) {
        // At most 600 passes of 250 ms of looper time each, about 150 s of simulated time. The 5
        // ms real sleep per pass lets off-thread work progress.
        repeat(600) {
            // Sets the counter before each check, so a condition that reads the run's figures sees
            // the bytes received so far.
            traffic?.let { ShadowTrafficStats.setTotalRxBytes(it().toInt()) }
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            Thread.sleep(5)
        }
        throw AssertionError("timed out")
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()
    private fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T = Robolectric.buildActivity(type, intent).setup().get()
    private fun toastText() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.toast_text)?.text?.toString()

    private fun signIn() {
        val body = runBlocking { RetrofitClient.instance.signin(SignIn("demo@sigmon.test", "Demo#2021")) }.body()!!.string()
        SharedPreferenceManager(app).saveUserTokenData(Gson().fromJson(body, LoginResponse::class.java))
    }

    /** From the start screen to the running test, until it hands its result to the result screen. */
    private fun runVideoTest(traffic: ((Activity) -> Long)? = { TestServer.server.bytesSent() }): Intent {
        // The explore start screen, which shares its simple name with the run screen built below.
        val startScreen = start(com.bridara.sigmon2021.ui.explore.videotest.VideoTestActivity::class.java)
        // tvVideo fills once the start screen has its video setting, so Start is only pressed
        // after that.
        runUntil { startScreen.text(R.id.tvVideo).isNotEmpty() }
        startScreen.click(R.id.imgStart)
        val run = start(VideoTestActivity::class.java, shadowOf(startScreen).nextStartedActivity)
        var result: Intent? = null
        // Adapts the activity-aware traffic callback into the no-argument form runUntil takes;
        // null passes through so the counter is left alone. The loop ends when the run starts the
        // result screen.
        runUntil(traffic?.let { { it(run) } }) { shadowOf(run).nextStartedActivity?.also { result = it } != null }
        return result!!
    }

    @Test
    fun aSignedInTestPlaysTheSetVideoAndIsSavedWithPointsThenShownInDetail() {
        signIn()
        // Taken before the run, so the byte count below covers only what the server sent during
        // this test.
        val sentBefore = TestServer.server.bytesSent()
        val next = runVideoTest()
        val data = next.getParcelableExtra<VideoTestData>("video_test_data")!!
        assertEquals("qwyU48ti6M4", data.videoUrl)
        assertTrue(data.bufferingTotalTime > 0)
        // What the player fetched while playing: more than a second of the 2 Mbit/s video, less than all it fetched.
        assertTrue(data.downloadRate > 250_000 / 1048576.0)
        assertTrue(data.downloadRate <= (TestServer.server.bytesSent() - sentBefore) / 1048576.0)
        // Network type, status, level, mcc, mnc and ISP all come from the device faked in device()
        // and from the stub server's reply.
        assertEquals(listOf(4, 4, -95, "510", "10", "Stub server"), listOf(data.networktypeid, data.status, data.level, data.mcc, data.mnc, data.ISP))
        assertEquals(-6.2258, data.latitude, 0.0)

        val resultScreen = Robolectric.buildActivity(VideoTestResultActivity::class.java, next).setup()
        var result = resultScreen.get()
        assertEquals("${data.initialLoadingTime} ms", result.text(R.id.initialLoading))
        assertEquals("${data.bufferingTotalTime} ms", result.text(R.id.bufferingTotalTime))
        // The result screen shows the rate with two decimals, in the same format as here.
        assertEquals(String.format("%.2f Mb", data.downloadRate), result.text(R.id.dataUsage))
        // A signed-in save earns points, so the toast adds "+100 points".
        runUntil { toastText() == "Video test data saved!\n+100 points" }
        // Turned, the screen keeps the saved result and posts it no more.
        val toasts = ShadowToast.shownToastCount()
        resultScreen.recreate()
        result = resultScreen.get()
        // Twenty idles with short sleeps give any second save time to post its toast; the count
        // must stay unchanged.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }
        assertEquals(toasts, ShadowToast.shownToastCount())

        result.click(R.id.layDetail)
        val detailIntent = shadowOf(result).nextStartedActivity
        val saved = detailIntent.getParcelableExtra<VideoTestResult>("video_test_result")!!
        // The saved result stores downloadRate as its throughput.
        assertEquals(data.downloadRate, saved.throughput, 0.0)
        val detail = start(VideoTestDetailActivity::class.java, detailIntent)
        assertEquals("${data.bufferingTotalTime} ms", detail.text(R.id.txtBufferingTotalTime))
        runUntil { detail.videoTestHistoryList.any { it.id == saved.id } }
        // The history's first entry is this run.
        assertEquals(data.downloadRate, detail.videoTestHistoryList.first().throughput, 0.0)

        detail.click(R.id.maps)
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = detail.supportFragmentManager.findFragmentByTag("LocationBottomSheet") as LocationBottomSheetDialog
        assertEquals("-6.2258", sheet.requireView().findViewById<TextView>(R.id.txtLat).text)

        detail.click(R.id.imgBack)
        assertEquals(HomeActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)

        // The back key asks for a rating too; turned then, the screen gets the sheet back, which rates for the user.
        result.onBackPressed()
        // Back does not close the screen; it first asks for a rating.
        assertFalse(result.isFinishing)
        resultScreen.recreate()
        result = resultScreen.get()
        shadowOf(Looper.getMainLooper()).idle()
        // After the recreate the fragment manager restores the rating sheet, and exactly one is
        // present.
        val rating = result.supportFragmentManager.fragments.filterIsInstance<RatingBottomSheetDialog>().single()
        val bar = (rating.requireView() as ViewGroup).children.filterIsInstance<RatingBar>().first()
        bar.onRatingBarChangeListener.onRatingChanged(bar, 5f, true)
        runUntil { ShadowLog.getLogsForTag("LOG_INFO::Rating").any { it.msg.startsWith("Rating sent") } }
        // A signed-in rating carries the user's id in rating_fauthz.
        assertTrue(ShadowLog.getLogsForTag("LOG_INFO::Rating").last().msg.contains("rating_fauthz=${SharedPreferenceManager(app).userTokenData!!.user.id},"))

        result.click(R.id.layRestart)
        assertEquals(VideoTestActivity::class.java.name, shadowOf(result).nextStartedActivity.component!!.className)
    }

    @Test
    fun aGuestTestIsSavedWithoutPointsAndTheRatingSheetComesOnceAndPostsTheRating() {
        val result = start(VideoTestResultActivity::class.java, runVideoTest())
        // A guest save gets the plain toast, without points.
        runUntil { toastText() == "Video test data saved!" }

        result.click(R.id.imgBack)
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = result.supportFragmentManager.fragments.filterIsInstance<RatingBottomSheetDialog>().single()
        assertFalse(result.isFinishing)
        // Shown once: back again closes the screen instead of asking again.
        result.click(R.id.imgBack)
        shadowOf(Looper.getMainLooper()).idle()
        // The second back press adds no sheet and finishes the screen.
        assertEquals(1, result.supportFragmentManager.fragments.filterIsInstance<RatingBottomSheetDialog>().size)
        assertTrue(result.isFinishing)

        val bar = (sheet.requireView() as ViewGroup).children.filterIsInstance<RatingBar>().first()
        // The bar is set, and its listener is then called directly as a user's change would call
        // it.
        bar.rating = 4f
        bar.onRatingBarChangeListener.onRatingChanged(bar, 4f, true)
        runUntil { ShadowLog.getLogsForTag("LOG_INFO::Rating").any { it.msg.startsWith("Rating sent") } }
        // A guest's rating_fauthz is 0, and the ISP and organization fields are the stub server's
        // answers; 201 is the server's reply code.
        assertEquals("Rating sent: 201 Rating(rating_fauthz=0, rating_isp=Loopback, rating_org=Stub server, rating_value=4)",
            ShadowLog.getLogsForTag("LOG_INFO::Rating").last().msg)
    }

    @Test
    fun withTheServerDownTheTestEndsInTheSaveError() {
        val url = System.getProperty("sigmon.api.url")
        // Both addresses point at a local port with no API, so every call fails.
        System.setProperty("sigmon.api.url", "http://127.0.0.1:9/")
        System.setProperty("sigmon.isp.url", "http://127.0.0.1:9/")
        try {
            // traffic = null leaves the counter untouched, since the server sends nothing here.
            val next = runVideoTest(traffic = null)
            val data = next.getParcelableExtra<VideoTestData>("video_test_data")!!
            // No setting came: the built-in video, which nothing played.
            assertEquals("qwyU48ti6M4", data.videoUrl)
            // Nothing played, so buffering and data used are zero, and with no ISP reply the ISP
            // stays null.
            assertEquals(listOf(0, 0.0, null), listOf(data.bufferingTotalTime, data.downloadRate, data.ISP))
            start(VideoTestResultActivity::class.java, next)
            // Waits on a plain toast, so getTextOfLatestToast is used rather than toastText.
            runUntil(null) { ShadowToast.getTextOfLatestToast() == "Error occurred while saving video test data" }
        } finally {
            System.setProperty("sigmon.api.url", url)
            System.setProperty("sigmon.isp.url", url)
        }
    }

    @Test
    fun theFiguresFollowTheirRules() {
        // Data used counts the bytes received from the start of playing, in MiB rounded to four places.
        val data = runVideoTest { run -> if (run.text(R.id.bufferingTotalTime).isEmpty()) 1_000L else 5_001_000L }
            .getParcelableExtra<VideoTestData>("video_test_data")!!
        assertEquals(listOf(4.7684, 0.0), listOf(data.downloadRate, data.throughputRate))
        // At two decimals the same 4.7684 shows as 4.77.
        assertEquals("4.77 Mb", start(VideoTestResultActivity::class.java, Intent().putExtra("video_test_data", data)).text(R.id.dataUsage))

        val run = start(VideoTestActivity::class.java)
        // The video id is the v= of a youtube.com watch address; other forms give none.
        assertEquals("qwyU48ti6M4", run.getYouTubeVideoId("https://www.youtube.com/watch?v=qwyU48ti6M4&t=5"))
        // Short youtu.be links have no v= parameter, so they give null.
        assertNull(run.getYouTubeVideoId("https://youtu.be/qwyU48ti6M4"))
    }
}
