package com.bridara.sigmon2021.ui.explore.parameter

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bridara.sigmon2021.R
import com.bridara.sigmon2021.databinding.FragmentWifiParameterBinding
import com.bridara.sigmon2021.models.WifiParam
import com.bridara.sigmon2021.preference.SharedPreferenceManager
import com.bridara.sigmon2021.ui.explore.parameter.wifi.WifiConnectionDetailActivity
import com.bridara.sigmon2021.ui.explore.parameter.wifi.WifiParameterAdapter
import com.bridara.sigmon2021.ui.explore.parameter.wifi.WifiParameterViewModel
import com.bridara.sigmon2021.util.getLastLocation
import com.bridara.sigmon2021.util.getUserDeviceId
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartModel
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartType
import com.github.aachartmodel.aainfographics.aachartcreator.AASeriesElement
import com.github.aachartmodel.aainfographics.aachartcreator.aa_toAAOptions
import kotlinx.coroutines.launch

/**
 * The Wi-Fi page of the parameter screen: the channel graph of the last scan for one band, and the
 * recent connections (the current one first). "See All" opens RecentConnectionActivity, a row opens
 * WifiConnectionDetailActivity.
 */
class WifiParameterFragment : Fragment() {
    private var _binding: FragmentWifiParameterBinding? = null
    private val bd get() = _binding!!
    private val viewModel: WifiParameterViewModel by viewModels {
        WifiParameterViewModelFactory(SharedPreferenceManager(requireContext()), getUserDeviceId(requireContext()))
    }
    private lateinit var adapter: WifiParameterAdapter
    private val filterList = listOf("See All", "Scanned", "History")
    private var filter = filterList[0]
    private val permission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) readWifi()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentWifiParameterBinding.inflate(inflater, container, false)
        return bd.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = WifiParameterAdapter(arrayListOf()) { open(it) }
        bd.rvRecentConnection.layoutManager = LinearLayoutManager(requireContext())
        bd.rvRecentConnection.adapter = adapter
        bd.tvSeeAll.setOnClickListener { startActivity(Intent(requireContext(), RecentConnectionActivity::class.java)) }
        val tabs = listOf(bd.tvChannelFilterOne, bd.tvChannelFilterSecond, bd.tvChannelFilterThird)
        tabs.forEachIndexed { i, tab ->
            tab.setOnClickListener {
                viewModel.selectBand(WifiParameterViewModel.BANDS[i])
                tabs.forEach { highlight(it, it === tab) }
                drawChart()
            }
        }
        bd.powerSpinner.setItems(filterList)
        bd.powerSpinner.setOnSpinnerItemSelectedListener<String> { _, _, _, newItem ->
            filter = newItem
            showList()
        }
    }

    override fun onResume() {
        super.onResume()
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) readWifi()
        else permission.launch(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    @SuppressLint("MissingPermission")
    private fun readWifi() {
        val wifiManager = requireContext().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        bd.progressBar.visibility = View.VISIBLE
        viewLifecycleOwner.lifecycleScope.launch {
            val coordinates = getLastLocation(requireContext())
            viewModel.updateConnections(wifiManager.scanResults, wifiManager.connectionInfo, coordinates)
            bd.progressBar.visibility = View.GONE
            drawChart()
            showList()
        }
    }

    private fun showList() {
        val list = when (filter) {
            "Scanned" -> viewModel.scanned.value
            "History" -> viewModel.recent.value
            else -> viewModel.recent.value + viewModel.scanned.value.filter { s -> viewModel.recent.value.none { it.bssid == s.bssid } }
        }
        adapter.updateData(list)
        bd.emptyStateLayout.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
    }

    /** One column per network of the band, at its channel, as high as its signal (dBm). */
    private fun drawChart() {
        val networks = viewModel.networksOnBand()
        val channels = networks.map { it.channel.toInt() }.distinct().sorted()
        val series = networks.map { n ->
            AASeriesElement().name(n.ssid).data(channels.map<Int, Any> { if (it == n.channel.toInt()) n.signalStrength.toInt() else 0 }.toTypedArray())
        }
        bd.aaChartView.aa_drawChartWithChartOptions(
            AAChartModel().chartType(AAChartType.Column).yAxisTitle("dBm").categories(channels.map { it.toString() }.toTypedArray())
                .series(series.toTypedArray()).aa_toAAOptions()
        )
    }

    private fun highlight(tab: TextView, on: Boolean) {
        tab.setBackgroundResource(if (on) R.drawable.rounded_accent else R.drawable.rounded_white)
        tab.setTextColor(ContextCompat.getColor(requireContext(), if (on) R.color.white else R.color.black))
    }

    private fun open(item: WifiParam) {
        startActivity(Intent(requireContext(), WifiConnectionDetailActivity::class.java).putExtra("WIFI_CONNECTION_ITEM", item))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
