/*
 * Shows nearby and previously seen Wi-Fi networks in two lists, fed by RecentConnectionViewModel's
 * flows. onCreate wires the adapters and spinner, subscribes to the view model, then starts a gate
 * chain: Wi-Fi on, then location permission, then a location-settings check, and finally
 * scanWifiNetworks. scanWifiNetworks hands scan results, current connection info and the last
 * location to the view model. The permission callback and the settings-dialog result resume that
 * chain. onResume rescans directly whenever Wi-Fi is on. The spinner filter only decides which
 * sections are visible and is applied through the view model.
 */
package com.bridara.sigmon2021.ui.explore.parameter

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.IntentSender
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Task
import com.bridara.sigmon2021.R
import com.bridara.sigmon2021.databinding.ActivityRecentConnectionBinding
import com.bridara.sigmon2021.models.WifiParam
import com.bridara.sigmon2021.preference.SharedPreferenceManager
import com.bridara.sigmon2021.ui.explore.parameter.wifi.WifiConnectionDetailActivity
import com.bridara.sigmon2021.ui.explore.parameter.wifi.WifiParameterAdapter
import com.bridara.sigmon2021.util.getLastLocation
import com.bridara.sigmon2021.util.getUserDeviceId
import com.bridara.sigmon2021.util.showCustomToast
import kotlinx.coroutines.launch

class RecentConnectionActivity : AppCompatActivity() {

    private lateinit var bd: ActivityRecentConnectionBinding
    private lateinit var historyAdapter: WifiParameterAdapter
    private lateinit var scannedAdapter: WifiParameterAdapter
    /**
     * Created lazily on first access, which happens in observeViewModel, so the factory's
     * preference manager and device id are built after the layout is set.
     */
    private val viewModel: RecentConnectionViewModel by viewModels {
        RecentConnectionViewModelFactory(
            SharedPreferenceManager(this),
            getUserDeviceId(this)
        )
    }
    /**
     * These exact strings are compared in observeViewModel's visibility logic, so renaming one
     * here without changing it there leaves that section's visibility untouched.
     */
    private val filterList = listOf("See All", "Scanned", "History")
    companion object {
        // Distinguish this screen's callbacks in onRequestPermissionsResult and onActivityResult.
        const val LOCATION_PERMISSION_REQUEST_CODE = 100
        const val REQUEST_CHECK_SETTINGS = 1002
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        bd = ActivityRecentConnectionBinding.inflate(layoutInflater)
        setContentView(bd.root)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, R.color.white)

        // setupUI must run before observeViewModel, because the collectors write to the lateinit
        // adapters and would throw if these were not yet assigned.
        setupUI()
        observeViewModel()
        // Starts the Wi-Fi, permission and GPS gate chain that ends in a scan.
        fetchWifiData()
    }

    override fun onResume() {
        super.onResume()
        Log.i("LOG_INFO::RecentConnection", "onResume | isWifiEnabled?: " + isWifiEnabled())
        // onResume also runs right after onCreate, so a scan can happen here and again at the end
        // of the gate chain. It also fires on return from the Wi-Fi settings screen, which is how
        // enabling Wi-Fi there leads to a scan. This path skips the permission check and relies on
        // the SecurityException catch in scanWifiNetworks.
        if (isWifiEnabled())
            scanWifiNetworks()
    }

    private fun setupUI() {
        // Two separate adapters share the same click handler, so tapping a row in either list
        // opens the detail screen.
        scannedAdapter = WifiParameterAdapter(arrayListOf()) { selectedItem ->
            openWifiConnectionDetail(selectedItem)
        }
        historyAdapter = WifiParameterAdapter(arrayListOf(), ) { selectedItem ->
            openWifiConnectionDetail(selectedItem)
        }
        bd.rvScannedConnection.apply {
            layoutManager = LinearLayoutManager(this@RecentConnectionActivity)
            adapter = scannedAdapter
        }
        bd.rvHistoryConnection.apply {
            layoutManager = LinearLayoutManager(this@RecentConnectionActivity)
            adapter = historyAdapter
        }
        bd.powerSpinner.setItems(filterList)
        // Only newItem is used. The view model applies the filter and emits it on its filter flow,
        // which drives the section visibility below.
        bd.powerSpinner.setOnSpinnerItemSelectedListener<String> { oldIndex, oldItem, newIndex, newItem ->
            viewModel.filterConnections(newItem)
        }
        bd.backArrow.setOnClickListener {
            finish()
        }
    }

    private fun observeViewModel() {
        lifecycleScope.launch {
            // Collection stops when the activity is stopped and restarts on start. Each flow gets
            // its own launch because a collect never returns and would block the collectors after
            // it.
            repeatOnLifecycle(Lifecycle.State.STARTED) {

                launch {
                    viewModel.dataScanned.collect { scannedNetworks ->
                        scannedAdapter.updateData(scannedNetworks)
                        // The empty message shows only when this list is empty and its section is
                        // visible. It reads filter.value when data arrives, so it is recomputed
                        // only when this list emits, not when the filter changes.
                        bd.tvNoConnectionScanned.visibility =
                            if (scannedNetworks.isEmpty() && (viewModel.filter.value == "Scanned" || viewModel.filter.value == "See All")) View.VISIBLE else View.GONE
                    }
                }

                launch {
                    viewModel.dataHistory.collect { historyNetworks ->
                        historyAdapter.updateData(historyNetworks)
                        bd.tvNoConnectionHistory.visibility =
                            if (historyNetworks.isEmpty() && (viewModel.filter.value == "History" || viewModel.filter.value == "See All")) View.VISIBLE else View.GONE
                    }
                }

                launch {

                    viewModel.loading.collect { isLoading ->
                        bd.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
                    }
                }

                launch {
                    // A string outside these three cases leaves every visibility as it was.
                    viewModel.filter.collect { filter ->
                        when (filter) {
                            "See All" -> {
                                bd.tvScanned.visibility = View.VISIBLE
                                bd.rvScannedConnection.visibility = View.VISIBLE
                                bd.tvHistory.visibility = View.VISIBLE
                                bd.rvHistoryConnection.visibility = View.VISIBLE
                            }

                            "Scanned" -> {
                                bd.tvScanned.visibility = View.VISIBLE
                                bd.rvScannedConnection.visibility = View.VISIBLE
                                bd.tvHistory.visibility = View.GONE
                                bd.rvHistoryConnection.visibility = View.GONE
                            }

                            "History" -> {
                                bd.tvScanned.visibility = View.GONE
                                bd.rvScannedConnection.visibility = View.GONE
                                bd.tvHistory.visibility = View.VISIBLE
                                bd.rvHistoryConnection.visibility = View.VISIBLE
                            }
                        }
                    }
                }

                launch {
                    viewModel.error.collect { error ->
                        if (!error.isNullOrEmpty()) {
                            showCustomToast(Toast(this@RecentConnectionActivity), error, this@RecentConnectionActivity, "danger")
                        }
                    }
                }
            }
        }
    }

    private fun checkAndEnableGPS() {
        // The request is used only to ask whether location settings meet high-accuracy needs. The
        // 10 s and 5 s intervals never produce updates here.
        val locationRequest = com.google.android.gms.location.LocationRequest.create().apply {
            interval = 10000 // Update interval in milliseconds
            fastestInterval = 5000 // Fastest update interval
            priority = com.google.android.gms.location.LocationRequest.PRIORITY_HIGH_ACCURACY
        }

        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)

        val client: SettingsClient = LocationServices.getSettingsClient(this)
        val task: Task<LocationSettingsResponse> = client.checkLocationSettings(builder.build())

        task.addOnSuccessListener {
            // GPS is enabled, you can scan Wi-Fi networks
            Log.i("LOG_INFO::RecentConnection", "GPS is already enabled")
            scanWifiNetworks()
        }

        // A resolvable failure shows the system dialog, whose answer arrives in onActivityResult
        // under REQUEST_CHECK_SETTINGS. Any other failure only shows a toast, and no scan follows.
        task.addOnFailureListener { exception ->
            if (exception is ResolvableApiException) {
                // Location settings are not satisfied. Show the user a dialog to enable GPS.
                try {
                    exception.startResolutionForResult(this, REQUEST_CHECK_SETTINGS)
                } catch (sendEx: IntentSender.SendIntentException) {
                    sendEx.printStackTrace()
                }
            } else {
                // Handle other exceptions
                Toast.makeText(this, "GPS is required to scan Wi-Fi networks.", Toast.LENGTH_SHORT).show()
            }
        }
    }


    /**
     * Order matters: Wi-Fi first, then permission, then GPS. A missing permission defers the GPS
     * check to onRequestPermissionsResult.
     */
    private fun fetchWifiData() {
        if (isWifiEnabled()) {
            if (!hasLocationPermission()) {
                requestLocationPermission()
            } else {
                checkAndEnableGPS()
            }
        } else {
            promptEnableWifi()
        }
    }

    /**
     * Queried fresh on each call, so it reflects changes made in system settings.
     */
    private fun isWifiEnabled(): Boolean {
        val wifiManager =
            applicationContext.getSystemService(WIFI_SERVICE) as WifiManager
        val isWifiEnabled = wifiManager.isWifiEnabled
        return isWifiEnabled
    }

    private fun promptEnableWifi() {
        AlertDialog.Builder(this).apply {
            setTitle("Wi-Fi Required")
            setMessage("Wi-Fi must be enabled to proceed. Would you like to enable it now?")
            // No result comes back from the settings screen. The follow-up scan depends on
            // onResume seeing Wi-Fi enabled, and the permission and GPS checks are not rerun.
            setPositiveButton("Enable") { _, _ ->
                startActivity(Intent(android.provider.Settings.ACTION_WIFI_SETTINGS))
            }
            setNegativeButton("Cancel") { dialog, _ ->
                dialog.dismiss()
                Toast.makeText(this@RecentConnectionActivity, "Wi-Fi is required to proceed.", Toast.LENGTH_SHORT).show()
            }
            show()
        }
    }


    /**
     * Reached after the permission check through the gate chain, but also directly from onResume
     * and onActivityResult.
     */
    @SuppressLint("MissingPermission")
    private fun scanWifiNetworks() {
        lifecycleScope.launch {
            try {
                val wifiManager = applicationContext.getSystemService(WIFI_SERVICE) as WifiManager
                // Nullable, so the view model must accept a missing current connection.
                val connectedInfo: WifiInfo? = wifiManager.connectionInfo
                // Returns the results of the last system scan. No new scan is started here, so the
                // list may be stale.
                val scanResults = wifiManager.scanResults

                // Destructured into two values and repacked as a Pair for the view model call.
                val (latitude, longitude) = getLastLocation(this@RecentConnectionActivity)
                val coordinates = Pair(latitude, longitude)
                Log.i("LOG_INFO::RecentConnection", "Koordinates: $coordinates")

                Log.i("LOG_INFO::RecentConnection", "Scanned ${scanResults.size} networks " + scanResults)


                viewModel.updateConnections(scanResults, connectedInfo, coordinates)

            } catch (e: SecurityException) {
                Toast.makeText(this@RecentConnectionActivity, "Permission denied. Cannot access Wi-Fi information.", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun hasLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ==
                android.content.pm.PackageManager.PERMISSION_GRANTED
    }

    private fun requestLocationPermission() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            LOCATION_PERMISSION_REQUEST_CODE
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            // An empty grantResults, which occurs when the request is interrupted, is treated the
            // same as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                checkAndEnableGPS() // Permission granted, check GPS and scan Wi-Fi networks
            } else {
                // Permission denied
                Toast.makeText(this, "Location permission is required to scan Wi-Fi networks.", Toast.LENGTH_SHORT).show()
            }
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CHECK_SETTINGS) {
            if (resultCode == Activity.RESULT_OK) {
                // User enabled GPS
                scanWifiNetworks()
            } else {
                // User denied to enable GPS
                Toast.makeText(this, "GPS must be enabled to scan Wi-Fi networks.", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * putExtra requires WifiParam to be Parcelable or Serializable. The detail activity has to
     * read it back under the same key.
     */
    private fun openWifiConnectionDetail(item: WifiParam) {
        val intent = Intent(this, WifiConnectionDetailActivity::class.java)
        intent.putExtra("WIFI_CONNECTION_ITEM", item)
        startActivity(intent)
    }

}
