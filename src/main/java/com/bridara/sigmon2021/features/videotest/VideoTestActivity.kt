/*
 * Runs a timed YouTube playback test and opens a result screen with the measurements. Saved
 * settings give the video URL, a start offset and a run length. Player callbacks record the time
 * from ready to the load call and the total buffering time. A one-second runnable adds up
 * device-wide traffic while the video plays. After end_video seconds, a second runnable pauses the
 * player, adds device, network, ISP and location details, and passes a VideoTestData to
 * VideoTestResultActivity. Both runnables share the main-looper handler, which the stop button and
 * onDestroy clear.
 */
package com.bridara.sigmon2021.features.videotest

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.TrafficStats
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.provider.Settings
import android.telephony.CellInfoCdma
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoNr
import android.telephony.CellInfoWcdma
import android.telephony.TelephonyManager
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.bridara.sigmon2021.R
import com.bridara.sigmon2021.api.getISPDetail
import com.bridara.sigmon2021.databinding.ActivityVideoTestMainBinding
import com.bridara.sigmon2021.models.VideoTestData
import com.bridara.sigmon2021.models.VideoTestSetting
import com.bridara.sigmon2021.preference.SharedPreferenceManager
import com.bridara.sigmon2021.preference.UserTokenData
import com.bridara.sigmon2021.util.getPrivateIpAddress
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The activity keeps every measurement in fields, because player callbacks, handler runnables and
 * the final report builder all run at different times and read the same values.
 */
class VideoTestActivity : ComponentActivity() {

    private lateinit var bd: ActivityVideoTestMainBinding
    private lateinit var sharedPreferenceManager: SharedPreferenceManager
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private val REQUEST_CODE = 1

    /**
     * Set in onReady. Because it is lateinit, reading it before the player is ready throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var youTubePlayer: YouTubePlayer

    private var userAuth = false
    private var userToken: String? = null
    private var videoId: String? = null

    /**
     * startTime is taken in onReady and loadTime just after loadVideo returns; initLoad is their
     * difference in milliseconds.
     */
    private var startTime: Long = 0
    private var loadTime: Long = 0
    private var initLoad: Long = 0

    /**
     * Times are from System.currentTimeMillis cast to Int; isBuffering pairs each BUFFERING start
     * with the next PLAYING.
     */
    private var bufferingStartTime: Int = 0
    private var bufferingEndTime: Int = 0
    private var bufferingDuration: Int = 0
    private var isBuffering = false

    /**
     * prev values are baseline snapshots of TrafficStats, and totals add up each interval's delta.
     * The MB values are the totals divided by 1024*1024 and are reported as downloadRate and
     * throughputRate.
     */
    private var prevRxBytes: Long = 0
    private var prevTxBytes: Long = 0
    private var totalDownloadData: Long = 0
    private var totalUploadData: Long = 0
    private var downloadinMB = 0.0
    private  var uploadMb = 0.0

    /**
     * Bound to the main looper, so both runnables run on the UI thread and may update views
     * directly.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val updateInterval: Long = 1000

    /**
     * Reposts itself every updateInterval ms until stopCalculteDataUsage or onDestroy removes it.
     */
    val intervalRunnable = object : Runnable {
        override fun run() {
            calculateDataUsage()
            handler.postDelayed(this, updateInterval)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedPreferenceManager = SharedPreferenceManager(this)
        bd = ActivityVideoTestMainBinding.inflate(layoutInflater)
        setContentView(bd.root)

        val window: Window = window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(applicationContext, R.color.white)

        // The whole test starts inside this callback, so nothing plays until the saved settings
        // are delivered.
        sharedPreferenceManager.getVideoTestData { data ->
            videoId = getYouTubeVideoId(data.url)
            startTest(data, videoId)
            Log.i("LOG_INFO::VideoTestData","Video Test Data: $data")
        }

        // A stored token sets userAuth to true and keeps the token; with none, they stay false and
        // null.
        val auth: UserTokenData? = sharedPreferenceManager.getUserTokenData()
        if (auth != null) {
            userAuth = true
            userToken = auth.token
        }
    }

    private fun startTest(data: VideoTestSetting, videoId: String?) {
        val youTubePlayerView: YouTubePlayerView = findViewById(R.id.youtube_player_view)
        // Turned off so the player can be set up by the explicit initialize call below with custom
        // iframe options.
        youTubePlayerView.enableAutomaticInitialization = false

        Log.i("LOG_INFO::Video","Video Id $videoId")

        val iFramePlayerOptions = IFramePlayerOptions.Builder()
            .controls(0) // Hide the player controls
            .build()

        youTubePlayerView.initialize(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer) {
                startTime = System.currentTimeMillis()
                Log.i("LOG_INFO::Benchmark", "Video Player Ready at: $startTime")
                this@VideoTestActivity.youTubePlayer = youTubePlayer
                if (videoId != null) {
                    // start_video is the playback start offset in seconds.
                    youTubePlayer.loadVideo(videoId, data.start_video.toFloat())
                    loadTime = System.currentTimeMillis()
                    Log.i("LOG_INFO::Benchmark", "Video Loaded at: $loadTime")
                    // Example: ready at 1000 ms and load call returning at 1012 ms gives initLoad
                    // 12, shown as "12 ms".
                    initLoad = loadTime - startTime
                    Log.i("LOG_INFO::Benchmark", "Initialization to Video Load Duration: $initLoad ms")
                    bd.initialLoading.text = initLoad.toString() + " ms"
                } else {
                    Log.e("LOG_ERROR::Benchmark", "Video ID is null!")
                }
                // End-of-test action: stops playback and usage sampling, then builds the report
                // and moves to the result screen.
                val time: Runnable = object : Runnable {
                    override fun run() {
                        youTubePlayer.pause()
                        stopCalculteDataUsage()
                        // Launched in lifecycleScope because the report suspends for the ISP
                        // lookup and location, and the coroutine is cancelled if the activity is
                        // destroyed.
                        lifecycleScope.launch {
                            val videoTestData = getVideoTestData(this@VideoTestActivity)
                            Log.d("LOG_INFO::VIDEOTESTDATA", videoTestData.toString())
                            val intent = Intent(this@VideoTestActivity, VideoTestResultActivity::class.java)
                            // VideoTestData must implement Parcelable, or this cast throws
                            // ClassCastException.
                            intent.putExtra("video_test_data", videoTestData as Parcelable)
                            startActivity(intent)
                        }
                    }
                }
                // end_video is in seconds, so 30 becomes 30000 ms. It is counted from onReady, not
                // from the first PLAYING state.
                handler.postDelayed(time, data.end_video.toLong() * 1000)
                // Stopping removes the pending end-of-test runnable, so no result screen opens;
                // the layout switches to the restart and return buttons.
                bd.layStop.setOnClickListener{
                    bd.layStop.visibility = View.GONE
                    bd.layRestartAndCancel.visibility = View.VISIBLE
                    youTubePlayer.pause()
                    stopVideoTest(this@VideoTestActivity, time)
                    stopCalculteDataUsage()
                }

                // Restart opens a fresh instance and finishes this one, so every counter starts
                // again from zero.
                bd.layRestart.setOnClickListener {
                    startActivity(Intent(this@VideoTestActivity, VideoTestActivity::class.java))
                    finish()
                }

                bd.layReturn.setOnClickListener{
                    finish()
                }
            }

            // Removing `time` from the shared handler cancels the scheduled finish without
            // touching intervalRunnable.
            private fun stopVideoTest(
                videoTestActivity: VideoTestActivity,
                time: Runnable
            ) {
                handler.removeCallbacks(time)
            }

            override fun onStateChange(
                youTubePlayer: com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer,
                state: PlayerState
            ) {
                super.onStateChange(youTubePlayer, state)
                when (state) {
                    PlayerState.BUFFERING -> {
                        // The guard keeps the first start time when BUFFERING is reported several
                        // times in a row.
                        if (!isBuffering) {
                            bufferingStartTime = System.currentTimeMillis().toInt()
                            isBuffering = true
                            Log.i(
                                "LOG_INFO::Benchmark",
                                "Buffering started at: " + bufferingStartTime
                            )
                        }
                    }

                    PlayerState.PLAYING -> {
                        // Example: buffering from 5000 to 5400 adds 400, and a later span of 200
                        // makes the total 600 ms.
                        if (isBuffering) {
                            bufferingEndTime = System.currentTimeMillis().toInt()
                            // Each buffering span is added to the total, so earlier spans are
                            // kept when the player buffers again.
                            bufferingDuration += bufferingEndTime - bufferingStartTime
                            isBuffering = false
                            Log.i("LOG_INFO::Benchmark", "Buffering ended at: " + bufferingEndTime)
                            Log.i(
                                "LOG_INFO::Benchmark",
                                "Total Buffering Duration: $bufferingDuration ms"
                            )
                            bd.bufferingTotalTime.text = bufferingDuration.toString() + " ms"
                        }

                        // Taking the baseline again on each PLAYING leaves out traffic from while
                        // the player was not playing.
                        prevRxBytes = TrafficStats.getTotalRxBytes()
                        prevTxBytes = TrafficStats.getTotalTxBytes()
                        // Starts the once-per-second usage sampling.
                        handler.postDelayed(
                            this@VideoTestActivity.intervalRunnable,
                            updateInterval
                        )
                    }

                    // These states are only logged and change no measurement.
                    PlayerState.PAUSED -> Log.i("LOG_INFO::Benchmark", "Video paused")
                    PlayerState.ENDED -> Log.i("LOG_INFO::Benchmark", "Video ended")
                    PlayerState.UNKNOWN -> Log.i("LOG_INFO::Benchmark", "Video state unknown")
                    PlayerState.UNSTARTED -> Log.i("LOG_INFO::Benchmark", "Video state unstarted")
                    PlayerState.VIDEO_CUED -> Log.i("LOG_INFO::Benchmark", "Video state video_cued")
                }
            }
        }, iFramePlayerOptions)

        lifecycle.addObserver(youTubePlayerView)
    }

    //Creating function to get videoTestData object.
    private suspend fun getVideoTestData(context: Context): VideoTestData {
        //Getting device model.
        val deviceModel = Build.MODEL

        // The build serial is sent in the imei field of the report.
        val serialNumber = Build.SERIAL

        val telephonyManager =
            context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

        // The ANDROID_ID setting is used here and sent as device_id, with "Unavailable" when it is
        // null.
        val imeiNumber = Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID
        )

        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network makes both the type and subtype codes fall to 0.
        val activeNetwork = connectivityManager.activeNetworkInfo

        //Getting Network Type and Subtype.
        val getNetworkType = when (activeNetwork?.type) {
            ConnectivityManager.TYPE_WIFI -> 1
            ConnectivityManager.TYPE_MOBILE -> 4

            else -> 0
        }

        // Codes sent as status: LTE 4, NR 5, anything else 0.
        val getNetworkTypeSelection = when (activeNetwork?.subtype) {
            TelephonyManager.NETWORK_TYPE_LTE -> 4
            TelephonyManager.NETWORK_TYPE_NR -> 5
            else -> 0
        }

        //Get signal strength in dBm.
        val strength = when (val strong = telephonyManager.allCellInfo?.firstOrNull()) {
            is CellInfoGsm -> strong.cellSignalStrength.dbm
            is CellInfoCdma -> strong.cellSignalStrength.dbm
            is CellInfoLte -> strong.cellSignalStrength.dbm
            is CellInfoWcdma -> strong.cellSignalStrength.dbm
            is CellInfoNr -> strong.cellSignalStrength.dbm
            else -> null
        } ?: -65

        //Get IP Address.
        val ipAddresses = getPrivateIpAddress(context)

        //Get Network Operator code (MCC & MNC).
        val networkOperator: String? = telephonyManager.networkOperator

        //Get MCC & MNC.
        var mcc = ""
        var mnc = ""

        // The first three characters are the MCC and the rest the MNC, so "12345" gives "123" and
        // "45". Shorter or null strings leave both empty.
        if (networkOperator != null && networkOperator.length >= 5) {
            mcc = networkOperator.substring(0, 3)
            mnc = networkOperator.substring(3, networkOperator.length)
        }

        //Get network org.
        val serviceId: String? = getISPDetail()?.org

        //Get Latitude & Longitude.
        val latLong = getCurrentLocation(context)

        // Rates are rounded half-up to four places, so 1.23456 becomes 1.2346. initLoad is
        // narrowed to Int.
        return VideoTestData(
            networktypeid = getNetworkType,
            videoUrl = videoId,
            downloadRate = BigDecimal(downloadinMB).setScale(4, RoundingMode.HALF_UP).toDouble(),
            throughputRate = BigDecimal(uploadMb).setScale(4, RoundingMode.HALF_UP).toDouble(),
            initialLoadingTime = initLoad.toInt(),
            bufferingTotalTime = bufferingDuration,
            latitude = latLong.first,
            longitude = latLong.second,
            level = strength,
            status = getNetworkTypeSelection,
            phone_type = deviceModel,
            mcc = mcc,
            mnc = mnc,
            imei = serialNumber,
            device_id = imeiNumber ?: "Unavailable",
            type = "Unavailable",
            ISP = serviceId,
            ip = ipAddresses
        )
    }

    @SuppressLint("MissingPermission")
    private suspend fun getCurrentLocation(context: Context): Pair<Double, Double> {
        val fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
        return suspendCancellableCoroutine { continuation ->
            fusedLocationClient.lastLocation
                .addOnSuccessListener { location ->
                    if (location != null) {
                        continuation.resume(Pair(location.latitude, location.longitude))
                    } else {
                        // Tidak mendapatkan lokasi
                        continuation.resume(Pair(0.00, 0.00))
                    }
                }
                .addOnFailureListener {
                    continuation.resume(Pair(0.00, 0.00))
                }
        }
    }

    /**
     * Removes only the periodic usage runnable; the totals keep their last values for the report.
     */
    fun stopCalculteDataUsage(){
        handler.removeCallbacks(intervalRunnable)
    }

    override fun onDestroy() {
        // Passing null removes every pending runnable, including the end-of-test one, so no result
        // screen opens after the activity is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private fun calculateDataUsage() {
        // TrafficStats counts bytes for the whole device since boot, so other apps' traffic is
        // included.
        val currentRxBytes = TrafficStats.getTotalRxBytes()
        val currentTxBytes = TrafficStats.getTotalTxBytes()

        // Calculate bytes used in the last interval
        val rxBytesDiff = currentRxBytes - prevRxBytes
        val txBytesDiff = currentTxBytes - prevTxBytes

        // Add the difference to total data usage
        totalDownloadData += rxBytesDiff
        totalUploadData += txBytesDiff

        // Example: 5,242,880 bytes gives 5.0.
        downloadinMB = totalDownloadData / (1024.0 * 1024.0)
        uploadMb = totalUploadData / (1024.0 * 1024.0)

        // Update previous values
        prevRxBytes = currentRxBytes
        prevTxBytes = currentTxBytes

        // Display total downloaded data
        bd.dataUsage.text = String.format("%.2f Mb", downloadinMB)
    }

    //Function to get Youtube Video ID.
    fun getYouTubeVideoId(url: String): String? {
        // The pattern to match a standard YouTube URL
        val pattern = "(?:https?://(?:www\\.)?youtube\\.com/watch\\?v=)([a-zA-Z0-9_-]+)"
        val regex = Regex(pattern)

        // Match the URL with the pattern
        val matchResult = regex.find(url)

        // If a match is found, return the video ID (capture group 1)
        return matchResult?.groups?.get(1)?.value
    }
}
