/*
 * Lets the user pick the web-test website from a server-fetched list and store it as the web-test
 * setting. onCreate wires the buttons, starts the fetch and listens to spinner picks. The fetch
 * callback fills websiteList and websiteUrls, loads the spinner and preselects the stored URL when
 * it is offered. Save works only once isReady is set by a pick, and picks can only happen after
 * the spinner has items, so the lateinit lists are assigned before Save reads them.
 */
package com.bridara.sigmon2021.features.webtest

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import com.bridara.sigmon2021.R
import com.bridara.sigmon2021.api.RetrofitClient
import com.bridara.sigmon2021.databinding.ActivityWebTestSettingBinding
import com.bridara.sigmon2021.models.WebTestSetting
import com.bridara.sigmon2021.preference.SharedPreferenceManager
import com.bridara.sigmon2021.responses.ListResponse
import com.bridara.sigmon2021.util.showCustomToast
import com.skydoves.powerspinner.OnSpinnerItemSelectedListener
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WebTestSettingActivity : ComponentActivity() {

    private lateinit var binding: ActivityWebTestSettingBinding
    private lateinit var sharedPreferenceManager: SharedPreferenceManager
    /**
     * Assigned only by a successful response; Save looks up the stored setting here by URL.
     */
    private lateinit var websiteList: List<WebTestSetting>
    /**
     * Same order as websiteList, so a spinner index and a list index point at the same website.
     */
    private lateinit var websiteUrls: List<String?>
    private var isReady: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebTestSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(applicationContext, R.color.white)

        sharedPreferenceManager = SharedPreferenceManager(this)

        setOnclickListener()
        getListWebsite()

        // Save becomes enabled when a website other than the saved one is picked, so the saved
        // website's preselection leaves isReady false and Save does nothing until a pick.
        binding.powerSpinner.setOnSpinnerItemSelectedListener(OnSpinnerItemSelectedListener<String> { _, _, _, newItem: String ->
            if (newItem != sharedPreferenceManager.webTestData?.url) {
                isReady = true
                binding.laySave.setBackgroundResource(R.drawable.box_form_accent)
            }
        })
    }

    private fun getListWebsite() {
        // enqueue runs the request asynchronously, and Retrofit delivers the callbacks on
        // Android's main thread, so they can touch views directly.
        val webTestSettings = RetrofitClient.getInstance().getWebTestSettings()

        webTestSettings.enqueue(object : Callback<ListResponse<WebTestSetting>> {
            override fun onResponse(call: Call<ListResponse<WebTestSetting>>, response: Response<ListResponse<WebTestSetting>>) {
                if (response.isSuccessful) {
                    // A missing body counts as an empty list, so the spinner gets no items and the
                    // lists are still assigned.
                    val data = response.body()?.data ?: emptyList()
                    Log.d("API_RESPONSE", "Success: $data")

                    websiteList = data
                    websiteUrls = websiteList.map { it.url }.toMutableList()

                    binding.powerSpinner.setItems(websiteUrls)

                    Log.i("LOG_INFO::WebTestInit", sharedPreferenceManager.webTestData.toString())
                    val savedWebId = sharedPreferenceManager.webTestData?.url

                    // Preselect the previously saved website, if it is still offered
                    val position = websiteUrls.indexOf(savedWebId)
                    if (position >= 0) {
                        binding.powerSpinner.selectItemByIndex(position)
                        // Save reads the spinner's text, so the saved URL is also put there.
                        binding.powerSpinner.setText(savedWebId)
                    }

                    // The progress bar is hidden on success, on an error response and on failure.
                    binding.progressBar.visibility = View.GONE
                } else {
                    Toast(this@WebTestSettingActivity).showCustomToast(
                        "Unable to connect to server!",
                        this@WebTestSettingActivity,
                        "danger"
                    )
                    Log.e("API_RESPONSE::", "Error: ${response.message()}")
                    binding.progressBar.visibility = View.GONE
                }
            }

            override fun onFailure(call: Call<ListResponse<WebTestSetting>>, t: Throwable) {
                Toast(this@WebTestSettingActivity).showCustomToast(
                    "Unable to connect to server!",
                    this@WebTestSettingActivity,
                    "danger"
                )
                Log.e("API_RESPONSE::", "Failure: ${t.message}")
                binding.progressBar.visibility = View.GONE
            }
        })
    }

    private fun setOnclickListener() {
        binding.backArrow.setOnClickListener {
            finish()
        }

        binding.laySave.setOnClickListener {
            if (isReady) {
                // The visible text is checked against the fetched URLs rather than trusting an
                // index.
                val selectedWebsite = binding.powerSpinner.text.toString()

                if (selectedWebsite.isNotEmpty() && websiteUrls.contains(selectedWebsite)) {
                    // If two settings share a URL, the first one in server order is stored.
                    val setting = websiteList.find { it.url == selectedWebsite }

                    setting?.let {
                        sharedPreferenceManager.setWebTestData(it)
                    }

                    Toast(this).showCustomToast(
                        "New settings Saved",
                        this,
                        "success"
                    )
                    // The activity closes only after a valid save; an invalid pick shows an error
                    // and stays open.
                    finish()
                } else {
                    Toast(this).showCustomToast(
                        "Please select a valid URL!",
                        this,
                        "danger"
                    )
                }
            }
        }

        binding.layCancel.setOnClickListener {
            finish()
        }
    }
}
