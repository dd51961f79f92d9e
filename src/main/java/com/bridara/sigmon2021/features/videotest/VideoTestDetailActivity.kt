/*
 * Shows one video test result: its buffering, throughput and date as text, a column chart of
 * throughput against past tests, a back button and a location dialog. onCreate reads the result
 * from the launching intent and fills the text fields. It then fills videoTestHistoryList, either
 * from the history API when a token is stored or from the single result, and hands it to
 * setupChart. processVideoTestHistory turns that list plus the current result into one chart
 * series per test, placed on a shared axis of local dates.
 */
package com.bridara.sigmon2021.features.videotest

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.util.Log
import android.view.Window
import android.view.WindowManager
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartModel
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartType
import com.github.aachartmodel.aainfographics.aachartcreator.AASeriesElement
import com.github.aachartmodel.aainfographics.aachartcreator.aa_toAAOptions
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.bridara.sigmon2021.HomeActivity
import com.bridara.sigmon2021.R
import com.bridara.sigmon2021.api.RetrofitClient
import com.bridara.sigmon2021.databinding.ActivityVideoTestDetailBinding
import com.bridara.sigmon2021.dialog.LocationBottomSheetDialog
import com.bridara.sigmon2021.models.HistoryVideoTest
import com.bridara.sigmon2021.models.VideoTestResult
import com.bridara.sigmon2021.preference.SharedPreferenceManager
import com.bridara.sigmon2021.util.convertTimestampToFormattedDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.launch

class VideoTestDetailActivity : AppCompatActivity(), OnMapReadyCallback {

    private lateinit var binding: ActivityVideoTestDetailBinding
    /**
     * Set from the "video_test_result" intent extra in onCreate, and null when the extra is
     * missing; every later use goes through safe calls except the map click handler.
     */
    private var item: VideoTestResult? = null
    private var sharedPreferenceManager: SharedPreferenceManager? = null
    /**
     * Replaced as a whole, never edited in place, so setupChart always charts a complete list.
     */
    var videoTestHistoryList: List<HistoryVideoTest> = emptyList()

    @SuppressLint("UseKtx")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        binding = ActivityVideoTestDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Set the status bar color
        val window: Window = this.window
        // The translucent flag must be cleared and the bar-background flag added, or the status
        // bar color set next has no visible effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(applicationContext, R.color.white)

        // Initialize Shared Preferences Manager
        sharedPreferenceManager = SharedPreferenceManager(this)

        // Retrieve the token from SharedPreferences
        val token = sharedPreferenceManager?.userTokenData?.token
        item = intent.getParcelableExtra("video_test_result")

        // With a token, the chart is drawn only after the API call returns, so updateUI and the
        // listeners below run before it. Without a token, the chart is built right away from the
        // current result alone.
        if(token != null){
            getHistory("Bearer $token")
        } else{
            // Copies the current result into the history type, using 0, 0.0 or an empty string
            // where the result or its field is null.
            videoTestHistoryList = listOf(
                HistoryVideoTest(
                    item?.isp,
                    id = item?.id ?: 0,
                    connType = item?.connType ?: 0,
                    time = item?.time ?: "",
                    videoId = item?.videoId,
                    throughput = item?.throughput ?: 0.0,
                    upThroughput = item?.upThroughput ?: 0.0,
                    initialBuffering = item?.initialBuffering ?: 0,
                    reBuffering = item?.reBuffering ?: 0,
                    duration = item?.duration ?: 0,
                    latitude = item?.latitude ?: 0.0,
                    longitude = item?.longitude ?: 0.0,
                    lac = item?.lac ?: 0,
                    cid = item?.cid ?: 0,
                    signalStrength = item?.signalStrength ?: 0,
                    networkTech = item?.networkTech ?: 0,
                    device = item?.device,
                    mcc = item?.mcc ?: "",
                    mnc = item?.mnc ?: "",
                    deviceId = item?.deviceId ?: "",
                    status = item?.status ?: 0,
                    imsi = item?.imsi,
                    imei = item?.imei,
                    msisdn = item?.msisdn,
                    mccEnd = item?.mccEnd,
                    mncEnd = item?.mncEnd,
                    frequencyBuffering = item?.frequencyBuffering ?: 0,
                    routeId = item?.routeId,
                    app_version = item?.app_version,
                    rfparamId = item?.rfparamId,
                    fauthz = item?.fauthz ?: 0,
                    isp = item?.isp,
                    ipAddress = item?.ipAddress,
                    server_name = item?.server_name,
                    server_ip = item?.server_ip,
                    isp_type_id = item?.isp_type_id ?: 0,
                    partner_id = item?.partner_id ?: 0,
                    client_platform_id = item?.client_platform_id ?: 0,
                    throughputMin = null,
                    throughputMax = null,
                    throughputAvg = item?.isp,
                ),
            )
            // The current result is also charted on its own in processVideoTestHistory, so this
            // path draws two columns for the same test.
            setupChart()
        }

        updateUI()
        setOnclickListener()
    }

    /**
     * Takes the full header value, already prefixed with "Bearer ".
     */
    private fun getHistory(token: String) {
        Log.i("LOG_INFO::VideoTestResult", "Token: ***")

        // The call runs in lifecycleScope, so it is cancelled if the activity is destroyed.
        lifecycleScope.launch {
            // The try also covers setupChart, so a time string that fails to parse inside the
            // chart code is logged here and leaves the chart blank.
            try {
                // Call API to get video test history
                val response = RetrofitClient.getInstance().getHistoryVideoTest(token)

                // On a non-2xx response or an exception, the list is left unchanged and setupChart
                // is not called, so no chart is drawn.
                if (response.isSuccessful) {
                    val result = response.body()
                    // A missing body or data field gives an empty list; the chart then shows only
                    // the current result.
                    videoTestHistoryList = result?.data ?: emptyList()
                    setupChart()
                } else {
                    Log.e("LOG_INFO::API", "FAILED $response")
                }
            } catch (e: Exception) {
                Log.e("LOG_INFO::API", "Failure : Response: ${e.message}")
            }
        }
    }

    /**
     * Text is set without waiting for the history call. A null item shows "null ms", and a null
     * throughput is formatted by %.2f as "null".
     */
    private fun updateUI(){
        // Log the VideoTestResult object
        Log.d("LOG_INFO::VideoTestResult", "Received VideoTestData: $item")

        // Display the data in the UI
        binding.txtInitialBuffering.text = "${item?.initialBuffering} ms"
        binding.txtBufferingTotalTime.text = "${item?.reBuffering} ms"
        // String.format with no locale follows the device default, so the decimal separator can be
        // a comma.
        binding.txtThroughput.text = String.format("%.2f Mb", item?.throughput)
        binding.txtDate.text = convertTimestampToFormattedDate(item?.time)
    }

    /**
     * Returns the series and the x-axis categories in matching order. Every series has one value
     * per category.
     */
    private fun processVideoTestHistory(): Pair<Array<AASeriesElement>, Array<String>> {
        Log.i("LOG_INFO::HistoryVideoTest", "Video Test History List: $videoTestHistoryList")

        // Each time must be an ISO zoned date-time string, or ZonedDateTime.parse throws. Entries
        // are grouped by their calendar date in the device's time zone, not the zone written in
        // the string.
        val groupedData = videoTestHistoryList
            .groupBy {
                ZonedDateTime.parse(it.time)
                    .withZoneSameInstant(ZoneId.systemDefault())
                    .toLocalDate() // Extract only the date
            }

        Log.i("LOG_INFO::HistoryVideoTest", "Grouped Data: $groupedData")

        val seriesList = mutableListOf<AASeriesElement>()
        // Dates become ISO yyyy-MM-dd strings. These sort the same way as text and as time, which
        // is why the plain string sort below gives past-to-latest order.
        val allDates = groupedData.keys.map { it.toString() }
            .toMutableSet() // Ensure unique date values

        val videoTestData = item
        if (videoTestData != null) {
            val dateFromVideoTestData = ZonedDateTime.parse(videoTestData.time)
                .withZoneSameInstant(ZoneId.systemDefault())
                .toLocalDate()
            // The current result's date is added even when no history entry falls on it, so its
            // index lookup below never returns -1.
            allDates.add(dateFromVideoTestData.toString())
        }

        // Sort the dates from past to latest
        val uniqueDates = allDates.sorted().toMutableList()

        // Initialize a provider for formatting strings
        val formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm")
        // Placeholder value for dates without a result in a series
        var nullPatch = Array(uniqueDates.size) { 0.1 }
        // Each history entry becomes its own series, not one series per date. With three dates and
        // an entry of 5.3 on the second date, that series is [0.1, 5.3, 0.1].
        groupedData.forEach { (date, items) ->
            // Index Calculation
            val index = uniqueDates.indexOf(date.toString())
            // Adding all data for specific date (might be the same date)
            items.reversed().forEach {
                val currentDate = ZonedDateTime.parse(it.time)
                    .withZoneSameInstant(ZoneId.systemDefault())
                    .format(formatter)

                // Clone gives each series its own array. Writing into nullPatch directly would
                // carry one entry's value into every later series.
                var newData = nullPatch.clone()
                // A zero throughput is stored as 0.1, the same value as the placeholder.
                newData[index] = if (it.throughput == 0.0) 0.1 else it.throughput
                seriesList.add(
                    AASeriesElement()
                        .name(currentDate)
                        .color("#315FED")
                        .data(newData.map { value -> value as Any }.toTypedArray())
                )
            }
        }

        // The current result is added last, in orange, and its name is suffixed "(Now)". History
        // entries are blue and named by their own formatted time.
        if (videoTestData != null) {
            val date = ZonedDateTime.parse(videoTestData.time)
                .withZoneSameInstant(ZoneId.systemDefault())
                .toLocalDate()

            val index = uniqueDates.indexOf(date.toString())
            var newData = nullPatch.clone()
            newData[index] = if (videoTestData.throughput == 0.0) 0.1 else videoTestData.throughput

            seriesList.add(
                AASeriesElement()
                    .name("${videoTestData.time?.let { convertTimestampToFormattedDate(it) }} (Now)")
                    .color("#FFA800")
                    .data(newData.map { value -> value as Any }.toTypedArray()))
        }

        return Pair(seriesList.toTypedArray(), uniqueDates.toTypedArray())
    }

    /**
     * Public and called from both the no-token path and the API coroutine; each call redraws the
     * chart from the current videoTestHistoryList.
     */
    fun setupChart() {
        val (seriesArray, uniqueDates) = processVideoTestHistory()

        Log.i("LOG_INFO::HistoryVideoTest", "Series List: ${seriesArray.size} item")
        Log.i("LOG_INFO::HistoryVideoTest", "Unique Dates: ${uniqueDates.joinToString(", ")}")

        // The legend is off, so series names and colors are the only way to tell the current
        // result from history.
        val aaChartModel = AAChartModel()
            .chartType(AAChartType.Column)
            .backgroundColor("#ffffff")
            .yAxisTitle("")
            .yAxisMin(0)
            .yAxisLineWidth(1)
            .yAxisGridLineWidth(0)
            .yAxisAllowDecimals(true)
            .dataLabelsEnabled(false)
            .legendEnabled(false)
            .categories(uniqueDates) // Set all unique dates as X values
            .xAxisLabelsEnabled(true) // Enable X labels
            .series(seriesArray)

        val aaOptions = aaChartModel.aa_toAAOptions()
        binding.aaChartView.aa_drawChartWithChartOptions(aaOptions)
    }

    private fun setOnclickListener(){
        // Find if has back intent
        binding.imgBack.setOnClickListener {
            // This starts a new HomeActivity instead of finishing this one, so this screen stays
            // in the back stack.
            val startMainPage = Intent(this, HomeActivity::class.java)
            startActivity(startMainPage)
        }

        // Coordinates are read once, when the listener is set, not at click time.
        val lat = item?.latitude
        val lng = item?.longitude
        // Set onclick listener
        binding.maps.setOnClickListener {
            // The !! throws if the item or either coordinate was null; this only happens when the
            // map view is tapped.
            LocationBottomSheetDialog.newInstance(lat!!, lng!!).show(supportFragmentManager, "LocationBottomSheet")
        }
    }

    /**
     * Places the marker from the "latitude"/"longitude" intent extras, not from item. Missing
     * extras default to 0.0, 0.0. The camera is moved with zoom level 17.
     */
    override fun onMapReady(googleMap: GoogleMap?) {
        val latitude = intent.getDoubleExtra("latitude", 0.0)
        val longitude = intent.getDoubleExtra("longitude", 0.0)
        val mLatLng = LatLng(latitude, longitude)

        // Move camera to user's location
        googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(mLatLng, 17f))

        // Add a marker at user's location
        googleMap?.addMarker(
            MarkerOptions()
                .position(mLatLng)
                .title("You are here!")
                .icon(bitmapDescriptorFromVector(this, R.drawable.pin_user))
        )
    }

    // Converts a vector drawable to a BitmapDescriptor for map markers
    private fun bitmapDescriptorFromVector(context: Context, vectorResId: Int): BitmapDescriptor {
        // Rasterizes the drawable at its intrinsic size. A drawable without a positive intrinsic
        // width and height makes createBitmap throw.
        val drawable = ContextCompat.getDrawable(context, vectorResId)!!
        // Bounds must be set before draw, or the drawable paints into an empty rectangle.
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }
}
