/*
 * Checks several screens and dialogs under Robolectric by building them directly, acting on their
 * views and reading what they show. The texts helper walks a view tree depth first and collects
 * every TextView's text, so tests can assert on visible words without knowing view ids. The map
 * test goes through mapTab, which grants location permissions and feeds the location manager one
 * GPS position before the home activity and a MapFragment are created. That way the fragment's
 * first location request finds a position.
 */
package com.bridara.sigmon2021

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bridara.sigmon2021.dialogs.DialogBottomRadius
import com.bridara.sigmon2021.dialogs.DialogOption
import com.bridara.sigmon2021.features.coverage.MapCoverageFragment
import com.bridara.sigmon2021.features.coverage.MapPenyebaranPosFragment
import com.bridara.sigmon2021.features.home.fragments.MapFragment
import com.bridara.sigmon2021.features.rfparams.RFParamNewActivity
import com.bridara.sigmon2021.features.speedtest.video.VideoTestActivitySample
import com.bridara.sigmon2021.utils.DialogOptionListener
import com.bridara.sigmon2021.utils.RadiusSelectListener
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class JavaScreensTest {

    /**
     * Runs every task already due on the main looper without moving its clock forward.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Buttons are TextView subclasses, so their labels are collected too; views that are neither a
     * TextView nor a ViewGroup add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun rfParamNewActivityShowsItsScreen() {
        val activity = Robolectric.buildActivity(RFParamNewActivity::class.java).setup().get()
        assertTrue("RF Parameters" in texts(activity.window.decorView))
    }

    @Test
    fun videoTestSampleStartPlaysTheTestVideo() {
        // Initialises the stub server object before the screen starts.
        TestServer.server
        val activity = Robolectric.buildActivity(VideoTestActivitySample::class.java).setup().get()
        activity.btnStart.performClick()
        idle()
        assertEquals(View.GONE, activity.layoutStart.visibility)
        assertEquals(View.VISIBLE, activity.layoutProcess.visibility)
        assertEquals(View.VISIBLE, activity.btnStop.visibility)
        val player = activity.findViewById<View>(R.id.youtube_player_view)
        var shown = ""
        // Allows up to 400 rounds. Each round sleeps 50 ms of real time so background work can
        // run, then advances the looper by 250 ms, for at most 20 s real and 100 s of looper time.
        for (i in 0 until 400) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            shown = texts(player).joinToString()
            if ("PLAYING" in shown) break
        }
        // The message argument is the last text seen, so a failure reports what the player
        // displayed instead.
        assertTrue(shown, shown.startsWith("Video qwyU48ti6M4\nPLAYING"))
    }

    /** Location granted, GPS on with a fix: the map tab as the home screen would hold it. */
    private fun mapTab(): Pair<HomeActivity, MapFragment> {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = -6.2
            longitude = 106.8
            time = System.currentTimeMillis()
        })
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val fragment = MapFragment()
        // commitNow attaches the fragment synchronously into the activity's content view, outside
        // the bottom navigation, so its views exist at once.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Four steps of 100 ms give posted and delayed tasks 400 ms of looper time before the
        // caller inspects the fragment.
        repeat(4) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        return activity to fragment
    }

    @Test
    fun mapTabShowsPosPlacesAndCoverageAroundTheUser() {
        val (_, fragment) = mapTab()
        val tabs = fragment.tab!!
        assertEquals(listOf("Penyebaran POS", "Coverage"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        val pages = fragment.childFragmentManager.fragments
        val pos = pages.filterIsInstance<MapPenyebaranPosFragment>().single()
        assertTrue(pos.map.isMyLocationEnabled)
        // The single marker sits at the simulated position, which shows the page placed it at the
        // user's location.
        assertEquals(LatLng(-6.2, 106.8), pos.map.markers.single().position)

        tabs.getTabAt(1)!!.select()
        idle()
        assertEquals(1, fragment.viewPager!!.currentItem)
        val coverage = pages.filterIsInstance<MapCoverageFragment>().single()
        assertEquals(LatLng(-6.2, 106.8), coverage.map.markers.single().position)
        coverage.et_search!!.setText("Kemang")
        // Typing a search term flips the view to its second child, the results list.
        assertEquals(1, coverage.viewFlipper!!.displayedChild)
        val list: RecyclerView = coverage.recyclerView!!
        val exactly = View.MeasureSpec.EXACTLY
        // A RecyclerView only creates rows during layout, so it is measured and laid out at 1080
        // by 1920 px before the rows' texts are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, exactly), View.MeasureSpec.makeMeasureSpec(1920, exactly))
        list.layout(0, 0, 1080, 1920)
        assertEquals(8, list.adapter!!.itemCount)
        assertTrue("Kemanggisan" in texts(list))
    }

    @Test
    fun dialogRules() {
        val activity = Robolectric.buildActivity(RFParamNewActivity::class.java).setup().get()

        // The option dialog answers RESULT_YES for Yes and RESULT_NO for No, and closes.
        val answers = mutableListOf<Int>()
        val listener = object : DialogOptionListener {
            override fun onOptionSelected(option: Int) { answers += option }
        }
        // Each pass builds and shows a new dialog, so each button is tried on a fresh one while
        // the listener collects answers across both passes.
        for (button in listOf(R.id.btnYes, R.id.btnNo)) {
            val dialog = DialogOption(activity, DialogOption.TYPE_LOCATION, "GPS?", listener)
            dialog.show()
            idle()
            assertEquals("GPS?", dialog.tvInfo!!.text.toString())
            dialog.findViewById<Button>(button).performClick()
            idle()
            assertFalse(dialog.isShowing)
        }
        assertEquals(listOf(DialogOption.RESULT_YES, DialogOption.RESULT_NO), answers)

        // The radius runs from 20 m to 10 km, whole kilometres from 1000 m, and goes back on OK.
        val events = mutableListOf<String>()
        val radiusListener = object : RadiusSelectListener {
            override fun onConfirm() { events += "confirm" }
            override fun onRadiusSelected(radius: Int?) { events += "radius $radius" }
        }
        // Starting from 1999 m the label reads 1 KM, because values from 1000 m show as whole
        // kilometres rounded down.
        val sheet = DialogBottomRadius(activity, 1999, radiusListener)
        sheet.show(activity.supportFragmentManager, "radius")
        idle()
        assertEquals("1 KM", sheet.tvRadius!!.text.toString())
        // Progress 5 lies below the 20 m minimum and shows 20 m, 20000 lies above the maximum and
        // shows 10 KM, and 999 stays in metres.
        sheet.sbRadius!!.progress = 5
        assertEquals("20 m", sheet.tvRadius!!.text.toString())
        sheet.sbRadius!!.progress = 20000
        assertEquals("10 KM", sheet.tvRadius!!.text.toString())
        sheet.sbRadius!!.progress = 999
        assertEquals("999 m", sheet.tvRadius!!.text.toString())
        sheet.btnYes!!.performClick()
        idle()
        // OK reports confirm before the radius, and the radius is the last one set, 999, not the
        // 1999 the sheet started with.
        assertEquals(listOf("confirm", "radius 999"), events)
    }
}
