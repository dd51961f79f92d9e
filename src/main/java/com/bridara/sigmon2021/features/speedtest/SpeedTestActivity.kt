/*
 * Runs a timed speed test in one lifecycle coroutine and then posts the result. startTest resets
 * the shared counters and speeds, requests a location fix, fetches ISP details, and runs two
 * phases of ticks that read testMode and countLoop from this activity. The download and upload
 * helpers write their figures into the same fields that updateUI and sendResult read. sendResult
 * chooses the signed-in or anonymous endpoint, and finishTest re-enables the button whether the
 * post succeeded or failed. The running flag links start and finish, so only one run can be in
 * progress at a time.
 */
package com.bridara.sigmon2021.features.speedtest

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.bridara.sigmon2021.api.RetrofitClient
import com.bridara.sigmon2021.databinding.ActivitySpeedTestMainBinding
import com.bridara.sigmon2021.models.SpeedTestPayload
import com.bridara.sigmon2021.preference.SharedPreferenceManager
import com.bridara.sigmon2021.util.getNetworkProvider
import com.bridara.sigmon2021.util.getNetworkType
import com.bridara.sigmon2021.util.showCustomToast
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The running speed test against the server saved in the speed-test settings: ten ticks of ping and
 * download, then ten of ping and upload, one a second (IntervalRunSuspendLambda); the ISP and the
 * location are attached, the result is posted and the result screen opened.
 */
class SpeedTestActivity : AppCompatActivity() {
    lateinit var bd: ActivitySpeedTestMainBinding
    lateinit var sharedPreferenceManager: SharedPreferenceManager
    /**
     * Either "Download" or "Upload", set by the phase loop in startTest; updateUI uses it to
     * choose which speed fills the large figure.
     */
    var testMode = "Download"
    /**
     * The tick number within the current phase, from 1 to 10; it starts again at 1 in the upload
     * phase.
     */
    var countLoop = 0
    var pingMS = 0
    var pingerMs = 0L
    /**
     * Cleared at each start, together with lostCount and pingerMs.
     */
    val times = mutableListOf<Long>()
    var lostCount = 0
    var jitterMs = 0
    var lossPercent = 0
    var downSpeedinMB = 0.0
    var uploadSpeedinMB = 0.0
    /**
     * Sent to the result screen as its "data" extra once the post succeeds.
     */
    var speedTestData: SpeedTestPayload? = null
    /**
     * Of these ISP fields, only query, sent as ipAddress, and isp go into the posted payload.
     */
    var country: String? = null
    var timezone: String? = null
    var isp: String? = null
    var org: String? = null
    var query: String? = null
    /**
     * These stay 0.0 until a location fix or the timeout path writes them.
     */
    private var latitude = 0.0
    private var longitude = 0.0
    /**
     * Set by startTest and cleared only by finishTest, which runs after the post answers, so taps
     * in between are ignored.
     */
    private var running = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bd = ActivitySpeedTestMainBinding.inflate(layoutInflater)
        setContentView(bd.root)
        sharedPreferenceManager = SharedPreferenceManager(this)
        bd.txtOperator.text = getNetworkProvider(this)
        bd.txtNetworkBand.text = getNetworkType(this)
        bd.imgBack.setOnClickListener { finish() }
        bd.layButton.setOnClickListener { startTest() }
        // The test starts as soon as the screen opens; startTest hides the button until the run
        // ends.
        startTest()
    }

    private fun startTest() {
        if (running) return
        running = true
        countLoop = 0
        times.clear()
        lostCount = 0
        pingerMs = 0
        downSpeedinMB = 0.0
        uploadSpeedinMB = 0.0
        bd.layCompleted.visibility = View.GONE
        bd.layButton.visibility = View.GONE
        // The steps run in this order: requestLocation only starts the request and returns, the
        // ISP lookup follows, then come 20 ticks, each taking its own run time plus TICK_MS. If
        // the activity is destroyed, lifecycleScope cancels the run and nothing is posted.
        lifecycleScope.launch {
            requestLocation()
            IspInfoSuspendLambda(this@SpeedTestActivity).run()
            for (mode in listOf("Download", "Upload")) {
                testMode = mode
                for (tick in 1..10) {
                    countLoop = tick
                    IntervalRunSuspendLambda(this@SpeedTestActivity).run()
                    delay(TICK_MS)
                }
            }
            // This is reached only after both phases, so the payload carries the last download and
            // upload figures.
            sendResult()
        }
    }

    /** Shows the figures measured so far; the ticks call it at the end of each phase. */
    fun updateUI() {
        val speed = if (testMode == "Upload") uploadSpeedinMB else downSpeedinMB
        bd.txtSpeed.text = String.format("%.1f", speed)
        bd.txtDownload.text = String.format("%.2f", downSpeedinMB)
        bd.txtUpload.text = String.format("%.2f", uploadSpeedinMB)
        bd.downloadSpeedometer.speedTo(downSpeedinMB.toFloat())
        bd.uploadSpeedometer.speedTo(uploadSpeedinMB.toFloat())
    }

    /** Milliseconds of a HEAD request to [url], or null when the server can't be reached. */
    fun httpPing(url: String): Long? = try {
        // The timing covers opening the connection and the whole HEAD round trip. Reading
        // responseCode is what sends the request, and any status code counts as reachable; only an
        // exception gives null.
        val start = System.currentTimeMillis()
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.requestMethod = "HEAD"
        connection.connectTimeout = TIMEOUT_MS
        connection.readTimeout = TIMEOUT_MS
        connection.responseCode
        connection.disconnect()
        System.currentTimeMillis() - start
    } catch (e: Exception) {
        Log.e("LOG_INFO", "Ping failed: ${e.message}")
        null
    }

    /** Downloads the tick's file from the server's host and sets downSpeedinMB; a failed tick keeps the last speed. */
    suspend fun downloadTest(index: Int) {
        // The file is chosen by the index modulo six, so index 7 fetches random500x500.jpg. The
        // request goes over plain http to the saved server_host.
        val url = "http://${sharedPreferenceManager.speedTestData.server_host}/${DOWNLOADS[index % DOWNLOADS.size]}"
        try {
            val connection = URL(url).openConnection()
            connection.connectTimeout = TIMEOUT_MS
            connection.readTimeout = TIMEOUT_MS
            // The clock starts before getInputStream, which connects, so the connection time is
            // counted in the speed.
            val start = System.currentTimeMillis()
            val input = connection.getInputStream()
            val buffer = ByteArray(8192)
            var bytes = 0L
            while (true) {
                val n = input.read(buffer)
                if (n < 0) break
                bytes += n
            }
            closeDownloadStream(input)
            // Example: 2,000,000 bytes in 800 ms give 16 megabits / 0.8 s = 20 Mbps.
            downSpeedinMB = mbps(bytes, System.currentTimeMillis() - start)
        } catch (e: Exception) {
            Log.e("LOG_INFO", "Download Error: ${e.message}")
        }
    }

    /** Posts [data] to the server's upload URL and answers the speed in Mbps; throws when the upload fails. */
    fun getUploadSpeed(url: String, data: ByteArray): Double {
        val start = System.currentTimeMillis()
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.connectTimeout = TIMEOUT_MS
            connection.readTimeout = TIMEOUT_MS
            connection.setRequestProperty("Content-Type", "application/octet-stream")
            connection.outputStream.use { it.write(data) }
            // Any status other than 200, including other 2xx codes, throws, so callers must catch;
            // the finally block still disconnects.
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                throw Exception("Server responded with error code ${connection.responseCode}")
            }
            connection.inputStream.use { it.readBytes() }
        } finally {
            connection.disconnect()
        }
        // The time includes reading the response body. Example: 1,000,000 bytes in 2000 ms give 4
        // Mbps.
        return mbps(data.size.toLong(), System.currentTimeMillis() - start)
    }

    /** One fix for the result; without one within five seconds the result carries 0.0, 0.0. */
    @SuppressLint("MissingPermission")
    private fun requestLocation() {
        val client = LocationServices.getFusedLocationProviderClient(this)
        var timeout: Job? = null
        // The first fix cancels the timeout job. This callback runs on the main looper, so it
        // can't fire before timeout is assigned below.
        val callback = UserLocationCallback({ lat, lng ->
            timeout?.cancel()
            latitude = lat
            longitude = lng
        }, client)
        // This asks for one high-accuracy update at a 1000 ms interval.
        val request = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 1000).setMaxUpdates(1).build()
        client.requestLocationUpdates(request, callback, Looper.getMainLooper())
        timeout = lifecycleScope.launch {
            LocationTimeoutSuspendLambda(client, callback) { lat, lng ->
                latitude = lat
                longitude = lng
            }.run()
        }
    }

    private fun sendResult() {
        // The integer ping, jitter and loss figures are widened to Double for the payload.
        val payload = SpeedTestPayload(
            ping = pingMS.toDouble(), jitter = jitterMs.toDouble(), loss = lossPercent.toDouble(),
            download = downSpeedinMB, upload = uploadSpeedinMB, ipAddress = query, isp = isp,
            latitude = latitude, longitude = longitude
        )
        // A stored user token selects the authenticated endpoint; otherwise the result is posted
        // anonymously.
        val call = if (sharedPreferenceManager.userTokenData != null) {
            RetrofitClient.instance.postSpeedTestAuth(com.bridara.sigmon2021.util.getToken(this), payload)
        } else {
            RetrofitClient.instance.postSpeedTest(payload)
        }
        // Retrofit delivers these callbacks on the main thread, so they can touch the views
        // directly.
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (!response.isSuccessful) {
                    finishTest("Speed test failed: server error ${response.code()}")
                    return
                }
                // speedTestData is read for the extra only after handleSpeedTestResponse returns.
                lifecycleScope.launch {
                    handleSpeedTestResponse(this@SpeedTestActivity, response)
                    finishTest(null)
                    startActivity(
                        Intent(this@SpeedTestActivity, SpeedTestResultActivity::class.java)
                            .putExtra("data", speedTestData)
                    )
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                finishTest("Speed test failed: ${t.message}")
            }
        })
    }

    /**
     * The button always comes back; the completed panel shows only on success, and an error shows
     * a danger toast instead.
     */
    private fun finishTest(error: String?) {
        running = false
        bd.layButton.visibility = View.VISIBLE
        if (error == null) {
            bd.layCompleted.visibility = View.VISIBLE
        } else {
            showCustomToast(Toast(this), error, this, "danger")
        }
    }

    companion object {
        private const val TICK_MS = 1000L
        /**
         * The connect and each read can each wait up to ten seconds, so one stalled tick can take
         * far longer than TICK_MS.
         */
        private const val TIMEOUT_MS = 10_000
        private val DOWNLOADS = arrayOf(
            "random350x350.jpg", "random500x500.jpg", "random750x750.jpg",
            "random1000x1000.jpg", "random1500x1500.jpg", "random2000x2000.jpg"
        )

        /** Megabits per second for [bytes] moved in [millis]; under a millisecond counts as one. */
        fun mbps(bytes: Long, millis: Long): Double = bytes * 8 / 1_000_000.0 / (maxOf(millis, 1L) / 1000.0)
    }
}
