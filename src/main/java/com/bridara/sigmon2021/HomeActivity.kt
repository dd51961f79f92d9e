/*
 * Hosts the bottom navigation screen. It installs the layout's toolbar as the action bar, then
 * binds both that action bar and the bottom navigation view to the nav host fragment's
 * NavController, so titles and the selected tab follow the current destination.
 */
package com.bridara.sigmon2021

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.bridara.sigmon2021.databinding.ActivityBottomMenuBinding

class HomeActivity : AppCompatActivity() {

    private lateinit var binding: ActivityBottomMenuBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inisialisasi ViewBinding
        binding = ActivityBottomMenuBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Mengatur Toolbar
        val toolbar: Toolbar = binding.root.findViewById(R.id.toolbar)
        // Must run before setupActionBarWithNavController, which works on the support action bar.
        setSupportActionBar(toolbar)

        // Mengatur NavController
        val navView = binding.navView
        // Looking up the controller by id needs the content view set above.
        val navController = findNavController(R.id.nav_host_fragment_activity_bottom_menu)
        val appBarConfiguration = AppBarConfiguration.Builder(
            setOf(
                R.id.navigation_home,
                R.id.navigation_explore,
                R.id.navigation_news,
                R.id.navigation_history,
                R.id.navigation_profile
            )
        ).setOpenableLayout(null).setFallbackOnNavigateUpListener { false }.build()

        // Mengonfigurasi ActionBar dan NavigationUI
        setupActionBarWithNavController(navController, appBarConfiguration)
        navView.setupWithNavController(navController)

    }
}
