/*
 * Shows the web-test figures passed in the intent and posts them once with the device's location.
 * onCreate fills the views and wires the back, detail and restart buttons. It then either restores
 * an earlier result from the saved state or calls postWebTestData. The post sets resultSaved and
 * webTestResult, and onSaveInstanceState keeps both so that a recreated screen doesn't post the
 * same result again.
 */
package com.bridara.sigmon2021.features.webtest

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.bridara.sigmon2021.R
import com.bridara.sigmon2021.api.RetrofitClient
import com.bridara.sigmon2021.databinding.ActivityWebTestResultBinding
import com.bridara.sigmon2021.models.WebTestPayload
import com.bridara.sigmon2021.models.WebTestResult
import com.bridara.sigmon2021.models.WebTestSetting
import com.bridara.sigmon2021.preference.SharedPreferenceManager
import com.bridara.sigmon2021.util.formatDataUsed
import com.bridara.sigmon2021.util.formatTimeInMsOrSeconds
import com.bridara.sigmon2021.util.getCurrentLocation
import com.bridara.sigmon2021.util.showCustomToast
import com.google.gson.Gson
import kotlinx.coroutines.launch
import unnamed.setStatusBar

/** Shows the figures the running web test hands over, posts them and leads to the detail. */
class WebTestResultActivity : AppCompatActivity() {
    private lateinit var binding: ActivityWebTestResultBinding
    private lateinit var sharedPreferenceManager: SharedPreferenceManager
    /**
     * The server's parsed reply; it stays null until a post succeeds or a saved one is restored,
     * and the detail button needs it.
     */
    private var webTestResult: WebTestResult? = null
    /**
     * This becomes true only after a successful post.
     */
    private var resultSaved = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebTestResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBar(this, window, R.color.white)
        sharedPreferenceManager = SharedPreferenceManager(this)

        val websiteData = intent.getParcelableExtra<WebTestSetting>("websiteData")
        // Missing extras default to zero for the numbers and null for the strings.
        val loadTime = intent.getLongExtra("loadTime", 0)
        val throughput = intent.getDoubleExtra("throughput", 0.0)
        val dataUsed = intent.getLongExtra("dataUsed", 0)
        val bufferingTime = intent.getLongExtra("bufferingTime", 0)
        val performanceRate = intent.getStringExtra("performanceRate")
        val networkType = intent.getStringExtra("networkType")
        val networkOperator = intent.getStringExtra("networkOperator")

        binding.txtWebsite.text = websiteData?.url
        binding.tvNetworkType.text = networkType
        binding.tvNetworkOperator.text = networkOperator
        // Throughput is shown to four decimal places; for example, 0.12345 shows as "0.1235
        // KB/ms".
        binding.txtSpeed.text = String.format("%.4f KB/ms", throughput)
        binding.tvPerformanceRate.text = performanceRate
        binding.tvInitialLoading.text = formatTimeInMsOrSeconds(loadTime)
        binding.tvBufferingTime.text = formatTimeInMsOrSeconds(bufferingTime)
        binding.tvDataUsed.text = formatDataUsed(dataUsed)

        binding.imgBack.setOnClickListener { finish() }
        // While the post is pending or after it fails, tapping only writes a log line.
        binding.layDetail.setOnClickListener {
            val result = webTestResult
            if (result != null) {
                startActivity(Intent(this, WebTestDetailActivity::class.java).putExtra("data", result))
            } else {
                Log.e("LOG_INFO::WebTestResult", "No web test result to pass to detail activity")
            }
        }
        // The restart passes the site and the operator back to the test screen and closes this
        // one, so results don't pile up on the back stack.
        binding.layRestart.setOnClickListener {
            startActivity(
                Intent(this, WebTestActivity::class.java)
                    .putExtra("websiteData", websiteData)
                    .putExtra("networkOperator", networkOperator)
            )
            finish()
        }

        // The post is skipped only when an earlier instance recorded success; a failed or
        // unfinished post is sent again on recreation.
        if (savedInstanceState?.getBoolean("resultSaved", false) == true) {
            resultSaved = true
            // The result travels through the bundle as Gson JSON; a missing string leaves
            // webTestResult null.
            webTestResult = savedInstanceState.getString("webTestResult")?.let { Gson().fromJson(it, WebTestResult::class.java) }
            binding.txtSending.text = "Result saved"
        } else {
            postWebTestData(websiteData, loadTime, throughput, dataUsed, bufferingTime, performanceRate, networkType, networkOperator)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("resultSaved", resultSaved)
        // A null string is stored when there is no result yet.
        outState.putString("webTestResult", webTestResult?.let { Gson().toJson(it) })
    }

    private fun postWebTestData(
        websiteData: WebTestSetting?, loadTime: Long, throughput: Double, dataUsed: Long, bufferingTime: Long,
        performanceRate: String?, networkType: String?, networkOperator: String?
    ) {
        binding.txtSending.text = "Sending result..."
        // The coroutine is cancelled with the activity. A post still in flight then leaves
        // resultSaved false, so the recreated instance posts again.
        lifecycleScope.launch {
            try {
                // The location is fetched before the payload is built; if that fails, the catch
                // below reports that the server couldn't be reached.
                val (latitude, longitude) = getCurrentLocation(this@WebTestResultActivity)
                val payload = WebTestPayload(
                    websiteData, loadTime, throughput, dataUsed, bufferingTime, performanceRate,
                    networkType, networkOperator, latitude, longitude
                )
                // A signed-in user posts through the token endpoint, everyone else anonymously.
                val loggedInUser = sharedPreferenceManager.getUserTokenData()
                val response = if (loggedInUser != null) {
                    // The authenticated endpoint takes the stored token with a "Bearer " prefix.
                    RetrofitClient.getInstance().postWebTestAuth("Bearer ${loggedInUser.token}", payload)
                } else {
                    RetrofitClient.getInstance().postWebTest(payload)
                }
                // isSuccessful covers the 2xx status codes.
                if (response.isSuccessful) {
                    resultSaved = true
                    // Gson returns null for a null body string, and the detail button then only
                    // logs.
                    webTestResult = Gson().fromJson(response.body()?.string(), WebTestResult::class.java)
                    binding.txtSending.text = "Result saved"
                    Toast(this@WebTestResultActivity).showCustomToast("Web test data saved!", this@WebTestResultActivity, "success")
                } else {
                    // The error body is read once here, only for the log.
                    Log.e("LOG_INFO:API:WebTestResult", "Error: ${response.errorBody()?.string()}")
                    binding.txtSending.text = "Result not saved"
                    Toast(this@WebTestResultActivity).showCustomToast("Failed to save web test data", this@WebTestResultActivity, "danger")
                }
            } catch (e: Exception) {
                // Any exception in the block, whether from the location, the request or the
                // parsing, ends here with the same message.
                Log.e("LOG_INFO:API:WebTestResult", "Exception: ${e.message}")
                binding.txtSending.text = "Result not saved"
                Toast(this@WebTestResultActivity).showCustomToast("Unable to connect to server!", this@WebTestResultActivity, "danger")
            }
        }
    }
}
