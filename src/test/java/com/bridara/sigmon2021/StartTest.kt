/*
 * Drives the app's start-up under Robolectric and follows each hand-off by reading the
 * started-activity queue. The launcher intent is resolved to the welcome screen, and the test
 * pages through its view pager. It then answers each permission request the way the system would.
 * handedOn advances the main looper and pops the next started intent, and splashHandsOnTo builds a
 * fresh splash each time to report where it went. The stored session and preferences set in one
 * step decide which screen the splash picks in the next.
 */
package com.bridara.sigmon2021

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.preference.PreferenceManager
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.viewpager.widget.ViewPager
import com.bridara.sigmon2021.features.routetest.RouteTestActivity
import com.bridara.sigmon2021.features.splashscreen.SplashScreenActivity
import com.bridara.sigmon2021.features.splashscreen.WelcomeScreenActivity
import com.bridara.sigmon2021.utils.SessionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.time.Duration

/** The app's start: the launcher (welcome pages and permission steps), the splash, then home or the route test. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * A getter, so each use reads the current run's application and never one captured when the
     * class was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun server() {
        // Reading the lazy property starts the shared server once, and sets the API system
        // properties before any activity reads them.
        TestServer.server
    }

    private fun launcher(): WelcomeScreenActivity {
        // Resolved from the manifest, so the check below fails if the launcher entry names any
        // class other than the welcome screen.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(WelcomeScreenActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(WelcomeScreenActivity::class.java, intent).setup().get()
    }

    /** Starts the activity the given one handed on to, after letting the main looper run. */
    private fun handedOn(from: Activity): Intent {
        // Idling for a second lets posts delayed by up to that long run, so the hand-off has
        // already happened when the queue is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // nextStartedActivity pops the queue, so two calls on one activity read two different
        // starts; an empty queue fails here.
        return shadowOf(from).nextStartedActivity!!
    }

    private fun splashHandsOnTo(): String {
        // A new splash on every call, so it reads the session and preferences as they stand now.
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        return handedOn(splash).component!!.className
    }

    /** Grants what the last permission request asked for, and answers it the way the system does. */
    private fun grantLastRequest(activity: Activity) {
        // Only the most recent request is answered; earlier ones are left alone.
        val request = shadowOf(activity).lastRequestedPermission
        // Granting in the shadow first makes later permission checks agree with the result
        // delivered below.
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        // The extras hold the names and one PERMISSION_GRANTED per name, so the two-name location
        // request gets an array of two.
        val answer = Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        // dispatchRequestPermissionsResult is not public, so reflection calls it; it routes the
        // answer to the activity's result callback with the original request code.
        ReflectionHelpers.callInstanceMethod<Unit>(Activity::class.java, activity, "dispatchRequestPermissionsResult",
            ClassParameter.from(Int::class.javaPrimitiveType, request.requestCode), ClassParameter.from(Intent::class.java, answer))
    }

    @Test
    fun newUserPagesThroughOnboardingAndPermissionStepsToHome() {
        val welcome = launcher()
        val pager = welcome.findViewById<ViewPager>(R.id.viewPager)
        // Three pages: two Next clicks reach index 2, and the third click leaves the pager and
        // starts the permission steps.
        assertEquals(3, pager.adapter!!.count)
        // Idling after each click lets the posted page change or request take effect before the
        // next assertion.
        val next = { welcome.findViewById<android.view.View>(R.id.btnNext).performClick(); shadowOf(Looper.getMainLooper()).idle() }
        repeat(2) { next() }
        assertEquals(2, pager.currentItem)
        next()

        // Phone state first, then location, then the overlay setting.
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(welcome).lastRequestedPermission.requestedPermissions.single())
        grantLastRequest(welcome)
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            shadowOf(welcome).lastRequestedPermission.requestedPermissions.toList())
        grantLastRequest(welcome)
        // After location, the overlay step appears as a dialog rather than as a permission
        // request.
        val overlay = ShadowDialog.getLatestDialog() as AlertDialog
        overlay.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Other intents started for a result may come first, so the queue is drained until the
        // overlay action appears; first throws if it never does.
        val settings = generateSequence { shadowOf(welcome).nextStartedActivityForResult }
            .first { it.intent.action == Settings.ACTION_MANAGE_OVERLAY_PERMISSION }
        // The overlay permission is marked as given before the result arrives, so the activity
        // finds it granted when it checks again.
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(welcome).receiveResult(settings.intent, Activity.RESULT_OK, null)

        assertEquals(SplashScreenActivity::class.java.name, handedOn(welcome).component!!.className)
        assertFalse(SessionManager.isLoggedIn(app))
        assertEquals(HomeActivity::class.java.name, splashHandsOnTo())
    }

    @Test
    fun onboardedUserGoesStraightToTheSplashAndARunningRouteTestComesBack() {
        // With the flag stored, even as false, the launcher skips the welcome pages and hands
        // straight to the splash.
        SessionManager.setLoggedIn(app, false)
        assertEquals(SplashScreenActivity::class.java.name, handedOn(launcher()).component!!.className)
        assertEquals(HomeActivity::class.java.name, splashHandsOnTo())
        // commit writes synchronously, so the next splash sees the flag; with it set to true the
        // splash picks the route test over home.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("RouteActivity.key_route_enables", true).commit()
        assertEquals(RouteTestActivity::class.java.name, splashHandsOnTo())
    }
}
