/*
 * Checks the history detail screen and the RF parameter screen in Robolectric against a stub
 * server and the app's local database. Most tests post results straight to the server with OkHttp,
 * write the chosen test into the default preferences, and then build HistoryDetailActivity, which
 * loads the rows and draws them as bar charts. Because the activity's loading is asynchronous,
 * bars() and waitFor poll until the chart holds the expected entries. The main looper is drained
 * by idle() after taps, so posted UI work has run before any assertion. The local tables survive
 * between tests, so every screen test empties them first.
 */
package com.bridara.sigmon2021

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.View
import com.bridara.sigmon2021.features.history.activity.HistoryDetailActivity
import com.bridara.sigmon2021.features.history.details.DetailRouteTestHitoryFragment
import com.bridara.sigmon2021.features.history.details.DetailSpeedTestHistoryFragment
import com.bridara.sigmon2021.features.history.details.DetailVideoTestHistoryFragment
import com.bridara.sigmon2021.features.history.details.DetailWebTestHistoryFragment
import com.bridara.sigmon2021.features.rfparams.RFParamActivity
import com.bridara.sigmon2021.models.report.SpeedReport
import com.bridara.sigmon2021.models.report.VideoReport
import com.bridara.sigmon2021.models.report.WebReport
import com.bridara.sigmon2021.preference.SharedPreferenceManager
import com.bridara.sigmon2021.utils.DatabaseHelper
import com.bridara.sigmon2021.dialogs.DialogBottomMap
import com.bridara.sigmon2021.dialogs.DialogOption
import com.bridara.sigmon2021.ui.home.notification.NotificationActivity
import org.robolectric.shadows.ShadowDialog
import com.github.mikephil.charting.charts.BarChart
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import android.preference.PreferenceManager
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class HistoryDetailRfTest {

    /**
     * The Robolectric application, whose shadowed system services (telephony, location,
     * permissions) the tests configure before building an activity.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs every task queued on the main looper, so that posted UI work has finished before the
     * next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * RFParamActivity reads this SIM state on creation: READY lets it show the readings, and
     * ABSENT makes it finish at once, as rfParamClosesWithoutSim checks.
     */
    private fun simReady(ready: Boolean) {
        val telephony = app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        shadowOf(telephony).setSimState(if (ready) TelephonyManager.SIM_STATE_READY else TelephonyManager.SIM_STATE_ABSENT)
    }

    /**
     * These are the extras the RF screen displays, and they come back in the assertions: level -95
     * becomes tvRSRP "-95", quality -11 becomes tvRSRQ "-11", and eNB 12345 becomes tveNB. No CQI
     * extra is given.
     */
    private fun rfIntent() = Intent(app, RFParamActivity::class.java)
        .putExtra("connType", 4).putExtra("stateService", "In Service").putExtra("operator", "Telkomsel")
        .putExtra("mcc", "510").putExtra("mnc", "10").putExtra("networkTypeName", "LTE")
        .putExtra("level", -95).putExtra("quality", -11).putExtra("eNB", 12345).putExtra("lcid", 7)
        .putExtra("tac", 100).putExtra("pci", 200).putExtra("snr", 12.5)

    @Test
    fun rfParamShowsTheReadingsAndTheHistory() {
        // Permission, provider and a simulated fix are all set before the activity is built, so
        // the location fields already hold this reading when they are checked.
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
        // The intent carries no CQI value, so the field keeps its placeholder.
        assertEquals("--", activity.tvCQI!!.text.toString())
        assertEquals(View.GONE, activity.layoutNSA!!.visibility)
        // The signal list holds at least the current reading.
        assertTrue(activity.signalAdapter.itemCount >= 1)
        assertEquals("-6.2", activity.tvLatitude!!.text.toString())
        assertEquals("106.8", activity.tvLongtitude!!.text.toString())
        // The fix's altitude of 12.0 appears rounded to whole metres with a unit, "12 m".
        assertEquals("12 m", activity.tvAltitude!!.text.toString())
    }

    /**
     * TestServer.server is read only so the stub server is ready before signedIn() uses it. The
     * saved token data is what the activity reads, and the returned "Bearer …" string is the
     * Authorization header for post().
     */
    private fun signIn(): String {
        TestServer.server
        return "Bearer " + signedIn().also { SharedPreferenceManager(app).saveUserTokenData(it) }.token
    }

    /**
     * Sends JSON synchronously and parses the whole reply as one JSON object. `use` closes the
     * response, and a body that is not a JSON object throws.
     */
    private fun post(token: String, path: String, json: String): JsonObject {
        val request = Request.Builder().url(TestServer.server.url() + path).header("Authorization", token)
            .post(json.toRequestBody("application/json".toMediaType())).build()
        OkHttpClient().newCall(request).execute().use { return JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    /** A server time in the local tables' form. */
    private fun local(time: JsonObject) = LocalDateTime.ofInstant(Instant.parse(time["time"].asString), ZoneId.systemDefault())
        .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))

    /** Opens the history detail as its caller does: the title and the chosen test in the preferences, then the Intent. */
    /** The local database outlives a test (its helper is a singleton): each screen test starts with it empty. */
    private fun clearTables() {
        // Deletes every row from the three result tables, so the only rows present are the ones
        // the activity loads during this test.
        for (table in listOf("speed", "video", "web")) DatabaseHelper.getInstance(app).writableDatabase.delete(table, null, null)
    }

    /**
     * Sets the title plus any extra keys, then builds the activity. The value's type picks the
     * setter: 15L goes through putLong, 3.5f through putFloat, and the string "30.00" stays a
     * string.
     */
    private fun openDetail(title: String, vararg values: Pair<String, Any>): HistoryDetailActivity {
        clearTables()
        val editor = PreferenceManager.getDefaultSharedPreferences(app).edit().putString("key_history_title", title)
        for ((k, v) in values) when (v) {
            is Long -> editor.putLong(k, v)
            is Float -> editor.putFloat(k, v)
            else -> editor.putString(k, v.toString())
        }
        // commit() writes synchronously, so the preferences are on disk before the activity reads
        // them during setup().
        editor.commit()
        // The controller is kept so that a test can later recreate the same activity.
        controller = Robolectric.buildActivity(HistoryDetailActivity::class.java, Intent(app, HistoryDetailActivity::class.java)).setup()
        return controller.get()
    }

    /**
     * Set only by openDetail(). Using it before that call throws.
     */
    private lateinit var controller: ActivityController<HistoryDetailActivity>

    /** A tap; the looper then runs ButterKnife's re-enabling of clicks (its debouncing is app-wide). */
    private fun click(view: View) {
        view.performClick()
        idle()
    }

    /**
     * The chart fills asynchronously, so this waits until it has at least `count` y-values and
     * then returns them in chart order. A null chart throws.
     */
    private fun bars(chart: BarChart?, count: Int): List<Float> {
        waitFor { (chart!!.data?.dataSet?.yVals?.size ?: 0) >= count }
        return chart!!.data.dataSet.yVals.map { it.`val` }
    }

    @Test
    fun historyDetailShowsAStoredSpeedTest() {
        val token = signIn()
        post(token, "api/v1/speed-tests", "{\"download\":12.5,\"upload\":3.5,\"ping\":20}")
        // The second test gets a later stored second than the first, so the two rows sort apart.
        Thread.sleep(1000) // the local tables keep times to the second
        val chosen = post(token, "api/v1/speed-tests", "{\"download\":30,\"upload\":6,\"ping\":15,\"latitude\":-6.2,\"longitude\":106.8}")
        // The preferences name the second, later test as the chosen one.
        val activity = openDetail("Speed Test", "key_speed_history_date" to local(chosen), "key_speed_history_download" to "30.00",
            "key_speed_history_ping" to 15L, "key_history_lat" to "-6.2", "key_history_lon" to "106.8")
        val detail = activity.supportFragmentManager.findFragmentById(R.id.container) as DetailSpeedTestHistoryFragment
        // Bars run oldest first (12.5 then 30), so the chosen, newer test sits at index 1, which
        // both the fragment and the chart report.
        assertEquals(listOf(12.5f, 30f), bars(detail.barChart, 2))
        assertEquals("Speed Test", activity.tvTitle!!.text.toString())
        assertEquals("30.00", detail.tvDownload!!.text.toString())
        assertEquals("Ping 15 ms", detail.tvPing!!.text.toString())
        assertEquals(1, detail.selectedIndex)
        assertEquals(1, detail.barChart!!.selectedIndex)
        // The upload button swaps the bars to each test's upload values, 3.5 and 6.
        click(detail.btnUpload!!)
        assertEquals(listOf(3.5f, 6f), bars(detail.barChart, 2))
        click(detail.tvSeeMap!!)
        idle()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("DialogBottomMap") != null)
        // Turned, the screen brings the sheet back with its place.
        controller.recreate()
        idle()
        val sheet = controller.get().supportFragmentManager.findFragmentByTag("DialogBottomMap") as DialogBottomMap
        assertEquals("-6.2", sheet.tvLat!!.text.toString())
    }

    @Test
    fun historyDetailShowsAStoredVideoTest() {
        val token = signIn()
        // Here the chosen test is the first one posted, so its bar, 900, comes first and the
        // selected index is 0.
        val chosen = post(token, "api/v1/video-tests", "{\"networktypeid\":4,\"status\":4,\"downloadRate\":3.5,\"initialLoadingTime\":900,\"bufferingTotalTime\":200}")
        Thread.sleep(1000)
        post(token, "api/v1/video-tests", "{\"networktypeid\":4,\"status\":4,\"downloadRate\":5.0,\"initialLoadingTime\":400,\"bufferingTotalTime\":0}")
        val activity = openDetail("Video Test", "key_video_history_date" to local(chosen), "key_video_initial_buffering" to 900L,
            "key_video_history_thoughput" to 3.5f)
        val detail = activity.supportFragmentManager.findFragmentById(R.id.container) as DetailVideoTestHistoryFragment
        assertEquals(listOf(900f, 400f), bars(detail.barChart, 2))
        assertEquals("900", detail.tvInitBuffering!!.text.toString())
        assertEquals("3.50", detail.tvThroughput!!.text.toString())
        assertEquals(0, detail.selectedIndex)
        click(detail.btnThroughput!!)
        // The throughput button redraws the bars from downloadRate, 3.5 and 5.0.
        assertEquals(listOf(3.5f, 5f), bars(detail.barChart, 2))
    }

    @Test
    fun historyDetailShowsAStoredWebTest() {
        val token = signIn()
        val chosen = post(token, "api/v1/web-tests", "{\"websiteData\":{\"url\":\"http://127.0.0.1/web/a\"},\"loadTime\":1234,\"throughput\":2.5}")
        val activity = openDetail("Web Test", "key_web_history_date" to local(chosen), "key_web_history_url" to "http://127.0.0.1/web/a",
            "key_web_history_loading_time" to 1234L)
        val detail = activity.supportFragmentManager.findFragmentById(R.id.container) as DetailWebTestHistoryFragment
        // A loadTime of 1234 appears divided by 1000 and rounded to two places, 1.23, both as the
        // bar and in tvLoading.
        assertEquals(listOf(1.23f), bars(detail.barChart, 1))
        assertEquals("http://127.0.0.1/web/a", detail.tvSite!!.text.toString())
        assertEquals("1.23", detail.tvLoading!!.text.toString())
        click(detail.btnThroughput!!)
        assertEquals(listOf(2.5f), bars(detail.barChart, 1))
    }

    @Test
    fun historyDetailShowsARouteTest() {
        val token = signIn()
        // Each route is started, stopped and then reported with four coordinates, once with
        // average 5.0 and once with 8.25, so the chart gets two bars.
        for ((time, average) in listOf("2026-03-05T07:00:00Z" to 5.0, "2026-03-06T07:00:00Z" to 8.25)) {
            val id = post(token, "api/v1/engine/startroute", "{\"latitude\":-6.2,\"longitude\":106.8}")["id"].asInt
            post(token, "api/v1/engine/stoproute/$id", "{}")
            post(token, "api/v1/engine/routetest", "{\"route\":\"$id\",\"time\":\"$time\",\"duration\":\"00:10:00\",\"distance\":1.5," +
                "\"average\":$average,\"ipAddress\":\"127.0.0.1\",\"isp\":\"Loopback\",\"latitude\":-6.2,\"longitude\":106.8," +
                "\"coordinates\":[{\"latitude\":-6.2,\"longitude\":106.8,\"connType\":4},{\"latitude\":-6.3,\"longitude\":106.8,\"connType\":4}," +
                "{\"latitude\":-6.4,\"longitude\":106.8,\"connType\":3},{\"latitude\":-6.5,\"longitude\":106.8,\"connType\":1}]}")
        }
        // The date picks the first route, whose average "5.00" and duration fill the labels.
        val activity = openDetail("Route Test", "key_route_history_date" to "2026-03-05T07:00:00Z")
        val detail = activity.supportFragmentManager.findFragmentById(R.id.container) as DetailRouteTestHitoryFragment
        assertEquals(listOf(5f, 8.25f), bars(detail.barChart, 2))
        assertEquals("5.00", detail.tvAverage!!.text.toString())
        assertEquals("00:10:00", detail.tvDuration!!.text.toString())
        // Two of the four coordinates share connType 4, which gives 50%. One of the four gives the
        // 25% share.
        assertEquals("50%", detail.tvPercen4G!!.text.toString())
        assertEquals("25%", detail.tvPercenWifi!!.text.toString())
        // The distribution button hides the bar layout and shows the pie in its place.
        click(detail.btnNetDistribut!!)
        assertEquals(View.VISIBLE, detail.layoutPie!!.visibility)
        assertEquals(View.GONE, detail.layoutBar!!.visibility)
    }

    @Test
    fun historyDetailFromANotificationWithoutSignInOffersRetryAndGoesBackToTheNotifications() {
        // No token is saved before the screen opens from a notification, so its first load fails
        // and a retry dialog appears.
        TestServer.server
        clearTables()
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("key_history_title", "Speed Test").commit()
        val activity = Robolectric.buildActivity(HistoryDetailActivity::class.java,
            Intent(app, HistoryDetailActivity::class.java).putExtra("isViaNotif", true)).setup().get()
        waitFor { (ShadowDialog.getLatestDialog() as? DialogOption)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as DialogOption
        assertEquals(app.getString(R.string.InfoFailedToLoad), dialog.tvInfo!!.text.toString())
        // Signing in and posting one test while the dialog is up means the retry finds a single
        // 7.5 bar.
        post(signIn(), "api/v1/speed-tests", "{\"download\":7.5,\"upload\":1.5,\"ping\":30}")
        click(dialog.btnYes!!)
        val detail = activity.supportFragmentManager.findFragmentById(R.id.container) as DetailSpeedTestHistoryFragment
        assertEquals(listOf(7.5f), bars(detail.barChart, 1))

        // Opened through a notification, the back button starts NotificationActivity and finishes
        // this screen.
        click(activity.ivBtnBack!!)
        assertEquals(NotificationActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun localDatabaseKeepsOneRowPerTestOldestFirst() {
        val helper = DatabaseHelper.getInstance(app)
        fun speed(id: Long, time: String, download: Double) = SpeedReport().apply { this.id = id; this.time = time; setDownload(download) }
        // Two speed rows with ids 1 and 2. The row with id 2 has the earlier time.
        helper.save("speed", listOf(speed(1, "2021-03-06 10:00:00", 10.0), speed(2, "2021-03-05 10:00:00", 20.0)))
        // Saving id 1 again replaces its row rather than adding one, so the table ends with two
        // rows and id 1's download becomes 15.0.
        helper.save("speed", listOf(speed(1, "2021-03-06 10:00:00", 15.0)))
        helper.save("video", listOf(VideoReport().apply { id = 3; time = "2021-03-05 10:00:00"; setInitialBuffering(700) }))
        helper.save("web", listOf(WebReport().apply { id = 4; time = "2021-03-05 10:00:00"; setUrl("http://127.0.0.1/web/a") }))
        val db = helper.readableDatabase
        db.query("speed", arrayOf("download", "ack"), null, null, null, null, "time ASC").use { c ->
            val rows = generateSequence { if (c.moveToNext()) c.getDouble(0) to c.getInt(1) else null }.toList()
            // Ordered by time, id 2 (20.0) comes before id 1 (15.0), and both rows keep ack 0.
            assertEquals(listOf(20.0 to 0, 15.0 to 0), rows)
        }
        db.query("video", arrayOf("initial_buffering"), null, null, null, null, null).use { assertTrue(it.moveToNext()); assertEquals(700L, it.getLong(0)) }
        db.query("web", arrayOf("url"), null, null, null, null, null).use { assertTrue(it.moveToNext()); assertEquals("http://127.0.0.1/web/a", it.getString(0)) }
    }

    @Test
    fun rfParamClosesWithoutSim() {
        // With SIM_STATE_ABSENT, setup() alone is enough for the activity to be finishing.
        simReady(false)
        val activity = Robolectric.buildActivity(RFParamActivity::class.java, rfIntent()).setup().get()
        assertTrue(activity.isFinishing)
    }
}
