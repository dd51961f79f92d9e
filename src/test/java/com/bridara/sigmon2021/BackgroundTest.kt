/*
 * Checks the app's background work against the stub API server under Robolectric. It covers the
 * signal service's periodic send and its offline keep, the token refresh, starting the services at
 * boot, the data-usage split by network generation, and the wake alarm. Each test builds its state
 * through SharedPreferenceManager and system shadows, then advances the main looper's clock with
 * idleFor to trigger timed work. It then waits or sleeps so that calls made on other threads can
 * finish before asserting. The posted helper asks the server what it holds for a token, so its
 * count shows how many sends reached it.
 */
package com.bridara.sigmon2021

import android.Manifest
import android.app.AlarmManager
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Looper
import android.os.Process
import android.preference.PreferenceManager
import android.provider.Settings
import android.telephony.TelephonyManager
import com.bridara.sigmon2021.api.RetrofitClient
import com.bridara.sigmon2021.preference.SharedPreferenceManager
import com.bridara.sigmon2021.service.MyStatService
import com.bridara.sigmon2021.service.SignalBackgroundService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPowerManager
import org.robolectric.shadows.ShadowTrafficStats
import java.time.Duration

/** The background work: RF parameters posted on their period, the token refresh, the boot receiver. */
@RunWith(RobolectricTestRunner::class)
class BackgroundTest {
    /**
     * Getters rather than stored values, so each use sees the current test's application and a new
     * manager over its preferences.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val preferences get() = SharedPreferenceManager(app)

    /**
     * Runs before every test. The server is referenced before any request, and the fixed
     * ANDROID_ID is the deviceId the first test expects the service to send.
     */
    @Before
    fun device() {
        TestServer.server
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
    }

    /**
     * Counts the RF-parameter records the server holds for that token. The !! make a failed or
     * empty response throw instead of counting as 0.
     */
    private fun posted(token: String) = runBlocking { RetrofitClient.instance.getRfParams("Bearer $token") }.body()!!.data!!.size

    @Test
    fun signalServicePostsEachPeriodAndKeepsTheReadingOffline() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION)
        val login = signedIn().also { preferences.saveUserTokenData(it) }
        // A period of 1. The 61 000 ms back-dating further down is what makes a later tick due
        // again.
        preferences.savePeriodSignalData(1)
        val gps = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        gps.setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply { latitude = -6.2; longitude = 106.8 })
        // Airplane mode is on when the service is created, so the first reading cannot be posted.
        // The test waits for it to be kept in preferences and checks that the server holds
        // nothing.
        Settings.Global.putInt(app.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 1)
        val service = Robolectric.buildService(SignalBackgroundService::class.java).create()
        waitFor { preferences.getRfParamData() != null }
        assertEquals(0, posted(login.token))

        Settings.Global.putInt(app.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0)
        // A minute of looper time with airplane mode off lets the service's tick run. The wait
        // needs both a post and the kept reading cleared, so the reading that was kept offline is
        // the one sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        waitFor { posted(login.token) == 1 && preferences.getRfParamData() == null }
        val sent = runBlocking { RetrofitClient.instance.getRfParams("Bearer ${login.token}") }.body()!!.data!![0]
        // Pairing the values lets one assertion compare deviceId with the ANDROID_ID from device()
        // and latitude with the last known GPS fix.
        assertEquals("a1b2c3d4e5f60718" to -6.2, sent.deviceId to sent.latitude)

        // A tick within the period of the last send sends nothing; a period after it, it sends again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        // A fixed real sleep is used because the expected count does not change. It gives any
        // unwanted send time to reach the server before the count is read.
        Thread.sleep(500)
        assertEquals(1, posted(login.token))
        // Back-dating the last send by 61 s puts it one period behind, so the next tick sends and
        // the count goes from 1 to 2.
        preferences.setLastSendPeriodSignalData(System.currentTimeMillis() - 61_000)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        waitFor { posted(login.token) == 2 }

        // After destroy, even a send made due by resetting the last send to 0 must not happen over
        // two minutes. The service's periodic work has to stop with it.
        service.destroy()
        preferences.setLastSendPeriodSignalData(0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2))
        Thread.sleep(500)
        assertEquals(2, posted(login.token))
    }

    @Test
    fun tokenIsRefreshedOnlyWhenItIsAboutToExpire() {
        val login = signedIn()
        // Twenty minutes left on the token: no refresh is due, so after 30 s of looper time the
        // stored token is unchanged.
        preferences.saveUserTokenData(login.copy(tokenExpires = System.currentTimeMillis() + 20 * 60_000))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        Thread.sleep(500)
        assertEquals(login.token, preferences.getUserTokenData()!!.token)

        // Five minutes left counts as about to expire. Within 30 s the stored token must be
        // replaced while the stored user stays the same.
        preferences.saveUserTokenData(login.copy(tokenExpires = System.currentTimeMillis() + 5 * 60_000))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        waitFor { preferences.getUserTokenData()!!.token != login.token }
        assertNotEquals(login.refreshToken, "")
        assertEquals(login.user.email, preferences.getUserTokenData()!!.user.email)
    }

    @Test
    fun bootStartsTheServicesOncePermissionsAllow() {
        // Both switches are on, as the settings screen stores them, but no permissions are granted
        // yet. The boot broadcast must start no service.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putBoolean("com.konekthing.sniffy2.SettingsFragment.IS_APP_ENABLE", true)
            .putBoolean("com.konekthing.sniffy2.SettingsFragment.IS_BACKGROUND_ENABLE", true).commit()
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(app).nextStartedService)

        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Usage-stats access is an app-op rather than a runtime permission, so it is set through
        // AppOpsManager for this app's uid and package.
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        // Nothing is broadcast again here. The services are expected to start only once looper
        // time passes, within these 61 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        // The start queue is read in order: first the stat service, then the signal service. The
        // signal service is also recorded as stopped.
        assertEquals(MyStatService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        assertEquals(SignalBackgroundService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        assertEquals(SignalBackgroundService::class.java.name, shadowOf(app).nextStoppedService.component!!.className) // restarted

        // The settings screen's switch goes through the application; the receiver applies it.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putBoolean("com.konekthing.sniffy2.SettingsFragment.IS_BACKGROUND_ENABLE", false).commit()
        (app as App).setBackgroundEnabled(false)
        // Turning background off must leave MyStatService started and the signal service stopped.
        // The null check shows that no other start was queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(MyStatService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        assertNull(shadowOf(app).nextStartedService)
        assertEquals(SignalBackgroundService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
    }

    @Test
    fun connectivityChangeSendsTheReadingKeptOffline() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION)
        val login = signedIn().also { preferences.saveUserTokenData(it) }
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply { latitude = -6.2; longitude = 106.8 })
        Settings.Global.putInt(app.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 1)
        Robolectric.buildService(SignalBackgroundService::class.java).create()
        waitFor { preferences.getRfParamData() != null }

        // Well within the 60-minute period: only the connectivity broadcast makes it send.
        Settings.Global.putInt(app.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0)
        // No period is saved in this test, so the stored default applies and no tick is due.
        // idle() runs the receiver on the main looper without moving the clock.
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
        waitFor { posted(login.token) == 1 && preferences.getRfParamData() == null }
    }

    @Test
    fun myStatsCountsTheSharedMobileCounterOnceAcrossGenerations() {
        // The counters are byte counts, and 1 MB is 1 048 576 bytes. The ShadowTrafficStats
        // setters used here take Int, hence toInt().
        val mb = 1_048_576L
        val telephony = shadowOf(app.getSystemService(TelephonyManager::class.java))
        telephony.setNetworkType(TelephonyManager.NETWORK_TYPE_LTE)
        ShadowTrafficStats.setMobileTxBytes(0)
        // At service start the device is on LTE and the receive counter already stands at 1 MB.
        ShadowTrafficStats.setMobileRxBytes(mb.toInt())
        Robolectric.buildService(MyStatService::class.java).create()
        shadowOf(Looper.getMainLooper()).idle()
        // A minute later on 3G, the counter 2 MB further on: those 2 MB are 3G's, the first is still 4G's.
        telephony.setNetworkType(TelephonyManager.NETWORK_TYPE_UMTS)
        ShadowTrafficStats.setMobileRxBytes(3 * mb.toInt())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        val usage = preferences.getDataUsage().first()
        // 4G keeps the first 1 MB and 3G gets the 3 MB − 1 MB = 2 MB seen after the switch.
        // Together they equal the shared counter, so no byte is counted under both.
        assertEquals(mb to 2 * mb, usage.four_g to usage.three_g)
    }

    @Test
    fun signalServiceAlarmWakesTheDeviceEachPeriod() {
        Robolectric.buildService(SignalBackgroundService::class.java).create()
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        val alarm = alarms.peekNextScheduledAlarm()!!
        // 60 × 60 000 ms = 3 600 000 ms, so the alarm repeats once an hour.
        assertEquals(60 * 60_000L, alarm.interval)
        alarms.fireAlarm(alarm)
        shadowOf(Looper.getMainLooper()).idle()
        // Firing the alarm must leave a held wake lock, and after 5 s of looper time it must be
        // released again.
        val lock = ShadowPowerManager.getLatestWakeLock()
        assertTrue(lock.isHeld)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertFalse(lock.isHeld)
    }
}
