/*
 * Checks what the explore tab of HomeActivity opens. Test screens open for everyone, and the
 * account screens open only with a stored session; offline or in airplane mode, entries are
 * blocked with a toast. exploreTab builds the home activity and switches tab. open taps one entry,
 * checks the started class, and builds that screen from the recorded intent to show that it stays
 * open. The lists tests and accountOnly drive both tests, so every entry on the tab needs a place
 * in one of them.
 */
package com.bridara.sigmon2021

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.bridara.sigmon2021.api.RetrofitClient
import com.bridara.sigmon2021.features.networkmaps.NetworkMapsActivity
import com.bridara.sigmon2021.features.routetest.RouteTestActivity
import com.bridara.sigmon2021.models.SignIn
import com.bridara.sigmon2021.preference.SharedPreferenceManager
import com.bridara.sigmon2021.ui.explore.MyStatsActivity
import com.bridara.sigmon2021.ui.explore.multitest.MultiTestActivity
import com.bridara.sigmon2021.ui.explore.parameter.ParameterActivity
import com.bridara.sigmon2021.ui.explore.speedtest.SpeedTestActivity
import com.bridara.sigmon2021.ui.explore.videotest.VideoTestActivity
import com.bridara.sigmon2021.ui.explore.webtest.WebTestActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ExploreTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun server() {
        // The server is referenced before any request, and location permissions are granted for
        // every test. Network state is left to each test.
        TestServer.server
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    /** The device's network reports internet access (Robolectric's host network reports none). */
    private fun online() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // An internet capability is added to new capabilities, which are then attached to the
        // network the shadow reports as active.
        val internet = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
    }

    /** The home shell with its explore tab chosen, as a user taps it. */
    private fun exploreTab(): HomeActivity =
        Robolectric.buildActivity(HomeActivity::class.java).setup().get().also {
            // Choosing the tab may itself record started activities. The loop drains them all, so
            // a later nextStartedActivity sees only what an entry tap starts.
            it.findViewById<View>(R.id.navigation_explore).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            while (shadowOf(it).nextStartedActivity != null) continue
        }

    /** Taps an entry; the screen it starts is opened with the intent it was given. */
    private fun HomeActivity.open(entry: Int, type: Class<out Activity>): Intent {
        findViewById<View>(entry).performClick()
        // A tap that starts nothing gives a null intent, and reading its component then throws.
        val intent = shadowOf(this).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        // The screen is built with the intent the app sent, so its extras are the real ones. It
        // must not finish itself during setup.
        val screen = Robolectric.buildActivity(intent.component!!.className.let { Class.forName(it) as Class<Activity> }, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(screen.isFinishing)
        // Returned so that callers can check the intent's flags.
        return intent
    }

    /**
     * Entries open to any user, each paired with the screen it must start.
     */
    private val tests = listOf(R.id.speedTest to SpeedTestActivity::class.java, R.id.videoTest to VideoTestActivity::class.java,
        R.id.webTest to WebTestActivity::class.java, R.id.multiTest to MultiTestActivity::class.java,
        R.id.parameter to ParameterActivity::class.java)
    /**
     * Entries that need a signed-in account. For a guest they start SignInActivity instead.
     */
    private val accountOnly = listOf(R.id.routeTest to RouteTestActivity::class.java, R.id.myStats to MyStatsActivity::class.java,
        R.id.networkMap to NetworkMapsActivity::class.java)

    @Test
    fun eachEntryOpensItsScreenAndAGuestIsSentToSignInForTheAccountOnes() {
        online()
        val guest = exploreTab()
        tests.forEach { (entry, type) -> guest.open(entry, type) }
        accountOnly.forEach { (entry, _) ->
            val intent = guest.open(entry, SignInActivity::class.java)
            // Exactly these two flags: the sign-in screen replaces the task rather than stacking
            // on the explore tab.
            assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, intent.flags)
        }
        // Back from the tab comes back to the home tab, the graph's start.
        guest.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        // The home tab's guest banner shows again, since no session is stored yet.
        assertEquals(R.id.navigation_home, guest.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId)
        assertEquals(View.VISIBLE, guest.findViewById<View>(R.id.layTopGuest).visibility)

        // A known account on the server signs in, and its session is stored as the sign-in screen
        // stores it. A newly built home activity then sees a user.
        val body = runBlocking { RetrofitClient.instance.signin(SignIn("demo@sigmon.test", "Demo#2021")).body()!!.string() }
        SharedPreferenceManager(app).saveUserTokenData(Gson().fromJson(body, LoginResponse::class.java))
        val user = exploreTab()
        accountOnly.forEach { (entry, type) -> user.open(entry, type) }
    }

    /**
     * Reads the text of the last toast from its custom layout. The result is null when no toast
     * was shown or its view has no such text.
     */
    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.toast_text)?.text?.toString()

    @Test
    fun offlineOrInAirplaneModeOnlyTheParametersOpen() {
        // Offline is told first, airplane mode or not.
        Settings.Global.putInt(app.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 1)
        // online() has not been called yet, so the network reports no internet and the tap starts
        // nothing.
        val offline = exploreTab()
        offline.findViewById<View>(R.id.speedTest).performClick()
        assertNull(shadowOf(offline).nextStartedActivity)
        assertEquals("You are offline mode !", toast())

        online()
        // Now online but with airplane mode still on. Every entry except the parameters is blocked
        // with the airplane toast, and the parameters still open.
        val airplane = exploreTab()
        (tests + accountOnly).filter { it.first != R.id.parameter }.forEach { (entry, _) ->
            airplane.findViewById<View>(entry).performClick()
            assertNull(shadowOf(airplane).nextStartedActivity)
            assertEquals("Turn off your airplane mode !!", toast())
        }
        airplane.open(R.id.parameter, ParameterActivity::class.java)
    }
}
