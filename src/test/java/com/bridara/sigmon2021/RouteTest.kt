/*
 * Runs the route-test screens under Robolectric with a simulated GPS and a faked network operator.
 * The shared TestServer stands in for both the API and the speed-test host. Each test signs in
 * first, then feeds fixes through fix() and advances the main looper with runUntil while the
 * measurement runs on other threads. What a route reports is checked on the server through
 * TestServer's routes() and routeResults(), and on the screen through its views and its viewModel
 * flows. device() runs before every test, so the view model, location and speed-test settings all
 * belong to that test's application.
 */
package com.bridara.sigmon2021

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.telephony.TelephonyManager
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.bridara.sigmon2021.dialog.RatingBottomSheetDialog
import com.bridara.sigmon2021.features.routetest.RouteFinishActivity
import com.bridara.sigmon2021.features.routetest.RouteStartActivity
import com.bridara.sigmon2021.features.routetest.RouteTestActivity
import com.bridara.sigmon2021.models.SpeedTestSetting
import com.bridara.sigmon2021.preference.SharedPreferenceManager
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowSystem
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.CountDownLatch

@RunWith(RobolectricTestRunner::class)
class RouteTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val preferences get() = SharedPreferenceManager(app)
    private val gps get() = shadowOf(app.getSystemService(LocationManager::class.java))

    @Before
    fun device() {
        // androidx keeps the first AndroidViewModelFactory made in this JVM, and with it that test's application, which every
        // later AndroidViewModel (the route's) would get: the route must run on this test's application, as a device has one.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        val url = TestServer.server.url()
        // Stores a fixed ANDROID_ID for the code under test to read.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Every test starts from the same first fix, and the download route's steps move away from
        // it.
        fix(-6.2000, 106.8000)
        preferences.setSpeedTestData(SpeedTestSetting(1, "Local", url + "speedtest/upload", url.removePrefix("http://") + "speedtest"))
    }

    /** A GPS fix taken now (the device's clock): the provider hands on a fix a request's interval after the last. */
    private fun fix(lat: Double, lng: Double) = gps.simulateLocation(Location(LocationManager.GPS_PROVIDER)
        .apply { latitude = lat; longitude = lng; time = ShadowSystem.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos() })

    /**
     * Polls for at most 60 s of wall time. Each round moves the looper's clock 100 ms but sleeps
     * only 5 ms, so the screen's timers run far faster than real time while background threads
     * still get to run.
     */
    private fun runUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
        }
    }

    /**
     * Saves a fresh account's tokens as sign-in would, and returns its token.
     */
    private fun signIn(): String {
        return signedIn().also { preferences.saveUserTokenData(it) }.token
    }

    /**
     * The map arrives through a callback, which idle() lets run. The lateinit throws if the
     * callback never ran.
     */
    private fun map(activity: Activity): GoogleMap {
        lateinit var map: GoogleMap
        ((activity as androidx.fragment.app.FragmentActivity).supportFragmentManager.findFragmentById(R.id.map_fragment) as SupportMapFragment)
            .getMapAsync { map = it }
        shadowOf(Looper.getMainLooper()).idle()
        return map
    }

    /**
     * Starts RouteStartActivity directly, with the extras RouteTestActivity would give it. setup()
     * takes the activity through resume, so the route starts without any tap.
     */
    private fun routeStart(type: String) = Robolectric.buildActivity(RouteStartActivity::class.java,
        Intent(app, RouteStartActivity::class.java).putExtra("typeTest", type).putExtra("standByScreen", true)).setup()

    @Test
    fun setupChoosesTheTestAndStandByAndStartsTheRoute() {
        signIn()
        val setup = Robolectric.buildActivity(RouteTestActivity::class.java).setup().get()
        // Markers appear once the location is in, so the test waits for them before choosing a
        // test.
        runUntil { map(setup).markers.isNotEmpty() }
        setup.findViewById<TextView>(R.id.txtDownload).performClick()
        // Stand-by is on from the start, and the switch shows it so.
        assertTrue(setup.findViewById<android.widget.CompoundButton>(R.id.switchCb).isChecked)
        // Close is what starts the route, with the chosen test and stand-by carried in its extras.
        setup.findViewById<TextView>(R.id.btnClose).performClick()
        val start = shadowOf(setup).nextStartedActivity
        assertEquals(RouteStartActivity::class.java.name, start.component!!.className)
        assertEquals("Download", start.getStringExtra("typeTest"))
        assertEquals(true, start.getBooleanExtra("standByScreen", false))
    }

    @Test
    fun theFinishScreenShowsTheRouteOnItsMap() {
        val finish = Robolectric.buildActivity(RouteFinishActivity::class.java).setup().get()
        val map = map(finish)
        shadowOf(Looper.getMainLooper()).idle()
        // Built with no extras, the screen still shows a start marker and an end marker joined by
        // one two-point line.
        assertEquals(listOf("You are here!", "Your destination!"), map.markers.map { it.title })
        assertEquals(2, map.polylines.single().points.size)
    }

    @Test
    fun aDownloadRouteGrowsWithTheFixesMeasuresAndIsSavedOnStop() {
        signIn()
        // MCC and MNC are split from the operator string: the first three digits, then the rest,
        // as the assert on the created route shows.
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setNetworkOperator("51010")
        // The count before starting, so the new route is whatever gets added after it.
        val started = TestServer.server.routes().size
        val screen = routeStart("Download").get()
        runUntil { TestServer.server.routes().size > started }
        val route = TestServer.server.routes().last()
        assertEquals("510" to "10", route.get("mcc").asString to route.get("mnc").asString)
        val text = { id: Int -> screen.findViewById<TextView>(id).text.toString() }
        // Strips the " m" suffix so the label parses as a number of metres.
        val distance = { text(R.id.txtDistance).removeSuffix(" m").toDouble() }

        // Walking north, a fix a second, each 0.001° (about 111 m) further from the start.
        for (step in 1..2) {
            // A second of looper time passes before each fix, so the provider hands the fix on
            // instead of holding it for the request's interval.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            fix(-6.2000 - step * 0.001, 106.8000)
            // Waiting for 100 m per step leaves a margin under what each step adds, so after step
            // 2 the route is over 200 m long.
            runUntil { distance() > step * 100 }
        }
        // The duration is fixed-width HH:MM:SS text, so string order matches time order. A
        // throughput above zero means a download has been measured.
        runUntil { text(R.id.txtDuration) >= "00:00:03" && text(R.id.txtThroughput).toDouble() > 0 }
        // Three points: the first fix and the two steps.
        assertEquals(3, map(screen).polylines.last().points.size)

        screen.findViewById<TextView>(R.id.btnStop).performClick()
        // Stop uploads the result and then clears loading, and both must have happened before the
        // assertions.
        runUntil { TestServer.server.routeResults(route).isNotEmpty() && !screen.viewModel.loading.value }
        assertEquals("stopped", TestServer.server.routes().last().get("status").asString)
        val result = TestServer.server.routeResults(route).single()
        assertEquals("D", result.get("mode").asString)
        // Two steps of about 111 m each make about 222 m.
        assertTrue(result.get("distance").asDouble > 220)
        // The mode letter for a Download route is D.
        assertTrue(result.get("average").asDouble > 0 && result.get("usage").asDouble > 0)
        assertTrue(result.getAsJsonArray("coordinates").size() >= 3)
        // Once a route has finished, the pause button offers a new test.
        assertEquals("Start Another Test", text(R.id.btnPause))

        // Backing out of a finished route brings up the rating sheet.
        screen.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.supportFragmentManager.fragments.any { it is RatingBottomSheetDialog })
    }

    @Test
    fun aStopBeforeTheFirstFixLeavesTheRouteRunningUntilOneComes() {
        signIn()
        // With GPS off, no fix arrives, so the route has no location yet.
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        val screen = routeStart("Download").get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        screen.findViewById<TextView>(R.id.btnStop).performClick()
        // A stop before any fix loads nothing, and the test stays in progress.
        assertFalse(screen.viewModel.loading.value)
        assertTrue(screen.viewModel.isTestInProgress.value)

        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        fix(-6.2010, 106.8000)
        // A latitude of 0.0 means no location yet, so this waits for the first fix to reach the
        // view model.
        runUntil { screen.viewModel.currentLocation.value.first != 0.0 }
        screen.findViewById<TextView>(R.id.btnStop).performClick()
        // With a location in hand, the same tap now ends the route.
        runUntil { screen.viewModel.isFinished.value }
    }

    @Test
    fun closingARunningRouteEndsItsDownloadLoop() {
        signIn()
        // A speed-test server that holds its answer until released: the route is closed mid-download.
        val asked = CountDownLatch(1)
        val release = CountDownLatch(1)
        val held = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // The handler signals that the download reached it, blocks its server thread until
        // release, and then answers with a single byte.
        held.createContext("/") { asked.countDown(); release.await(); it.sendResponseHeaders(200, 1); it.responseBody.write(0); it.close() }
        held.start()
        // The download host is the held server, and the upload URL is left empty.
        preferences.setSpeedTestData(SpeedTestSetting(1, "Held", "", "127.0.0.1:${held.address.port}"))
        val controller = routeStart("Download")
        val screen = controller.get()
        // Waits until the download is in flight before closing.
        runUntil { asked.count == 0L }
        screen.onBackPressedDispatcher.onBackPressed()
        // Back asks for confirmation, and the positive button closes the route.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.isFinishing)
        // Taking the controller through pause, stop and destroy ends the activity's lifecycle, so
        // coroutines tied to it are cancelled before the held reply is let go.
        controller.pause().stop().destroy()
        release.countDown()
        // A loop that went on after its scope's cancellation would never give the main thread back:
        // the watchdog then ends it as Stop does, and the test fails.
        val watchdog = Thread {
            // _isFinished is set only if the sleep runs its full 20 s. The interrupt() below stops
            // the watchdog first when the loop ended on its own.
            try { Thread.sleep(20_000); screen.viewModel._isFinished.value = true } catch (e: InterruptedException) {}
        }.apply { isDaemon = true; start() }
        // This log line appears when the released download finishes, the one transfer left over
        // from before the close.
        runUntil { ShadowLog.getLogsForTag("LOG_INFO::SpeedTest").any { it.msg == "Speed test completed" } }
        watchdog.interrupt()
        held.stop(0)
        // False means the watchdog never had to end the route.
        assertFalse(screen.viewModel.isFinished.value)
    }

    @After
    fun network() {
        // Points the API property back at the test server after every test. The last test aims it
        // at a dead port, and a system property outlives the test that set it.
        System.setProperty("sigmon.api.url", TestServer.server.url())
    }

    @Test
    fun withoutSignInPermissionOrServerTheRouteEndsItsOwnWay() {
        // The server is down throughout.
        System.setProperty("sigmon.api.url", "http://127.0.0.1:1/")
        // Port 1 on loopback has no listener, so the speed-test addresses fail as well.
        preferences.setSpeedTestData(SpeedTestSetting(1, "Local", "http://127.0.0.1:1/speedtest/upload", "127.0.0.1:1/speedtest"))
        // The routes the server already holds, a count that must not change.
        val routes = TestServer.server.routes().size

        // Not signed in: the screen sends the user to sign in.
        val signedOut = routeStart("Download")
        assertEquals(SignInActivity::class.java.name, shadowOf(signedOut.get()).nextStartedActivity.component!!.className)

        // No location permission: the screen asks for it and closes.
        preferences.saveUserTokenData(Gson().fromJson("""{"token":"t","refreshToken":"r","tokenExpires":0,"user":{"id":1}}""", LoginResponse::class.java))
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val deniedScreen = routeStart("Download")
        val denied = deniedScreen.get()
        // Fine location is the first permission asked for, and the screen finishes without waiting
        // for an answer.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(denied).lastRequestedPermission.requestedPermissions.first())
        assertTrue(denied.isFinishing)

        // Server down: the route never starts on the server, and stop still ends it on the screen.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val down = routeStart("Download").get()
        // Measuring still runs with the server down, and two seconds of duration show the route is
        // live on the screen.
        runUntil { down.findViewById<TextView>(R.id.txtDuration).text.toString() >= "00:00:02" }
        down.findViewById<TextView>(R.id.btnStop).performClick()
        runUntil { down.viewModel.isFinished.value }
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(down.viewModel.loading.value)
        // Stop still finishes the route locally, while the server gained no route.
        assertEquals("Start Another Test", down.findViewById<TextView>(R.id.btnPause).text.toString())
        assertEquals(routes, TestServer.server.routes().size)
        // Both screens that went on past their checks measure until they are gone.
        signedOut.destroy()
        deniedScreen.destroy()
    }
}
