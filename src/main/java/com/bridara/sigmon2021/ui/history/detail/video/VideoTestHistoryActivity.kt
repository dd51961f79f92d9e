/*
 * Shows the details of one video test passed in through the launching intent, charts its
 * throughput alongside the user's past video tests, and pins its location on a map. onCreate reads
 * the item, then either fetches the history with the stored token or charts the item alone, fills
 * the text fields and wires the click handlers. setupChart asks processData to turn
 * videoTestHistoryList and item into column series and date categories. The map marker, the map
 * dialog and the text fields all read the same item field.
 */
package com.bridara.sigmon2021.ui.history.detail.video

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.util.Log
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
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
import com.bridara.sigmon2021.R
import com.bridara.sigmon2021.api.RetrofitClient
import com.bridara.sigmon2021.databinding.ActivityVideoTestHistoryBinding
import com.bridara.sigmon2021.dialog.LocationBottomSheetDialog
import com.bridara.sigmon2021.models.HistoryVideoTest
import com.bridara.sigmon2021.preference.SharedPreferenceManager
import com.bridara.sigmon2021.util.convertTimestampToFormattedDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.launch

/**
 * Implements OnMapReadyCallback, so onMapReady receives the map once it is ready for the pin to be
 * placed.
 */
class VideoTestHistoryActivity : AppCompatActivity(), OnMapReadyCallback {

    private lateinit var bd: ActivityVideoTestHistoryBinding
    private lateinit var sharedPreferenceManager: SharedPreferenceManager
    /**
     * Source rows for the chart. It is replaced by getHistory or by the no-token branch in
     * onCreate, and setupChart must run after that for the chart to show it.
     */
    var videoTestHistoryList: List<HistoryVideoTest> = listOf()

    /**
     * The test on display, read from the intent in onCreate and shared by updateUI, processData,
     * onMapReady and setOnClickListener.
     */
    private var item: HistoryVideoTest? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        bd = ActivityVideoTestHistoryBinding.inflate(layoutInflater)
        setContentView(bd.root)
        // enableEdgeToEdge lets content draw under the system bars, so the root is padded by their
        // insets to keep views clear of them.
        ViewCompat.setOnApplyWindowInsetsListener(bd.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // Read before the token branch below, because the no-token path builds the chart list from
        // this item.
        item = intent.getParcelableExtra("data")
        sharedPreferenceManager = SharedPreferenceManager(this)

        val token = sharedPreferenceManager.getUserTokenData()?.token
        if (token != null) {
            // The stored token is sent as a bearer credential in the request made by getHistory.
            getHistory("Bearer $token")
        } else {
            // Without a token, chart only the current item
            videoTestHistoryList = listOf(
                item!!
            )
            setupChart()
        }

        // Fills the text fields at once from item, without waiting for the history request, which
        // runs asynchronously.
        updateUI()

        setOnClickListener()
    }

    private fun getHistory(token: String) {
        Log.i("LOG_INFO::VideoTestResult", "Fetching video test history")
        // The coroutine is bound to the activity's lifecycle and runs on the main thread, so
        // setupChart can touch views directly once the response arrives.
        lifecycleScope.launch {
            try {
                val response = RetrofitClient.instance.getHistoryVideoTest(token)
                // On an unsuccessful response or an exception, the failure is only logged,
                // videoTestHistoryList keeps its empty default and no chart is drawn.
                if (response.isSuccessful) {
                    val data = response.body()?.data
                    // A missing data field becomes an empty list. The chart then has only the
                    // current item's date, with the current item's value.
                    videoTestHistoryList = data ?: emptyList()
                    setupChart()
                } else {
                    Log.e("LOG_INFO::API", "FAILED $response")
                }
            } catch (e: Exception) {
                Log.e("LOG_INFO::API", "Failure : Response: ${e.message}")
            }
        }
    }

    private fun updateUI() {
        bd.titleText.text = item?.get_time
        bd.txtInitialBuffering.text = "${item?.initialBuffering} ms"
        bd.txtBufferingTotalTime.text = "${item?.reBuffering} ms"
        // Two decimals in the default locale, so a throughput of 12.345 shows as "12.35 Mb".
        bd.txtThroughput.text = String.format("%.2f Mb", item?.throughput!!)
    }

    private fun processDataOld(): Pair<Array<AASeriesElement>, Array<String>> {
        Log.i("LOG_INFO::HistoryVideoTest", "Video Test History List: $videoTestHistoryList")

        // Group data berdasarkan tanggal
        val groupedData = videoTestHistoryList.groupBy { item ->
            ZonedDateTime.parse(item.time)
                .withZoneSameInstant(ZoneId.systemDefault()) // Konversi ke zona waktu sistem
                .toLocalDate() // Dapatkan tanggal lokal
        }

        Log.i("LOG_INFO::HistoryVideoTest", "Grouped Data: $groupedData")

        // Ambil data yang ingin di-highlight (current data)
        val currentItem = item

        val seriesList = mutableListOf<AASeriesElement>()
        val uniqueDates = groupedData.keys
            .map { it.toString() } // Konversi ke string
            .toMutableSet() // Pastikan unik
        if (currentItem != null) {
            uniqueDates.add(
                ZonedDateTime.parse(currentItem.time)
                    .withZoneSameInstant(ZoneId.systemDefault())
                    .toLocalDate()
                    .toString()
            ) // Tambahkan current data jika ada
        }
        val sortedDates = uniqueDates.sorted().toMutableList() // Urutkan tanggal secara ascending

        // Formatter untuk waktu
        val timeFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm")

        val currentSeriesData = Array(sortedDates.size) { 0.0 } // Default nilai untuk semua data

        // Tambahkan data historis (per durasi)
        groupedData.forEach { (date, items) ->
            val xAxisIndex = sortedDates.indexOf(date.toString()) // Posisi tanggal di sumbu X

            items.reversed().forEach { item ->
                val formattedTime = ZonedDateTime.parse(item.time)
                    .withZoneSameInstant(ZoneId.systemDefault())
                    .format(timeFormatter) // Format waktu

                if (currentItem != null && item.id == currentItem.id) {
                    // Simpan data untuk "Current Series"
                    val currentDate = ZonedDateTime.parse(currentItem.time)
                        .withZoneSameInstant(ZoneId.systemDefault())
                        .toLocalDate().toString()
                    val currentIndex = sortedDates.indexOf(currentDate) // Temukan indeks sumbu X untuk current data
                    currentSeriesData[currentIndex] = item.throughput
                    Log.i("LOG_INFO::HistoryVideoTest", "Current Series Data: ${item.id} is current")
                } else {
                    // Tambahkan data ke series lainnya
                    val seriesData = Array<Any>(sortedDates.size) { index ->
                        if (index == xAxisIndex) item.throughput else 0.0
                    }

                    seriesList.add(
                        AASeriesElement()
                            .name("$formattedTime") // Dinamis berdasarkan waktu
                            .color("#315FED") // Warna normal
                            .data(seriesData)
                    )
                }
            }
        }

        // Tambahkan current data sebagai series tambahan
        currentItem?.let {
            val formattedDate = convertTimestampToFormattedDate(it.time)
            seriesList.add(
                AASeriesElement()
                    .name("$formattedDate (Now)") // Tandai sebagai Current Series
                    .color("#FFA800") // Warna berbeda (oranye)
                    .data(currentSeriesData.map { value -> value as Any }.toTypedArray())
            )
        }

        // Return both series list and unique dates for xAxisCategories
        return Pair(seriesList.toTypedArray(), sortedDates.toTypedArray())
    }

    /**
     * Builds one blue series per past test and one orange series for the current item, all sharing
     * the sorted local dates as x categories. Each series has one value per category, so its bar
     * sits only at its own date.
     */
    private fun processData(): Pair<Array<AASeriesElement>, Array<String>> {
        Log.i("LOG_INFO::HistoryVideoTest", "Video Test History List: $videoTestHistoryList")

        // Group data berdasarkan tanggal
        val groupedData = videoTestHistoryList.groupBy { item ->
            ZonedDateTime.parse(item.time)
                .withZoneSameInstant(ZoneId.systemDefault()) // Konversi ke zona waktu sistem
                .toLocalDate() // Dapatkan tanggal lokal
        }

        Log.i("LOG_INFO::HistoryWebTest", "Grouped Data: $groupedData")

        // Ambil data yang ingin di-highlight (current data)
        val currentItem = item

        val seriesList = mutableListOf<AASeriesElement>()
        // A set, so the current item's day adds a category only when no history row already falls
        // on that day.
        val uniqueDates = groupedData.keys.map { it.toString() }.toMutableSet()

        if (currentItem != null) {
            uniqueDates.add(
                ZonedDateTime.parse(currentItem.time)
                    .withZoneSameInstant(ZoneId.systemDefault())
                    .toLocalDate()
                    .toString()
            )
        }

        // LocalDate strings are ISO yyyy-MM-dd, so sorting them as text puts them in chronological
        // order.
        val sortedDates = uniqueDates.sorted().toMutableList()
        val timeFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm")

        // Pre-filled with the current item's throughput so the orange bar appears even when the
        // fetched history does not include that item.
        val currentSeriesData = Array(sortedDates.size) { 0.0 }
        if (currentItem != null) {
            val currentDate = ZonedDateTime.parse(currentItem.time)
                .withZoneSameInstant(ZoneId.systemDefault())
                .toLocalDate().toString()
            currentSeriesData[sortedDates.indexOf(currentDate)] = currentItem.throughput
        }

        groupedData.forEach { (date, items) ->
            val dateString = date.toString()
            // Position of this day's column on the x axis, shared by every test grouped under the
            // day.
            val indexForCurrentType = sortedDates.indexOf(dateString)

            // Within a day, series are added in the reverse of the order in which the rows came
            // from the list.
            items.reversed().forEach { item ->
                val formattedTime = ZonedDateTime.parse(item.time)
                    .withZoneSameInstant(ZoneId.systemDefault())
                    .format(timeFormatter)

                // A history row with the same id as the current item goes into the orange series
                // instead of getting its own blue bar, so that test is not drawn twice.
                if (currentItem != null && item.id == currentItem.id) {
                    val currentDate = ZonedDateTime.parse(currentItem.time)
                        .withZoneSameInstant(ZoneId.systemDefault())
                        .toLocalDate().toString()
                    val xAxisIndex = sortedDates.indexOf(currentDate)
                    currentSeriesData[xAxisIndex] = item.throughput
                    Log.i("LOG_INFO::HistoryWebTest", "Current Series Data: ${item.id} is current")
                } else {
                    // Example: with categories [D1, D2] and a row on D2 with throughput 8.5, the
                    // row's data is [0.0, 8.5].
                    val seriesData = Array<Any>(sortedDates.size) { index ->
                        if (index == indexForCurrentType) item.throughput else 0.0
                    }

                    seriesList.add(
                        AASeriesElement()
                            .name("$formattedTime")
                            .color("#315FED")
                            .data(seriesData)
                    )
                }
            }
        }

        // Added last, after every history series, and named with the item's timestamp plus
        // "(Now)".
        currentItem?.let {
            val formattedDate = convertTimestampToFormattedDate(it.time)
            val currentSeries = AASeriesElement()
                .name("$formattedDate (Now)")
                .color("#FFA800")
                .data(currentSeriesData.map { value -> value as Any }.toTypedArray())
            seriesList.add(currentSeries)
        }

        return Pair(seriesList.toTypedArray(), sortedDates.toTypedArray())
    }




    /**
     * Called from onCreate or from the getHistory coroutine once videoTestHistoryList is set. Each
     * series element becomes its own column, and the legend is off, so blue and orange colours
     * alone mark past and current tests.
     */
    fun setupChart() {
        val (seriesElements, uniqueDates) = processData()
        // Log informasi debugging
        Log.i("LOG_INFO::HistoryVideoTest", "Series List: ${seriesElements.size} item")
        Log.i("LOG_INFO::HistoryVideoTest", "Unique Dates: ${uniqueDates.joinToString(", ")}")

        // Buat chartModel
        val chartModel = AAChartModel()
            .chartType(AAChartType.Column) // Menggunakan tipe chart Column
            .backgroundColor("#ffffff") // Warna latar belakang putih
            .yAxisTitle("")
            .yAxisMin(0)
            .yAxisLineWidth(1)
            .yAxisGridLineWidth(0) // Hilangkan grid line
            .yAxisAllowDecimals(true)
            .dataLabelsEnabled(false) // Nonaktifkan label data otomatis
            .legendEnabled(false)
            .categories(uniqueDates) // Gunakan array langsung
            .xAxisLabelsEnabled(true)

            .series(seriesElements) // Gunakan array langsung


        // Gambarkan chart
        val optionsModel = chartModel.aa_toAAOptions()
        // Redraws the chart view from the options built from the model above.
        bd.aaChartView.aa_drawChartWithChartOptions(optionsModel)
    }

    /**
     * Centres the map at zoom 20 on the item's coordinates and drops a pin there. Missing item
     * coordinates fall back to 0.0.
     */
    override fun onMapReady(googleMap: GoogleMap?) {
        // Tambahkan marker ke lokasi pengguna
        val userLocation = LatLng(item?.latitude ?: 0.0, item?.longitude ?: 0.0)
        googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(userLocation, 20f))
        googleMap?.addMarker(
            MarkerOptions()
                .position(userLocation)
                .title("You are here!")
                .icon(bitmapDescriptorFromVector(this, R.drawable.pin_user))
        )
    }

    /**
     * The map marker API takes a BitmapDescriptor, so the drawable resource is drawn onto a bitmap
     * of its intrinsic size first.
     */
    private fun bitmapDescriptorFromVector(context: Context, vectorResId: Int): BitmapDescriptor {
        val drawable = ContextCompat.getDrawable(context, vectorResId)!!
        // Sets the drawing area to the full bitmap, so draw fills the whole image.
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    private fun setOnClickListener() {
        bd.imgBack.setOnClickListener {
            finish()
        }

        // Coordinates are captured once when the listeners are set up, after item has been read in
        // onCreate.
        val lat = item?.latitude
        val lng = item?.longitude
        bd.maps.setOnClickListener {
            // Opens the location bottom sheet with the captured coordinates, tagged
            // "LocationBottomSheet" in the fragment manager.
            LocationBottomSheetDialog.newInstance(lat!!, lng!!)
                .show(supportFragmentManager, "LocationBottomSheet")
        }
    }
}
