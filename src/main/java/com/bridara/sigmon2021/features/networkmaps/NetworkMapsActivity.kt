/*
 * Shows a map screen where the user picks a location and sees it marked with a search circle, its
 * address and coordinates, and a row of six tabs that drives a pager. A location arrives in one of
 * four ways: the device's last known position, a place chosen from the Places autocomplete
 * overlay, a tap on the map, or the my-location button. Each of these funnels into updateMap,
 * which redraws the map and stores the location, place name, marker and circle in MapsViewModel.
 * LiveData observers registered in onCreate then react to those values and to radius and
 * nearby-place changes. Map calls are guarded by a null map, so nothing is drawn before onMapReady
 * has run.
 */
package com.bridara.sigmon2021.features.networkmaps

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Geocoder
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.bridara.sigmon2021.R
import com.bridara.sigmon2021.databinding.ActivityNetworkMapsBinding
import com.bridara.sigmon2021.models.NearbyLocation
import com.bridara.sigmon2021.preference.SharedPreferenceManager
import java.io.IOException
import java.util.Locale

class NetworkMapsActivity : AppCompatActivity(), OnMapReadyCallback {

    private lateinit var bd: ActivityNetworkMapsBinding
    /**
     * Null until onMapReady assigns it; every map call elsewhere uses a safe call, so calls made
     * before then have no effect.
     */
    var googleMap: GoogleMap? = null
        private set
    lateinit var mapsViewModel: MapsViewModel
        private set
    /**
     * Set only in onMapReady when the fused provider returns a non-null last location; stays null
     * otherwise.
     */
    var myLatLng : LatLng? = null
    private lateinit var sharedPreferenceManager: SharedPreferenceManager

    companion object {
        private const val AUTOCOMPLETE_REQUEST_CODE = 100
        private const val REQUEST_LOCATION_PERMISSION = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        bd = ActivityNetworkMapsBinding.inflate(layoutInflater)
        setContentView(bd.root)
        sharedPreferenceManager = SharedPreferenceManager(this)
        // Initialize ViewModel
        mapsViewModel = ViewModelProvider(this).get(MapsViewModel::class.java)

        // Observe current location from ViewModel
        mapsViewModel.currentLocation.observe(this) { latLng ->
            googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12f))
        }
        // Redraws a circle from the stored circle's center, radius and colours whenever updateMap
        // pushes a new one.
        mapsViewModel.mapCircle.observe(this) { circle ->
            circle?.let {
                val circleOptions = CircleOptions()
                    .center(it.center)
                    .radius(it.radius)
                    .strokeColor(it.strokeColor)
                    .strokeWidth(it.strokeWidth)
                    .fillColor(it.fillColor)

                googleMap?.addCircle(circleOptions)
            }
        }

        mapsViewModel.markerOptions.observe(this) { option ->
            googleMap?.addMarker(option)
        }

        val window = window
        // The status bar colour only takes effect once translucency is cleared and the window
        // draws the system bar background itself.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(applicationContext, R.color.white)

        // Places may be initialized only once per process, so the check stops a recreated activity
        // from initializing it again.
        if (!Places.isInitialized()) {
            Places.initialize(applicationContext, getString(R.string.google_maps_key))
        }

        // Set up autocomplete
        val editSearchPlaces = findViewById<TextView>(R.id.editSearchPlaces)

        editSearchPlaces.setOnClickListener {
            // Requesting LAT_LNG here is what lets onActivityResult read place.latLng; NAME fills
            // the search field.
            val fields = listOf(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG)
            val intent = Autocomplete.IntentBuilder(AutocompleteActivityMode.OVERLAY, fields).build(this)
            startActivityForResult(intent, AUTOCOMPLETE_REQUEST_CODE)
        }

        // Load map
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map_fragment) as? SupportMapFragment
        // The fragment is looked up with a safe cast, so a missing or different fragment leaves
        // the map unloaded rather than crashing.
        mapFragment?.getMapAsync(this)

        val myLocationButton = bd.myLocationButton
        myLocationButton.setOnClickListener {
            val editSearchPlaces = findViewById<TextView>(R.id.editSearchPlaces)
            editSearchPlaces.text = null
            // myLatLng is only set after a non-null last location; if location was never obtained,
            // or when the map already shows the current position, the tap only clears the search
            // text.
            val latLng = myLatLng
            if (latLng != null && mapsViewModel.currentLocation.value != latLng) {
                updateMap(latLng, "Current Location", mapsViewModel.currentRadius.value ?: 5000)
                updateLocationDetail(latLng)
            }
        }

        // Radius is in metres and defaults to 5000 when unset. The location is redrawn at the new
        // size only if one is already known.
        mapsViewModel.currentRadius.observe(this){
            radius->
            val location = mapsViewModel.currentLocation.value
            val placeName = mapsViewModel.currentPlaceName.value
            if (location != null) {
                // Update map with the new location, place name, and radius
                updateMap(location, placeName ?: "Current Location", radius ?: 5000)
            } else {
                // Handle case where ViewModel does not have the location
                Log.e("LOG_ERROR", "Current location is null, cannot update map")
            }
            // Integer division truncates the label: 5000 shows as 5 KM and 2500 shows as 2 KM.
            val radius_in_Km = (radius ?: 5000) / 1000
            bd.radiusInKM.setText("Radius $radius_in_Km KM")
        }

        // Nearby places are added as default pins on top of whatever is drawn; the next updateMap
        // clears them.
        mapsViewModel.listNearby.observe(this){
            listNearby->
            setPinOnMpasNearbyLocation(listNearby)
        }
        val btn_back = bd.backArrow
        btn_back.setOnClickListener{
            finish()
        }

        setupViewPager()
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == AUTOCOMPLETE_REQUEST_CODE && resultCode == RESULT_OK) {
            // A RESULT_OK from the autocomplete overlay is expected to carry data; a null intent
            // would throw here.
            val place = Autocomplete.getPlaceFromIntent(data!!)
            val editSearchPlaces = findViewById<TextView>(R.id.editSearchPlaces)
            editSearchPlaces.text = place.name
            val latLng = place.latLng
            val placeName = place.name ?: "Selected Place"
            if (latLng != null) {
                updateMap(latLng, placeName, mapsViewModel.currentRadius.value ?: 5000)
                updateLocationDetail(latLng)
            }
        }
    }

    // Map functionality
    private fun updateMap(latLng: LatLng, placeName: String, radius: Int = 5000) {
        // Clearing removes every marker and circle, including nearby pins and shapes added by the
        // observers, so only the new pin and circle remain.
        googleMap?.clear()

        // Wider circles need a wider view: a radius of 10000 gives zoom 12, while 5000 or less
        // gives zoom 17.
        val zoom = if (radius > 5000) 12f else 17f
        val markerOptions = MarkerOptions().position(latLng).title(placeName).icon(
            bitmapDescriptorFromVector(
                this,
                R.drawable.pin_user
            )
        )
        googleMap?.addMarker(markerOptions)
        val circleOptions = CircleOptions()
            .center(latLng)
            .radius(radius.toDouble())
            .strokeColor(ContextCompat.getColor(this, R.color.strokeMaps))
            .strokeWidth(2f)
            .fillColor(ContextCompat.getColor(this, R.color.fillMaps))
        val circle = googleMap?.addCircle(circleOptions)

        // Fetch the current value of LiveData from the ViewModel
        val currentLatLng = mapsViewModel.currentLocation.value

        // Show the address and coordinates of the new location
        updateLocationDetail(latLng)
        // The ViewModel is written and the camera moved only when the location differs from the
        // stored one. Callers that store the location first, as onMapReady does, get neither step
        // here if the setter updates the value at once. The camera then moves only through the
        // currentLocation observer, at zoom 12.
        if (currentLatLng != latLng) {
            Log.d("LOG_INFO", "Location has not changed, skipping ViewModel update.")

            // Update the ViewModel with the new LatLng
            mapsViewModel.setCurrentLocation(latLng)
            mapsViewModel.setCurrentPlaceName(placeName)
            Log.d("LOG_INFO:ViewModel", "Updated location in ViewModel: $latLng")
            mapsViewModel.setMarkerOptions(markerOptions)
            if (circle != null) {
                mapsViewModel.setMapCircle(circle)
            }
            googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom))
        }
    }

    /**
     * Uses default marker icons, so nearby places look different from the pin_user marker that
     * updateMap draws.
     */
    private fun setPinOnMpasNearbyLocation(listNearby:List<NearbyLocation>){
        listNearby.forEach { location ->
            val latLngNearby = LatLng(location.latitude, location.longitude)
            val markerOptionsNearby = MarkerOptions()
                .position(latLngNearby)
                .title(location.place_name)
            googleMap?.addMarker(markerOptionsNearby)
        }
    }

    private fun updateLocationDetail(latLng: LatLng){
        val geocoder = Geocoder(this, Locale.getDefault())
        // Geocoder runs synchronously on the calling thread and may return null, an empty list or
        // fail; then only the coordinates below are updated and the previous address text stays.
        val addresses = try {
            // Asks for at most one result, which is why only the first address is read below.
            geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1)
        } catch (e: IOException) {
            null
        }

        addresses?.firstOrNull()?.let { address ->
            bd.locationName.text = address.locality
            bd.streetName.text = address.getAddressLine(0)
        }
        bd.latitude.text = latLng.latitude.toString()
        bd.longitude.text = latLng.longitude.toString()
    }

    private fun setupViewPager(){
        // Tab indexes 0 to 5 in the listeners below must match the page order of this adapter.
        val adapter = NetworkMapsViewPager(this)
        bd.viewPager.adapter = adapter

        bd.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Fires both on swipes and when a tab click sets currentItem, so the tab highlight
            // follows the pager either way.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                updateTabsView(position)
                val userToken = sharedPreferenceManager.getUserTokenData()
                val token = "Bearer ${userToken?.token}"
            }
        })

        bd.txtSignal.setOnClickListener {
            bd.viewPager.currentItem = 0
        }
        bd.txtBroadband.setOnClickListener {
            // Sinkronkan dengan ViewPager
            bd.viewPager.currentItem = 1
        }
        bd.txtPos.setOnClickListener {
            bd.viewPager.currentItem = 2
        }
        bd.txtWifi.setOnClickListener {
            bd.viewPager.currentItem = 3
        }
        bd.txtAntenna.setOnClickListener {
            bd.viewPager.currentItem = 4
        }
        bd.txtBts.setOnClickListener {
            bd.viewPager.currentItem = 5
        }
    }

    /**
     * First resets all six tabs and then highlights one. A position outside 0..5 leaves every tab
     * unhighlighted.
     */
    private fun updateTabsView(position: Int) {
        // Reset style semua teks tab
        resetTabStyles()

        // Ubah style sesuai posisi ViewPager
        when (position) {
            0 -> updateTabStyle(bd.txtSignal)
            1 -> updateTabStyle(bd.txtBroadband)
            2 -> updateTabStyle(bd.txtPos)
            3 -> updateTabStyle(bd.txtWifi)
            4 -> updateTabStyle(bd.txtAntenna)
            5 -> updateTabStyle(bd.txtBts)
        }
    }

    private fun resetTabStyles() {
        val tabs = listOf(
            bd.txtSignal,
            bd.txtBroadband,
            bd.txtPos,
            bd.txtWifi,
            bd.txtAntenna,
            bd.txtBts
        )
        tabs.forEach {
            it.setBackgroundResource(R.drawable.rounded_white)
            it.setTextColor(ContextCompat.getColor(this, R.color.textPrimary))
        }
    }

    private fun updateTabStyle(tab: TextView) {
        tab.setBackgroundResource(R.drawable.rounded_accent)
        tab.setTextColor(ContextCompat.getColor(this, R.color.white))
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map

        // Without the permission, the location fetch is skipped and a request is made instead. The
        // map click listener below is still set either way.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
            == PackageManager.PERMISSION_GRANTED
        ) {
            val fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

            fusedLocationClient.lastLocation.addOnSuccessListener { location ->
                if (location != null) {
                    // Both the granted and the fallback path store the location before calling
                    // updateMap. The radius is not passed, so updateMap's 5000 m default applies.
                    myLatLng = LatLng(location.latitude, location.longitude)
                    mapsViewModel.setCurrentLocation(myLatLng!!)
                    updateMap(myLatLng!!, "Current Location")
                } else {
                    // Used when the provider has no cached last location.
                    val defaultLocation = LatLng(-6.22580, 106.88741)
                    mapsViewModel.setCurrentLocation(defaultLocation)
                    updateMap(
                        defaultLocation,
                        "Default Location"
                    )
                }
            }
        } else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                REQUEST_LOCATION_PERMISSION
            )
        }

        // OnMapsClick user
        googleMap!!.setOnMapClickListener { latLng ->
            Log.d(
                "MapClick",
                "Clicked LatLng: Latitude = ${latLng.latitude}, Longitude = ${latLng.longitude}"
            )
            updateMap(latLng, "Clicked Location", mapsViewModel.currentRadius.value ?: 5000)
            updateLocationDetail(latLng)
        }
    }

    /**
     * Rasterises a vector resource at its intrinsic size, because marker icons need a bitmap. The
     * resource must exist, and Bitmap.createBitmap throws if its intrinsic width or height is not
     * positive.
     */
    private fun bitmapDescriptorFromVector(context: Context, vectorResId: Int): BitmapDescriptor {
        val vectorDrawable = ContextCompat.getDrawable(context, vectorResId)!!
        // A drawable draws nothing until it has bounds, so they are set to the same size as the
        // bitmap.
        vectorDrawable.setBounds(0, 0, vectorDrawable.intrinsicWidth, vectorDrawable.intrinsicHeight)
        val bitmap = Bitmap.createBitmap(
            vectorDrawable.intrinsicWidth,
            vectorDrawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        vectorDrawable.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    @Suppress("DEPRECATION")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // On grant, onMapReady is re-run with the existing map to fetch the location and
        // re-register the click listener. If the map is not ready yet, onMapReady will check the
        // permission itself when it arrives.
        if (requestCode == REQUEST_LOCATION_PERMISSION) {
            // An empty result array happens when the request is interrupted, and it is treated the
            // same as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                googleMap?.let { onMapReady(it) }
            } else {
                Toast.makeText(this, "Location permission is required", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
