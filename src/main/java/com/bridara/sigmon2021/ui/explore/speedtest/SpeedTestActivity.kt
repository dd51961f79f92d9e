/*
 * Lets the user pick a speed-test server and launches the test screen in the features package. On
 * creation it shows the network and IP and the saved server name, then fetches the server list
 * asynchronously. Picking a spinner item saves that server's whole setting to preferences, and the
 * Start check reads those preferences. Start is refused while the saved server has no URL.
 */
package com.bridara.sigmon2021.ui.explore.speedtest

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.bridara.sigmon2021.api.RetrofitClient
import com.bridara.sigmon2021.databinding.ActivitySpeedTestBinding
import com.bridara.sigmon2021.models.SpeedTestSetting
import com.bridara.sigmon2021.preference.SharedPreferenceManager
import com.bridara.sigmon2021.responses.ListResponse
import com.bridara.sigmon2021.util.getNetworkProvider
import com.bridara.sigmon2021.util.getPrivateIpAddress
import com.bridara.sigmon2021.util.showCustomToast
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The speed test's start screen: the network, the speed-test servers of the settings endpoint (the
 * chosen one is saved as the speed-test data the running test reads) and Start.
 */
class SpeedTestActivity : AppCompatActivity() {
    private lateinit var bd: ActivitySpeedTestBinding
    private lateinit var sharedPreferenceManager: SharedPreferenceManager
    /**
     * Spinner positions match indices here, because the spinner items are built from this list in
     * the same order.
     */
    private var servers: List<SpeedTestSetting> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bd = ActivitySpeedTestBinding.inflate(layoutInflater)
        setContentView(bd.root)
        sharedPreferenceManager = SharedPreferenceManager(this)
        bd.tvNetworkOperator.text = getNetworkProvider(this)
        bd.tvIP.text = getPrivateIpAddress(this)
        bd.txtServer.text = sharedPreferenceManager.speedTestData.server_name
        bd.backArrow.setOnClickListener { finish() }
        bd.powerSpinnerServer.setOnSpinnerItemSelectedListener<String> { _, _, index, name ->
            sharedPreferenceManager.setSpeedTestData(servers[index])
            bd.txtServer.text = name
        }
        bd.imgStart.setOnClickListener {
            // Checks the saved setting rather than the spinner, so a server saved in an earlier
            // session is enough to start, even before the list has loaded.
            if (sharedPreferenceManager.speedTestData.server_url.isEmpty()) {
                showCustomToast(Toast(this), "No speed test server selected", this, "danger")
            } else {
                startActivity(Intent(this, com.bridara.sigmon2021.features.speedtest.SpeedTestActivity::class.java))
            }
        }
        loadServers()
    }

    private fun loadServers() {
        RetrofitClient.instance.getSpeedTestSettings().enqueue(object : Callback<ListResponse<SpeedTestSetting>> {
            override fun onResponse(
                call: Call<ListResponse<SpeedTestSetting>>,
                response: Response<ListResponse<SpeedTestSetting>>
            ) {
                // A failed response or a missing data field yields an empty list and is reported
                // the same way as a network failure.
                servers = response.body()?.data.orEmpty()
                if (servers.isEmpty()) {
                    showCustomToast(Toast(this@SpeedTestActivity), "No speed test server available", this@SpeedTestActivity, "danger")
                    return
                }
                bd.powerSpinnerServer.setItems(servers.map { it.server_name })
                // The saved server is chosen again by name, so its addresses come fresh from the list.
                val saved = servers.indexOfFirst { it.server_name == sharedPreferenceManager.speedTestData.server_name }
                // indexOfFirst returns -1 when the saved name is absent, including when nothing
                // was saved yet; maxOf turns that into 0, the first server.
                bd.powerSpinnerServer.selectItemByIndex(maxOf(saved, 0))
            }

            // On failure the spinner stays empty and servers keeps its previous value.
            override fun onFailure(call: Call<ListResponse<SpeedTestSetting>>, t: Throwable) {
                showCustomToast(Toast(this@SpeedTestActivity), "No speed test server available", this@SpeedTestActivity, "danger")
            }
        })
    }
}
