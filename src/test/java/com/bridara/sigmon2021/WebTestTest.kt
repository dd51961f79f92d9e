package com.bridara.sigmon2021

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.TrafficStats
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.bridara.sigmon2021.api.RetrofitClient
import com.bridara.sigmon2021.features.webtest.ThroughputWebTestFragment
import com.bridara.sigmon2021.features.webtest.TimeWebTestFragment
import com.bridara.sigmon2021.features.webtest.WebTestDetailActivity
import com.bridara.sigmon2021.features.webtest.WebTestResultActivity
import com.bridara.sigmon2021.features.webtest.WebTestSettingActivity
import com.bridara.sigmon2021.models.HistoryWebTest
import com.bridara.sigmon2021.models.WebTestResult
import com.bridara.sigmon2021.models.WebTestSetting
import com.bridara.sigmon2021.preference.SharedPreferenceManager
import com.bridara.sigmon2021.util.formatTimestampToReadableDate
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView
import com.github.aachartmodel.aainfographics.aachartcreator.AAOptions
import com.skydoves.powerspinner.PowerSpinnerView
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
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Resetter
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowTrafficStats
import java.io.IOException
import java.net.InetAddress
import java.net.Socket
import java.net.URI
import java.net.UnknownHostException
import java.util.TimeZone
import com.bridara.sigmon2021.features.webtest.WebTestActivity as RunningWebTest
import com.bridara.sigmon2021.ui.explore.webtest.WebTestActivity as WebTestStart

/**
 * The app's traffic counters by uid, which Robolectric leaves unsupported: the bytes the browser
 * below moves over loopback. The other counters stay Robolectric's. Installed for every test in
 * robolectric.properties.
 */
@Implements(TrafficStats::class)
class ShadowUidTraffic : ShadowTrafficStats() {
    /**
     * Both counters only grow: fetch adds each request's and response's bytes, and
     * timingAndThroughputRules adds to rx directly, so the app sees traffic as differences between
     * readings.
     */
    companion object {
        @Volatile var rx = 0L
        @Volatile var tx = 0L

        /**
         * The uid argument is ignored; every uid reads the same shared counters.
         */
        @JvmStatic @Implementation(methodName = "getUidRxBytes") fun uidRxBytes(uid: Int): Long = rx
        @JvmStatic @Implementation(methodName = "getUidTxBytes") fun uidTxBytes(uid: Int): Long = tx
        @JvmStatic @Resetter fun reset() = restoreDefaults()
    }
}

/**
 * The browser's part, which Robolectric's WebView doesn't play: fetches the page a WebView on the
 * screen was asked for (loopback only; any other host fails as on a device without that network)
 * and reports it to the view's WebViewClient. Used by the tests and the start command.
 */
object WebBrowser {
    /** False when no WebView on the screen was asked for a page. */
    fun play(activity: Activity): Boolean {
        // Walks the screen's views depth first in child order and takes the first WebView whose
        // shadow recorded a loaded URL; returning false lets callers assert that a page was
        // requested at all.
        val view = webViews(activity.window.decorView).firstOrNull { shadowOf(it).lastLoadedUrl != null } ?: return false
        val url = shadowOf(view).lastLoadedUrl
        val client = shadowOf(view).webViewClient
        // The callbacks follow a real page load: onPageStarted, then onReceivedError only if the
        // fetch threw, then onPageFinished in both cases, so the app's end-of-page handling runs
        // even when the connection fails.
        client.onPageStarted(view, url, null)
        try {
            // URI's constructor throws URISyntaxException, which is not an IOException, so a
            // malformed URL leaves play with an exception instead of an error callback.
            fetch(URI(url))
        } catch (e: IOException) {
            // The four-argument onReceivedError overload is deprecated; every IOException, an
            // unknown host included, is reported as ERROR_CONNECT.
            @Suppress("DEPRECATION")
            client.onReceivedError(view, WebViewClient.ERROR_CONNECT, e.toString(), url)
        }
        client.onPageFinished(view, url)
        return true
    }

    private fun fetch(uri: URI) {
        // Only these two literal hosts pass; any other host throws UnknownHostException, which
        // play turns into the error callback.
        if (uri.host != "127.0.0.1" && uri.host != "localhost") throw UnknownHostException("${uri.host}: only loopback here")
        Socket(InetAddress.getLoopbackAddress(), if (uri.port < 0) 80 else uri.port).use { socket ->
            val path = uri.rawPath.ifEmpty { "/" } + (uri.rawQuery?.let { "?$it" } ?: "")
            // HTTP/1.0 without keep-alive has the server close the connection after one response,
            // which is what ends the read loop below.
            val request = "GET $path HTTP/1.0\r\nHost: ${uri.authority}\r\nUser-Agent: WebView\r\n\r\n".toByteArray()
            socket.getOutputStream().write(request)
            ShadowUidTraffic.tx += request.size
            val buffer = ByteArray(64 * 1024)
            val input = socket.getInputStream()
            // Reads until end of stream and counts every byte, headers included, into rx; the body
            // is neither parsed nor kept, so an error page counts the same as any other page.
            while (true) {
                val n = input.read(buffer)
                if (n < 0) break
                ShadowUidTraffic.rx += n
            }
        }
    }

    /**
     * Collects WebViews depth first in child order and does not look inside a WebView's own
     * children.
     */
    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}

@RunWith(RobolectricTestRunner::class)
class WebTestTest {

    private val server = TestServer.server
    /**
     * These getters run on each access, so every use of preferences builds a new
     * SharedPreferenceManager over the same stored data.
     */
    private val context get() = RuntimeEnvironment.getApplication()
    private val preferences get() = SharedPreferenceManager(context)
    private val locationManager get() = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /**
     * Before each test, both location permissions are granted, GPS is enabled and a fix at
     * -6.2146, 106.8451 is pushed; the tests later check saved.latitude and the map sheet's
     * "-6.2146" against this fix.
     */
    @Before
    fun device() {
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = -6.2146
            longitude = 106.8451
            time = System.currentTimeMillis()
        })
    }

    /**
     * setup() drives the activity through creation to resumed and visible, so its views and
     * listeners are ready to click.
     */
    private fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().get()

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()
    /**
     * Reads the text of the latest toast's custom view at R.id.toast_text; null when no toast was
     * shown or it lacks that view.
     */
    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.toast_text)?.text?.toString()

    /** The next screen this one started, started in its turn. */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> Activity.next(type: Class<T>): T {
        // nextStartedActivity takes the intent off the shadow's queue, and the !! on component
        // fails on an intent that names no class.
        val intent = shadowOf(this).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return start(type, intent)
    }

    /** A site as the server lists it in api/settings/web-test. */
    private fun site(path: String): WebTestSetting =
        RetrofitClient.instance.getWebTestSettings().execute().body()!!.data.first { it.url == server.url() + path }


    /** From the start screen (its saved site): Start, the browser loads the page, the result screen opens. */
    private fun runFromStart(beforePage: (Activity) -> Unit = {}): Pair<Intent, WebTestResultActivity> {
        // The start screen runs whatever site the preferences hold at this point.
        val startScreen = start(WebTestStart::class.java)
        startScreen.click(R.id.imgStart)
        val running = startScreen.next(RunningWebTest::class.java)
        // beforePage runs after the running screen is set up but before the page loads, so a test
        // can delay the page start.
        beforePage(running)
        assertTrue(WebBrowser.play(running))
        assertTrue(running.isFinishing)
        // The intent is peeked first because next consumes it; the peeked copy keeps the extras
        // the tests read.
        val intent = shadowOf(running).peekNextStartedActivity()
        return intent to running.next(WebTestResultActivity::class.java)
    }

    @Test
    fun theSettingListsTheServersSitesAndSavesThePick() {
        // The controller is kept so the start screen can be paused and resumed later to reread the
        // saved site.
        val controller = Robolectric.buildActivity(WebTestStart::class.java).setup()
        val startScreen = controller.get()
        // Before any pick, the start screen shows the url of a default WebTestSetting.
        assertEquals(WebTestSetting().url, startScreen.text(R.id.tvWebsite))
        startScreen.click(R.id.laySetting)
        val setting = startScreen.next(WebTestSettingActivity::class.java)
        // The setting screen loads the site list from the server; the progress bar goes away once
        // it has.
        waitFor { setting.findViewById<View>(R.id.progressBar).visibility == View.GONE }
        val spinner = setting.findViewById<PowerSpinnerView>(R.id.powerSpinner)

        // With no site saved yet, the first pick is saved.
        spinner.selectItemByIndex(1)
        assertEquals(server.url() + "web/news", spinner.text.toString())
        setting.click(R.id.laySave)
        assertTrue(setting.isFinishing)
        assertEquals("New settings Saved", toast())
        assertEquals("Local news portal", preferences.getWebTestData().title)

        // Pausing and resuming lets the start screen reread the site saved by the setting screen.
        controller.pause().resume()
        assertEquals(server.url() + "web/news", startScreen.text(R.id.tvWebsite))

        // The saved site comes preselected, and Save waits for another pick.
        startScreen.click(R.id.laySetting)
        val again = startScreen.next(WebTestSettingActivity::class.java)
        waitFor { again.findViewById<View>(R.id.progressBar).visibility == View.GONE }
        assertEquals(server.url() + "web/news", again.findViewById<PowerSpinnerView>(R.id.powerSpinner).text.toString())
        // With the saved site still preselected and no new pick, Save leaves the setting screen
        // open.
        again.click(R.id.laySave)
        assertFalse(again.isFinishing)
    }

    @Test
    fun aGuestWebTestLoadsTheSiteMeasuresItAndPostsTheResult() {
        // The pick is saved before runFromStart builds the start screen, which reads it from the
        // preferences.
        preferences.setWebTestData(site("web/news"))
        val (handed, result) = runFromStart()

        val dataUsed = handed.getLongExtra("dataUsed", 0)
        val bufferingTime = handed.getLongExtra("bufferingTime", 0)
        assertTrue("$dataUsed bytes", dataUsed > 393216)
        // Throughput must be dataUsed / 1024 / bufferingTime to within 1e-9: for example 409600
        // bytes over a bufferingTime of 2000 gives 0.2.
        assertEquals(dataUsed / 1024.0 / bufferingTime, handed.getDoubleExtra("throughput", 0.0), 1e-9)
        assertEquals(handed.getStringExtra("performanceRate"), result.text(R.id.tvPerformanceRate))
        assertEquals(server.url() + "web/news", result.text(R.id.txtWebsite))
        assertEquals(handed.getStringExtra("networkType"), result.text(R.id.tvNetworkType))
        assertEquals(handed.getStringExtra("networkOperator"), result.text(R.id.tvNetworkOperator))

        // The result is posted in the background; the screen's sending text turns to "Result
        // saved" once the server accepts it.
        waitFor { result.text(R.id.txtSending) == "Result saved" }
        result.click(R.id.layDetail)
        val detail = result.next(WebTestDetailActivity::class.java)
        val saved = detail.intent.getParcelableExtra<WebTestResult>("data")!!
        assertEquals(server.url() + "web/news", saved.websiteData!!.url)
        assertEquals(handed.getLongExtra("loadTime", -1), saved.loadingTime)
        assertEquals(-6.2146, saved.latitude!!, 1e-6)
        // No token is saved in this test, so the saved result carries 0 in fauthz.
        assertEquals(0, saved.fauthz)
        // Without a token the charts hold the result itself.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(saved.id to saved.time), detail.webTestHistoryList.map { it.id to it.time })
        assertEquals(2, detail.findViewById<ViewPager2>(R.id.viewPager).adapter!!.itemCount)
        // A result that lacks the location and the server's fields opens all the same.
        val bare = start(WebTestDetailActivity::class.java, Intent().putExtra("data", WebTestResult(id = 7, time = saved.time)))
        assertEquals(listOf(7), bare.webTestHistoryList.map { it.id })
    }

    @Test
    fun aSignedInTestIsPostedWithTheTokenAndTheDetailChartsTheHistory() {
        // The login's tokens are saved so that both posts below are sent as this user.
        val login = signedIn().also { preferences.saveUserTokenData(it) }
        preferences.setWebTestData(site("web/shop"))
        // Two runs leave two results on the server, so the detail history holds the newest result
        // and the one before it, whose id is one lower.
        val (_, first) = runFromStart()
        waitFor { first.text(R.id.txtSending) == "Result saved" }
        val (_, result) = runFromStart()
        waitFor { result.text(R.id.txtSending) == "Result saved" }

        result.click(R.id.layDetail)
        val detail = result.next(WebTestDetailActivity::class.java)
        val item = detail.intent.getParcelableExtra<WebTestResult>("data")!!
        assertEquals(login.user.id, item.fauthz)
        assertEquals(formatTimestampToReadableDate(item.time), detail.text(R.id.txtDate))
        val pager = detail.findViewById<ViewPager2>(R.id.viewPager)
        waitFor { pager.adapter?.itemCount == 2 }
        assertEquals(listOf(item.id, item.id!! - 1), detail.webTestHistoryList.map { it.id })
        // The throughput tab moves the pager to its second page.
        detail.click(R.id.tabThroughput)
        assertEquals(1, pager.currentItem)
        detail.click(R.id.maps)
        // The map button adds a bottom sheet tagged "LocationBottomSheet"; idling lets that
        // fragment transaction finish before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = (detail as FragmentActivity).supportFragmentManager.findFragmentByTag("LocationBottomSheet")!!
        assertEquals("-6.2146", sheet.requireView().findViewById<TextView>(R.id.txtLat).text.toString())
    }

    @Test
    fun aFailedSiteEndsTheTestAsAnyPageAndAFailedServerInTheScreensMessages() {
        // The live URL is kept so the finally block can point the app back at the running server.
        val live = server.url()
        // The app's first request in this test goes to a port nothing listens on.
        System.setProperty("sigmon.api.url", "http://127.0.0.1:9/")
        try {
            val setting = start(WebTestSettingActivity::class.java)
            waitFor { setting.findViewById<View>(R.id.progressBar).visibility == View.GONE }
            // The setting screen's list request fails and shows this toast.
            assertEquals("Unable to connect to server!", toast())

            // A page that isn't there: the browser gets the error page, and the test ends as on any page.
            preferences.setWebTestData(WebTestSetting(url = live + "web/missing"))
            val (handed, result) = runFromStart()
            assertTrue(handed.getLongExtra("dataUsed", 0) > 0)
            // The result post fails here, and the screen shows "Result not saved" with the same
            // toast.
            waitFor { result.text(R.id.txtSending) == "Result not saved" }
            assertEquals("Unable to connect to server!", toast())
        } finally {
            // Restored in finally because the property is JVM-wide and later tests need the live
            // server.
            System.setProperty("sigmon.api.url", live)
        }
    }

    @Test
    fun timingAndThroughputRules() {
        preferences.setWebTestData(site("web/news"))
        // Load time runs from the running screen's creation to the page start: 3 to 5 s is Good.
        ShadowUidTraffic.rx += 10_000_000 // traffic before the page starts isn't the page's
        val (slow, _) = runFromStart { running ->
            val created = RunningWebTest::class.java.getDeclaredField("startLoadTime").apply { isAccessible = true }.getLong(running)
            Thread.sleep(maxOf(0, created + 3500 - System.currentTimeMillis()))
        }
        assertTrue(slow.getLongExtra("loadTime", 0) >= 3500)
        // Buffering time is checked to be no shorter than the load time.
        assertTrue(slow.getLongExtra("bufferingTime", 0) >= slow.getLongExtra("loadTime", 0))
        // A load time of at least 3500 ms falls in the 3 to 5 s band, which rates "Good".
        assertEquals("Good", slow.getStringExtra("performanceRate"))
        assertTrue(slow.getLongExtra("dataUsed", 0) in 393216..500_000)

        // Stopped by the user: the finished page hands on no result.
        val startScreen = start(WebTestStart::class.java)
        startScreen.click(R.id.imgStart)
        val running = startScreen.next(RunningWebTest::class.java)
        running.click(R.id.layStop)
        // play still runs the page callbacks after Stop; its return value is not checked here.
        WebBrowser.play(running)
        assertNull(shadowOf(running).nextStartedActivity)
        assertEquals("Stopped", running.text(R.id.tvStop))
    }

    @Suppress("UNCHECKED_CAST")
    private fun chart(fragment: Fragment): AAOptions {
        val host = start(FragmentActivity::class.java)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val view = (fragment.view as ViewGroup).let { root -> findChart(root) }
        return AAChartView::class.java.getDeclaredField("options").apply { isAccessible = true }.get(view) as AAOptions
    }

    private fun findChart(view: View): AAChartView? = when (view) {
        is AAChartView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findChart(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Only id, the time (passed twice), throughput and latency vary between calls; every other
     * argument is the same fixed filler.
     */
    private fun history(id: Int, time: String, latency: Long, throughput: String) = HistoryWebTest(
        id, "Operator", 0, time, "http://127.0.0.1/web/news", throughput, latency, 0.0, 0.0, 0, 0, 0, 0, "", "", "", "", 1,
        null, null, null, null, null, null, null, null, 0, null, null, null, null, 0, 0, 1, "", null, null, time
    )

    @Test
    fun theHistoryIsGroupedByTheDevicesDayWithTheCurrentResultsDayAlwaysShown() {
        val zone = TimeZone.getDefault()
        // The JVM-wide default zone drives the day grouping, so it is fixed to UTC+7 here and
        // restored in finally.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Jakarta")) // UTC+7
        try {
            // In Jakarta, 10:00Z on 1 March stays on 1 March, while 18:30Z on 1 March and 03:00Z
            // on 2 March both fall on 2 March, so there are two day categories.
            val list = listOf(
                history(1, "2024-03-01T10:00:00.000Z", 800, "0.5"),
                history(2, "2024-03-01T18:30:00.000Z", 1200, "0.25"), // 2 March in Jakarta
                history(3, "2024-03-02T03:00:00.000Z", 400, "1.5")
            )
            val current = WebTestResult(id = 3, time = "2024-03-02T03:00:00.000Z", loadingTime = 400)
            val time = chart(TimeWebTestFragment.newInstance(current, list)).model
            assertEquals(listOf("2024-03-01", "2024-03-02"), time.categories.toList())
            // The current result's series is named by its local time, 03:00Z shown as 10:00 in
            // Jakarta, followed by " (Now)".
            assertEquals("02/03/2024, 10:00:00 (Now)", time.series.last().name)
            assertEquals(listOf(0.0, 400.0), time.series.last().data.toList())
            // History entry 3 has the current result's id, so only entries 1 and 2 get series of
            // their own, each holding its latency in its own day's slot and 0 elsewhere.
            assertEquals(listOf(listOf(800.0, 0.0), listOf(0.0, 1200.0)), time.series.dropLast(1).map { it.data.toList() })
            assertEquals("02 March 2024, 10:00:00", current.get_time)

            // A result from a day the history doesn't hold yet still gets its own day.
            val later = WebTestResult(id = 9, time = "2024-03-04T20:00:00.000Z", loadingTime = 300)
            val throughput = chart(ThroughputWebTestFragment.newInstance(later, list)).model
            assertEquals(listOf("2024-03-01", "2024-03-02", "2024-03-05"), throughput.categories.toList())
            assertEquals(listOf(0.0, 0.0, 0.0), throughput.series.last().data.toList())
            assertEquals(listOf(0.0, 1.5, 0.0), throughput.series[1].data.toList())
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
