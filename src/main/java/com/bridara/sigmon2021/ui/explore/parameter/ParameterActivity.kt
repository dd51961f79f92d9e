/*
 * A screen with two pages, RF parameters and Wi-Fi parameters, shown in a ViewPager2 and switched
 * by two header tabs. The RF tab opens page 0 directly. The Wi-Fi tab opens page 1 only on API 30
 * and above, and only once GPS and then Wi-Fi are confirmed on. When GPS is off, the Play services
 * location settings dialog is shown, and its result comes back through onActivityResult, which
 * runs the check again. Whether the user swipes or taps a tab, the page-change callback keeps the
 * tab highlighting in line with the current page.
 */
package com.bridara.sigmon2021.ui.explore.parameter

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.location.LocationManager
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.SettingsClient
import com.bridara.sigmon2021.R
import com.bridara.sigmon2021.databinding.ActivityParameterBinding
import unnamed.setStatusBar
import unnamed.setUIPadding

class ParameterActivity : AppCompatActivity() {
    private lateinit var bd: ActivityParameterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        bd = ActivityParameterBinding.inflate(layoutInflater)
        setContentView(bd.root)
        setStatusBar(this, window, R.color.white)
        setUIPadding(bd.root)
        bd.viewPager.adapter = ParameterAdapter(this)
        // The callback also fires for changes made in code, such as setting currentItem, so every
        // path to a new page goes through updateNavigation.
        bd.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                updateNavigation(position)
            }
        })

        bd.tabRfParameter.setOnClickListener {
            bd.viewPager.currentItem = 0
        }

        bd.tabWifiParameter.setOnClickListener {
            // VERSION_CODES.Q is API 29, so API 29 and lower only get the dialog and can never
            // reach page 1 through this tab.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                // Android 10 (Q) and below
                AlertDialog.Builder(this)
                    .setTitle("Location Permission")
                    .setMessage("This feature requires location permission which is not available on below Android 11.")
                    .setPositiveButton("OK") { dialog, id ->
                        // Do nothing
                    }
                    .show()
            } else {
                // Android 11 and above
                checkAndPromptWifiAndLocation()
            }
        }

        bd.backArrow.setOnClickListener {
            finish()
        }
    }

    /**
     * This checks only the GPS provider, so a device with network-based location alone still
     * counts as off here.
     */
    private fun isGPSEnabled(): Boolean {
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    private fun askEnableGPSGoogleDialog() {
        // High accuracy with a 1000 ms interval is used only to describe the settings to check; no
        // location updates are requested.
        val locationRequest =
            LocationRequest.Builder(LocationRequest.PRIORITY_HIGH_ACCURACY, 1000).build()
        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
            .setAlwaysShow(true)

        val client: SettingsClient = LocationServices.getSettingsClient(this)
        // The check runs asynchronously, and the listeners below run on the main thread once it
        // completes.
        val task = client.checkLocationSettings(builder.build())

        task.addOnSuccessListener {
            // GPS is already enabled
            Toast.makeText(this, "GPS is already enabled.", Toast.LENGTH_SHORT).show()
        }

        // Failures that are not ResolvableApiException get no message at all, so the tap appears
        // to do nothing.
        task.addOnFailureListener { exception ->
            if (exception is ResolvableApiException) {
                // Location settings are not satisfied, but this can be fixed by showing the user a dialog.
                try {
                    // The dialog's outcome is delivered to onActivityResult with
                    // REQUEST_CHECK_SETTINGS.
                    exception.startResolutionForResult(this, REQUEST_CHECK_SETTINGS)
                } catch (sendEx: IntentSender.SendIntentException) {
                    Toast.makeText(this, "Unable to open GPS settings.", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with any other request code are left to the superclass, which was already called
        // above.
        if (requestCode == REQUEST_CHECK_SETTINGS) {
            when (resultCode) {
                // This runs the whole check again, so once GPS is on, the Wi-Fi check comes next,
                // and page 1 opens only if Wi-Fi is also on.
                RESULT_OK -> {
                    // Location settings were changed by the user
                    checkAndPromptWifiAndLocation()
                }
                RESULT_CANCELED -> {
                    // User chose not to make the changes
                    Toast.makeText(this, "You need to enable GPS to use this feature.", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    companion object {
        /**
         * Links the request made by startResolutionForResult to the result that comes back in
         * onActivityResult.
         */
        private const val REQUEST_CHECK_SETTINGS = 100
    }

    /**
     * Order matters here: GPS is checked first, then Wi-Fi, and page 1 is shown only when both are
     * on, so at most one prompt appears per call.
     */
    private fun checkAndPromptWifiAndLocation() {
        // Check if Wi-Fi is enabled
        val wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val isWifiEnabled = wifiManager.isWifiEnabled

        if (!isGPSEnabled()) {
                askEnableGPSGoogleDialog()
        } else if (!isWifiEnabled) {
            val notEnabledFeatures = listOf("Wi-Fi").joinToString(" and ")
            // "Enable" only opens the system Wi-Fi settings. Nothing in this class checks again
            // when the user returns, so the Wi-Fi tab has to be tapped again.
            AlertDialog.Builder(this)
                .setTitle("Enable Wifi")
                .setMessage("You need to enable $notEnabledFeatures to use this feature.")
                .setPositiveButton("Enable") { _, _ ->
                    startActivity(Intent(android.provider.Settings.ACTION_WIFI_SETTINGS))
                }
                .setNegativeButton("Cancel") { dialog, _ ->
                    dialog.dismiss()
                }
                .setOnDismissListener {
                }
                .show()
        } else {
            // If both GPS and Wi-Fi are enabled
            bd.viewPager.currentItem = 1
        }
    }

    private fun restartActivityIfNeeded() {
        // Check if Wi-Fi is enabled
        val wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val isWifiEnabled = wifiManager.isWifiEnabled

        // Check if Location services are enabled
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Unlike isGPSEnabled, location counts as on here if either the GPS or the network
        // provider is enabled.
        val isLocationEnabled =
            locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(
                LocationManager.NETWORK_PROVIDER
            )

        // Check if both location and wifi are enabled
        if (isWifiEnabled && isLocationEnabled) {
            // If both are enabled, restart the activity
            val intent = intent
            // The activity's own launch intent is reused. CLEAR_TASK together with NEW_TASK
            // removes the existing task, so a fresh instance starts on its own, with page 0 as the
            // ViewPager2 default.
            finish()
            startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }
    }

    private fun updateNavigation(position: Int) {
        // Position 0 highlights the RF tab, and any other position highlights the Wi-Fi tab, which
        // covers page 1, the only other page.
        when (position) {
            0 -> {
                // RF parameter tab is selected, highlight the RF parameter tab
                bd.tabRfParameter.setBackgroundResource(R.drawable.rounded_accent)
                bd.tabRfParameter.setTextColor(ContextCompat.getColor(this, R.color.white))
                bd.tabWifiParameter.setBackgroundResource(R.drawable.rounded_white)
                bd.tabWifiParameter.setTextColor(ContextCompat.getColor(this, R.color.black))
            }
            else -> {
                // Wifi parameter tab is selected, highlight the Wifi parameter tab
                bd.tabRfParameter.setBackgroundResource(R.drawable.rounded_white)
                bd.tabRfParameter.setTextColor(ContextCompat.getColor(this, R.color.black))
                bd.tabWifiParameter.setBackgroundResource(R.drawable.rounded_accent)
                bd.tabWifiParameter.setTextColor(ContextCompat.getColor(this, R.color.white))
            }
        }
    }
}
