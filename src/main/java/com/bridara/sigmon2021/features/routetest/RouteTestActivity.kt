/*
 * Shows a route test setup screen: it makes sure GPS is on, gets the device position, centers a
 * Google map on it with a user marker and opens a bottom sheet, then lets the user pick a test
 * type and a stand-by switch before starting RouteStartActivity. Control goes from onCreate either
 * straight to initializeLocationAndMap or through the location settings check, which calls it on
 * success or later through onActivityResult once the user enables location.
 * initializeLocationAndMap stores the fetched coordinates before requesting the map, so onMapReady
 * reads them from the shared initialLatitude and initialLongitude fields. The chosen typeTest and
 * standByScreen are kept in fields and read only when the start button is pressed.
 */
package com.bridara.sigmon2021.features.routetest

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.os.Bundle
import android.util.Log
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bridara.sigmon2021.R
import com.bridara.sigmon2021.databinding.ActivityRouteTestBinding
import com.bridara.sigmon2021.databinding.BottomSheetRoutetestBinding
import com.bridara.sigmon2021.dialog.LoadingDialog
import com.bridara.sigmon2021.util.getCurrentLocation

import kotlinx.coroutines.launch

import unnamed.setStatusBar

/**
 * Implements OnMapReadyCallback so that getMapAsync in initializeLocationAndMap can hand the map
 * back to onMapReady.
 */
class RouteTestActivity : AppCompatActivity(), OnMapReadyCallback {

    /**
     * The request code is passed to startResolutionForResult and matched in onActivityResult to
     * tell the settings result apart from other results.
     */
    companion object {
        // ID CONSTANTA REQUEST
        private const val REQUEST_CHECK_SETTINGS = 100
    }

    private lateinit var bd: ActivityRouteTestBinding

    /**
     * These stay 0.0 until the first location fetch returns, and the map is only requested after
     * they are set.
     */
    private var initialLatitude = 0.0
    private var initialLongitude = 0.0
    /**
     * Set in onMapReady; focusCurrentLocation checks isInitialized because the location button can
     * be tapped before the map arrives.
     */
    private lateinit var map: GoogleMap

    /**
     * Starts as Basic, one of the keys of radioButtonMap; updateActiveState changes it and it is
     * sent as the typeTest extra.
     */
    private var typeTest = "Basic"
    /**
     * Mirrors switchCb, starts as true and is passed as the standByScreen extra.
     */
    private var standByScreen = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bd = ActivityRouteTestBinding.inflate(layoutInflater)
        setContentView(bd.root)
        setStatusBar(this, window, R.color.white)

        // PENGECEKAN STATUS GPS
        if (!isGPSEnabled()) {
            Log.i("LOG_INFO::RouteTest", "Hmm? gaada dialog dulu")
            // Map setup waits here until the settings check succeeds or the system dialog returns
            // RESULT_OK.
            askEnableGPSGoogleDialog()
        } else {
            Log.i("LOG_INFO::RouteTest", "Dah aktif ternyata, langsung aja boyy")
            initializeLocationAndMap()
        }

        // SETTING SWITCH STAND_BY
        bd.switchCb.setOnCheckedChangeListener { buttonView, isChecked ->
            standByScreen = isChecked
        }

        // SETUP LISTENER
        setOnclickListener()
    }


    // Initialize Location and Map
    private fun initializeLocationAndMap() {
        // Called from onCreate, askEnableGPSGoogleDialog or onActivityResult. A second call would
        // show another loading dialog and another bottom sheet.
        LoadingDialog.show(supportFragmentManager)

        // The coroutine is tied to the activity lifecycle, so it is cancelled if the activity is
        // destroyed before the location arrives.
        lifecycleScope.launch {
            val location = getCurrentLocation(this@RouteTestActivity)
            // The pair from getCurrentLocation is read as latitude first and longitude second.
            initialLatitude = location.first
            initialLongitude = location.second

            // Initialize Map
            val mapFragment =
                supportFragmentManager.findFragmentById(R.id.map_fragment) as? SupportMapFragment
            // The coordinates must already be stored at this point, since onMapReady builds its
            // LatLng from the fields; the safe cast leaves the map unrequested if the fragment is
            // missing or of another type.
            mapFragment?.getMapAsync(this@RouteTestActivity)

            // Setup Bottom Sheet
            setupBottomSheet()

            // Dismissed only after the location fetch has returned and the bottom sheet has been
            // shown.
            LoadingDialog.dismiss(supportFragmentManager)
        }
    }


    // Check GPS status
    private fun isGPSEnabled(): Boolean {
        // GPS Hidup ?
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Checks only the GPS provider, so network location being on does not count as enabled.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    /**
     * Asks Play services whether high-accuracy location settings are satisfied; success goes on to
     * map setup, and a resolvable failure opens the system dialog whose answer comes back in
     * onActivityResult.
     */
    private fun askEnableGPSGoogleDialog() {
        // Location request used for the settings check
        val locationRequest: LocationRequest = LocationRequest.Builder(
            LocationRequest.PRIORITY_HIGH_ACCURACY, 1000 // Interval in milliseconds
        ).build()

        // Create a location settings request
        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
            .setAlwaysShow(true) // Tampilkan dialog, bahkan jika lokasi sudah diaktifkan

        val settingsClient = LocationServices.getSettingsClient(this)
        val task = settingsClient.checkLocationSettings(builder.build())

        // On success the map and location are loaded directly. A resolved failure leads on
        // through onActivityResult.
        task.addOnSuccessListener {
            // Lokasi sudah diaktifkan
            Toast.makeText(this, "GPS is already enabled.", Toast.LENGTH_SHORT).show()
            initializeLocationAndMap()
        }.addOnFailureListener { exception ->
            if (exception is ResolvableApiException) {
                // Lokasi belum diaktifkan, diperlukan interaksi pengguna
                try {
                    // Tampilkan dialog pengguna untuk mengaktifkan lokasi
                    exception.startResolutionForResult(this, REQUEST_CHECK_SETTINGS)
                } catch (e: IntentSender.SendIntentException) {
                    // If the dialog cannot be launched, the screen stays without map or bottom
                    // sheet.
                    Toast.makeText(this, "Unable to open GPS settings.", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Only REQUEST_CHECK_SETTINGS is handled, and result codes other than RESULT_OK and
     * RESULT_CANCELED lead to no action.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CHECK_SETTINGS) {
            when (resultCode) {
                Activity.RESULT_OK ->
                    // Lokasi berhasil diaktifkan, lanjutkan operasi lokasi Anda
                    initializeLocationAndMap()

                Activity.RESULT_CANCELED -> {
                    // Pengguna membatalkan aktivasi lokasi
                    // Tampilkan pesan bahwa aplikasi memerlukan akses ke lokasi
                    Toast.makeText(
                        this,
                        "You need to enable GPS to use this feature.",
                        Toast.LENGTH_SHORT
                    ).show()
                    // The screen is closed because it cannot work without location.
                    finish()
                }
            }
        }
    }

    /**
     * The btnClose here belongs to the sheet's own binding and only dismisses the sheet, unlike
     * the activity's btnClose that starts the test.
     */
    private fun setupBottomSheet() {
        val dialog = BottomSheetDialog(this)
        val bottomSheetBD = BottomSheetRoutetestBinding.inflate(layoutInflater)
        dialog.setContentView(bottomSheetBD.root)

        bottomSheetBD.btnClose.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Runs once the map requested by getMapAsync is ready; because the coordinates were stored
     * first, the camera jumps straight to them at zoom 19.
     */
    override fun onMapReady(map: GoogleMap) {
        this.map = map
        val initialLocation = LatLng(initialLatitude, initialLongitude)
        // Setup basic map settings
        map.uiSettings.isZoomControlsEnabled = true
        map.isBuildingsEnabled = false
        // The built-in button is hidden because myLocationButton in the layout does the recentring
        // through focusCurrentLocation.
        map.uiSettings.isMyLocationButtonEnabled = false

        // GOOGLE MAPS SETUP
        // Move camera to user's location
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(initialLocation, 19f))

        // Add marker for user's location
        map.addMarker(
            MarkerOptions()
                .position(initialLocation)
                .title("You are here!")
                .icon(bitmapDescriptorFromVector(this, R.drawable.pin_user))
        )!!.showInfoWindow()
    }

    /*
    *  SETUP LISTENER
    *  - PENGATURAN LISTENER
    */
    private fun setOnclickListener() {
        //Back Arrow
        bd.backArrow.setOnClickListener {
            finish()
        }

        // Start
        bd.btnClose.setOnClickListener {
            // bd.btnClose acts as the start button here, and the extras carry the current test
            // type and stand-by choice.
            val intent = Intent(this, RouteStartActivity::class.java)
            intent.putExtra("typeTest", typeTest)
            intent.putExtra("standByScreen", standByScreen)
            startActivity(intent)
        }

        // Current Location Router Feature
        bd.myLocationButton.setOnClickListener {
            // A coroutine is needed because focusCurrentLocation suspends while fetching a fresh
            // location.
            lifecycleScope.launch {
                focusCurrentLocation()
            }
        }

        // RADIO BUTTON SETTING
        val radioButtonMap = mapOf(
            "Basic" to bd.txtBasic,
            "Download" to bd.txtDownload,
            "Upload" to bd.txtUpload,
            "Video" to bd.txtVideo
        )

        // Each pair holds a text color resource first and a background drawable second.
        val activeColor = Pair(R.color.white, R.drawable.box_10dp_accent)
        val inactiveColor = Pair(R.color.textPrimary, R.drawable.box_10dp_white)

        // Gives the tapped key the active style and every other entry the inactive style, then
        // records it; for example tapping txtUpload sets typeTest to Upload and restyles Basic,
        // Download and Video as inactive.
        fun updateActiveState(
            radioButtonMap: Map<String, TextView>,
            context: Context,
            activeColor: Pair<Int, Int>,
            inactiveColor: Pair<Int, Int>,
            activeTest: String
        ) {
            radioButtonMap.forEach { (test, textView) ->
                if (test == activeTest) {
                    textView.setTextColor(ContextCompat.getColor(context, activeColor.first))
                    textView.setBackgroundResource(activeColor.second)
                } else {
                    textView.setTextColor(ContextCompat.getColor(context, inactiveColor.first))
                    textView.setBackgroundResource(inactiveColor.second)
                }
            }
            // this refers to the activity, since the local function captures the enclosing
            // instance.
            this.typeTest = activeTest
        }

        // Loop untuk mengatur setOnClickListener untuk setiap radio button
        radioButtonMap.forEach { (test, textView) ->
            textView.setOnClickListener {
                updateActiveState(radioButtonMap, this, activeColor, inactiveColor, test)
            }
        }

    }

    // LISTENER FOR CURRENT LOCATION
    private suspend fun focusCurrentLocation() {

        // Returns early if onMapReady has not run yet, so a tap before the map loads only writes a
        // log.
        if (!::map.isInitialized) {
            Log.e("LOG_ERROR::Map", "Map is not initialized")
            return
        }

        val currentLocation = getCurrentLocation(this)
        val coordinate = LatLng(
            currentLocation.first,
            currentLocation.second,
        )
        // Animates to zoom 20, one step closer than the initial zoom of 19 set in onMapReady.
        map.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                coordinate,
                20f
            )
        )

    }

    /**
     * The marker icon needs a bitmap, so the vector drawable is drawn into an ARGB_8888 bitmap of
     * its intrinsic size.
     */
    private fun bitmapDescriptorFromVector(context: Context, vectorResId: Int): BitmapDescriptor {
        val vectorDrawable = ContextCompat.getDrawable(
            context,
            vectorResId
        ) as Drawable
        // The bounds must match the bitmap size, because a drawable whose bounds were never set
        // draws nothing.
        vectorDrawable.setBounds(
            0,
            0,
            vectorDrawable.intrinsicWidth,
            vectorDrawable.intrinsicHeight
        )
        val bitmap = Bitmap.createBitmap(
            vectorDrawable.intrinsicWidth,
            vectorDrawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        vectorDrawable.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }
}
