/*
 * Holds the screen's state as flows that the screen collects. updateConnections is the only method
 * that writes the scanned list and the history. filterConnections only records the chosen filter
 * name, and the screen applies it.
 */
package com.bridara.sigmon2021.ui.explore.parameter

import android.net.wifi.ScanResult
import android.net.wifi.WifiInfo
import androidx.lifecycle.ViewModel
import com.bridara.sigmon2021.models.WifiParam
import com.bridara.sigmon2021.preference.SharedPreferenceManager
import com.bridara.sigmon2021.ui.explore.parameter.wifi.WifiParameterViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The recent-connections screen: the networks of the last scan and the stored history
 * (SharedPreferenceManager), and the filter ("See All", "Scanned", "History") that picks which
 * the screen shows.
 */
class RecentConnectionViewModel(
    private val sharedPreferenceManager: SharedPreferenceManager,
    private val deviceId: String
) : ViewModel() {
    val dataScanned = MutableStateFlow<List<WifiParam>>(emptyList())
    /**
     * Seeded from preferences at construction, so the history can show before any scan.
     */
    val dataHistory = MutableStateFlow(sharedPreferenceManager.getWifiHistoryData())
    val loading = MutableStateFlow(false)
    val filter = MutableStateFlow("See All")
    val error = MutableStateFlow<String?>(null)

    fun filterConnections(item: String) { filter.value = item }

    fun updateConnections(scanResults: List<ScanResult>, connectedInfo: WifiInfo?, coordinates: Pair<Double, Double>) {
        loading.value = true
        try {
            // The history is read again after the scan, so it shows what preferences hold at that
            // moment.
            dataScanned.value = WifiParameterViewModel.readings(sharedPreferenceManager, deviceId, scanResults, connectedInfo, coordinates)
            dataHistory.value = sharedPreferenceManager.getWifiHistoryData()
        } catch (e: RuntimeException) {
            // Only a RuntimeException is caught. On failure the scanned list keeps its previous
            // value, and nothing here clears error.
            error.value = e.message ?: "Unable to read the Wi-Fi networks."
        }
        loading.value = false
    }
}
