/*
 * Shows live cellular signal and RF readings and keeps them fresh in three ways: a main-thread
 * poll every 2 seconds, a default-network callback, and LiveData observers that redraw the views.
 * Each poll works out a state label from the airplane-mode setting and the active network, stores
 * it in the ViewModel, and asks the ViewModel to reload RF parameters and operator and network
 * type. The observers then write those results into the binding. The callback is registered in
 * onCreate and unregistered in onDestroy, while the poll is posted in onCreate and onResume and
 * removed in onPause.
 */
package com.bridara.sigmon2021.ui.explore.parameter.rfparam

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.bridara.sigmon2021.databinding.FragmentRFParameterBinding
import com.bridara.sigmon2021.models.RFParameterItem
import com.bridara.sigmon2021.models.SignalData

class RFParameterFragment : Fragment() {

    companion object {
        fun newInstance() = RFParameterFragment()
    }

    private var _binding: FragmentRFParameterBinding? = null
    /**
     * Usable only between onCreateView and onDestroyView; outside that span _binding is null and
     * this throws.
     */
    private val bd get() = _binding!!
    lateinit var viewModel: RFParameterViewModel
    /**
     * Tied to the main looper, so the posted runnable may touch views directly.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var registeredNetworkCallback: ConnectivityManager.NetworkCallback? = null
    /**
     * Reposts itself after every run, so one post starts a loop that continues until
     * removeCallbacks in onPause.
     */
    private val networkStatusRunnable = object : Runnable {
        override fun run() {
            checkNetworkStatus()
            handler.postDelayed(this, 2000) // Check every 2 seconds
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the same ViewModel survives configuration changes of the
        // fragment.
        viewModel = ViewModelProvider(this).get(RFParameterViewModel::class.java)

        // Start periodic network status check
        handler.post(networkStatusRunnable)

        val connectivityManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
                // Reads the fragment's context at callback time; once the fragment is detached it
                // is null and the reload is skipped.
                val context: Context? = context
                if (networkCapabilities != null && context != null) {
                    Log.d("LOG_INFO:RFParameterFragment", "Network is online")
                    viewModel.getRFParameters(context)
                    viewModel.getOperatorAndNetworkType(context)
                }
            }
            // On loss the same two reloads run, so the ViewModel can reflect the offline state.
            override fun onLost(network: Network) {
                super.onLost(network)
                val context: Context? = context
                if (context != null) {
                    Log.d("LOG_INFO:RFParameterFragment", "Network is offline")
                    viewModel.getOperatorAndNetworkType(context)
                    viewModel.getRFParameters(context)
                }
            }
        }
        // Register the network callback
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
        // Kept so onDestroy can unregister this exact callback object.
        registeredNetworkCallback = networkCallback
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.getStateInfo().observe(viewLifecycleOwner) { stateInfo ->
            bd.STATE.text = stateInfo
        }
        viewModel.getSignalData().observe(viewLifecycleOwner) { signalData ->
            Log.d("LOG_INFO:RFParameterFragment", "Signal Data: $signalData")
            updateUI(signalData)
        }

        viewModel.getRfParameter().observe(viewLifecycleOwner) { rfParameterItems ->
            Log.d("LOG_INFO:RFParameterFragment", "RF Parameter: $rfParameterItems")
            updateRecyclerView(rfParameterItems)
        }
        viewModel.getNetworkType().observe(viewLifecycleOwner) { type ->
            Log.d("LOG_INFO:RFParameterFragment", "Network Type: $type")
            // Only the exact string "2G" selects the GSM labels; any other value, such as "4G" or
            // null, gets the RSRP, RSRQ and ENB-CID labels.
            if (type == "2G") {
                bd.lRSRP.text = "RxLevel"
                bd.lRSRQ.text = "RxQuality"
                bd.tableRXL.text = "RxLevel"
                bd.tableRXQ.text = "RxQuality"
                bd.tableLACCID.text = "LAC-CID"
            } else {
                bd.lRSRP.text = "RSRP"
                bd.lRSRQ.text = "RSRQ"
                bd.tableRXL.text = "RSRP"
                bd.tableRXQ.text = "RSRQ"
                bd.tableLACCID.text = "ENB-CID"
            }
        }

    }

    /**
     * Copies each SignalData field into its view; speed gets a km/h suffix, and altitude and
     * accuracy get a metre suffix.
     */
    private fun updateUI(data: SignalData) = with(bd) {
        operatorText.text = data.operator
        RSSI.text = "${data.rssi}"
        RSRP.text = "${data.rsrp}"
        RSRQ.text = "${data.rsrq}"
        eNB.text = "${data.enb}"
        MMC.text = "${data.mmc}"
        latitude.text = "${data.latitude}"
        speed.text = "${data.speed} km/h"
        imei.text = data.imei
        device.text = data.device
        imsi.text = data.imsi
        attitude.text = "${data.altitude} m"
        accuracy.text = "${data.accuracy} m"
        longitude.text = "${data.longitude}"
        type.text = data.type
        CQI.text = "${data.cqi}"
        SNR.text = "${data.snr}"
        PCI.text = "${data.pci}"
        TAC.text = "${data.tac}"
        CID.text = "${data.cid}"
    }

    /**
     * Builds a fresh single-row adapter and layout manager on every emission, so the table shows
     * only the latest item and keeps no history.
     */
    private fun updateRecyclerView(rfParameterItem: RFParameterItem) {
        val adapter = RFParameterAdapter(listOf(rfParameterItem))
        bd.rvRFParameterTable.layoutManager = LinearLayoutManager(requireContext())
        bd.rvRFParameterTable.adapter = adapter
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRFParameterBinding.inflate(inflater, container, false)
        return bd.root

    }

    override fun onResume() {
        super.onResume()
        // Runs one check at once; the posted runnable then checks again and keeps repeating every
        // 2 seconds.
        checkNetworkStatus()  // Cek status jaringan segera saat fragment di-resume
        handler.post(networkStatusRunnable)
    }

    override fun onPause() {
        super.onPause()
        // Stops the poll while the fragment is paused; the network callback stays active until
        // onDestroy.
        handler.removeCallbacks(networkStatusRunnable)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        registeredNetworkCallback?.let {
            // Fetches the manager again because the one from onCreate is held only inside the
            // callback.
            val connectivityManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            connectivityManager.unregisterNetworkCallback(it)
        }
        registeredNetworkCallback = null
    }

    /**
     * Airplane mode takes priority: while it is on the label is Power Off even if Wi-Fi is
     * connected, and otherwise any active network gives In Service.
     */
    private fun checkNetworkStatus() {
        val context = requireContext()

        val isAirplaneModeOn = isAirplaneModeOn(context)

        val stateInfo = when {
            isAirplaneModeOn -> "Power Off"
            isNetworkAvailable(context) -> "In Service"
            else -> "Power Off"
        }
        // Written directly and also stored in the ViewModel, whose LiveData observer writes the
        // same text again.
        bd.STATE.text = stateInfo
        viewModel.setStateInfo(stateInfo)

        viewModel.getRFParameters(context)
        viewModel.getOperatorAndNetworkType(context)

    }

    private fun isAirplaneModeOn(context: Context): Boolean {
        // Reads the global setting with 0 (off) as the default when it is unset; any non-zero
        // value counts as on.
        return Settings.Global.getInt(context.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0
    }

    // Helper method to check if network is available
    private fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Wi-Fi and cellular both count, and validated internet access is not checked.
        val activeNetwork: Network? = connectivityManager.activeNetwork

        // Any active network counts as available
        return activeNetwork != null
    }
}
