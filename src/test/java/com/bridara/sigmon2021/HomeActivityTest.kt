package com.bridara.sigmon2021

import android.content.Intent
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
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
        return Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
            .also { shadowOf(android.os.Looper.getMainLooper()).idle() }
    }

    @Test
    fun launcherShowsTheHomeTab() {
        val activity = launch()
        assertEquals("This is home Fragment", activity.findViewById<TextView>(R.id.textHome).text.toString())
    }

    @Test
    fun bottomNavigationHoldsTheFiveTabs() {
        val menu = launch().findViewById<BottomNavigationView>(R.id.nav_view).menu
        val ids = (0 until menu.size()).map { menu.getItem(it).itemId }
        assertEquals(listOf(R.id.navigation_home, R.id.navigation_explore, R.id.navigation_news,
            R.id.navigation_history, R.id.navigation_profile), ids)
    }
}
