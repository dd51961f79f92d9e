/*
 * Runs a route test screen that follows the device location, passes each fix with its connection
 * type to RouteStartViewModel, and draws the route on a Google Map with each stretch coloured by
 * connection type. onCreate reads the intent extras and the stored token, sets up the view model,
 * checks location permission and starts location updates, then launches startRouteTest.
 * startRouteTest records the first fix, asks for the map and starts the route. Once the map is
 * ready, onMapReady sets the map field that the location callback and drawPolyline need. Pausing
 * removes location updates and resuming requests them again; finishing shows a per-connection-type
 * summary and an end marker, and back navigation asks for confirmation or shows the rating dialog
 * depending on the test state.
 */
package com.bridara.sigmon2021.features.routetest

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.bridara.sigmon2021.R
import com.bridara.sigmon2021.databinding.ActivityRouteStartBinding
import com.bridara.sigmon2021.dialog.RatingBottomSheetDialog
import com.bridara.sigmon2021.preference.SharedPreferenceManager
import com.bridara.sigmon2021.util.getConnType
import com.bridara.sigmon2021.util.getCurrentLocation
import com.bridara.sigmon2021.util.getNetworkProvider
import com.bridara.sigmon2021.util.getNetworkType
import com.bridara.sigmon2021.util.showCustomToast
import com.bridara.sigmon2021.utils.navigateToSignIn
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import unnamed.setStatusBar

class RouteStartActivity : AppCompatActivity(), OnMapReadyCallback {
    private lateinit var map: GoogleMap
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Maps connection type codes 2, 3, 4 and 5 to polyline colours; any other code falls back to
     * R.color.polyline in drawPolyline.
     */
    private lateinit var connTypeColors: Map<Int, Int>
    private var currentMarker: Marker? = null
    lateinit var bd : ActivityRouteStartBinding
    lateinit var viewModel: RouteStartViewModel
    private lateinit var token: String
    lateinit var typeTest: String
    /**
     * Set from the "standByScreen" extra; when true the screen is kept on until onPause clears the
     * flag.
     */
    private var standByScreen: Boolean = false
    /**
     * Set by the rating dialog's first callback, so a later back press after the test ends
     * finishes the activity instead of showing the dialog again.
     */
    private var alreadyShownRating = false
    /**
     * Receives fixes from trackLocation on the main looper, so it can touch the map and views
     * directly.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            val isPaused = viewModel.isPaused.value
            val isFinished = viewModel.isFinished.value
            // Skips a fix only when paused and not finished; if isFinished is still null the fix
            // is not skipped here, but the check below does not record it either.
            if (isPaused == true && isFinished == false) {
                Log.i(TAG, "Process is paused, skipping location updates")
                return
            }

            Log.i("LOG_INFO::LOCATION", "New location update received..")

            val location = locationResult.lastLocation ?: return
            val latitude = location.latitude
            val longitude = location.longitude
            val connType = getConnType(this@RouteStartActivity)

            // After the test ends, fixes still move the camera and redraw the route, but they are
            // no longer added to the route.
            if (isFinished == false) {
                viewModel.updateCurrentLocationAndConnType(latitude, longitude, connType)
            }

            val latLng = LatLng(latitude, longitude)
            // map is lateinit and is set in onMapReady; an update that arrives before the map is
            // ready is recorded above and drawn with the next one.
            if (!::map.isInitialized) return
            map.animateCamera(CameraUpdateFactory.newLatLng(latLng))
            drawPolyline()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        bd = ActivityRouteStartBinding.inflate(layoutInflater)
        setContentView(bd.root)
        setStatusBar(this, window, R.color.white)

        // A missing "typeTest" extra becomes the text "null", which matches no case in setupUI's
        // when.
        typeTest =  intent.getStringExtra("typeTest").toString()
        standByScreen = intent.getBooleanExtra("standByScreen", false)
        if(standByScreen) {
            window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }

        // Adds the "Bearer " prefix to the stored token, or uses an empty string when there is
        // none, which sends the user to sign in; onCreate still carries on with the rest of its
        // setup.
        token = SharedPreferenceManager(this).getUserTokenData()?.token?.let { "Bearer $it" }
            ?: ""
        if (token.isEmpty()) {
            navigateToSignIn(this)
        }

        viewModel = ViewModelProvider(this).get(RouteStartViewModel::class.java)
        viewModel.initialize(typeTest, standByScreen, token)

        connTypeColors = mapOf(
            2 to ContextCompat.getColor(this, R.color.connection2g),
            3 to ContextCompat.getColor(this, R.color.connection4g),
            4 to ContextCompat.getColor(this, R.color.connectionWifi),
            5 to ContextCompat.getColor(this, R.color.connection5g)
        )

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        // When permission is missing, checkLocationPermission has already requested it, and the
        // activity is then closed.
        if (checkLocationPermission()) {
            trackLocation()
        } else {
            Log.e(TAG, "Location permission not granted")
            Toast(this).showCustomToast("You need to grant location permission!", this, "danger")
            finish()
        }

        observeViewModel()
        setupUI()
        setOnClickListener()
        // startRouteTest suspends while it waits for the first location, so it runs in a coroutine
        // tied to the activity lifecycle.
        lifecycleScope.launch {
            startRouteTest()
        }

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBackPressed()
            }
        })
    }

    private suspend fun startRouteTest() {
        // Asks for the current position once so the view model has a starting point before the map
        // is requested and the route starts.
        val (initialLatitude, initialLongitude) = getCurrentLocation(this@RouteStartActivity)
        val connType = getConnType(this@RouteStartActivity)

        Log.i(
            TAG,
            "ConnType: $connType | Initial Latitude: $initialLatitude | Initial Longitude: $initialLongitude"
        )

        viewModel.updateCurrentLocationAndConnType(initialLatitude, initialLongitude, connType)

        val mapFragment =
            supportFragmentManager.findFragmentById(R.id.map_fragment) as? SupportMapFragment
        // The map arrives later through onMapReady; if the fragment is missing, map stays
        // uninitialised and the callback's isInitialized check skips drawing.
        mapFragment?.getMapAsync(this)

        viewModel.startRoute()
    }

    override fun onMapReady(map: GoogleMap) {
        this.map = map
        // Uses 0.0 for any start coordinate the view model does not have, which places the start
        // marker at latitude 0, longitude 0.
        val startLocation = LatLng(viewModel.startLatitude ?: 0.0, viewModel.startLongitude ?: 0.0)

        map.isBuildingsEnabled = false
        map.uiSettings.isZoomControlsEnabled = true
        map.uiSettings.isMyLocationButtonEnabled = false
        // Needs location permission, which onCreate has checked before this can run.
        map.isMyLocationEnabled = true
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(startLocation, 19f))

        map.addMarker(
            MarkerOptions()
                .position(startLocation)
                .title("Start Point")
                .icon(bitmapDescriptorFromVector(this, R.drawable.ic_marker_start))
        )
    }

    @SuppressLint("MissingPermission")
    private fun trackLocation() {
        // Asks for high-accuracy fixes about every 1000 ms, and only after the device moves at
        // least 0.5 metres.
        val locationRequest = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 1000)
            .setMinUpdateDistanceMeters(0.5f)
            .build()

        fusedLocationClient.requestLocationUpdates(
            locationRequest,
            locationCallback,
            Looper.getMainLooper()
        )
        Log.i(TAG, "Location updates requested")

    }

    /**
     * Returns false at once after starting the permission request; the answer arrives later in
     * onRequestPermissionsResult under request code 1001.
     */
    private fun checkLocationPermission(): Boolean {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this, arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ), 1001
            )
            return false
        }
        return true
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1001) {
            // Starts tracking only when the first result, fine location, is granted; a coarse-only
            // grant counts as denied here.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                trackLocation()
            } else {
                Toast(
                    this
                ).showCustomToast("Permission denied!", this, "danger")
            }
        }
    }

    private fun focusCurrentLocation() {
        lifecycleScope.launch {
            // The true argument is passed through to getCurrentLocation; the camera zooms to level
            // 22, closer than the starting zoom of 19.
            val (lat, long) = getCurrentLocation(this@RouteStartActivity, true)

            val latLng = LatLng(lat, long)
            // Returns quietly if the map is not ready yet, because map is lateinit.
            if (!::map.isInitialized) return@launch
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 22f))
        }
    }

    /**
     * Rebuilds the route from every stored coordinate, splitting it into runs of one connection
     * type. Example: points A, B, C with types 4, 4, 2 give A–B in the WiFi colour, then B–C in
     * the 2G colour. With end set to true it also adds an "End Point" marker at the last
     * coordinate.
     */
    private fun drawPolyline(end: Boolean = false) {
        val coordinates = viewModel.listCoordinates
        if (coordinates.isNotEmpty()) {
            var currentConnType = coordinates[0].connType

            val segment = mutableListOf<LatLng>()
            var previousPoint: LatLng? = null

            coordinates.forEach { coordinate ->
                val point = LatLng(coordinate.latitude, coordinate.longitude)

                // Skips a point that repeats the one before it, so a stationary fix adds no extra
                // vertex.
                if (previousPoint != point) {
                    if (coordinate.connType == currentConnType) {
                        segment.add(point)
                    } else {
                        drawSegment(
                            segment,
                            connTypeColors[currentConnType] ?: ContextCompat.getColor(this, R.color.polyline)
                        )

                        currentConnType = coordinate.connType
                        // This local value is the last point of the finished run. It seeds the
                        // next run so the two coloured lines meet with no gap, while the outer
                        // previousPoint is updated below.
                        val previousPoint = segment.lastOrNull()
                        segment.clear()

                        previousPoint?.let { segment.add(it) }
                        segment.add(point)
                    }

                    previousPoint = point
                }
            }

            drawSegment(
                segment,
                connTypeColors[currentConnType] ?: ContextCompat.getColor(this, R.color.polyline)
            )

            if(end) {
                map.addMarker(
                    MarkerOptions()
                        .position(LatLng(coordinates.last().latitude, coordinates.last().longitude))
                        .title("End Point")
                        .icon(bitmapDescriptorFromVector(this, R.drawable.pin_user))
                )
            }
        }
    }

    private fun drawSegment(segment: MutableList<LatLng>, color: Int) {
        // A run with a single point cannot form a line and is not drawn; the zIndex of 999 keeps
        // route lines above other map lines.
        if (segment.size > 1) {
            map.addPolyline(
                PolylineOptions()
                    .addAll(segment)
                    .color(color)
                    .zIndex(999f)
                    .width(8f)
            )
        }
    }

    private fun observeViewModel() {
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED, is cancelled when it
            // stops, and starts again when it restarts.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeViewModelScope(this)
            }
        }
    }

    /**
     * Turns the pause button into a button that closes the screen, hides stop and the 3G row, and
     * shows each connection type's share of the recorded samples.
     */
    fun handleOnFinishedRouteTest() {

        bd.btnPause.text = "Start Another Test"
        bd.btnPause.isEnabled = true
        bd.btnPause.setOnClickListener {
            finish()
        }
        bd.btnStop.visibility = View.GONE

        bd.txt3glabel.visibility = View.GONE
        bd.lay3g.visibility = View.GONE

        val records = viewModel.listRecordTime
        val size = records.size
        val coordinateSize = viewModel.listCoordinates.size
        Log.i("LOG_INFO", "Records: $size | Coordinate: $coordinateSize")

        val count = records.size

        Log.i("LOG_INFO::RouteStartActivity", "Total count: $count")

        // Example: 10 records, 3 of type 2 and 7 of type 4, show "2G: 30%" and "WiFi: 70%".
        // Rounding each share separately can make the shares add up to something other than 100;
        // three records of three different types show 33% each.
        if (count > 0) {
            val count2g = records.count { it.connType == 2 }
            val count3g = records.count { it.connType == 3 }
            val count5g = records.count { it.connType == 5 }
            val countWifi = records.count { it.connType == 4 }

            val percent2g = ((count2g.toDouble() / count) * 100).roundToInt()
            val percent3g = ((count3g.toDouble() / count) * 100).roundToInt()
            val percent5g = ((count5g.toDouble() / count) * 100).roundToInt()
            val percentWifi = ((countWifi.toDouble() / count) * 100).roundToInt()

            Log.i("LOG_INFO::RouteStartActivity", "2G: $count2g -> $percent2g")
            // Type 3 samples are counted under the 4G label, matching the connection4g colour
            // given to key 3 in connTypeColors.
            Log.i("LOG_INFO::RouteStartActivity", "4G: $count3g -> $percent3g")
            Log.i("LOG_INFO::RouteStartActivity", "5G: $count5g -> $percent5g")
            Log.i("LOG_INFO::RouteStartActivity", "Wifi: $countWifi -> $percentWifi")

            bd.txt2glabel.visibility = if (count2g > 0) View.VISIBLE else View.GONE
            bd.txt2glabel.text = "2G: $percent2g%"
            bd.lay2g.visibility = if (count2g > 0) View.VISIBLE else View.GONE

            bd.txt4glabel.visibility = if (count3g > 0) View.VISIBLE else View.GONE
            bd.txt4glabel.text = "4G: $percent3g%"
            bd.lay4g.visibility = if (count3g > 0) View.VISIBLE else View.GONE

            bd.txt5glabel.visibility = if (count5g > 0) View.VISIBLE else View.GONE
            bd.txt5glabel.text = "5G: $percent5g%"
            bd.lay5g.visibility = if (count5g > 0) View.VISIBLE else View.GONE

            bd.txtWifilabel.visibility = if (countWifi > 0) View.VISIBLE else View.GONE
            bd.txtWifilabel.text = "WiFi: $percentWifi%"
            bd.layWifi.visibility = if (countWifi > 0) View.VISIBLE else View.GONE
        } else {
            bd.txt2glabel.visibility = View.GONE
            bd.lay2g.visibility = View.GONE
            bd.txt5glabel.visibility = View.GONE
            bd.lay5g.visibility = View.GONE
            bd.txtWifilabel.visibility = View.GONE
            bd.layWifi.visibility = View.GONE
        }

        drawPolyline(true)
        // Starts location updates again after the test ends. The callback then only moves the
        // camera and redraws, because it stops recording once isFinished is true.
        trackLocation()
    }

    /**
     * Removing the callback while paused stops fixes at the source; resuming requests them again
     * with the same settings.
     */
    fun handleOnPauseRouteTest(isPaused: Boolean) {
        if (isPaused) {
            bd.btnPause.setTextColor(ContextCompat.getColor(this, R.color.white))
            bd.btnPause.setBackgroundResource(R.drawable.box_form_accent)
            Log.i(TAG, "Location updates paused? finished: ${viewModel.isFinished.value}")
            fusedLocationClient.removeLocationUpdates(locationCallback)
            Log.i(TAG, "Location updates stopped due to pause")
        } else {
            bd.btnPause.setTextColor(ContextCompat.getColor(this, R.color.colorAccent))
            bd.btnPause.setBackgroundResource(R.drawable.box_form_accent_light)
            trackLocation()
            Log.i(TAG, "Location updates resumed")
        }
    }

    /**
     * Draws a drawable resource onto an ARGB bitmap for use as a marker icon, and throws if the
     * resource cannot be loaded.
     */
    private fun bitmapDescriptorFromVector(context: Context, vectorResId: Int): BitmapDescriptor {
        val drawable =
            ContextCompat.getDrawable(context, vectorResId) ?: throw IllegalArgumentException(
                "Drawable resource not found"
            )

        // Drawables with no intrinsic size report a negative value, so 32 px is used instead.
        val width = if (drawable.intrinsicWidth > 0) drawable.intrinsicWidth else 32
        val height = if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else 32
        drawable.setBounds(0, 0, width, height)

        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.draw(canvas)

        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    /**
     * Any exception here is logged and the rest of the UI setup is skipped, so the screen can
     * still open with the layout's default text.
     */
    private fun setupUI() {
        try {
            val networkProvider = getNetworkProvider(this)
            val networkType = getNetworkType(this)

            bd.tvNetworkOperator.text = networkProvider
            bd.tvNetworkType.text = networkType

            bd.txtNetworkBand.text = networkType
            bd.tvTestTitle.text = typeTest
            // Only "Basic" shows the network band row; Upload, Download and Video show the
            // throughput row; any other value keeps the layout's visibility.
            when(typeTest) {
                "Basic" -> {
                    bd.layNetworkBand.visibility = View.VISIBLE
                    bd.layThroughput.visibility = View.GONE
                }
                "Upload" -> {
                    bd.layNetworkBand.visibility = View.GONE
                    bd.layThroughput.visibility = View.VISIBLE
                }
                "Download" -> {
                    bd.layNetworkBand.visibility = View.GONE
                    bd.layThroughput.visibility = View.VISIBLE
                }
                "Video" -> {
                    bd.layNetworkBand.visibility = View.GONE
                    bd.layThroughput.visibility = View.VISIBLE
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error setting up UI: ${e.message}")
        }
    }

    private fun handleBackPressed() {
        // Null LiveData values count as false, so before the view model reports any state a back
        // press simply closes the screen.
        val isTestInProgress = viewModel.isTestInProgress.value ?: false
        val isFinished = viewModel.isFinished.value ?: false

        // Case 1: A test is in progress
        if (isTestInProgress) {
            AlertDialog.Builder(this)
                .setTitle("Confirmation")
                .setMessage("A test is in progress. Are you sure you want to exit?")
                .setPositiveButton("Yes") { _, _ ->
                    finish()
                }
                .setNegativeButton("Cancel") { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
        } else if (isFinished) {
            handleRating()
        } else {
            finish()
        }
    }

    private fun handleRating() {
        if (alreadyShownRating) {
            finish()
        } else {
            // Passes the stored user id, or 0 when there is none, to the rating dialog.
            val showRating = SharedPreferenceManager(this).getUserTokenData()?.user?.id
            Log.i("LOG_INFO::Rating", "Show rating: $showRating")
            // The first callback marks the rating as shown; the other two close the activity.
            val ratingDialog = RatingBottomSheetDialog(
                showRating ?: 0,
                { alreadyShownRating = true },
                { finish() },
                { finish() }
            )
            ratingDialog.show(supportFragmentManager, ratingDialog.tag)
        }
    }

    // =================== ON CLICK ===================

    private fun setOnClickListener() {
        bd.backArrow.setOnClickListener {
            handleBackPressed()
        }
        bd.btnPause.setOnClickListener {
            val isFinished = viewModel.isFinished.value ?: false
            val isTestInProgress = viewModel.isTestInProgress.value ?: false
            val isPaused = viewModel.isPaused.value ?: false

            Log.i(TAG, "isFinished: $isFinished, isTestInProgress: $isTestInProgress, isPaused: $isPaused")

            // When finished, this closes the screen; the in-progress check below still runs in the
            // same click.
            if (isFinished) {
                finish()
            }

            // Only the button text changes here; handleOnPauseRouteTest sets the colours and
            // location updates for each state.
            if(isTestInProgress) {
                if (isPaused) {
                    viewModel.resumeRoute()
                    bd.btnPause.text = "Pause"
                }else{
                    viewModel.pauseRoute()
                    bd.btnPause.text = "Resume"
                }
            }
        }

        bd.btnStop.setOnClickListener{
            // Passes two toast helpers built from this activity to stopRoute.
            viewModel.stopRoute(RouteStartSuccessToast(this), RouteStartSaveFailureToast(this))
        }


        bd.myLocationButton.setOnClickListener {
            focusCurrentLocation()
        }
    }

    override fun onPause() {
        super.onPause()
        // Clears the keep-screen-on flag whenever the activity leaves the foreground; onResume
        // does not set it again.
        window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onResume() {
        super.onResume()
        Log.i(TAG, "Resuming activity")
    }

    companion object {
        private const val TAG = "LOG_INFO::RouteStartActivity"
    }

    override fun onDestroy() {
        super.onDestroy()
        // Location updates keep coming until the callback is removed, so it is removed when the
        // activity is destroyed.
        fusedLocationClient.removeLocationUpdates(locationCallback)
    }
}
