/*
 * Exercises the network-map screen against the stub server: its six tabs, signal coverage, fixed
 * broadband, post offices, WiFi spots, TV antennas and base stations, plus its compass screen.
 * Before each test the user is signed in and given location permissions, an accelerometer and a
 * magnetic sensor. Each test places the device with at before building the activity, since the
 * screen reads the position as it opens. tab clicks a title and waits for the page fragment tagged
 * by its index, rows waits for that page's list to fill, and turn feeds sensor readings so the
 * compass can compute a heading. StreetGeocoder replaces the platform geocoder, so addresses and
 * place searches give fixed answers.
 */
package com.bridara.sigmon2021

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bridara.sigmon2021.api.RetrofitClient
import com.bridara.sigmon2021.dialog.NetworkMapsInformationsDialog
import com.bridara.sigmon2021.features.networkmaps.NetworkCompassActivity
import com.bridara.sigmon2021.features.networkmaps.NetworkMapsActivity
import com.bridara.sigmon2021.models.SignIn
import com.bridara.sigmon2021.preference.SharedPreferenceManager
import com.bridara.sigmon2021.ui.explore.speedtest.SpeedTestActivity
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import java.time.Duration
import java.util.Locale

/** The network-map screen, signed in, against the stub server, at a GPS fix the test sets. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [NetworkMapsTest.StreetGeocoder::class], qualifiers = "w411dp-h891dp")
class NetworkMapsTest {

    /** The device's geocoder: each position is "Street at lat, lng"; a name finds the places in [named]. */
    @Implements(Geocoder::class)
    class StreetGeocoder {
        /**
         * Names each position after its coordinates to four decimals; Locale.US keeps the decimal
         * separator a dot whatever the default locale is.
         */
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
            listOf(address("Street at %.4f, %.4f".format(Locale.US, latitude, longitude), latitude, longitude))

        /**
         * Matches the query as a case-insensitive substring of named's keys, so a partial query
         * such as mon finds the place; maxResults is not used.
         */
        @Implementation
        fun getFromLocationName(locationName: String, maxResults: Int): List<Address> =
            named.filterKeys { it.contains(locationName, ignoreCase = true) }.map { (name, at) -> address(name, at.latitude, at.longitude) }

        companion object {
            val named = mapOf("Monas" to LatLng(-6.1754, 106.8272))

            /**
             * Shadows the static Geocoder.isPresent, so the screen always finds a geocoder.
             */
            @JvmStatic
            @Implementation
            fun isPresent() = true

            fun address(name: String, latitude: Double, longitude: Double) = Address(Locale.US).apply {
                featureName = name
                setAddressLine(0, name)
                this.latitude = latitude
                this.longitude = longitude
            }
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private val home = LatLng(-6.22580, 106.88741)          // the seed's sites lie around here
    private val outskirts = LatLng(-6.55000, 107.17000)     // 7.7 km from the nearest seed sites
    private val nowhere = LatLng(-7.50000, 108.50000)        // far from every seed site

    @Before
    fun signedIn() {
        // Initialises the stub server before the sign-in call reaches it.
        TestServer.server
        // The raw body is parsed into LoginResponse and saved, so every screen opens signed in.
        val body = runBlocking { RetrofitClient.instance.signin(SignIn("demo@sigmon.test", "Demo#2021")).body()!!.string() }
        SharedPreferenceManager(app).saveUserTokenData(Gson().fromJson(body, LoginResponse::class.java))
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Both sensors are registered so the compass's getDefaultSensor lookups find one of each
        // type.
        listOf(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD).forEach {
            shadowOf(app.getSystemService(SensorManager::class.java)).addSensor(ShadowSensor.newInstance(it))
        }
    }

    /**
     * Each call pushes one GPS position through the shadow location manager.
     */
    private fun at(position: LatLng) = shadowOf(app.getSystemService(LocationManager::class.java))
        .simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = position.latitude; longitude = position.longitude })

    private fun open(position: LatLng): NetworkMapsActivity {
        at(position)
        return Robolectric.buildActivity(NetworkMapsActivity::class.java).setup().get()
    }

    /**
     * Titles and lists share index order, so index i names the same tab in both and in the page
     * tag f followed by i.
     */
    private val tabs = listOf(R.id.txtSignal, R.id.txtBroadband, R.id.txtPos, R.id.txtWifi, R.id.txtAntenna, R.id.txtBts)
    private val lists = listOf(R.id.signalsRecycleView, R.id.fixedBroadbandRecycleView, R.id.posCourierRecycleView,
        R.id.wifiLocationRecycleView, R.id.tvAnthenaRecycleView, R.id.btsFinderRecycleView)

    /** Taps the tab's title and gives back the page's fragment. */
    private fun NetworkMapsActivity.tab(i: Int): Fragment {
        findViewById<View>(tabs[i]).performClick()
        lateinit var page: Fragment
        // The page is looked up by the tag f followed by its index, and the wait lasts until that
        // fragment is resumed.
        waitFor { supportFragmentManager.findFragmentByTag("f$i")?.also { page = it }?.isResumed == true }
        return page
    }

    /** The rows of the page's list, once it shows at least one. */
    private fun Fragment.rows(i: Int): List<View> {
        val list = requireView().findViewById<RecyclerView>(lists[i])
        // Rows exist only once the list is visible and laid out, so the wait covers both the load
        // and the layout.
        waitFor { list.visibility == View.VISIBLE && list.childCount > 0 }
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Activity.started(): Intent? = shadowOf(this).nextStartedActivity

    @Test
    fun signalCoverageAroundTheUserWithTheProviderAndStartTestDialogs() {
        val screen = open(home)
        val rows = screen.tab(0).rows(0)
        assertEquals(4, rows.size) // Telkomsel, Indosat, XL and 3 cover home; Smart-fren's cell is 40 km away
        // The only marker is the user's, and the last circle is the search radius, 5 km by
        // default.
        assertEquals("Current Location", screen.googleMap!!.markers.single().title)
        assertEquals(5000.0, screen.googleMap!!.circles.last().radius, 0.0)
        assertEquals("-6.2258", screen.findViewById<TextView>(R.id.latitude).text)

        // The provider question appears after five seconds on the signal page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val provider = ShadowDialog.getLatestDialog()
        assertTrue(provider.findViewById<TextView>(R.id.providerContent).text.contains("Is the signal condition displayed consistent"))
        // Answering No leads to a second dialog, whose Start opens the speed test.
        provider.findViewById<View>(R.id.btnNo).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnStart).performClick()
        assertEquals(SpeedTestActivity::class.java.name, screen.started()!!.component!!.className)
    }

    @Test
    fun movingOnFromTheSignalPageWithinFiveSecondsDropsItsProviderQuestion() {
        val screen = open(home)
        screen.tab(0)
        screen.tab(5)
        // Moving to the last tab removes the signal page, so its delayed question must never
        // appear.
        assertNull(screen.supportFragmentManager.findFragmentByTag("f0"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertNull(ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.providerContent))
    }

    @Test
    fun fixedBroadbandProvidersNearTheUserWithTheirSiteAndPhone() {
        val screen = open(home)
        val rows = screen.tab(1).rows(1)
        assertEquals(listOf("FIRST MEDIA TBK", "EKA MAS REPUBLIK", "TELKOM INDONESIA (PERSERO) TBK"), rows.map { it.text(R.id.ispName) })
        rows[0].findViewById<View>(R.id.urlWebsite).performClick()
        assertEquals("https://www.firstmedia.com/", screen.started()!!.dataString)
        rows[0].findViewById<View>(R.id.phoneCall).performClick()
        // The phone button uses ACTION_DIAL, which only fills the dialer with the number.
        assertEquals(Intent.ACTION_DIAL to "tel:02125596688", screen.started()!!.let { it.action to it.dataString })
    }

    @Test
    fun postOfficesAndCouriersNearTheUser() {
        val screen = open(home)
        val rows = screen.tab(2).rows(2)
        assertEquals(listOf("KPC Jatinegara", "Agen Kurir Cipinang", "KPC Klender"), rows.map { it.text(R.id.officeName) })
        // Distances show in kilometres with two decimals and a Km suffix.
        assertEquals("0.65 Km", rows[0].text(R.id.distancePos))
        // The page also places its offices on the map, and the test waits for both markers.
        waitFor { screen.googleMap!!.markers.map { it.title }.containsAll(listOf("KPC Jatinegara", "KPC Klender")) }
        rows[2].findViewById<View>(R.id.posPhone).performClick()
        // An office without a phone number gives a toast instead of a dial intent.
        assertEquals("Phone Number Unavailable", ShadowToast.getTextOfLatestToast())
        rows[0].findViewById<View>(R.id.posMaps).performClick()
        // The maps button opens a geo: URI starting with the office's coordinates.
        assertTrue(screen.started()!!.dataString!!.startsWith("geo:-6.221,106.884"))
    }

    @Test
    fun wifiLocationsNearTheUser() {
        val screen = open(home)
        val rows = screen.tab(3).rows(3)
        assertEquals(listOf("WiFi.Id", "Biznet Hotspot"), rows.map { it.text(R.id.wifiName) })
        rows[0].findViewById<View>(R.id.buttonWeb).performClick()
        assertEquals("https://www.wifi.id/cari-lokasi-wifi", screen.started()!!.dataString)
    }

    @Test
    fun tvAntennasNearTheUserOpenTheCompass() {
        val screen = open(home)
        val rows = screen.tab(4).rows(4)
        assertEquals(listOf("Metro Jaya Siaran", "TVRI Jakarta"), rows.map { it.text(R.id.organizer) })
        rows[1].findViewById<View>(R.id.layCompass).performClick()
        // The compass is built from the very intent the row started.
        val compass = Robolectric.buildActivity(NetworkCompassActivity::class.java, screen.started()).setup().get()
        assertEquals("TVRI Jakarta", compass.findViewById<TextView>(R.id.txtTitle).text)
        assertEquals("TV Antenna Direction", compass.findViewById<TextView>(R.id.titleText).text)
        waitFor { compass.findViewById<TextView>(R.id.textDirection).text.isNotEmpty() }
        assertEquals("312° NW", compass.findViewById<TextView>(R.id.textDirection).text) // TVRI lies north-west of home
    }

    @Test
    fun btsFinderNearTheUserOpensTheCompass() {
        val screen = open(home)
        val rows = screen.tab(5).rows(5)
        assertEquals(listOf("Telkomsel", "Indosat", "XL"), rows.map { it.text(R.id.btsOperator) })
        assertEquals("0.65 Km", rows[0].text(R.id.btsDistance))
        rows[1].findViewById<View>(R.id.layCompass).performClick()
        val intent = screen.started()!!
        // The base-station row passes BTS as its menu source, together with the site's latitude.
        assertEquals("BTS" to -6.2378, intent.getStringExtra("fromMenu") to intent.getDoubleExtra("LATITUDE", 0.0))
    }

    @Test
    fun wideningTheRadiusReloadsAndAnEmptyAnswerShowsTheEmptyState() {
        val screen = open(outskirts)
        val signal = screen.tab(0)
        // From the outskirts the nearest sites lie beyond the 5 km radius, so the signal page
        // shows its empty state.
        waitFor { signal.requireView().findViewById<View>(R.id.negativeResponse).visibility == View.VISIBLE }

        val pos = screen.tab(2)
        // The post page's empty answer raises a dialog offering a wider radius, and its positive
        // button reloads at 10 km.
        waitFor { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        assertEquals(View.VISIBLE, pos.requireView().findViewById<View>(R.id.negativeResponse).visibility)
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(listOf("KPC Cikarang"), pos.rows(2).map { it.text(R.id.officeName) })
        assertEquals("Radius 10 KM", screen.findViewById<TextView>(R.id.radiusInKM).text)
        assertEquals(10000.0, screen.googleMap!!.circles.last().radius, 0.0)
        // A tap on the map keeps the chosen radius.
        screen.googleMap!!.click(LatLng(outskirts.latitude + 0.01, outskirts.longitude))
        assertEquals(10000.0, screen.googleMap!!.circles.last().radius, 0.0)
    }

    @Test
    fun withoutAFixOrWithTheServerDownTheScreenStaysUsable() {
        // No fix yet: the map shows the default place, and the my-location button leaves it there.
        val screen = Robolectric.buildActivity(NetworkMapsActivity::class.java).setup().get()
        screen.findViewById<View>(R.id.my_location_button).performClick()
        // The default place's latitude equals home's, so the label reads the same as at home.
        assertEquals("-6.2258", screen.findViewById<TextView>(R.id.latitude).text)

        // Server down: the signal page stops loading and shows its empty state.
        val url = System.getProperty("sigmon.api.url")
        // The old value was kept in url so finally can restore it for later tests.
        System.setProperty("sigmon.api.url", "http://127.0.0.1:9/")
        // Sets RetrofitClient's static application field to null through reflection before the
        // next screen is built against the unreachable URL.
        RetrofitClient::class.java.getDeclaredField("application").apply { isAccessible = true }.set(null, null)
        try {
            val signal = open(home).tab(0).requireView()
            // The progress bar hides once the failed request returns, after which the empty state
            // must show.
            waitFor { signal.findViewById<View>(R.id.progressBar).visibility == View.GONE }
            assertEquals(View.VISIBLE, signal.findViewById<View>(R.id.negativeResponse).visibility)
        } finally {
            System.setProperty("sigmon.api.url", url)
        }
    }

    @Test
    fun theInformationDialogOpensFromEachTab() {
        val screen = open(home)
        val titles = (0..5).map { i ->
            screen.tab(i)
            screen.findViewById<View>(R.id.information_update_button).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // The dialog is a fragment, so single() also shows the previous tab's dialog was
            // removed by its close button.
            val dialog = screen.supportFragmentManager.fragments.filterIsInstance<NetworkMapsInformationsDialog>().single()
            val title = dialog.requireView().text(R.id.dialog_title)
            dialog.requireView().findViewById<View>(R.id.dialog_close_button).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            title
        }
        // The WiFi and base-station tabs show BETA FEATURE, and the other four show LAST UPDATE.
        assertEquals(listOf("LAST UPDATE", "LAST UPDATE", "LAST UPDATE", "BETA FEATURE", "LAST UPDATE", "BETA FEATURE"), titles)
    }

    @Test
    fun searchingAPlaceMovesTheMapThere() {
        val screen = open(home)
        screen.findViewById<View>(R.id.editSearchPlaces).performClick()
        // The search field starts the place autocomplete screen for a result; the test builds that
        // screen itself and hands its result back.
        val request = shadowOf(screen).nextStartedActivityForResult
        val search = Robolectric.buildActivity(AutocompleteActivity::class.java, request.intent).setup().get()
        search.findViewById<EditText>(android.R.id.edit).setText("mon")
        val results = search.findViewById<ListView>(android.R.id.list)
        // populateItems makes the list build its rows so the first suggestion can be clicked.
        shadowOf(results).populateItems()
        shadowOf(results).performItemClick(0)
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(search).resultIntent)
        assertEquals("Monas", screen.findViewById<TextView>(R.id.editSearchPlaces).text.toString())
        // The camera moves to the coordinates held in StreetGeocoder's named map.
        assertEquals(LatLng(-6.1754, 106.8272), screen.googleMap!!.cameraPosition.target)
        assertEquals("Monas", screen.googleMap!!.markers.first().title)
    }

    /** The rules the tabs rest on: which sites fall inside the radius, and the compass bearing. */
    @Test
    fun radiusDistanceAndBearingRules() {
        // A site 7.4 km away shows in none of the 5 km lists; at 10 km an empty answer asks nothing more.
        val screen = open(nowhere)
        // From nowhere the post page finds nothing within 5 km and offers the wider radius.
        val far = screen.tab(2)
        waitFor { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // This dialog is kept so the test can show afterwards that no new one opened at 10 km.
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Radius 10 KM", screen.findViewById<TextView>(R.id.radiusInKM).text)
        waitFor { far.requireView().findViewById<View>(R.id.progressBar).visibility == View.GONE }
        // The latest alert dialog is still the first one and it is closed, so an empty 10 km
        // answer asks nothing more.
        assertTrue(dialog === ShadowAlertDialog.getLatestAlertDialog() && !dialog.isShowing)
        assertEquals(View.VISIBLE, far.requireView().findViewById<View>(R.id.negativeResponse).visibility)

        // Bearing: the arrow turns by the site's bearing less the heading; facing it shows the note.
        at(home)
        // Builds the compass for a base station at site, with the device already at home.
        fun compassTo(site: LatLng) = Robolectric.buildActivity(NetworkCompassActivity::class.java,
            Intent(app, NetworkCompassActivity::class.java).putExtra("DATA", arrayOf("XL", "Street"))
                .putExtra("LATITUDE", site.latitude).putExtra("LONGITUDE", site.longitude).putExtra("fromMenu", "BTS")).setup().get()
        // 0.05 degree east of home on the same latitude gives a bearing of 90°.
        val east = compassTo(LatLng(home.latitude, home.longitude + 0.05))
        // Facing north, the arrow turns through the full 90° bearing and the facing note stays
        // hidden.
        east.turn(headingEast = false)
        assertEquals("90° E", east.findViewById<TextView>(R.id.textDirection).text)
        assertEquals(90f, east.findViewById<View>(R.id.targetingArrow).rotation, 0.5f)
        assertEquals(View.INVISIBLE, east.findViewById<View>(R.id.facingText).visibility)
        // Facing east, the dial turns -90° and the arrow turns 90 minus 90, which is 0°, so the
        // user faces the site and the note shows.
        east.turn(headingEast = true)
        assertEquals(-90f, east.findViewById<View>(R.id.compass).rotation, 0.5f)
        assertEquals(0f, east.findViewById<View>(R.id.targetingArrow).rotation % 360f, 0.5f)
        assertEquals(View.VISIBLE, east.findViewById<View>(R.id.facingText).visibility)

        val south = compassTo(LatLng(home.latitude - 0.05, home.longitude))
        // South lies at 180°, and facing east the arrow turns 180 minus 90, which is 90°.
        south.turn(headingEast = true)
        assertEquals("180° S", south.findViewById<TextView>(R.id.textDirection).text)
        assertEquals(90f, south.findViewById<View>(R.id.targetingArrow).rotation, 0.5f)
    }

    /** The compass's sensors read the device flat, facing north or east. */
    private fun NetworkCompassActivity.turn(headingEast: Boolean) {
        // Events go through the shadow to every registered listener, using the sensors added in
        // signedIn.
        val sensors = shadowOf(getSystemService(SensorManager::class.java))
        fun send(type: Int, vararg values: Float) = sensors.sendSensorEventToListeners(
            SensorEventBuilder.newBuilder(getSystemService(SensorManager::class.java).getDefaultSensor(type), values).build())
        // Gravity along +z means the device lies flat, face up.
        send(Sensor.TYPE_ACCELEROMETER, 0f, 0f, 9.81f)
        // The field points north and down; facing east, north lies along the device's -x axis.
        if (headingEast) send(Sensor.TYPE_MAGNETIC_FIELD, -20f, 0f, -40f) else send(Sensor.TYPE_MAGNETIC_FIELD, 0f, 20f, -40f)
    }
}
