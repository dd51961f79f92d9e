/*
 * Runs a timed page-load test for one website and hands the figures to WebTestResultActivity.
 * onCreate reads the intent extras, then starts the test at once if GPS is on; otherwise it shows
 * the Play Services location dialog and starts the test from its listeners or from
 * onActivityResult. configureWebView loads the URL with caching off, and the WebViewClient
 * callbacks read the clock and this app's TrafficStats byte counters against startLoadTime and the
 * byte baselines. The flags isPageFinishedLogged and isUserStoppedTest are shared by
 * onPageFinished, the 500 ms refresh chain and the Stop button, so that only one of them decides
 * how the screen ends.
 */
package com.bridara.sigmon2021.features.webtest

import android.app.AlertDialog
import android.content.Intent
import android.content.IntentSender
import android.graphics.Bitmap
import android.location.LocationManager
import android.net.TrafficStats
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.util.Log
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.Priority
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Task
import com.bridara.sigmon2021.R
import com.bridara.sigmon2021.databinding.ActivityWebTestMainBinding
import com.bridara.sigmon2021.models.WebTestSetting
import com.bridara.sigmon2021.preference.SharedPreferenceManager
import com.bridara.sigmon2021.preference.User
import com.bridara.sigmon2021.util.formatDataUsed
import com.bridara.sigmon2021.util.formatTimeInMsOrSeconds
import com.bridara.sigmon2021.util.getNetworkType
import unnamed.setStatusBar

/**
 * Keeps all measurement state in fields, because the WebViewClient callbacks, the refresh handler
 * and the GPS result callbacks all read and write the same values on the main thread.
 */
class WebTestActivity : ComponentActivity() {
    private lateinit var binding: ActivityWebTestMainBinding

    /**
     * Starts as true, so pressing back while the GPS prompt is still open asks for confirmation.
     * onPageFinished and stopWebTest clear it, and after that back closes the screen directly.
     */
    private var isWebTestRunning: Boolean = true
    private lateinit var websiteData: WebTestSetting
    /**
     * This is never reset, so only the first URL reported by onPageStarted while this screen is
     * alive is kept.
     */
    private var originalUrl: String? = null
    private var networkOperator: String = ""
    private var networkType: String = ""

    /**
     * Reset just before loadUrl, so loadTime and bufferingTime measure from the load request.
     */
    private var startLoadTime: Long = System.currentTimeMillis()
    /**
     * Milliseconds from loadUrl to the latest onPageStarted. Each redirect overwrites it, and
     * calculatePerformanceRate grades this value rather than bufferingTime.
     */
    private var loadTime: Long = 0
    private var endLoadTime: Long = 0
    private var dataUsed: Long = 0
    private var throughput: Double = 0.0
    private var bufferingTime: Long = 0
    /**
     * Baselines taken in each onPageStarted, so dataUsed counts only bytes after the latest page
     * start. The counters cover the whole app UID, so any other traffic from the app is included.
     */
    private var startRxBytes: Long = 0
    private var startTxBytes: Long = 0
    /**
     * One-shot guard: once it is true, onPageFinished ignores later calls and updateRealtimeData
     * stops re-posting itself.
     */
    private var isPageFinishedLogged: Boolean = false
    private var isUserStoppedTest: Boolean = false
    /**
     * Drives the realtime refresh chain; onDestroy removes every callback posted to it.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val updateInterval: Long = 500

    /**
     * Request code that onActivityResult matches to recognise the answer to the location-settings
     * dialog.
     */
    private val REQUEST_CHECK_SETTINGS = 100

    private lateinit var sharedPreferenceManager: SharedPreferenceManager
    private var user: User? = null

    /**
     * Created in startAnalyzingAnimation; isAnalyzing tells the runnable whether to post itself
     * again.
     */
    private lateinit var analyzingRunnable: Runnable
    private var isAnalyzing = false
    internal lateinit var analyzingHandler: Handler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebTestMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBar(this, window, R.color.white)

        sharedPreferenceManager = SharedPreferenceManager(applicationContext)

        // Must run before the test can start, because configureWebView reads websiteData, which is
        // set here.
        initializeUI()
        Log.i(
            "LOG_INFO::WebTest",
            "Cek GPS dulu boyy..."
        )
        if (!isGPSEnabled()) {
            Log.i(
                "LOG_INFO::WebTest",
                "Hmm? gaada dialog dulu"
            )
            askEnableGPSGoogleDialog()
        } else {
            Log.i(
                "LOG_INFO::WebTest",
                "Dah aktif ternyata, langsung aja boyy"
            )
            processWebTest()
        }


        // Routes back presses through handleBackPressed, so a running test asks for confirmation
        // before the screen closes.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBackPressed()
            }
        })
    }

    private fun processWebTest() {
        Log.i(
            "LOG_INFO::WebTest",
            "mulai webtest boyy"
        )
        configureWebView()
    }

    /**
     * Cycles the dot suffix every 100 ms. The index lives in the closure, so after "...." the next
     * tick wraps back to ".". Each call replaces the stored handler and runnable.
     */
    private fun startAnalyzingAnimation() {
        val textView = binding.txtAnalyzing
        val dots = arrayOf(".", "..", "...", "....")
        var index = 0

        analyzingHandler = Handler(Looper.getMainLooper())
        analyzingRunnable = object : Runnable {
            override fun run() {
                textView.text = "Analyzing website ${dots[index]}"
                index = (index + 1) % dots.size
                if (isAnalyzing) {
                    analyzingHandler.postDelayed(this, 100)
                }
            }
        }

        isAnalyzing = true
        analyzingHandler.post(analyzingRunnable)
    }

    private fun stopAnalyzingAnimation() {
        // Clearing the flag first stops a run that is already executing from posting itself again.
        isAnalyzing = false
        // Skipped if called before startAnalyzingAnimation, since both lateinit fields are only set
        // there.
        if (::analyzingHandler.isInitialized && ::analyzingRunnable.isInitialized) {
            analyzingHandler.removeCallbacks(analyzingRunnable)
        }
    }

    override fun onDestroy() {
        stopAnalyzingAnimation()
        // Removes any pending refresh ticks so they cannot touch the views after the screen is
        // destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }


    private fun initializeUI() {
        // Missing extras fall back to an empty WebTestSetting and a fixed operator name, so the
        // screen still renders.
        websiteData = intent.getParcelableExtra<WebTestSetting>("websiteData") ?: WebTestSetting()
        networkOperator = intent.getStringExtra("networkOperator") ?: "Telkomsel"
        networkType = getNetworkType(this)
        user = sharedPreferenceManager.getUserTokenData()?.user

        binding.txtWebsite.text = websiteData.url
        binding.tvNetworkType.text = networkType
        binding.tvNetworkOperator.text = networkOperator

        binding.layStop.setOnClickListener {
            stopWebTest()
        }
    }

    /**
     * Setting isPageFinishedLogged here also ends the refresh chain. isUserStoppedTest makes
     * onPageFinished skip the result, and the screen closes after 500 ms.
     */
    private fun stopWebTest() {
        isWebTestRunning = false
        isUserStoppedTest = true
        isPageFinishedLogged = true
        binding.tvStop.text = "Stopped"
        binding.webView.stopLoading()
        stopAnalyzingAnimation()

        // Not showing the results
        Handler(Looper.getMainLooper()).postDelayed({
            finish()
        }, 500)
    }

    /**
     * Resets the run flags and turns caching off, so each run fetches the page from the network
     * instead of serving it from earlier visits.
     */
    private fun configureWebView() {
        binding.tvStop.text = "Stop"
        startAnalyzingAnimation()

        val urlToLoad = websiteData.url
        isWebTestRunning = true
        isUserStoppedTest = false
        binding.webView.settings.apply {
            javaScriptEnabled = true
            cacheMode = WebSettings.LOAD_NO_CACHE
        }

        binding.webView.webViewClient = object : WebViewClient() {
            // Fires for the first URL and for each redirect. Every call resets the byte baselines,
            // updates loadTime and starts a refresh chain.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // Only the first started URL is kept; onPageFinished also accepts the WebView's
                // current URL, so a redirect target still produces the result.
                if (originalUrl == null) {
                    originalUrl = url
                }

                startRxBytes = TrafficStats.getUidRxBytes(Process.myUid())
                startTxBytes = TrafficStats.getUidTxBytes(Process.myUid())

                // For example, with loadUrl at t=1000 and onPageStarted at t=1800, loadTime is 800
                // ms.
                loadTime = System.currentTimeMillis() - startLoadTime
                val initialLoadTime = formatTimeInMsOrSeconds(loadTime)
                binding.tvInitialLoading.text = initialLoadTime
                Log.d(
                    "LOG_INFO::WebTestResult",
                    "Load Time: $initialLoadTime ($loadTime)"
                )

                updateRealtimeData()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                // Accepts either the first URL or the WebView's current URL, but only once and
                // only when the user has not stopped the test.
                if ((url == originalUrl || url == view?.url) && !isPageFinishedLogged && !isUserStoppedTest) {
                    isPageFinishedLogged = true
                    isWebTestRunning = false
                    endLoadTime = System.currentTimeMillis()
                    // Measured from loadUrl, not from onPageStarted; for example, loadUrl at
                    // t=1000 and finish at t=4200 give 3200 ms.
                    bufferingTime = endLoadTime - startLoadTime
                    binding.tvBufferingTime.text =
                        formatTimeInMsOrSeconds(bufferingTime)
                    Log.d(
                        "LOG_INFO::WebTestResult",
                        "Buffering Time: $bufferingTime"
                    )

                    val endRxBytes = TrafficStats.getUidRxBytes(Process.myUid())
                    val endTxBytes = TrafficStats.getUidTxBytes(Process.myUid())
                    // Adds received and sent bytes since the last page start; for example, rx
                    // 10,000→60,000 and tx 2,000→5,000 give 53,000 bytes.
                    dataUsed = (endRxBytes - startRxBytes) + (endTxBytes - startTxBytes)
                    val formattedDataUsed = formatDataUsed(dataUsed)
                    Log.d(
                        "LOG_INFO:WebTest",
                        "Data Used: $formattedDataUsed"
                    )
                    binding.tvDataUsed.text = formattedDataUsed

                    // Converts the byte count to KB and divides it by bufferingTime in
                    // milliseconds. In Double arithmetic, a zero bufferingTime gives Infinity or
                    // NaN instead of throwing.
                    throughput = (dataUsed / 1024.0) / (bufferingTime)
                    Log.d(
                        "LOG_INFO:WebTest",
                        "Throughput: ${String.format("%.2f KB/s", throughput)}"
                    )


                    Log.i(
                        "LOG_INFO::WebTestResult",
                        "Is User Stopped Test: $isUserStoppedTest"
                    )

                    if (!isUserStoppedTest) {
                        val performanceRate = calculatePerformanceRate(loadTime)

                        Log.i("LOG_INFO::WebTestActivity", "Finished")
                        Log.i(
                            "LOG_INFO::WebTestResult",
                            "User stopped?: $isUserStoppedTest"
                        )

                        // Passes every measured figure as an extra under fixed key names, which
                        // the result screen must read with the same keys.
                        val intent = Intent(
                            this@WebTestActivity,
                            WebTestResultActivity::class.java
                        )
                        intent.putExtra("websiteData", websiteData)
                        intent.putExtra("loadTime", loadTime)
                        intent.putExtra("throughput", throughput)
                        intent.putExtra("dataUsed", dataUsed)
                        intent.putExtra("bufferingTime", bufferingTime)
                        intent.putExtra("performanceRate", performanceRate)
                        intent.putExtra("networkType", networkType)
                        intent.putExtra("networkOperator", networkOperator)

                        if (!isUserStoppedTest) {
                            startActivity(intent)
                        }
                        // Closes this screen, so going back from the result screen does not return
                        // to the test.
                        finish()
                    }
                }
            }
        }

        startLoadTime = System.currentTimeMillis()
        binding.webView.loadUrl(urlToLoad)
    }


    /**
     * Posts a tick every 500 ms that shows running totals from the same baselines as the final
     * figures, without changing those fields. Each tick re-posts itself only while
     * isPageFinishedLogged is false.
     */
    private fun updateRealtimeData() {
        handler.postDelayed({
            // The chain stops itself once the page result is logged or the user stops, and its
            // callbacks are removed when the screen is destroyed.
            if (!isPageFinishedLogged) {
                val currentRxBytes = TrafficStats.getUidRxBytes(Process.myUid())
                val currentTxBytes = TrafficStats.getUidTxBytes(Process.myUid())
                val currentDataUsed =
                    (currentRxBytes - startRxBytes) + (currentTxBytes - startTxBytes)
                val currentBufferingTime = System.currentTimeMillis() - startLoadTime

                val formattedDataUsed = formatDataUsed(currentDataUsed)
                Log.d("LOG_INFO::WebTest", "Realtime Data Used: $formattedDataUsed")
                binding.tvDataUsed.text = formattedDataUsed

                Log.d(
                    "LOG_INFO::WebTest",
                    "Realtime Buffering Time: ${formatTimeInMsOrSeconds(currentBufferingTime)}"
                )
                binding.tvBufferingTime.text =
                    formatTimeInMsOrSeconds(currentBufferingTime)

                // Schedule next update
                updateRealtimeData()
            }
        }, updateInterval)
    }

    /**
     * Checks only the GPS provider, so network-based location being on does not count as enabled.
     */
    private fun isGPSEnabled(): Boolean {
        val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    private fun askEnableGPSGoogleDialog() {
        // The request (high accuracy, 1000 ms interval) is used only to check the device settings.
        // setAlwaysShow asks for the dialog to be shown.
        val locationRequest =
            LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 1000).build()
        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
            .setAlwaysShow(true)

        val settingsClient: SettingsClient = LocationServices.getSettingsClient(this)
        val task: Task<LocationSettingsResponse> =
            settingsClient.checkLocationSettings(builder.build())

        // On success the test starts right away.
        task.addOnSuccessListener {
            Toast.makeText(
                this@WebTestActivity,
                "GPS is already enabled.",
                Toast.LENGTH_SHORT
            ).show()
            processWebTest()
        }

        // Non-resolvable failures start the test without asking.
        task.addOnFailureListener { exception ->
            if (exception is ResolvableApiException) {
                try {
                    // Shows the system dialog; the user's answer arrives in onActivityResult with
                    // REQUEST_CHECK_SETTINGS.
                    exception.startResolutionForResult(this, REQUEST_CHECK_SETTINGS)
                } catch (e: IntentSender.SendIntentException) {
                    Toast.makeText(
                        this,
                        "Unable to open GPS settings.",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                processWebTest()
            }
        }
    }

    /**
     * Both enabling and declining GPS start the test, so location only affects whether a location
     * can be recorded. Other result codes start nothing.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CHECK_SETTINGS -> {
                when (resultCode) {
                    RESULT_OK -> {
                        Toast.makeText(
                            this,
                            "GPS has been enabled.",
                            Toast.LENGTH_SHORT
                        ).show()
                        processWebTest()
                    }

                    RESULT_CANCELED -> {
                        Toast.makeText(
                            this,
                            "Your location point will not get saved.",
                            Toast.LENGTH_SHORT
                        ).show()
                        processWebTest()
                    }
                }
            }
        }
    }

    /**
     * Grades using half-open ranges: 2999 ms is Excellent, 3000 is Good, 5000 is Average and 8000
     * is Bad. Any value below 3000, including a negative one, is Excellent. The label is also
     * written to the view.
     */
    private fun calculatePerformanceRate(loadTime: Long): String {
        val performanceRate = when {
            loadTime < 3000 -> "Excellent"
            loadTime in 3000 until 5000 -> "Good"
            loadTime in 5000 until 8000 -> "Average"
            else -> "Bad"
        }

        binding.tvPerformanceRate.text = performanceRate
        return performanceRate
    }

    private fun handleBackPressed() {
        // Only a running test asks for confirmation; "Yes" closes the screen without a result, and
        // "Cancel" keeps the test going.
        if (isWebTestRunning) {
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
        } else {
            finish()
        }
    }
}
