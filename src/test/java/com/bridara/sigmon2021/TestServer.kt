package com.bridara.sigmon2021

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The stub API server, started once for the test JVM; the app's API client is pointed at it. */
object TestServer {
    val server: StubServer by lazy {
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

/** Lets the main looper run until the condition holds: the app's requests answer on other threads. */
fun waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}
