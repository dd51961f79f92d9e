/*
 * Runs one route test session on the device. startRoute registers the route with the server, then
 * starts either a continuous video playback test or a download/upload speed test, chosen by
 * typeTest. It also ticks once a second to update the elapsed time and record the current
 * position. The UI feeds in positions and connection type through updateCurrentLocationAndConnType
 * and observes the read-only StateFlows, while _isPaused, _isFinished and isVideoTestRunning act
 * as shared switches that the test loops poll. Calls come in order: initialize, startRoute, any
 * pauseRoute/resumeRoute pairs, then stopRoute, which ends the loops, posts the final route and
 * hands off to saveRouteData for the history record and points.
 */
package com.bridara.sigmon2021.features.routetest

import android.app.Application
import android.content.Context
import android.location.Location
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import com.google.gson.Gson
import com.bridara.sigmon2021.api.RetrofitClient
import com.bridara.sigmon2021.models.HistoryRouteTest
import com.bridara.sigmon2021.models.PointPost
import com.bridara.sigmon2021.models.Route
import com.bridara.sigmon2021.models.RoutePoint
import com.bridara.sigmon2021.models.VideoTestSetting
import com.bridara.sigmon2021.preference.SharedPreferenceManager
import com.bridara.sigmon2021.util.getGenericNetworkData
import com.bridara.sigmon2021.util.postPoints
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale

/**
 * All coroutines here run in viewModelScope, so they are cancelled when the ViewModel is cleared.
 */
class RouteStartViewModel(application: Application) : AndroidViewModel(application) {

    private val context: Context = application.applicationContext
    /**
     * True from startRoute until stopRoute. The per-second update loop keeps running only while
     * this is true and _isPaused is false.
     */
    internal val _isTestInProgress = MutableStateFlow(false)
    /**
     * stopRoute sets this to true, and that is what ends the upload and download loops.
     */
    internal val _isFinished = MutableStateFlow(false)
    /**
     * Holds the elapsed test time as HH:mm:ss. updateDuration rewrites it on each tick.
     */
    private val _duration = MutableStateFlow("00:00:00")
    /**
     * Stays null until the server answers initializeRoute successfully. stopRoute treats null as a
     * route that was never registered.
     */
    private val _routeData = MutableStateFlow<Route?>(null)
    /**
     * Every test loop polls this flag. stopRoute also sets it to true before finishing, so the
     * loops stop sampling.
     */
    internal val _isPaused = MutableStateFlow(false)
    /**
     * True while stopRoute and saveRouteData are waiting on their network calls. Every exit path
     * sets it back to false.
     */
    internal val _loading = MutableStateFlow(false)
    /**
     * (0.0, 0.0) means no position fix has arrived yet. stopRoute refuses to finish while either
     * coordinate is 0.0.
     */
    private val _currentLocation = MutableStateFlow(Pair(0.0, 0.0))
    /**
     * The latest connection type code reported by the UI. It is stored with each recorded point.
     */
    val connType = MutableStateFlow(0)

    /**
     * Straight-line distance in metres between the first fix and the latest fix, not the length of
     * the path travelled. saveRouteData sends it as the distance.
     */
    private val _distanceFromStart = MutableStateFlow(0.0)
    /**
     * Set once, from the first fix, and never replaced afterwards.
     */
    var startLatitude: Double? = null
    var startLongitude: Double? = null

    /**
     * listCoordinates receives every fix the UI reports. listRecordTime receives one point per
     * tick and is sent as recordTime in the history record.
     */
    var listCoordinates = mutableListOf<RoutePoint>()
    var listRecordTime = mutableListOf<RoutePoint>()

    private var startTime: Long = 0L          // Waktu mulai test
    private var pauseTime: Long = 0L          // Waktu saat test di-pause
    private var totalPausedTime: Long = 0L    // Total durasi pause
    /**
     * Guards against starting the video test twice and is also the video loop's condition.
     * Clearing it, as stopRoute does, ends playback.
     */
    internal var isVideoTestRunning = false
    private var isSpeedTestRunning = false
    /**
     * Kept so that stopRoute can join the speed test before saving its averages.
     */
    private var speedTestJob: Job? = null
    /**
     * Tick length of the periodic loop in milliseconds.
     */
    private val updateInterval = 1000L

    /**
     * first is the sum of the buffered percentages over all ticks, second is the number of ticks
     * spent buffering, and third is the latest bitrate estimate. performContinuousVideoTest fills
     * these in.
     */
    private val _videoMetrics = MutableStateFlow(Triple(0.0, 0.0, 0.0))
    // Triple: (initialBuffering, reBuffering, throughput)

    private val _speedTestMetrics = MutableStateFlow(Pair(0.0, 0.0))

    /**
     * Holds the (download, upload) averages written by updateAverageSpeedTest. saveRouteData reads
     * it to fill the speed field.
     */
    private var speedTestAverageMetrics = Pair(0.0, 0.0)

    /**
     * Copied from the generic network data in initializeRoute, and sent in both the start request
     * and the history record.
     */
    private var fauthz = 0

    /**
     * Starts at 1 and is copied into every route snapshot.
     */
    private val _pointId = MutableStateFlow(1)

    val isTestInProgress: StateFlow<Boolean> get() = _isTestInProgress
    val isFinished: StateFlow<Boolean> get() = _isFinished
    val duration: StateFlow<String> get() = _duration
    val routeData: StateFlow<Route?> get() = _routeData
    val isPaused: StateFlow<Boolean> get() = _isPaused
    val loading: StateFlow<Boolean> get() = _loading
    val currentLocation: StateFlow<Pair<Double, Double>> get() = _currentLocation
    val distanceFromStart: StateFlow<Double> get() = _distanceFromStart

    val videoMetrics: StateFlow<Triple<Double, Double, Double>> get() = _videoMetrics
    val speedTestMetrics: StateFlow<Pair<Double, Double>> get() = _speedTestMetrics
    /**
     * Created in startRoute. The speed tests, the video test and saveRouteData all read from it,
     * so startRoute must run first.
     */
    private lateinit var sharedPreferenceManager: SharedPreferenceManager

    val pointId: StateFlow<Int> get() = _pointId

    /**
     * Takes "Video", "Download", "Upload" or "Basic". Reading it before initialize throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var typeTest: String
    private var standByScreen: Boolean = false
    internal lateinit var token: String

    /**
     * Sent as-is in the history record.
     */
    internal var usage = 0.0

    // Function for initiating typeTest & standByScreen --------------------------------------------

    fun initialize(typeTest: String, standByScreen: Boolean, token: String) {
        // Must be called before startRoute, because typeTest and token are lateinit and startRoute
        // reads both.
        this.typeTest = typeTest
        this.standByScreen = standByScreen
        this.token = token
    }

    // Function for running start -----------------------------------------------------------------

    // Inisialisasi test route dan mulai pemantauan durasi serta update periodik
    fun startRoute() {
        // Launched without waiting. startRoute returns before the server answers, so _routeData is
        // still null for the first ticks and point recording is skipped until it arrives.
        viewModelScope.launch {
            initializeRoute()
        }

        _isTestInProgress.value = true

        // Reference time for the elapsed duration. Time spent paused is subtracted later in
        // updateDuration.
        startTime = System.currentTimeMillis()

        // Created here, before any test starts, because every test reads its server settings from
        // it.
        sharedPreferenceManager = SharedPreferenceManager(context)

        // Any typeTest other than "Video" takes the speed test path. startSpeedTest then matches
        // the name again, so a name outside Download/Upload/Basic runs no test at all.
        if (typeTest == "Video") {
            startVideoTest()
        } else {
            val speedTestData = sharedPreferenceManager.getSpeedTestData()
            speedTestUrl = speedTestData?.server_url!!
            startSpeedTest()
        }

        // Started last, so the loop's first check already sees _isTestInProgress as true.
        startPeriodicUpdates()
    }

    /**
     * Builds a Route from the device's generic network data, with zeroed metrics and duration
     * 00:00:00, and posts it. On success, _routeData becomes the server's route, with routeId
     * taken from the returned id (or 1 if the id is absent). Errors and exceptions are only
     * logged, which leaves _routeData null.
     */
    private suspend fun initializeRoute() {
        // Ambil data jaringan umum dari perangkat
        val generic = getGenericNetworkData(context)
        fauthz = generic.fauthz
        Log.i("LOG_INFO::RouteStart", "Generic Network Data: ${generic.latitude} | ${generic.longitude}")

        val initialData = Route(
            id = 0,
            routeId = 1,
            mcc = generic.mcc,
            mnc = generic.mnc,
            lac = generic.lac,
            cid = generic.cid,
            latitude = generic.latitude,
            longitude = generic.longitude,
            networkTech = generic.networkTech,
            isp = generic.isp,
            connType = generic.connType,
            signalStrength = generic.signalStrength,
            throughput = 0.0,
            upThroughput = 0.0,
            initialBuffering = 0.0,
            reBuffering = 0.0,
            pointId = pointId.value,
            duration = formatDuration(0L),
            app_version = generic.appVersion,
            fauthz = fauthz,
            ipAddress = generic.ipAddress
        )

        try {
            // Panggil API
            val response = RetrofitClient.getInstance().postStartRoute(token, initialData)
            // The body is read once into a string. The same string is both logged and parsed
            // below.
            val responseBody = response.body()?.string()
            Log.i("LOG_INFO::RouteStartViewModel", "Route initialized raw: $responseBody")

            if (response.isSuccessful) {
                // Parse hasilnya (jika server mengembalikan JSON)
                val route = Gson().fromJson(responseBody, Route::class.java)
                _routeData.value = route
                // For example, if the server returns id 57, routeId becomes 57. stopRoute later
                // uses that value in the end-route request.
                _routeData.value?.routeId = route.id ?: 1
                Log.i("LOG_INFO::RouteStartViewModel", "Route initialized: $route")
            } else {
                Log.e("LOG_ERROR", "Error starting route: ${response.errorBody()?.string()}")
            }

        } catch (e: Exception) {
            Log.e("LOG_ERROR", "Error initializing route: ${e.message}")
        }
    }



    /**
     * The loop checks both flags before each tick, so it ends on pause or on stop. resumeRoute
     * launches a fresh loop.
     */
    private fun startPeriodicUpdates() {
        Log.i("LOG_INFO::RouteStartViewModel", "Periodic updates started isTestInProgress: ${isTestInProgress.value}, isPaused: ${isPaused.value}")
        viewModelScope.launch {
            while (isTestInProgress.value && !_isPaused.value) {
                updateDuration() // Update durasi setiap detik
                // Ticks that run before initializeRoute has finished update only the duration.
                if (_routeData.value != null) {
                    updateRoutePoint()
                }
                delay(updateInterval) // Interval update
            }
        }
    }

    /**
     * For example, with startTime 0, now 95,000 and 20,000 ms paused, elapsed time is 75,000 ms,
     * shown as 00:01:15.
     */
    private fun updateDuration() {
        val currentTime = System.currentTimeMillis()
        val elapsedTime = currentTime - startTime - totalPausedTime
        _duration.value = formatDuration(elapsedTime) // Format HH:mm:ss
    }

    /**
     * Each tick appends the current position and connType to listRecordTime. It also builds a copy
     * of the route with the latest position, point id, duration and metrics for the test type.
     */
    private fun updateRoutePoint() {
        // Ambil lokasi saat ini dari StateFlow `currentLocation`
        val (currentLat, currentLon) = currentLocation.value
        listRecordTime.add(RoutePoint(currentLat, currentLon, connType.value))

        val updatedRoute = _routeData.value?.copy(
            latitude = currentLat,
            longitude = currentLon,
            pointId = pointId.value,
            duration = duration.value
        )

        if (typeTest == "Video") {
            val (initialBuffering, reBuffering, avgDownloadSpeed) = videoMetrics.value
            Log.i("LOG_INFO::RouteStartViewModel", "UPDATE ROUTE - Video Metrics ${videoMetrics.value}")

            updatedRoute?.apply {
                this.initialBuffering = initialBuffering
                this.reBuffering = reBuffering
                throughput = avgDownloadSpeed
            }
        } else {
            val (avgDownloadSpeed, avgUploadSpeed) = speedTestMetrics.value
            Log.i("LOG_INFO::RouteStartViewModel", "UPDATE ROUTE - Speed Test Metrics ${speedTestMetrics.value}")

            updatedRoute?.apply {
                // Download fills only throughput and Upload fills only upThroughput. Any other
                // type, which means Basic here, fills both.
                when (typeTest) {
                    "Download" -> throughput = avgDownloadSpeed
                    "Upload" -> upThroughput = avgUploadSpeed
                    else -> {
                        throughput = avgDownloadSpeed
                        upThroughput = avgUploadSpeed
                    }
                }
            }
        }
    }

    // Function for speed test
    private var speedTestUrl: String? = null
    private val downloads = arrayOf(
        "random350x350.jpg",
        "random500x500.jpg",
        "random750x750.jpg",
        "random1000x1000.jpg",
        "random1500x1500.jpg",
        "random2000x2000.jpg",
    )

    /**
     * The flag stops a second start. The finally block clears it whether the test finishes, fails
     * or is cancelled.
     */
    private fun startSpeedTest() {
        if (isSpeedTestRunning) return
        isSpeedTestRunning = true

        // The job is stored so that stopRoute can join it.
        speedTestJob = viewModelScope.launch {
            try {
                when (typeTest) {
                    "Download" -> {
                        Log.i("LOG_INFO::SpeedTest", "Starting download test (typeTest: $typeTest)")
                        performDownloadTest()
                    }

                    "Upload" -> {
                        Log.i("LOG_INFO::SpeedTest", "Starting upload test (typeTest: $typeTest)")
                        performUploadTest()
                    }

                    "Basic" -> {
                        Log.i("LOG_INFO::SpeedTest", "Starting basic test (typeTest: $typeTest)")
                        runBasicSpeedTest()
                    }
                }
            } catch (e: Exception) {
                Log.e("LOG_ERROR::SpeedTest", "Error during speed test: ${e.message}")
            } finally {
                isSpeedTestRunning = false
                Log.i("LOG_INFO::SpeedTest", "Speed test completed")
            }
        }
    }

    /**
     * Fungsi utama untuk menjalankan tes kecepatan
     */
    private suspend fun runBasicSpeedTest() = coroutineScope {
        // The download and upload jobs run concurrently in this scope. The function returns once
        // both awaits have completed.
        try {
            val downloadJob = async { runDownloadJob() }
            val uploadJob = async { runUploadJob() }

            downloadJob.await()
            uploadJob.await()
        } catch (e: Exception) {
            Log.e("LOG_ERROR::SpeedTest", "Error in basic speed test: ${e.message}")
        }
    }

    /**
     * Fungsi untuk melakukan uji unggahan
     */
    internal suspend fun performUploadTest() {
        // Reads server_host on each call. If it is missing, the thrown exception is caught and
        // logged by startSpeedTest.
        val speedTestData = sharedPreferenceManager.getSpeedTestData()

        val mainUrl = speedTestData?.server_host
            ?: throw Exception("No server host found")

        // Lakukan pengecekan dan ubah URL jika server adalah IP 0.0.0.0
        val correctedUrl = if (mainUrl == "0.0.0.0") {
            "speedtest-fallback.example" // Ganti dengan web valid
        } else {
            mainUrl
        }

        // Buat URL lengkap untuk uji unggahan
        val uploadTestUrl = System.getProperty("sigmon.upload.url") ?: "https://$correctedUrl/upload.php"

        // A 100 KiB zero-filled buffer, reused as the payload for every upload sample.
        val BUFFER_SIZE = 100 * 1024
        val dataBuffer = ByteArray(BUFFER_SIZE)

        Log.i("LOG_INFO::UploadTest", "Starting upload test ($uploadTestUrl)")
        var totalUploadSpeed = 0.0
        var loopCount = 0
        // Keeps sampling until stopRoute sets _isFinished. While paused, it only checks again
        // every 500 ms and takes no samples.
        while (!isFinished.value) {
            if (isPaused.value) {
                Log.i("LOG_INFO::UploadTest", "SpeedTest Upload - Paused")
                delay(500L) // Periksa ulang status pause setiap 500ms
                continue
            }

            val startTime = System.currentTimeMillis()
            try {
                val uploadSpeed = withContext(Dispatchers.IO) { getUploadSpeed(uploadTestUrl, dataBuffer) }
                totalUploadSpeed += uploadSpeed
                loopCount++
                Log.i("LOG_INFO::UploadTest", String.format("Uploaded to $uploadTestUrl at speed: %.2f Mbps", uploadSpeed))
            } catch (e: Exception) {
                Log.e("LOG_ERROR::UploadTest", "Failed to upload to $uploadTestUrl: ${e.message}")
                // The first failed upload ends the test. The average is then taken from the
                // samples that succeeded before it.
                break
            }

            val elapsed = System.currentTimeMillis() - startTime
            // Limits sampling to at most one per second. If an upload took 300 ms it waits 700 ms;
            // if it took 1,500 ms it does not wait.
            val delayTime = maxOf(0L, 1000L - elapsed)
            if (delayTime > 0) delay(delayTime)
        }

        // For example, samples of 4.0 and 6.0 give a total of 10.0 over a count of 2, so the
        // average is 5.0.
        if (loopCount > 0) {
            val averageUploadSpeed = totalUploadSpeed / loopCount
            // Stored before updateAverageSpeedTest runs, so that a later download update pairs its
            // average with this value.
            this.averageUploadSpeed = averageUploadSpeed
            updateAverageSpeedTest("upload", averageUploadSpeed)

            val roundedSpeed = String.format(Locale.US, "%.2f", averageUploadSpeed).toDouble()
            updateSpeedTest("upload", roundedSpeed)

            Log.i("LOG_INFO::UploadTest", "Finished upload test, $totalUploadSpeed / $loopCount")
            Log.i("LOG_INFO::SpeedTest", "Average Upload Speed: $roundedSpeed Mbps")
        } else {
            Log.w("LOG_WARN::UploadTest", "No uploads performed; average speed cannot be calculated.")
        }
    }



    // The upload loop measures with the split-out getUploadSpeed (RouteStartUploadSpeed.kt), which shows each sample;
    // like this one, it runs off the main thread.
    private suspend fun getUploadSpeedOnIo(url: String, data: ByteArray): Double {
        // The timing covers opening the connection, sending the buffer and reading the whole
        // response. Only the bytes sent count toward the speed.
        return withContext(Dispatchers.IO) {
            val startTime = System.currentTimeMillis()
            val connection = URL(url).openConnection() as HttpURLConnection
            try {
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.outputStream.use { it.write(data) }
                connection.inputStream.use { it.readBytes() }
            } finally {
                connection.disconnect()
            }
            calculateSpeed(data.size.toLong(), System.currentTimeMillis() - startTime)
        }
    }

    // Speed test metrics
    private var averageDownloadSpeed = 0.0
    /**
     * These hold the latest averages. updateAverageSpeedTest uses one as the partner value when
     * the other one changes.
     */
    private var averageUploadSpeed = 0.0
    /**
     * updateSpeedTest takes the other half of the pair from these when it publishes one speed.
     */
    internal var downloadSpeedInMB = 0.0
    internal var uploadSpeedInMB = 0.0

    /**
     * Cycles through the six files until stopRoute runs. Each successful download adds one sample
     * to the average.
     */
    internal suspend fun performDownloadTest() {
        // Ambil data server dari shared preference
        val speedTestData = sharedPreferenceManager.getSpeedTestData()
        val mainUrl = speedTestData?.server_host
            ?: throw Exception("No server host found")

        // Buat URL lengkap untuk uji unduhan
        val downloadUrls = downloads.map { "http://$mainUrl/$it" }

        // Variabel untuk melacak total dan jumlah pengukuran kecepatan
        var totalDownloadSpeed = 0.0
        var loopCount = 0

        // Looping untuk melakukan uji unduhan hingga uji selesai
        while (!isFinished.value) {
            // One pass of the outer loop goes through all six files. _isFinished is checked before
            // each file, so a stop takes effect after at most one more download.
            for (url in downloadUrls) {
                // Waits here while paused, but also leaves the wait once the test is finished, so
                // a paused test can still end.
                while (isPaused.value && !isFinished.value) {
                    Log.i("LOG_INFO::DownloadTest", "SpeedTest Download - Paused")
                    delay(500L) // Memberikan jeda untuk memeriksa status `_isPaused` ulang
                }

                if (isFinished.value) break // Berhenti jika `_isFinished` bernilai true

                val startTime = System.currentTimeMillis() // Catat waktu mulai
                Log.i("LOG_INFO::DownloadTest", "Downloading from $url")

                // Unduh file dan hitung kecepatan unduhan
                val downloadSpeed = try {
                    val (fileSize, timeTaken) = withContext(Dispatchers.IO) { downloadFile(url) } // Ukuran file dan waktu dalam milidetik
                    calculateSpeed(fileSize, timeTaken)
                } catch (e: Exception) {
                    // A closed route's cancelled scope ends the loop; a failed download is skipped.
                    if (e is CancellationException) throw e
                    Log.e("LOG_ERROR::DownloadTest", "Failed to download $url: ${e.message}")
                    null
                }

                // Tambahkan ke total kecepatan jika kecepatan tidak null
                if (downloadSpeed != null) {
                    totalDownloadSpeed += downloadSpeed
                    loopCount++
                    Log.i("LOG_INFO::DownloadTest", "Downloaded from $url at speed: %.2f Mbps".format(downloadSpeed))

                    // Tunggu hingga 1 detik sejak mulai unduhan sebelum mengunduh berikutnya
                    val elapsedTime = System.currentTimeMillis() - startTime
                    val delayTime = maxOf(0L, 1000L - elapsedTime)
                    if (delayTime > 0) delay(delayTime)
                }
            }
        }

        // Hitung rata-rata kecepatan unduhan jika ada pengukuran yang berhasil dilakukan
        if (loopCount > 0) {
            // For example, three samples summing to 30.0 give an average of 10.0.
            val averageDownloadSpeed = totalDownloadSpeed / loopCount
            this.averageDownloadSpeed = averageDownloadSpeed // Simpan ke properti global
            updateAverageSpeedTest("download", averageDownloadSpeed) // Update hasil rata-rata ke UI

            // Update kecepatan unduhan terakhir dengan pembulatan 2 desimal
            val roundedDownloadSpeed = String.format(Locale.US, "%.2f", averageDownloadSpeed).toDouble()
            updateSpeedTest("download", roundedDownloadSpeed) // Kirim hasil pembulatan ke UI

            Log.i("LOG_INFO::DownloadTest", "SpeedTest Download - Finished | Loop $loopCount | List Files ${downloadUrls.size}")
            Log.i("LOG_INFO::SpeedTest", "Average Download Speed: $roundedDownloadSpeed Mbps")
        } else {
            Log.w("LOG_WARN::DownloadTest", "No downloads performed; average speed cannot be calculated.")
        }
    }

    /**
     * Fungsi untuk melakukan download dari URL tertentu. (The download loop fetches with the split-out
     * downloadFile, RouteStartDownloadFile.kt, which shows each sample, off the main thread like this one.)
     *
     * @param url URL dari file yang akan diunduh
     * @return Pair<Long, Long> (Ukuran file dalam byte, Waktu yang dibutuhkan dalam milidetik)
     */
    private suspend fun downloadFileOnIo(url: String): Pair<Long, Long> {
        // Counts the bytes actually read, 8 KiB at a time, and the time includes connecting. The
        // result is (bytes, milliseconds).
        return withContext(Dispatchers.IO) {
            val startTime = System.currentTimeMillis()
            val connection = URL(url).openConnection() as HttpURLConnection
            var totalBytes = 0L
            try {
                connection.inputStream.use { input ->
                    val buffer = ByteArray(8192)
                    var bytesRead = input.read(buffer)
                    while (bytesRead != -1) {
                        totalBytes += bytesRead
                        bytesRead = input.read(buffer)
                    }
                }
            } finally {
                connection.disconnect()
            }
            Pair(totalBytes, System.currentTimeMillis() - startTime)
        }
    }

    /**
     * Only the lowercase strings "download" and "upload" do anything. The other half of the pair
     * comes from downloadSpeedInMB or uploadSpeedInMB, not from the flow's current value.
     */
    fun updateSpeedTest(type: String,data: Double) {
        // Update nilai berdasarkan tipe secara terpisah
        if (type == "download") {
            // Update hanya kecepatan unduhan, tanpa memengaruhi kecepatan unggahan
            _speedTestMetrics.value = Pair(data, uploadSpeedInMB)
        } else if (type == "upload") {
            // Update hanya kecepatan unggahan, tanpa memengaruhi kecepatan unduhan
            _speedTestMetrics.value = Pair(downloadSpeedInMB, data)
        }
    }

    /**
     * Pairs the new value with the averageUploadSpeed or averageDownloadSpeed property, not with
     * the previous pair.
     */
    fun updateAverageSpeedTest(type: String, data: Double) {
        // Update nilai berdasarkan tipe secara terpisah
        if (type == "download") {
            // Update hanya rata-rata kecepatan unduhan, tanpa memengaruhi rata-rata kecepatan unggahan
            speedTestAverageMetrics = Pair(data, averageUploadSpeed)
        } else if (type == "upload") {
            // Update hanya rata-rata kecepatan unggahan, tanpa memengaruhi rata-rata kecepatan unduhan
            speedTestAverageMetrics = Pair(averageDownloadSpeed, data)
        }
    }

    // Function for video test
    private fun startVideoTest() {
        // The flag prevents a second start. It is also the condition that keeps playback looping.
        if (isVideoTestRunning) return
        isVideoTestRunning = true

        // The default value is replaced inside the callback, and only the callback's data is used.
        var videoTestData: VideoTestSetting? = VideoTestSetting()
        // The test starts once the callback has brought the server's video setting.
        sharedPreferenceManager.getVideoTestData() { data ->
            videoTestData = data

            val videoUrl = videoTestData?.url!!

            // Launched from inside the callback. The finally block clears the flag whether
            // playback ends normally or fails.
            viewModelScope.launch {
                try {
                    performContinuousVideoTest(videoUrl)
                } catch (e: Exception) {
                    Log.e("LOG_ERROR::RouteStartViewModel", "Error during video test: ${e.message}")
                } finally {
                    isVideoTestRunning = false
                }
            }
        }
    }

    /**
     * The player is built on the caller's dispatcher, which is the main thread for viewModelScope.
     * Every player call is wrapped in Dispatchers.Main because ExoPlayer must be used on the
     * thread it was created on.
     */
    private suspend fun performContinuousVideoTest(videoUrl: String) {
        val player = ExoPlayer.Builder(context).build()

        try {
            val mediaItem = MediaItem.fromUri(videoUrl)

            // Siapkan video
            withContext(Dispatchers.Main) {
                player.setMediaItem(mediaItem)
                player.prepare()
                player.play()
            }

            // Loop video test
            while (isVideoTestRunning) {
                if (isPaused.value) {
                    withContext(Dispatchers.Main) { player.pause() }
                } else {
                    withContext(Dispatchers.Main) { player.play() }
                }

                if (!isPaused.value) {
                    // The player's shared bandwidth meter is read on every tick.
                    val bandwidthMeter = DefaultBandwidthMeter.getSingletonInstance(context)
                    // The bandwidth meter reports bits per second, so dividing by 1000 gives
                    // kbit/s. For example, 2,500,000 becomes 2500.0.
                    val speed = bandwidthMeter.bitrateEstimate / 1000.0
                    val buffering = player.bufferedPercentage.toDouble()
                    // For example, two ticks with 60 and then 100 percent buffered, where the
                    // second tick was buffering, give (160.0, 1.0, latest speed).
                    _videoMetrics.value = Triple(
                        videoMetrics.value.first + buffering,
                        videoMetrics.value.second + if (player.playbackState == Player.STATE_BUFFERING) 1 else 0,
                        speed
                    )

                    Log.i("LOG_INFO::VideoTest", "Video Metrics: ${videoMetrics.value}")
                }
                kotlinx.coroutines.delay(1000L) // Tambahkan delay kecil untuk status buffering update
            }

        } catch (e: Exception) {
            // Rethrown so that startVideoTest logs the error and clears its flag.
            throw e // Lempar ulang untuk penanganan di level atas
        } finally {
            withContext(Dispatchers.Main) {
                // Release also goes through the main thread, because that is the player's thread.
                player.release()
            }
        }
    }

    // Function for continuous route update ------------------------------------------------------
    fun pauseRoute() {
        // The loops see the flag and stop sampling. The periodic loop exits at its next check.
        _isPaused.value = true
        pauseTime = System.currentTimeMillis()
        Log.i("LOG_INFO::RouteStartViewModel", "Route paused ${_isPaused.value}")
    }

    fun resumeRoute() {
        _isPaused.value = false
        // For example, pausing at 40,000 and resuming at 52,000 adds 12,000 ms, which
        // updateDuration then leaves out.
        totalPausedTime += System.currentTimeMillis() - pauseTime
        // Needed because the periodic loop exited while the test was paused.
        startPeriodicUpdates()
        Log.i("LOG_INFO::RouteStartViewModel", "Route resume ${_isPaused.value}")
    }

    /**
     * Builds a final snapshot of the route with the last metrics and stops every loop. It then
     * posts the end-route request, waits for the speed test and calls saveRouteData. onSuccess or
     * onFailure reports the outcome; the two early returns call neither.
     */
    fun stopRoute(onSuccess: (String) -> Unit, onFailure: () -> Unit) {
        if (!isTestInProgress.value) {
            Log.w("LOG_INFO::RouteStartViewModel", "Route test already stopped or not started.")
            return
        }

        val (currentLat, currentLon) = currentLocation.value
        // Without a position fix it returns without any callback, and the test keeps running.
        if (currentLat == 0.0 || currentLon == 0.0) {
            Log.e("LOG_INFO::RouteStartViewModel", "Error: Current position is not valid.")
            return
        }

        // Flags are set first so the periodic loop ends and the speed loops hold in their pause
        // waits until _isFinished is set in the coroutine below.
        _loading.value = true
        _isTestInProgress.value = false
        _isPaused.value = true

        // This stays null if initializeRoute never succeeded.
        var finalRouteData = _routeData.value?.copy(
            latitude = currentLat,
            longitude = currentLon,
            pointId = pointId.value,
            duration = duration.value
        )

        // Applies the same per-type fields as updateRoutePoint. For Video, the first two values
        // are the accumulated sum and the buffering tick count.
        if (typeTest == "Video") {
            val (initialBuffering, reBuffering, avgDownloadSpeed) = videoMetrics.value
            Log.i("LOG_INFO::VideoTest", "STOP Route - Video Metrics: ${videoMetrics.value}")

            finalRouteData?.apply {
                this.initialBuffering = initialBuffering
                this.reBuffering = reBuffering
                throughput = avgDownloadSpeed
            }
        } else if (typeTest == "Download") {
            val (downloadSpeed, uploadSpeed) = speedTestMetrics.value
            Log.i("LOG_INFO::SpeedTest", "STOP Route - Download Metrics: ${speedTestMetrics.value}")

            finalRouteData = finalRouteData?.let {
                it.copy(throughput = downloadSpeed)
            }
        } else if (typeTest == "Upload") {
            val (downloadSpeed, uploadSpeed) = speedTestMetrics.value
            Log.i("LOG_INFO::SpeedTest", "STOP Route - Upload Metrics: ${speedTestMetrics.value}")

            finalRouteData = finalRouteData?.let {
                it.copy(upThroughput = uploadSpeed)
            }
        } else if (typeTest == "Basic") {
            val (downloadSpeed, uploadSpeed) = speedTestMetrics.value
            Log.i("LOG_INFO::SpeedTest", "STOP Route - Basic Metrics: ${speedTestMetrics.value}")

            finalRouteData = finalRouteData?.let {
                it.copy(throughput = downloadSpeed, upThroughput = uploadSpeed)
            }
        }

        // When the route was never initialized, the tests are stopped but no end-route request is
        // sent and onFailure is called.
        if (finalRouteData == null) {
            Log.e("LOG_INFO::RouteStartViewModel", "Error: Route data is null. Cannot stop route.")
            _loading.value = false
            onFailure()
            // Setting _isFinished and clearing isVideoTestRunning still ends the speed and video
            // loops when no end-route request is sent.
            _isFinished.value = true
            _isTestInProgress.value = false
            _isPaused.value = false
            isVideoTestRunning = false
            return
        }

        Log.i("LOG_INFO::RouteStartViewModel", "Stopping route test: $finalRouteData")

        // Finishing route: kirim data akhir, lalu simpan riwayat route test
        viewModelScope.launch {
            Log.i("LOG_INFO::RouteStartViewModel", "Finishing route test: ${finalRouteData}")

            // Update state -----------------------------------------------------------------
            _isFinished.value = true
            _isTestInProgress.value = false
            _isPaused.value = false
            isVideoTestRunning = false
            isSpeedTestRunning = false

            _routeData.value = finalRouteData

            try {
                // Update data ke server
                val response = RetrofitClient.getInstance().postStopRoute(token, finalRouteData.routeId.toString(), finalRouteData)
                if (response.isSuccessful) {
                    Log.i("LOG_INFO::RouteStartViewModel", "Route final data saved successfully: ${response.body()?.string()}")

                    // Waits for the speed test coroutine to leave its loop and write its averages,
                    // because saveRouteData reads them. For a video test the job is null and this
                    // step does nothing.
                    speedTestJob?.join()
                    saveRouteData(finalRouteData, onSuccess, onFailure)
                } else {
                    _loading.value = false
                    onFailure() // Hentikan jika gagal
                    Log.e("LOG_ERROR", "Error saving final route data: ${response.errorBody()?.string()}")
                }
            } catch (e: Exception) {
                // An exception here is logged, onFailure is called and loading is cleared.
                Log.e("LOG_INFO::RouteStartViewModel", "Error saving final route data: ${e.message}")
                _loading.value = false
                onFailure()
            }
        }
    }

    /**
     * Gathers fresh generic network data, builds the HistoryRouteTest record and posts it. On
     * success it tries to award 100 points before calling onSuccess. _loading is cleared in
     * finally on every path.
     */
    fun saveRouteData(route: Route, onSuccess: (String) -> Unit, onFailure: () -> Unit) {
        viewModelScope.launch {
            val generic = getGenericNetworkData(context)

            delay(500L)

            // For example, Basic with averages of 10.0 and 4.0 sends 7.0. Video falls to the else
            // branch and sends 0.0.
            val averageSpeedTestMetrics: Double = when (typeTest) {
                "Download" -> speedTestAverageMetrics.first
                "Upload" -> speedTestAverageMetrics.second
                "Basic" -> {
                    val average = (speedTestAverageMetrics.first + speedTestAverageMetrics.second) / 2
                    val downloadSpeed = speedTestMetrics.value.first
                    val uploadSpeed = speedTestMetrics.value.second
                    Log.i("LOG_INFO::Basic", "Average ($downloadSpeed + $uploadSpeed) / 2 -> $average")
                    average
                }
                else -> 0.0
            }
            val getDistanceFromStart = distanceFromStart.value

            // A single-letter type code. Anything other than Download, Upload or Video is sent as
            // "B".
            val appType = when (typeTest) {
                "Download" -> "D"
                "Upload" -> "U"
                "Video" -> "V"
                else -> "B"
            }

            // The arguments are positional, so their order must match the HistoryRouteTest
            // constructor. Swapping two arguments of the same type would still compile.
            val finalData = HistoryRouteTest(
                route.id ?: 0,
                generic.device, // operator
                generic.deviceId, // model
                route.connType, // midata
                route.networkTech, // tech
                generic.time,
                route.latitude,
                route.longitude,
                route.lac,
                route.cid,
                route.signalStrength, // strength
                route.mcc,
                route.mnc,
                generic.deviceId,
                generic.deviceId,
                generic.deviceId,
                generic.appVersion,
                appType, // type
                route.duration,
                getDistanceFromStart, // distance
                usage,
                "",
                averageSpeedTestMetrics, // speed
                fauthz,
                route.ipAddress, // clientIp
                route.isp,
                route.routeId.toString(),
                2, // initialBuffering
                1, // reBuffering
                2, // throughput
                generic.formattedTime, // date
                generic.networkOperator, // mccname
                generic.networkType, // cellNetwork
                route.isp, // isp_from_mcc
                listRecordTime // recordTime
            )

            Log.i("LOG_INFO::RouteStartViewModel", "Saving final data: $finalData")
            try {
                // Update data ke server
                val response = RetrofitClient.getInstance().postEngineRouteTest(token, finalData)
                if (response.isSuccessful) {
                    Log.i("LOG_INFO::RouteStartViewModel", "Route final data saved successfully: ${response.body()?.string()}")
                    var isPointAdded = false


                    // Points use the token from the stored user data, not the token passed to
                    // initialize.
                    val dataToken = sharedPreferenceManager.getUserTokenData()
                    if (dataToken != null) {
                        val token = dataToken.token
                        val userId = dataToken.user.id
                        val pointDetail = PointPost(1,"Route Test +100", userId, "routetest", 100)

                        isPointAdded = postPoints(token, pointDetail)
                    }

                    // onSuccess is called even when the point award fails; only the message
                    // differs.
                    if (isPointAdded) {
                        onSuccess("Route test data saved!\n+100 points")
                    } else {
                        onSuccess("Route test data saved!")
                    }
                } else {
                    onFailure() // Hentikan jika gagal
                    Log.e("LOG_INFO::RouteStartViewModel", "Error saving final route data: ${response.errorBody()?.string()}")
                }
            } catch (e: Exception) {
                onFailure()
                Log.e("LOG_INFO::RouteStartViewModel", "Error saving final route data: ${e.message}")
            } finally {
                _loading.value = false
            }
        }
    }

    // Function for accessing current position -----------------------------------------------------

    fun updateCurrentLocationAndConnType(latitude: Double, longitude: Double, resConnType: Int) {

        // Simpan posisi awal jika belum ada
        if (startLatitude == null || startLongitude == null) {
            // The first fix becomes the fixed reference point for distanceFromStart.
            startLatitude = latitude
            startLongitude = longitude
        }

        // Every fix is appended, whether the test is running, paused or stopped.
        listCoordinates.add(RoutePoint(latitude, longitude, resConnType))

        // Update jarak dari posisi awal
        _distanceFromStart.value = if (startLatitude != null && startLongitude != null) {
            calculateDistance(startLatitude!!, startLongitude!!, latitude, longitude)
        } else {
            0.0
        }

        // Location and connType are published last, so the next tick reads the new values
        // together.
        _currentLocation.value = Pair(latitude, longitude)
        connType.value = resConnType
    }

    /**
     * With a one-element array, Location.distanceBetween writes the distance in metres to
     * results[0].
     */
    private fun calculateDistance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val results = FloatArray(1)
        Location.distanceBetween(lat1, lon1, lat2, lon2, results)
        return results[0].toDouble()
    }

    // Helper function for formatting duration
    private fun formatDuration(milliseconds: Long): String {
        // For example, 3,725,000 ms is 3,725 s, which gives 01:02:05. Hours are not capped, so 100
        // hours shows as 100:00:00.
        val seconds = milliseconds / 1000
        val hours = seconds / 3600
        val minutes = (seconds % 3600) / 60
        val secs = seconds % 60
        return String.format("%02d:%02d:%02d", hours, minutes, secs)
    }

    // UTILITY
    fun calculateSpeed(bytesDownloaded: Long, timeTakenMillis: Long): Double {
        // A 0 ms time counts as 1 ms, so 1,048,576 bytes in 0 ms gives 1000.0.
        val bytesToMB = 1_048_576.0 // 1 MB = 1,048,576 bytes
        // Under a millisecond counts as one: a 0 ms transfer gave Infinity, which the route's posts can't carry.
        val timeTakenSeconds = maxOf(timeTakenMillis, 1L) / 1000.0 // Konversi ms ke s
        // The result is in MiB per second. For example, 2,097,152 bytes in 500 ms gives 4.0.
        return (bytesDownloaded / bytesToMB) / timeTakenSeconds // MB/s
    }
}
