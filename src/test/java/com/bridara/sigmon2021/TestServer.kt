/*
 * Starts one stub HTTP server for the whole test JVM and points the app's URL system properties at
 * it. It also provides two helpers the test classes share. signedIn registers a fresh account and
 * signs it in through the app's own Retrofit client. waitFor pumps the main looper until answers
 * from background threads have landed. The lazy start has to happen before the client first reads
 * its URLs.
 */
package com.bridara.sigmon2021

import android.os.Looper
import com.bridara.sigmon2021.api.RetrofitClient
import com.bridara.sigmon2021.models.Reqister
import com.bridara.sigmon2021.models.SignIn
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.util.UUID

/** The stub API server, started once for the test JVM; the app's API client is pointed at it. */
object TestServer {
    val server: StubServer by lazy {
        // Port 0 lets the system pick a free port; the properties are set inside also, so they
        // exist before anyone can use the server.
        StubServer.start(0).also {
            System.setProperty("sigmon.api.url", it.url())
            System.setProperty("sigmon.isp.url", it.url())
            // The welcome screen's connectivity check asks this machine instead of the outside host.
            System.setProperty("sigmon.connectivity.url", it.url() + "speedtest/ping")
            // The route test's uploads (https://<speed-test host>/upload.php) go to this server's upload.
            System.setProperty("sigmon.upload.url", it.url() + "speedtest/upload")
        }
    }
}

/** A new account (its name and e-mail unique) registered and signed in through the app's API client; the session is not stored. */
fun signedIn(password: String = "Secret#123"): LoginResponse {
    // A random UUID keeps each account distinct among the tests that share one server.
    val email = "user-${UUID.randomUUID()}@sigmon.test"
    val api = RetrofitClient.instance
    // "user-" is five characters, so substring(5, 18) takes the first 13 characters of the UUID as
    // the unique part of the name.
    val registered = api.registerUser(Reqister("User ${email.substring(5, 18)}", email, "081234567890", password, true)).execute()
    assertTrue(registered.errorBody()?.string(), registered.isSuccessful)
    // signin is a suspending call, so runBlocking waits for it; the raw body is parsed straight
    // into LoginResponse.
    return Gson().fromJson(runBlocking { api.signin(SignIn(email, password)) }.body()!!.string(), LoginResponse::class.java)
}

/** Lets the main looper run until the condition holds: the app's requests answer on other threads. */
fun waitFor(condition: () -> Boolean) {
    // A ten-second real-time deadline; each round idles the looper and then sleeps 20 ms so other
    // threads can post their answers.
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}
