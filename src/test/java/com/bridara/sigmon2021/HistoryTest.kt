/*
 * Exercises the history and notification flows end to end against a stub server: the API client,
 * the history tab in HomeActivity, the per-kind detail screens and NotificationActivity. Each test
 * signs up a fresh random user, seeds results by posting JSON directly with OkHttp, and then
 * drives the screens. Helpers read rows only once the RecyclerView has laid them out, and follow
 * row taps to the intent they start. Tests that need the server down, or a fixed notification
 * list, repoint the system property "sigmon.api.url" and restore it in a finally block. The
 * grouping test also swaps the default time zone and restores it in the same block.
 */
package com.bridara.sigmon2021

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bridara.sigmon2021.databinding.ItemHistoryTestBinding
import com.bridara.sigmon2021.models.HistoryRouteTestDetail
import com.bridara.sigmon2021.models.HistoryVideoTest
import com.bridara.sigmon2021.models.HistoryWebTest
import com.bridara.sigmon2021.ui.history.detail.RouteTestHistoryActivity
import com.bridara.sigmon2021.ui.history.detail.SpeedTestHistoryActivity
import com.bridara.sigmon2021.ui.history.detail.video.VideoTestHistoryActivity
import com.bridara.sigmon2021.ui.history.detail.web.WebTestHistoryActivity
import com.bridara.sigmon2021.ui.home.notification.NotificationActivity
import com.bridara.sigmon2021.ui.home.notification.NotificationAdapter
import com.bridara.sigmon2021.ui.home.notification.NotificationItem
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.TimeZone
import com.bridara.sigmon2021.api.RetrofitClient
import com.bridara.sigmon2021.models.Reqister
import com.bridara.sigmon2021.models.SignIn
import com.bridara.sigmon2021.models.SpeedTestPayload
import com.bridara.sigmon2021.preference.SharedPreferenceManager
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class HistoryTest {

    /**
     * Both are getters, so every use asks for RetrofitClient.instance and builds a new
     * SharedPreferenceManager instead of caching one.
     */
    private val api get() = RetrofitClient.instance
    private val preferences get() = SharedPreferenceManager(RuntimeEnvironment.getApplication())

    /**
     * Makes sure the stub server is running before each test.
     */
    @Before
    fun server() {
        TestServer.server
    }

    /** A new user, signed in; the requests go straight to the stub server, not through the app's client. */
    private fun signIn(): String {
        // A random UUID makes each user's name and email unique, so tests never share history or
        // notifications on the one stub server.
        val id = UUID.randomUUID()
        post("api/auth/email/register/", Reqister("History $id", "user-$id@sigmon.test", "081234567890", "Secret#123", true))
        // The login reply is mapped onto LoginResponse and saved. The app's screens take their
        // token from these preferences.
        preferences.saveUserTokenData(Gson().fromJson(post("api/auth/web/login/", SignIn("user-$id@sigmon.test", "Secret#123")), LoginResponse::class.java))
        return "Bearer " + preferences.getUserTokenData()!!.token
    }

    /**
     * Gson serializes whatever body it is given, whether an app model or a plain map. The header
     * is added only when a token is passed, and the whole reply must parse as a JSON object.
     */
    private fun post(path: String, body: Any, token: String? = null): JsonObject {
        val request = Request.Builder().url(TestServer.server.url() + path)
            .post(Gson().toJson(body).toRequestBody("application/json".toMediaType()))
        token?.let { request.header("Authorization", it) }
        return OkHttpClient().newCall(request.build()).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    /** Tests of each kind, as the test screens post them: two speed tests, then a video, a web and a route test. */
    private fun seed(token: String) {
        // Seeding posts five tests in total (two speed, one video, one web, one route), so the
        // notification list later shows five entries under one header.
        post("api/v1/speed-tests", SpeedTestPayload(download = 10.0, upload = 2.0, ping = 20.0), token)
        post("api/v1/speed-tests", SpeedTestPayload(download = 30.0, upload = 4.0, ping = 12.0), token)
        post("api/v1/video-tests", mapOf("downloadRate" to 5.5, "throughputRate" to 1.25, "initialLoadingTime" to 300, "bufferingTotalTime" to 40), token)
        post("api/v1/web-tests", mapOf("websiteData" to mapOf("url" to TestServer.server.url() + "web/"), "loadTime" to 850, "throughput" to 2.5), token)
        // The route id returned by startroute ties together the stop call and the route report
        // that follow.
        val route = post("api/v1/engine/startroute", mapOf("latitude" to -6.2258, "longitude" to 106.8874), token)["id"].asInt
        post("api/v1/engine/stoproute/$route", emptyMap<String, Any>(), token)
        post("api/v1/engine/routetest", mapOf("id" to route, "route" to "$route", "time" to Instant.now().toString(), "mode" to "Download",
            "duration" to "00:01:05", "distance" to 120.5, "average" to 12.25, "operator_name" to "Stub Cell", "connection_name" to "4G",
            "coordinates" to listOf(mapOf("latitude" to -6.2258, "longitude" to 106.8874, "connType" to 3))), token)
    }

    private fun Activity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * Reads the text of the app's custom toast layout. It is null when no toast has been shown.
     */
    private fun toastText() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.toast_text)?.text?.toString()

    /** The list's rows as laid out, each once its holder is there. */
    private fun Activity.rows(list: Int): List<View> {
        val rv = findViewById<RecyclerView>(list)
        val count = rv.adapter?.itemCount ?: 0
        waitFor { (0 until count).all { rv.findViewHolderForAdapterPosition(it) != null } }
        return (0 until count).map { rv.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    /** Taps the row and returns the screen it started, with its intent. */
    private fun Activity.open(row: View): Intent {
        row.performClick()
        var next: Intent? = null
        waitFor { shadowOf(this).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    /**
     * Opens HomeActivity, switches to the history tab, and waits until its list has an adapter.
     */
    private fun historyTab(): HomeActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<View>(R.id.navigation_history).performClick()
        waitFor { home.findViewById<RecyclerView>(R.id.rvHistories)?.adapter != null }
        return home
    }

    /** Taps one kind's tab and waits for its list. */
    private fun HomeActivity.kind(tab: Int): List<View> {
        val before = findViewById<RecyclerView>(R.id.rvHistories).adapter
        findViewById<View>(tab).performClick()
        waitFor { findViewById<RecyclerView>(R.id.rvHistories).adapter !== before }
        return rows(R.id.rvHistories)
    }

    @Test
    fun postedTestsAreTheHistoryNewestFirstAndOneNotificationEachUntilDeleted() {
        val token = signIn()
        api.postSpeedTestAuth(token, SpeedTestPayload(download = 10.0, upload = 2.0)).execute()
        // A short pause gives the two posts different creation times, so "newest first" has a
        // fixed answer.
        Thread.sleep(5)
        api.postSpeedTestAuth(token, SpeedTestPayload(download = 30.0, upload = 4.0)).execute()

        val history = runBlocking { api.getHistorySpeedTest(token) }.body()!!.data
        // The history comes back newest first, 30.0 and then 10.0.
        assertEquals(listOf(30.0, 10.0), history.map { it.download })
        // history[1] is therefore the older test, with download 10.0.
        assertEquals(10.0, runBlocking { api.getSpeedTestDetail(token, history[1].id.toString()) }.body()!!.download, 0.0)
        // An id with no matching test answers 404.
        assertEquals(404, runBlocking { api.getSpeedTestDetail(token, "0") }.code())

        val notes = runBlocking { api.getNotifications(token) }.body()!!.data
        // There is one notification per test, in the same order as the history.
        assertEquals(history.map { it.id }, notes.map { it.test_id })
        assertEquals(listOf("speedtest", "speedtest"), notes.map { it.test_type })
        runBlocking { api.deleteNotifications(token) }
        assertEquals(0, runBlocking { api.getNotifications(token) }.body()!!.data.size)
    }

    @Test
    fun theHistoryTabListsEachKindNewestFirstAndARowOpensItsDetail() {
        seed(signIn())
        val home = historyTab()

        val speed = home.rows(R.id.rvHistories)
        // Speed rows are newest first, with download formatted to two places and ping as a whole
        // number.
        assertEquals(listOf("30.00" to "12", "10.00" to "20"),
            speed.map { ItemHistoryTestBinding.bind(it).let { row -> row.download.text.toString() to row.ping.text.toString() } })
        val speedIntent = home.open(speed[0])
        assertEquals(SpeedTestHistoryActivity::class.java.name, speedIntent.component!!.className)
        val speedScreen = Robolectric.buildActivity(SpeedTestHistoryActivity::class.java, speedIntent).setup().get()
        // The detail screen shows ping with one decimal place and "ms".
        assertEquals(listOf("30.00", "4.00", "12.0ms"), listOf(R.id.download, R.id.upload, R.id.txtPing).map { speedScreen.text(it) })

        // single() also asserts that exactly one video row exists.
        val video = Robolectric.buildActivity(VideoTestHistoryActivity::class.java, home.open(home.kind(R.id.btnVideoTest).single())).setup().get()
        assertEquals("5.50 Mb", video.text(R.id.txtThroughput))

        val web = Robolectric.buildActivity(WebTestHistoryActivity::class.java, home.open(home.kind(R.id.btnWebTest).single())).setup().get()
        assertEquals(TestServer.server.url() + "web/", web.text(R.id.txtWebsite))
        // The web detail's pager ends up with two pages.
        waitFor { web.findViewById<ViewPager2>(R.id.viewPager).adapter?.itemCount == 2 }

        val routeRow = ItemHistoryTestBinding.bind(home.kind(R.id.btnRouteTest).single())
        // A route row shows its mode, and its average goes into the download field.
        assertEquals("Download" to "12.25", routeRow.mode.text.toString() to routeRow.download.text.toString())
        val route = Robolectric.buildActivity(RouteTestHistoryActivity::class.java, home.open(routeRow.root)).setup().get()
        assertEquals(listOf("Download", "Stub Cell", "120.50 m", "00:01:05", "12.25"),
            listOf(R.id.tvTestTitle, R.id.tvNetworkOperator, R.id.txtDistance, R.id.txtDuration, R.id.txtThroughput).map { route.text(it) })
    }

    @Test
    fun aBasicRouteAsTheAppSavesItShowsItsNetworkBand() {
        val token = signIn()
        val route = post("api/v1/engine/startroute", mapOf("latitude" to -6.2258, "longitude" to 106.8874), token)["id"].asInt
        post("api/v1/engine/stoproute/$route", emptyMap<String, Any>(), token)
        // Mode "B", saved without a throughput reading, makes the detail show the network band
        // instead of throughput.
        post("api/v1/engine/routetest", mapOf("id" to route, "route" to "$route", "time" to Instant.now().toString(), "mode" to "B",
            "duration" to "00:00:30", "distance" to 40.0, "average" to 3.5, "connection_name" to "4G", "coordinates" to emptyList<Any>()), token)
        val home = historyTab()
        val screen = Robolectric.buildActivity(RouteTestHistoryActivity::class.java, home.open(home.kind(R.id.btnRouteTest).single())).setup().get()
        assertTrue(screen.shown(R.id.layNetworkBand) && !screen.shown(R.id.layThroughput))
        assertEquals("4G", screen.text(R.id.txtNetworkBand))
    }

    @Test
    @Config(qualifiers = "h2000dp")
    fun notificationsListTodaysTestsOpenTheirDetailsAndAreDeleted() {
        val token = signIn()
        seed(token)
        val screen = Robolectric.buildActivity(NotificationActivity::class.java).setup().get()
        val adapter = screen.findViewById<RecyclerView>(R.id.rvNotifications).adapter as NotificationAdapter
        // The expected six entries are the "Today" header plus the five seeded tests.
        waitFor { adapter.currentList.size == 6 }
        assertEquals(NotificationItem.SectionHeader("Today"), adapter.currentList[0])

        val screens = mapOf("speedtest" to SpeedTestHistoryActivity::class.java, "videotest" to VideoTestHistoryActivity::class.java,
            "webtest" to WebTestHistoryActivity::class.java, "routetest" to RouteTestHistoryActivity::class.java)
        val rows = screen.rows(R.id.rvNotifications)
        for (type in screens.keys) {
            // Rows were collected by adapter position, so an index into currentList is also the
            // row's index.
            val position = adapter.currentList.indexOfFirst { (it as? NotificationItem.NotificationDetail)?.notification?.test_type == type }
            val intent = screen.open(rows[position])
            assertEquals(screens[type]!!.name, intent.component!!.className)
            // The "data" parcelable's type depends on which screen opens, and its id must equal
            // the notification's test_id.
            assertEquals((adapter.currentList[position] as NotificationItem.NotificationDetail).notification.test_id,
                when (val data = intent.getParcelableExtra<android.os.Parcelable>("data")) {
                    is SpeedTestPayload -> data.id
                    is HistoryVideoTest -> data.id
                    is HistoryWebTest -> data.id
                    else -> (data as HistoryRouteTestDetail).id
                })
        }

        // Deleting asks for confirmation. After the positive button, the list empties, a toast
        // appears and the server holds no notifications.
        screen.findViewById<View>(R.id.btnDelete).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { screen.shown(R.id.emptyStateLayout) }
        assertEquals("All notifications have been deleted.", toastText())
        assertEquals(0, runBlocking { api.getNotifications(token) }.body()!!.data.size)
    }

    @Test
    fun withNothingYetBothListsShowTheirEmptyState() {
        // A fresh user has no tests, so neither list has anything to show.
        signIn()
        val home = historyTab()
        assertTrue(home.shown(R.id.emptyStateLayout))
        assertEquals(0, home.findViewById<RecyclerView>(R.id.rvHistories).adapter!!.itemCount)

        val notes = Robolectric.buildActivity(NotificationActivity::class.java).setup().get()
        // The empty state is checked only after loading finishes, as signalled by the progress bar
        // being hidden.
        waitFor { notes.findViewById<View>(R.id.progressBar).visibility == View.GONE }
        assertTrue(notes.shown(R.id.emptyStateLayout) && !notes.shown(R.id.rvNotifications))
        assertNull(toastText())
    }

    @Test
    fun withTheServerDownBothListsShowTheirErrorAndStayEmpty() {
        signIn()
        val url = System.getProperty("sigmon.api.url")
        // No stub server answers this address, so every request fails.
        System.setProperty("sigmon.api.url", "http://127.0.0.1:9/")
        try {
            val home = historyTab()
            // A failed history fetch shows a toast and the empty state.
            assertEquals("Failed to fetch history.", toastText())
            assertTrue(home.shown(R.id.emptyStateLayout))

            val notes = Robolectric.buildActivity(NotificationActivity::class.java).setup().get()
            // The notification error toast starts with this fixed text and continues with a
            // detail, so only the prefix is compared.
            waitFor { toastText()?.startsWith("Error fetching notifications") == true }
            assertTrue(notes.shown(R.id.emptyStateLayout) && !notes.shown(R.id.rvNotifications))
        } finally {
            // Restoring the property keeps later tests pointed at the stub server.
            System.setProperty("sigmon.api.url", url)
        }
    }

    /**
     * The notification list's rules: sections Today, Yesterday, then "d MMMM" in the order the server
     * sends them (one section for the same day of different years), each section's notifications in
     * the server's order; a row's time in the device's zone as "dd MMMM yyyy, HH:mm:ss", its label and
     * points by test type (the payload title and no points for another type).
     */
    @Test
    @Config(qualifiers = "h2000dp")
    fun notificationsAreGroupedByDayWithTheirRowFormats() {
        // The old default zone is kept so it can be restored. "Today" and "Yesterday" are computed
        // in the zone now set.
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Jakarta"))
        val today = LocalDate.now(ZoneId.of("Asia/Jakarta"))
        // Builds one notification in the server's shape. Only id 1 is marked new, and created_at
        // is a UTC instant.
        fun note(id: Int, type: String, day: String, time: String) = mapOf("id" to id, "test_id" to id, "test_type" to type,
            "fauthz_id" to 1, "device_id" to "", "device_type" to "android", "fcm_user" to "", "payload_title" to "Title $id",
            "payload_body" to "", "log_error" to null, "is_new" to (id == 1), "created_at" to "${day}T$time.000Z")
        // Notes 2 and 6 fall today and note 1 yesterday. Notes 3 and 4 share a day in different
        // years, and note 5 has a type with no label of its own.
        val sent = listOf(note(1, "speedtest", "${today.minusDays(1)}", "01:00:00"), note(2, "webtest", "$today", "00:30:00"),
            note(3, "videotest", "2024-05-03", "02:00:00"), note(4, "routetest", "2023-05-03", "02:00:00"),
            note(5, "multitest", "2024-01-02", "01:30:00"), note(6, "speedtest", "$today", "00:10:00"))
        // Port 0 takes any free port. Every path gets the same single page of six notifications.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange ->
            val body = Gson().toJson(mapOf("limit" to 6, "page" to 1, "totalCount" to 6, "data" to sent)).toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        val url = System.getProperty("sigmon.api.url")
        System.setProperty("sigmon.api.url", "http://127.0.0.1:${server.address.port}/")
        try {
            // A saved token is needed for the screen to send its request at all.
            preferences.saveUserTokenData(Gson().fromJson("""{"refreshToken":"r","token":"t","tokenExpires":0,"user":{"id":1}}""", LoginResponse::class.java))
            val screen = Robolectric.buildActivity(NotificationActivity::class.java).setup().get()
            val adapter = screen.findViewById<RecyclerView>(R.id.rvNotifications).adapter as NotificationAdapter
            waitFor { adapter.currentList.isNotEmpty() }
            // Today's notes 2 and 6 keep the server's order. Notes 3 and 4 share one "3 May"
            // section even though their years differ.
            assertEquals(listOf("Today", 2, 6, "Yesterday", 1, "3 May", 3, 4, "2 January", 5), adapter.currentList.map {
                when (it) {
                    is NotificationItem.SectionHeader -> it.title
                    is NotificationItem.NotificationDetail -> it.notification.id
                }
            })
            val rows = screen.rows(R.id.rvNotifications).map { row ->
                listOf(R.id.title, R.id.time, R.id.points).mapNotNull { row.findViewById<TextView?>(it)?.text?.toString() }
            }
            // Row 1 is note 2: a web test at 00:30 UTC appears as 07:30 in the UTC+7 zone and is
            // worth 25 points.
            assertEquals(listOf("Web Test", today.format(DateTimeFormatter.ofPattern("dd MMMM yyyy")) + ", 07:30:00", "+25 Points"), rows[1])
            // Row 4 is note 1, whose speed test type gives the label "Speed Test" rather than its
            // payload title.
            assertEquals("Speed Test", rows[4][0])
            // Row 6 is note 3, a video test at 02:00 UTC, shown at 09:00 and worth 100 points.
            assertEquals(listOf("Video Test", "03 May 2024, 09:00:00", "+100 Points"), rows[6])
            // Row 9 is note 5, whose unknown type falls back to the payload title and zero points.
            assertEquals(listOf("Title 5", "02 January 2024, 08:30:00", "+0 Points"), rows[9])
            // Only a new notification has its dot.
            assertEquals(listOf(true, false), listOf(4, 1).map { screen.rows(R.id.rvNotifications)[it].findViewById<View>(R.id.titleDot).visibility == View.VISIBLE })
        } finally {
            System.setProperty("sigmon.api.url", url)
            TimeZone.setDefault(zone)
            // The stub server is stopped only after the property and zone are put back.
            server.stop(0)
        }
    }
}
