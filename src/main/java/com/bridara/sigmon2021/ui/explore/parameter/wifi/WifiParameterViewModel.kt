/*
 * Turns each Wi-Fi scan into WifiParam records for the page and, as a side effect, rewrites the
 * stored connection and signal histories. updateConnections is the entry point: it replaces
 * scanned with the output of readings, which writes the preferences, and only afterwards reloads
 * recent from those preferences so the list includes that write. networksOnBand filters the latest
 * scan by the band set through selectBand, reading both flows at call time.
 */
package com.bridara.sigmon2021.ui.explore.parameter.wifi

import android.net.wifi.ScanResult
import android.net.wifi.WifiInfo
import androidx.lifecycle.ViewModel
import com.bridara.sigmon2021.models.WifiParam
import com.bridara.sigmon2021.models.WifiSignalHistory
import com.bridara.sigmon2021.preference.SharedPreferenceManager
import com.bridara.sigmon2021.util.convertTimestampToFormattedDate
import com.bridara.sigmon2021.util.formatIpAddress
import com.bridara.sigmon2021.util.getChannelWidth
import com.bridara.sigmon2021.util.getConnectionTypeCode
import com.bridara.sigmon2021.util.getCurrentTime
import com.bridara.sigmon2021.util.getManufacturer
import com.bridara.sigmon2021.util.getWifiChannel
import com.bridara.sigmon2021.util.getWifiChannelRange
import com.bridara.sigmon2021.util.getWifiEncryption
import com.bridara.sigmon2021.util.getWifiStandard
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The Wi-Fi page's readings from WifiManager: the networks of the last scan (the channel graph,
 * one band at a time) and the recent connections, the current one first. Each reading of the
 * current connection goes into the stored history (SharedPreferenceManager).
 */
class WifiParameterViewModel(
    private val sharedPreferenceManager: SharedPreferenceManager,
    private val deviceId: String
) : ViewModel() {
    val scanned = MutableStateFlow<List<WifiParam>>(emptyList())
    /**
     * Starts from whatever history is already stored, before any scan has arrived.
     */
    val recent = MutableStateFlow(sharedPreferenceManager.getWifiHistoryData())
    val band = MutableStateFlow(BANDS[0])

    fun selectBand(name: String) { band.value = name }

    /**
     * A frequency string that is not a number becomes 0, which belongs to no band, so that network
     * is never listed. For example "5180" falls in 5 GHz.
     */
    fun networksOnBand(): List<WifiParam> = scanned.value.filter { bandOf(it.freq.toIntOrNull() ?: 0) == band.value }

    fun updateConnections(scanResults: List<ScanResult>, connectedInfo: WifiInfo?, coordinates: Pair<Double, Double>) {
        scanned.value = readings(sharedPreferenceManager, deviceId, scanResults, connectedInfo, coordinates)
        // Must follow the line above, because readings is what writes the history that is read
        // here.
        recent.value = sharedPreferenceManager.getWifiHistoryData()
    }

    companion object {
        val BANDS = listOf("2.4 GHz", "5 GHz", "6 GHz")

        /**
         * Frequencies are in MHz. The gaps between the ranges give null; for example 5910 lies
         * between the 5 GHz and 6 GHz ranges and matches no band.
         */
        fun bandOf(frequency: Int): String? = when (frequency) {
            in 2400..2500 -> BANDS[0]
            in 4900..5900 -> BANDS[1]
            in 5925..7125 -> BANDS[2]
            else -> null
        }

        /** One scan result as the app's Wi-Fi record; speed and IP are known for the connected network only. */
        fun wifiParam(scan: ScanResult, connected: WifiInfo?, coordinates: Pair<Double, Double>, deviceId: String, fauthz: Int): WifiParam {
            // BSSIDs are compared ignoring case, so "AA:BB:…" and "aa:bb:…" count as the same
            // access point.
            val isConnected = connected != null && connected.bssid.equals(scan.BSSID, ignoreCase = true)
            // Non-connected networks get "-" for speed and IP. readings relies on that "-" to pick
            // out the connected record. The time is taken at conversion, and a and v are always 0.
            return WifiParam(
                deviceId = deviceId, connType = getConnectionTypeCode("Wi-Fi"), ssid = scan.SSID.orEmpty(),
                bssid = scan.BSSID.orEmpty(), manufacturer = getManufacturer(scan.BSSID), wifiStandard = getWifiStandard(scan.wifiStandard),
                wifiEncript = getWifiEncryption(scan), wifiSpeed = if (isConnected) connected!!.linkSpeed.toString() else "-",
                freq = scan.frequency.toString(), channel = getWifiChannel(scan.frequency).toString(), channelWidth = getChannelWidth(scan),
                channelRange = getWifiChannelRange(scan.frequency), a = 0, v = 0, time = getCurrentTime(),
                latitude = coordinates.first, longitude = coordinates.second, signalStrength = scan.level.toString(), fauthz = fauthz,
                ipAddress = if (isConnected) formatIpAddress(connected!!.ipAddress) else "-", macAddress = scan.BSSID.orEmpty()
            )
        }

        /**
         * The scan as records. The connected network goes to the top of the stored history (one
         * entry per BSSID) and its signal is added to the stored signal history.
         */
        fun readings(
            preferences: SharedPreferenceManager, deviceId: String, scanResults: List<ScanResult>,
            connectedInfo: WifiInfo?, coordinates: Pair<Double, Double>
        ): List<WifiParam> {
            // The signed-in user's id, or 0 when no user data is stored.
            val fauthz = preferences.getUserData()?.id ?: 0
            val list = scanResults.map { wifiParam(it, connectedInfo, coordinates, deviceId, fauthz) }
            // The connected network is the first record whose IP is not "-". When none is
            // connected, or the connected network is missing from the scan, the preferences are
            // left untouched.
            list.firstOrNull { it.ipAddress != "-" }?.let { current ->
                preferences.setWifiHistoryData(listOf(current) + preferences.getWifiHistoryData().filter { it.bssid != current.bssid })
                // Appends one entry on every call while connected; repeated readings of the same
                // network are all kept.
                preferences.setWifiSignalStrengthData(preferences.getWifiSignalStrengthData() + WifiSignalHistory(
                    mac = current.macAddress, name = current.ssid, time = convertTimestampToFormattedDate(current.time),
                    rssi = current.signalStrength, frequency = current.freq, channel = current.channel
                ))
            }
            return list
        }
    }
}
