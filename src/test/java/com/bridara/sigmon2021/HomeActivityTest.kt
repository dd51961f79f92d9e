/*
 * Drives the home shell under Robolectric: each test builds HomeActivity through launch(), clicks
 * views, then reads the next started intent or the navigation controller's destination. The first
 * test launches twice, once as a guest and once after a token is saved to shared preferences, so
 * which header shows depends on what the preferences hold when the activity is built. Checks run
 * after the main looper is idled, so posted work such as fragment transactions has finished.
 */
package com.bridara.sigmon2021

import android.content.Intent
import android.view.View
import androidx.appcompat.app.ActionBar
import androidx.navigation.findNavController
import com.bridara.sigmon2021.api.RetrofitClient
import com.bridara.sigmon2021.models.SignIn
import com.bridara.sigmon2021.preference.SharedPreferenceManager
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.bridara.sigmon2021.ui.explore.speedtest.SpeedTestActivity
import com.bridara.sigmon2021.ui.explore.webtest.WebTestActivity
import com.bridara.sigmon2021.ui.home.notification.NotificationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    /** The home shell, as the splash screen starts it. */
    private fun launch(): HomeActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java)
        // setup() runs create, start and resume, and idling the main looper afterwards flushes
        // posted work. This puts the views and navigation graph in place before the caller
        // inspects them.
        return Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
            .also { shadowOf(android.os.Looper.getMainLooper()).idle() }
    }

    @Test
    fun homeTabOffersSignInThenTheUserNotificationsAndTheChosenTest() {
        // Reading the property initialises the stub server object before any screen asks it for
        // data.
        TestServer.server
        val guest = launch()
        assertEquals(View.GONE, guest.findViewById<View>(R.id.layTopLogin).visibility)
        guest.findViewById<View>(R.id.laySignIn).performClick()
        assertEquals(SignInActivity::class.java.name, shadowOf(guest).nextStartedActivity.component!!.className)

        // A saved token sends the next launch down the signed-in branch, and a fresh activity is
        // built to see it rather than reusing the guest one.
        SharedPreferenceManager(RuntimeEnvironment.getApplication()).saveUserTokenData(signedIn())
        val user = launch()
        assertEquals(View.GONE, user.findViewById<View>(R.id.layTopGuest).visibility)
        assertTrue(user.findViewById<TextView>(R.id.txtUsername).text.startsWith("User "))
        user.findViewById<View>(R.id.layNotification).performClick()
        assertEquals(NotificationActivity::class.java.name, shadowOf(user).nextStartedActivity.component!!.className)
        user.findViewById<View>(R.id.imgStart).performClick()
        assertEquals(SpeedTestActivity::class.java.name, shadowOf(user).nextStartedActivity.component!!.className)
        // Picking the web test only relabels the current test, so the next Start click opens the
        // web test screen instead of the speed test.
        user.findViewById<View>(R.id.txtWebTest).performClick()
        assertEquals("Web Test", user.findViewById<TextView>(R.id.txtCurrentTest).text.toString())
        user.findViewById<View>(R.id.imgStart).performClick()
        assertEquals(WebTestActivity::class.java.name, shadowOf(user).nextStartedActivity.component!!.className)
    }

    @Test
    fun bottomNavigationHoldsTheFiveTabs() {
        val menu = launch().findViewById<BottomNavigationView>(R.id.nav_view).menu
        // Items are read in menu order, so the assertion fixes the tabs' order as well as their
        // presence.
        val ids = (0 until menu.size()).map { menu.getItem(it).itemId }
        assertEquals(listOf(R.id.navigation_home, R.id.navigation_explore, R.id.navigation_news,
            R.id.navigation_history, R.id.navigation_profile), ids)
    }

    @Test
    fun eachTabOpensWithoutUpAndBackReturnsHome() {
        TestServer.server
        val app = RuntimeEnvironment.getApplication()
        // Signs in against the stub server and stores the parsed response, so the shell opens
        // signed in.
        val body = runBlocking { RetrofitClient.instance.signin(SignIn("demo@sigmon.test", "Demo#2021")).body()!!.string() }
        SharedPreferenceManager(app).saveUserTokenData(Gson().fromJson(body, LoginResponse::class.java))
        val activity = launch()
        val nav = activity.findNavController(R.id.nav_host_fragment_activity_bottom_menu)
        listOf(R.id.navigation_explore, R.id.navigation_news, R.id.navigation_history, R.id.navigation_profile).forEach { tab ->
            activity.findViewById<View>(tab).performClick()
            shadowOf(android.os.Looper.getMainLooper()).idle()
            assertEquals(tab, nav.currentDestination!!.id)
            // Masking with DISPLAY_HOME_AS_UP gives 0 only when no Up arrow shows, so every tab is
            // a top-level destination.
            assertEquals(0, activity.supportActionBar!!.displayOptions and ActionBar.DISPLAY_HOME_AS_UP)
            // A tab switch must swap content in place and never start a separate activity.
            assertEquals(null, shadowOf(activity).nextStartedActivity)
            activity.onBackPressedDispatcher.onBackPressed()
            shadowOf(android.os.Looper.getMainLooper()).idle()
            assertEquals(R.id.navigation_home, nav.currentDestination!!.id)
            // Back must also move the bottom bar's selection to home, not only the destination.
            assertEquals(R.id.navigation_home, activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId)
        }
    }
}
