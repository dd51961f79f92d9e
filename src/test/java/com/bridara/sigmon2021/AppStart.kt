/*
 * Drives the app by hand inside Robolectric instead of checking anything. One method sets up the
 * device: permissions, a GPS fix, internet on the active network, an ANDROID_ID and an empty Wi-Fi
 * scan. It can sign a user in, then builds the chosen activity and runs the main looper in short
 * slices. It then follows every activity that is started. System properties steer each step and
 * are read once, in order. The recursive texts helper walks the final decor view, and the same
 * view is drawn into a bitmap for the PNG.
 */
package com.bridara.sigmon2021

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bridara.sigmon2021.api.RetrofitClient
import com.bridara.sigmon2021.models.SignIn
import com.bridara.sigmon2021.preference.SharedPreferenceManager
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowSettings
import java.io.File
import java.time.Duration

/**
 * The start command (README): starts the stub API server and points the app at it, runs the app in
 * Robolectric from the manifest's launcher, or from the activity class named by -Dstart.activity,
 * gives the device a GPS fix (-Dstart.location=lat,lng), signs in -Dstart.user=email:password if named, lets the main looper run (-Dstart.seconds), taps
 * -Dstart.click (views, in turn) if named, follows each activity it hands on to, prints the activity on screen
 * with its visible texts and saves the screen as target/screen.png. Not a test: surefire runs it only
 * when it is named.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        // Printed first, so the output shows which server address the app's requests go to.
        println("API server: ${TestServer.server.url()}")
        val context = RuntimeEnvironment.getApplication()
        // The device's GPS fix, which the location stand-in hands on: -Dstart.location=lat,lng.
        val (lat, lng) = System.getProperty("start.location", "-6.2258,106.8874").split(',').map { it.trim().toDouble() }
        // The permissions the onboarding's steps ask for, granted as the user does there: phone state, location, overlay.
        shadowOf(context).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Overlay drawing is a setting rather than a runtime permission, so it is granted through
        // ShadowSettings and not grantPermissions.
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(context.getSystemService(LocationManager::class.java))
            .simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng })
        // The device's network reports internet access (Robolectric's host network reports none).
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        // The capabilities are attached to whichever network the shadow reports as active. Code
        // that asks for the active network's capabilities therefore sees internet.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        // The device's id, which every device has and Robolectric leaves unset (the Wi-Fi page reads it).
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        // No Wi-Fi network in reach: a device's scan gives an empty list, Robolectric's null.
        shadowOf(context.getSystemService(WifiManager::class.java)).setScanResults(emptyList())
        // -Dstart.user=email:password: that account signed in first, its session stored as the sign-in screen stores it.
        System.getProperty("start.user")?.split(':', limit = 2)?.let { (email, password) ->
            val body = runBlocking { RetrofitClient.instance.signin(SignIn(email, password)).body()!!.string() }
            // The raw JSON is parsed into LoginResponse and stored, so the first activity starts
            // signed in. The split above uses limit 2, so a ':' inside the password stays part of
            // it. A value without ':' makes the destructuring throw, and a failed sign-in has no
            // body, so the !! stops the run.
            SharedPreferenceManager(context).saveUserTokenData(Gson().fromJson(body, LoginResponse::class.java))
        }
        // orEmpty turns an absent property into an empty name, and that picks the launcher intent
        // below.
        val named = System.getProperty("start.activity").orEmpty()
        // A name without a dot is taken as relative to the application's package name. For
        // example, HomeActivity becomes <packageName>.HomeActivity, while a dotted name is used as
        // a full class name.
        val intent = if (named.isEmpty()) context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        else Intent(context, Class.forName(if (named.contains('.')) named else "${context.packageName}.$named"))
        // The class is read back from the intent's component, so both launch paths build the
        // activity the same way. The cast is unchecked because Class.forName returns Class<*>.
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // Each screen runs -Dstart.seconds of app time (5 by default); transfers get real time meanwhile.
        val steps = (System.getProperty("start.seconds", "5").toDouble() * 10).toInt()
        // With the default 50 steps the looper advances 5 s while only about 250 ms of wall time
        // is slept. Work posted from other threads lands between the slices.
        val run = { repeat(steps) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(5) } }
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // before the looper runs.
        var activity: Activity = Robolectric.buildActivity(type, intent).setup().get()
        run()
        // A screen showing a web page waits for it: the browser's part is played here (WebTestTest.kt).
        WebBrowser.play(activity)
        // -Dstart.click=<view id>[,<view id>…]: taps on those views of the first screen, in turn, as a user would make them;
        // from the launcher a new user's onboarding is skipped (btnSkip) unless other taps are named.
        System.getProperty("start.click", if (named.isEmpty()) "btnSkip" else null)?.split(',')?.forEach { id ->
            activity.findViewById<View>(activity.resources.getIdentifier(id.trim(), "id", activity.packageName)).performClick()
            // Each tap gets its own run, so the next view is looked up only after the previous
            // tap's effects have settled.
            run()
        }
        // The activity on screen is the last one started: each screen that hands on is followed.
        while (true) {
            // Each call takes the next recorded start, and the loop ends on the first null. A
            // chain of hand-offs therefore ends on its last screen.
            val next = shadowOf(activity).nextStartedActivity ?: break
            println("Handed on to: ${next.component!!.className}")
            @Suppress("UNCHECKED_CAST")
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
            run()
        }
        println("Activity on screen: ${activity.javaClass.name}")
        val root = activity.window.decorView
        texts(root).forEach { println("  text: $it") }
        // coerceAtLeast(1) stops createBitmap from throwing when the decor view reports 0 × 0. In
        // that case the file is a 1-pixel image.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory. outputStream creates no directories, so
        // target must already exist there.
        val file = File("target/screen.png")
        // PNG is lossless, so the quality argument of 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen saved: ${file.absolutePath}")
    }

    /**
     * Walks depth-first in child order, so texts print in the hierarchy's order. isShown is false
     * when the view or any ancestor is not visible, so a hidden subtree is skipped whole. Buttons
     * are TextViews, so their labels are listed, and blank texts are dropped.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
