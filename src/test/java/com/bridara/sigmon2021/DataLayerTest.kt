/*
 * Exercises the API client, the stored session and the date and point helpers against the shared
 * test server under Robolectric. Most tests first sign up and store a session through session(),
 * then make real calls with runBlocking. They read the stored token back through a fresh
 * SharedPreferenceManager, so the assertions see what the client itself wrote. Server switches
 * that expire tokens or whole sessions check the refresh path both when it succeeds and when it
 * fails.
 */
package com.bridara.sigmon2021

import com.bridara.sigmon2021.api.RetrofitClient
import com.bridara.sigmon2021.models.PointPost
import com.bridara.sigmon2021.models.SignIn
import com.bridara.sigmon2021.preference.SharedPreferenceManager
import com.bridara.sigmon2021.util.convertTimestampToFormattedDate
import com.bridara.sigmon2021.util.getCurrentTime
import com.bridara.sigmon2021.util.getTokenRefresh
import com.bridara.sigmon2021.util.postPoints
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.time.Instant
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {

    private val server = TestServer.server
    private val api get() = RetrofitClient.instance
    /**
     * A new manager on each access, so every read goes back to the stored preferences.
     */
    private val preferences get() = SharedPreferenceManager(RuntimeEnvironment.getApplication())

    /** A new account signed in as the sign-in screen does it: the session is stored. */
    private fun session(): LoginResponse = signedIn().also { preferences.saveUserTokenData(it) }

    @Test
    fun registerThenSignInThenReadTheProfile() {
        val login = session()
        val profile = runBlocking { api.getUserProfile("Bearer ${login.token}") }
        assertEquals(login.user.email, profile.body()!!.email)
        // A wrong password is refused even though the account exists.
        assertFalse(runBlocking { api.signin(SignIn(login.user.email, "wrong#Pass1")) }.isSuccessful)
    }

    @Test
    fun anExpiredTokenIsRefreshedOnceAndTheCallRetried() {
        val login = session()
        // Expires the access token only, so the client can still refresh it.
        server.expireTokens()
        val profile = runBlocking { api.getUserProfile("Bearer ${login.token}") }
        assertTrue(profile.isSuccessful)
        val stored = preferences.getUserTokenData()!!
        // The call succeeded and a new token for the same user is stored, so the refresh happened
        // and its result was saved.
        assertNotEquals(login.token, stored.token)
        assertEquals(login.user.email, stored.user.email)
    }

    @Test
    fun aFailedRefreshClearsTheLoginAndOpensSignIn() {
        val login = session()
        // Expires the refresh as well, so the refresh attempt fails.
        server.expireSessions()
        val profile = runBlocking { api.getUserProfile("Bearer ${login.token}") }
        assertEquals(401, profile.code())
        assertNull(preferences.getUserTokenData())
        // The next activity the app started is the sign-in screen.
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(SignInActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun pointsAndTokenRefreshReportTheirOutcome() {
        val login = session()
        runBlocking {
            // An empty token gets false; a valid one gets true.
            assertFalse(postPoints("", PointPost(poin_value = 10)))
            assertTrue(postPoints(login.token, PointPost(poin_description = "speed test", poin_fauthz = login.user.id, poin_poinc = "speedtest", poin_value = 10)))
            assertNotNull(getTokenRefresh(login.refreshToken))
            // An unknown refresh token answers null instead of throwing.
            assertNull(getTokenRefresh("not-a-refresh-token"))
        }
    }

    @Test
    fun timestampsAreShownInTheLocalZone() {
        val zone = TimeZone.getDefault()
        try {
            // At GMT+07:00, midnight UTC shows as 07:00.
            TimeZone.setDefault(TimeZone.getTimeZone("GMT+07:00"))
            assertEquals("01/01/2021, 07:00:00", convertTimestampToFormattedDate("2021-01-01T00:00:00Z"))
            assertEquals("01/01/2021, 07:00", "2021-01-01T00:00:00Z".convertTimestampToFormattedDate("dd/MM/yyyy, HH:mm"))
            // Unparseable text and null both show as a dash.
            assertEquals("-", convertTimestampToFormattedDate("yesterday"))
            assertEquals("-", convertTimestampToFormattedDate(null))
            // The time stamped as UTC is the present instant.
            assertTrue(Duration.between(Instant.parse(getCurrentTime()), Instant.now()).abs() < Duration.ofMinutes(1))
        } finally {
            // Restores the zone so later tests run in the default one.
            TimeZone.setDefault(zone)
        }
    }
}
