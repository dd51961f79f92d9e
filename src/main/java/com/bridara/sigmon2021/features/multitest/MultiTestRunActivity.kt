/*
 * Runs a whole multi-test on one screen. startTest reads the saved MultiTestSetting, then one
 * coroutine in lifecycleScope walks the loops and suspends in each enabled phase until that phase
 * ends, so phases run one after another and Stop can cancel the run at any suspension point. The
 * phases share mutable fields such as testMode, the ping and speed figures, initLoad,
 * bufferingDuration and the megabyte counts; the phase methods, the player listener and the tick
 * helpers write them, and the posting code reads them. The YouTube player arrives later through a
 * CompletableDeferred that the video phase awaits. Only after the last loop does the run set
 * completed and call startMultiTestDetail.
 */
package com.bridara.sigmon2021.features.multitest

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.location.Location
import android.net.ConnectivityManager
import android.net.TrafficStats
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.bridara.sigmon2021.api.RetrofitClient
import com.bridara.sigmon2021.databinding.ActivityMultiTestMainBinding
import com.bridara.sigmon2021.dialog.RatingBottomSheetDialog
import com.bridara.sigmon2021.features.speedtest.SpeedTestActivity
import com.bridara.sigmon2021.models.MultiTestSetting
import com.bridara.sigmon2021.models.SpeedTestPayload
import com.bridara.sigmon2021.models.VideoTestData
import com.bridara.sigmon2021.models.VideoTestSetting
import com.bridara.sigmon2021.models.WebTestPayload
import com.bridara.sigmon2021.models.WebTestResult
import com.bridara.sigmon2021.models.WebTestSetting
import com.bridara.sigmon2021.preference.SharedPreferenceManager
import com.bridara.sigmon2021.util.getNetworkProvider
import com.bridara.sigmon2021.util.getNetworkType
import com.bridara.sigmon2021.util.getPrivateIpAddress
import com.google.android.gms.location.LocationServices
import com.google.gson.Gson
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import java.net.HttpURLConnection
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * The running multi test: for each loop of the saved MultiTestSetting it runs the enabled phases in
 * turn through this package's pieces (speed: ten ping-and-download then ten ping-and-upload ticks;
 * web: the saved site in the WebView; video: the server's video in the player), posts each result,
 * then opens the result and detail screens.
 */
class MultiTestActivity : AppCompatActivity() {
    lateinit var bd: ActivityMultiTestMainBinding
    lateinit var sharedPreferenceManager: SharedPreferenceManager
    /**
     * Names the current step: the speed phase sets Download then Upload, the web and video phases
     * set Web and Video, and a finished run sets Finish; updateUI picks the upload or download
     * figure from it.
     */
    var testMode = "Download"
    /**
     * The tick within the current half of the speed phase, 1 to 10.
     */
    var countLoop = 0
    var pingMS = 0
    var pingerMs = 0L
    /**
     * Cleared together with lostCount at the start of every speed phase, so each phase's ping
     * figures start empty.
     */
    val times = mutableListOf<Long>()
    var lostCount = 0
    var jitterMs = 0
    var lossPercent = 0
    var downSpeedinMB = 0.0
    var uploadSpeedinMB = 0.0
    var country: String? = null
    var timezone: String? = null
    var isp: String? = null
    var org: String? = null
    var query: String? = null
    /**
     * After a completed run, the back button shows the rating sheet only while this is false.
     */
    var alreadyShownRating = false
    var videoTestData: VideoTestData? = null
    var userAuth = false
    var userToken: String? = null
    var sendingVideoTest = 0
    /**
     * Overwritten from the setting each time startTest runs; the loop labels show progress as
     * loop/loopTest.
     */
    var loopTest = 2
    /**
     * Counts the web phases of the current run; startTest resets it and each web phase raises it
     * before its page loads.
     */
    var loopSequenceWeb = 0
    /**
     * The run's start time as an ISO offset date-time, set once per startTest.
     */
    var timeTest = ""
    var speedTestData: SpeedTestPayload? = null
    /**
     * Milliseconds from the loadVideo call to the first PLAYING state; 0 means playback has not
     * started yet in this video phase.
     */
    var initLoad = 0L
    var webTestResult: WebTestResult? = null
    private var setting = MultiTestSetting()
    /**
     * The running test's coroutine; Stop cancels it and startTest replaces it.
     */
    private var job: Job? = null
    /**
     * Set only when every loop has finished, never on a stopped run; the back button uses it to
     * decide on the rating sheet.
     */
    private var completed = false

    /**
     * Completed once, when the player is ready; a video phase that starts earlier suspends in
     * await until then.
     */
    private val player = CompletableDeferred<YouTubePlayer>()
    private var videoId: String? = null
    private var videoStart = 0L
    /**
     * Start time of the open buffering span, or 0 when none is open.
     */
    private var bufferingStart = 0L
    /**
     * Milliseconds of buffering summed over the current video phase, including any buffering
     * before the first play.
     */
    private var bufferingDuration = 0
    /**
     * Megabytes the whole device received and sent during the last video phase.
     */
    private var downloadinMB = 0.0
    private var uploadMb = 0.0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bd = ActivityMultiTestMainBinding.inflate(layoutInflater)
        setContentView(bd.root)
        sharedPreferenceManager = SharedPreferenceManager(this)
        // A stored token switches the speed and web posts of this run to their
        // Bearer-authenticated variants.
        sharedPreferenceManager.getUserTokenData()?.let {
            userAuth = true
            userToken = it.token
        }
        // An operator name passed in the intent wins over the one read from the device.
        bd.txtOperator.text = intent.getStringExtra("networkOperator") ?: getNetworkProvider(this)
        bd.txtNetworkBand.text = getNetworkType(this)

        // Automatic initialization has to be off before initialize is called by hand with a
        // listener and options; controls(0) hides the player controls.
        bd.youtubePlayerView.enableAutomaticInitialization = false
        bd.youtubePlayerView.initialize(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                // Hands the ready player to any video phase waiting on it.
                player.complete(youTubePlayer)
            }

            // Worked example: loadVideo at videoStart 1000, BUFFERING at 1200 opens a span,
            // PLAYING at 1500 sets initLoad to 500 and adds 300 to bufferingDuration; a later
            // BUFFERING at 5000 and PLAYING at 5400 add 400 more, for 700, while initLoad stays
            // 500. Repeated BUFFERING events keep the first start of the open span.
            override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerState) {
                val now = System.currentTimeMillis()
                if (state == PlayerState.BUFFERING && bufferingStart == 0L) bufferingStart = now
                if (state == PlayerState.PLAYING) {
                    if (initLoad == 0L) initLoad = now - videoStart
                    if (bufferingStart != 0L) bufferingDuration += (now - bufferingStart).toInt()
                    bufferingStart = 0L
                }
            }
        }, IFramePlayerOptions.Builder().controls(0).build())
        // Ties the player view to this activity's lifecycle.
        lifecycle.addObserver(bd.youtubePlayerView)

        // After a completed run the first back press shows the rating sheet with the signed-in
        // user's id, or 0 without a session; otherwise back just leaves the screen.
        bd.imgBack.setOnClickListener {
            if (completed && !alreadyShownRating) {
                val rating = RatingBottomSheetDialog(
                    sharedPreferenceManager.getUserTokenData()?.user?.id ?: 0,
                    MarkRatingShownAction(this), FinishActivityOnRatingAction(this), FinishActivityOnRatingDismissAction(this)
                )
                rating.show(supportFragmentManager, rating.tag)
            } else {
                finish()
            }
        }
        // Start reloads the setting and begins a fresh run.
        bd.layButton.setOnClickListener { startTest() }
        // Cancelling throws at the run's next suspension point, so the finishing steps after the
        // loop do not run and layCompleted stays hidden.
        bd.layStop.setOnClickListener {
            job?.cancel()
            bd.layStop.visibility = View.GONE
            bd.layButton.visibility = View.VISIBLE
        }
        // The run begins as soon as the screen opens.
        startTest()
    }

    /**
     * Reads the setting again on each start, so a setting saved since the last run applies; a
     * loopTest of 0 or less gives an empty range and the run goes straight to its finishing steps.
     */
    private fun startTest() {
        setting = sharedPreferenceManager.getMultitestData() ?: MultiTestSetting()
        loopTest = setting.loopTest
        loopSequenceWeb = 0
        sendingVideoTest = 0
        completed = false
        timeTest = ZonedDateTime.now().format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        bd.layButton.visibility = View.GONE
        bd.layCompleted.visibility = View.GONE
        bd.layStop.visibility = View.VISIBLE
        // Launched in lifecycleScope, so leaving the screen cancels the run just as Stop does.
        job = lifecycleScope.launch {
            loadIspInfo()
            // Within one loop the order is speed, web, video, and each phase finishes before the
            // next starts.
            for (loop in 1..loopTest) {
                if (setting.speedTest) runSpeedTest(loop)
                if (setting.webTest) runWebTest()
                if (setting.videoTest) runVideoTest(loop)
            }
            // Reached only when the loops ran to the end without cancellation.
            testMode = "Finish"
            completed = true
            bd.layStop.visibility = View.GONE
            bd.layCompleted.visibility = View.VISIBLE
            bd.layButton.visibility = View.VISIBLE
            startMultiTestDetail()
        }
    }

    /**
     * Two halves of ten ticks, one second apart, so a phase takes at least twenty seconds; the
     * figures posted are whatever pingMS, jitterMs, lossPercent and the two speeds hold after the
     * last tick.
     */
    private suspend fun runSpeedTest(loop: Int) {
        bd.laySpeed.visibility = View.VISIBLE
        times.clear()
        lostCount = 0
        for (mode in listOf("Download", "Upload")) {
            testMode = mode
            for (tick in 1..10) {
                countLoop = tick
                runSpeedLoop()
                delay(1000)
            }
        }
        val (latitude, longitude) = getCurrentLocation(this)
        val payload = SpeedTestPayload(
            ping = pingMS.toDouble(), jitter = jitterMs.toDouble(), loss = lossPercent.toDouble(), download = downSpeedinMB,
            upload = uploadSpeedinMB, ipAddress = query, isp = isp, latitude = latitude, longitude = longitude
        )
        // Each loop replaces speedTestData, so only the latest loop's stored result is kept; it is
        // null when the post throws or returns no body, since Gson answers null for null input.
        speedTestData = try {
            val call = if (userAuth) RetrofitClient.getInstance().postSpeedTestAuth("Bearer $userToken", payload)
            else RetrofitClient.getInstance().postSpeedTest(payload)
            // execute is a blocking call, so it runs on the IO dispatcher while the run coroutine
            // waits.
            val body = withContext(Dispatchers.IO) { call.execute().body()?.string() }
            Gson().fromJson(body, SpeedTestPayload::class.java)
        } catch (e: Exception) {
            Log.e("LOG_INFO::MultiTest", "Speed test not sent: ${e.message}")
            null
        }
        // The loop labels read as loop/loopTest, for example 2/3 on the second of three loops.
        bd.txtSpeed1.text = loop.toString()
        bd.txtSpeed2.text = "0"
        bd.txtSpeed3.text = "$loop/$loopTest"
    }

    private suspend fun runWebTest() {
        testMode = "Web"
        loopSequenceWeb++
        bd.layWeb.visibility = View.VISIBLE
        val site = sharedPreferenceManager.getWebTestData()
        // The times are measured from this moment: timeTaken until the page starts, bufferingTime
        // until it finishes.
        val start = System.currentTimeMillis()
        var timeTaken = 0L
        var startBytes = 0L
        // The coroutine resumes with the finish time; isActive guards against a second resume,
        // since onPageFinished can fire more than once for one load.
        val bufferingTime = suspendCancellableCoroutine<Long> { c ->
            bd.webView.webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    timeTaken = System.currentTimeMillis() - start
                    // Bytes are sampled when the page starts, so dataUsed covers only the load
                    // itself; if onPageStarted never fires, startBytes stays 0 and dataUsed is the
                    // app's whole byte count.
                    startBytes = uidBytes()
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    if (c.isActive) c.resume(System.currentTimeMillis() - start)
                }
            }
            bd.webView.loadUrl(site.url)
        }
        val dataUsed = uidBytes() - startBytes
        // Throughput is KiB per millisecond: 512000 bytes over 2000 ms give 500 / 2000 = 0.25. The
        // division is floating point, so a zero bufferingTime yields Infinity or NaN instead of
        // throwing.
        onPageFinishedDelayed(site, dataUsed / 1024.0 / bufferingTime, dataUsed, bufferingTime, timeTaken)
        bd.layWeb.visibility = View.GONE
    }

    /**
     * Sent plus received bytes for this app's uid only, unlike the device-wide totals the video
     * phase uses.
     */
    private fun uidBytes() = TrafficStats.getUidRxBytes(Process.myUid()) + TrafficStats.getUidTxBytes(Process.myUid())

    private suspend fun runVideoTest(loop: Int) {
        testMode = "Video"
        bd.layVideo.visibility = View.VISIBLE
        // Turns the callback that reads the video setting into a suspending call.
        val video = suspendCancellableCoroutine<VideoTestSetting> { c ->
            sharedPreferenceManager.getVideoTestData { if (c.isActive) c.resume(it) }
        }
        // Takes the id after v=: for a url ending watch?v=abc_123&t=5 it is abc_123; a url without
        // v= leaves videoId null, and an empty id is then loaded.
        videoId = Regex("v=([a-zA-Z0-9_-]+)").find(video.url)?.groupValues?.get(1)
        val youTubePlayer = player.await()
        // Reset just before loadVideo so the state listener measures this phase from videoStart.
        initLoad = 0L
        bufferingStart = 0L
        bufferingDuration = 0
        // Device-wide byte totals, so traffic from other apps during playback also counts.
        val rx = TrafficStats.getTotalRxBytes()
        val tx = TrafficStats.getTotalTxBytes()
        videoStart = System.currentTimeMillis()
        youTubePlayer.loadVideo(videoId ?: "", video.start_video.toFloat())
        // Waits end_video seconds after the load call, so end_video serves as the play length here
        // rather than as an end position.
        delay(video.end_video.toLong() * 1000)
        youTubePlayer.pause()
        // Bytes to megabytes: 5,242,880 received bytes give 5.0.
        downloadinMB = (TrafficStats.getTotalRxBytes() - rx) / (1024.0 * 1024.0)
        uploadMb = (TrafficStats.getTotalTxBytes() - tx) / (1024.0 * 1024.0)
        VideoTestSender(this).send()
        bd.txtVideo1.text = loop.toString()
        bd.txtVideo2.text = "0"
        bd.txtVideo3.text = "$loop/$loopTest"
        bd.layVideo.visibility = View.GONE
    }

    /** Shows the speed figures measured so far; the speed ticks call it at the end of each half. */
    fun updateUI() {
        // Only txtSpeed depends on testMode; both speedometers move on every call.
        bd.txtSpeed.text = "%.1f".format(if (testMode == "Upload") uploadSpeedinMB else downSpeedinMB)
        bd.downloadSpeedometer.speedTo(downSpeedinMB.toFloat())
        bd.uploadSpeedometer.speedTo(uploadSpeedinMB.toFloat())
    }

    /** Milliseconds of a HEAD request to [url], or null when the server can't be reached. */
    fun httpPing(url: String): Long? = try {
        // The clock covers connecting and the whole exchange, since reading responseCode is what
        // sends the request and waits for the reply; the call blocks its thread throughout.
        val start = System.currentTimeMillis()
        val connection = java.net.URL(url).openConnection() as HttpURLConnection
        connection.requestMethod = "HEAD"
        connection.responseCode
        connection.disconnect()
        System.currentTimeMillis() - start
    } catch (e: Exception) {
        Log.e("LOG_INFO::MultiTest", "Ping failed: ${e.message}")
        null
    }

    /** Downloads the tick's file from the speed-test server; a failed tick keeps the last speed. */
    suspend fun downloadTest(index: Int) {
        // The file size cycles through six sizes by tick: index 7 gives 7 % 6 = 1, a 500x500 file;
        // a negative index gives a negative remainder, and this lookup throws outside the try.
        val size = listOf(350, 500, 750, 1000, 1500, 2000)[index % 6]
        try {
            val start = System.currentTimeMillis()
            // server_host carries no scheme; http is prepended here.
            val input = openConnection("http://${sharedPreferenceManager.getSpeedTestData().server_host}/random${size}x$size.jpg").getInputStream()
            val buffer = ByteArray(8192)
            var bytes = 0L
            // Counts every byte until readChunk answers a negative count.
            while (true) {
                val n = readChunk(input, buffer)
                if (n < 0) break
                bytes += n
            }
            closeDownloadStream(input)
            // Elapsed time includes connection setup as well as the transfer.
            downSpeedinMB = SpeedTestActivity.mbps(bytes, System.currentTimeMillis() - start)
        } catch (e: Exception) {
            Log.e("LOG_INFO::MultiTest", "Download failed: ${e.message}")
        }
    }

    /** Posts [data] to the server's upload URL and answers the speed in Mbps; a failed upload keeps the last speed. */
    suspend fun getUploadSpeed(url: String, data: ByteArray): Double = try {
        val start = System.currentTimeMillis()
        val connection = openConnection(url) as HttpURLConnection
        connection.requestMethod = "POST"
        // Connect and read each time out after 15 seconds, which the catch turns into the previous
        // speed.
        connection.connectTimeout = 15_000
        connection.readTimeout = 15_000
        connection.doOutput = true
        // The body is written and its stream closed before the response is read, and reading the
        // response completes the exchange, so the timing spans both.
        connection.outputStream.use { it.write(data) }
        closeThroughputStream(connection.inputStream)
        SpeedTestActivity.mbps(data.size.toLong(), System.currentTimeMillis() - start)
    } catch (e: Exception) {
        Log.e("LOG_INFO::MultiTest", "Upload failed: ${e.message}")
        // Answers the current uploadSpeedinMB, so a caller that stores the result keeps the last
        // speed.
        uploadSpeedinMB
    }

    /** Posts the web phase's figures and keeps the stored result the server answers. */
    suspend fun sendWebTestData(site: WebTestSetting, throughput: Double, totalDataUsed: Long, bufferingTime: Long, timeTaken: Long) {
        // Nothing here is caught: a failed location lookup or post passes its exception to the
        // caller.
        val (latitude, longitude) = getCurrentLocation(this)
        val payload = WebTestPayload(
            site, timeTaken, throughput, totalDataUsed, bufferingTime, null,
            getNetworkType(this), bd.txtOperator.text.toString(), latitude, longitude
        )
        val response = if (userAuth) RetrofitClient.getInstance().postWebTestAuth("Bearer $userToken", payload)
        else RetrofitClient.getInstance().postWebTest(payload)
        // A response without a body leaves webTestResult null.
        webTestResult = Gson().fromJson(response.body()?.string(), WebTestResult::class.java)
    }

    /** The video phase's figures as the video test posts them. */
    suspend fun getVideoTestData(context: Context): VideoTestData {
        val telephony = context.getSystemService(TelephonyManager::class.java)
        val operator = telephony.networkOperator ?: ""
        val network = context.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        val (latitude, longitude) = getCurrentLocation(context)
        // ISP is whatever fetchIsp leaves in this holder, or null if it sets nothing.
        val ispName = Ref.ObjectRef<String>()
        fetchIsp(ispName)
        return VideoTestData(
            networktypeid = when (network?.type) { ConnectivityManager.TYPE_WIFI -> 1; ConnectivityManager.TYPE_MOBILE -> 4; else -> 0 },
            videoUrl = videoId,
            downloadRate = "%.4f".format(java.util.Locale.US, downloadinMB).toDouble(),
            throughputRate = "%.4f".format(java.util.Locale.US, uploadMb).toDouble(),
            initialLoadingTime = initLoad.toInt(),
            bufferingTotalTime = bufferingDuration,
            latitude = latitude,
            longitude = longitude,
            level = telephony.allCellInfo?.firstOrNull()?.cellSignalStrength?.dbm ?: -65,
            status = when (network?.subtype) { TelephonyManager.NETWORK_TYPE_LTE -> 4; TelephonyManager.NETWORK_TYPE_NR -> 5; else -> 0 },
            phone_type = Build.MODEL,
            mcc = if (operator.length >= 5) operator.substring(0, 3) else "",
            mnc = if (operator.length >= 5) operator.substring(3) else "",
            imei = "Unavailable",
            device_id = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: "Unavailable",
            type = "Unavailable",
            ISP = ispName.element,
            ip = getPrivateIpAddress(context)
        )
    }

    /** The last known fix, or 0.0, 0.0 without one. */
    @SuppressLint("MissingPermission")
    suspend fun getCurrentLocation(context: Context): Pair<Double, Double> = suspendCancellableCoroutine { c ->
        LocationServices.getFusedLocationProviderClient(context).lastLocation
            .addOnSuccessListener(OnSuccessFunctionListener { LocationResult(c)(it as Location?) })
            .addOnFailureListener(LocationFailureListener(c))
    }
}
