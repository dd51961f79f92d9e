/*
 * Shows the details of one Wi-Fi connection passed in through the intent, along with its stored
 * signal history. onCreate reads the WifiParam, fills the header fields through updateUI, then
 * loads history entries from SharedPreferenceManager and hands them to updateRecyclerView.
 * updateRecyclerView binds them through the nested adapter. The activity finishes at once if the
 * intent carries no connection. If no history is stored, a single placeholder row built from the
 * connection itself is shown.
 */
package com.bridara.sigmon2021.ui.explore.parameter.wifi

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bridara.sigmon2021.R
import com.bridara.sigmon2021.databinding.ActivityWifiConnectionDetailBinding
import com.bridara.sigmon2021.databinding.ItemConnectionDetailBinding
import com.bridara.sigmon2021.models.WifiParam
import com.bridara.sigmon2021.models.WifiSignalHistory
import com.bridara.sigmon2021.preference.SharedPreferenceManager

class WifiConnectionDetailActivity : ComponentActivity() {
    private lateinit var binding: ActivityWifiConnectionDetailBinding
    private lateinit var sharedPreferenceManager: SharedPreferenceManager
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityWifiConnectionDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The translucent flag is cleared and system bar backgrounds are enabled so that the white
        // statusBarColor set next is actually drawn.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, R.color.white)
        sharedPreferenceManager = SharedPreferenceManager(this)

        // Returns null when the extra is absent or is not a WifiParam, which leads to the early
        // exit below.
        val connectionItem = intent.getParcelableExtra<WifiParam>("WIFI_CONNECTION_ITEM")
        if (connectionItem == null) {
            Log.e("WifiConnectionDetail", "WIFI_CONNECTION_ITEM is null")
            // finish() does not stop this method, so the return is what keeps updateUI from
            // running on a null item.
            finish()
            return
        }
        updateUI(connectionItem)
        // Keeps entries whose mac equals this connection's macAddress, then keeps only the first
        // entry for each time value. For example, two entries with the same time collapse to one
        // row.
        val listWifiConnection = sharedPreferenceManager.wifiSignalStrengthData?.filter {
            it.mac == connectionItem.macAddress
        }?.distinctBy {
            it.time
        }

        // The result is null only when no history is stored at all. A stored list with no matching
        // entries gives an empty list, and the screen then shows no rows rather than the
        // placeholder.
        if (listWifiConnection != null) {
            Log.i("LOG_INFO::WifiConnectionDetail", "listWifiConnection: ${listWifiConnection.size}")
            updateRecyclerView(listWifiConnection)
        } else {
            // No stored history: show a single row built from the current connection
            updateRecyclerView(
                listOf(
                    WifiSignalHistory(
                        mac = connectionItem.macAddress,
                        name = connectionItem.ssid,
                        time = connectionItem.time,
                        rssi = "-",
                        frequency = connectionItem.freq,
                        channel = connectionItem.channel
                    )
                )
            )
        }

        binding.backArrow.setOnClickListener { finish() }


    }

    /**
     * Builds a fresh adapter and layout manager each call; the list is fixed for the adapter's
     * lifetime.
     */
    private fun updateRecyclerView(data: List<WifiSignalHistory>) {
        binding.rvListConnectionDetail.apply {
            adapter = WifiConnectionDetailAdapter(data)
            layoutManager = LinearLayoutManager(this@WifiConnectionDetailActivity)
        }
    }

    /**
     * Copies the connection's fields straight into the header views; the numeric fields are shown
     * using their toString form.
     */
    private fun updateUI(data: WifiParam) {
        binding.name.text = data.ssid // Using SSID as name
        binding.ip.text = data.ipAddress
        binding.manufacturer.text = data.manufacturer
        binding.wifiStandard.text = data.wifiStandard
        binding.channel.text = data.channel
        binding.channelWidth.text = data.channelWidth
        binding.frequency.text = data.freq
        binding.latitude.text = data.latitude.toString()
        binding.longitude.text = data.longitude.toString()
        binding.a.text = data.a.toString()
        binding.v.text = data.v.toString()
    }

    class WifiConnectionDetailAdapter(
        private val data: List<WifiSignalHistory>
    ) : RecyclerView.Adapter<WifiConnectionDetailAdapter.ViewHolder>() {

        class ViewHolder(val binding: ItemConnectionDetailBinding) :
            RecyclerView.ViewHolder(binding.root) {

            fun bind(item: WifiSignalHistory) {
                // Time is stored as "date, time"; only the part after the comma is shown
                binding.time.text = item.time.split(",").getOrElse(1) { item.time }.trim()
                binding.rssi.text = item.rssi
                binding.frequency.text = item.frequency
                binding.channel.text = item.channel
            }
        }

        /**
         * Inflates with attachToParent false, since the RecyclerView attaches the row itself.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(
                ItemConnectionDetailBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(data[position])
        }

        override fun getItemCount() = data.size
    }


}
