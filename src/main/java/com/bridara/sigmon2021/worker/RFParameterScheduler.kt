/*
 * Gathers network and device readings on a fixed period and posts them to the server, keeping a
 * reading in preferences when it cannot be sent. A main-looper Runnable reposts itself each
 * interval and launches each send on an IO coroutine; start begins the cycle and stop removes
 * pending runs, leaving launched coroutines running. Each run skips until a full interval has
 * passed since the last successful send. Otherwise it builds a DeviceInfo, stores it when offline
 * or without a token, or posts the stored reading if any, else the fresh one.
 */
package com.bridara.sigmon2021.worker

import android.content.Context
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log

import com.google.gson.Gson
import com.bridara.sigmon2021.api.RetrofitClient
import com.bridara.sigmon2021.models.DeviceInfo
import com.bridara.sigmon2021.preference.SharedPreferenceManager
import com.bridara.sigmon2021.util.NetworkData
import com.bridara.sigmon2021.util.getAppVersion
import com.bridara.sigmon2021.util.getGenericNetworkData
import com.bridara.sigmon2021.util.getPrivateIpAddress

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RFParameterScheduler(private val context: Context) {

    private val handler = Handler(Looper.getMainLooper())
    private val sharedPreferenceManager = SharedPreferenceManager(context)

    // Period is stored in minutes
    private val periodSignalData = sharedPreferenceManager.getPeriodSignalData()
    /**
     * Milliseconds from the stored minute period, read once at construction: 15 minutes gives 15 *
     * 60 * 1000 = 900000 ms. A later change to the preference applies only to a new scheduler.
     */
    private val interval = periodSignalData * 60 * 1000

    /**
     * This scope is never cancelled here, so stop only halts scheduling.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO)

    private val task = object : Runnable {
        // Launches the send without waiting, then reposts, so ticks keep to the period even when a
        // send is slow, and sends may overlap.
        override fun run() {
            coroutineScope.launch {
                performRfParameterTask()
            }
            handler.postDelayed(this, interval.toLong())
        }
    }

    fun start() {
        // Runs the first tick at once; stop removes every pending post of this same Runnable.
        handler.post(task)
    }

    fun stop() {
        handler.removeCallbacks(task)
    }

    private suspend fun performRfParameterTask() {
        val lastSendPeriodSignalData = sharedPreferenceManager.getLastSendPeriodSignalData()
        val currentTime = System.currentTimeMillis()

        Log.d("LOG_INFO::RFParam", "Last send timestamp: ${formatTime(lastSendPeriodSignalData)}, Current time: ${formatTime(currentTime)}, Interval: $periodSignalData minutes")

        // Skip sending until a full interval has passed since the last successful send
        if (lastSendPeriodSignalData > 0) {
            // A stored time of zero or less means nothing was sent yet, so the send goes ahead.
            // Example: last send 10:00 with 15 minutes gives 10:15, so a run at 10:14:30 skips.
            val nextSendTime = lastSendPeriodSignalData + interval
            Log.d("LOG_INFO::RFParam", "Next send time: ${formatTime(nextSendTime)}")
            if (currentTime < nextSendTime) {
                val timeLeftMillis = nextSendTime - currentTime
                val timeLeftSeconds = timeLeftMillis / 1000
                // Rounded down; under one minute the log reports seconds, e.g. 30000 ms left logs
                // 30 seconds.
                val timeLeftMinutes = (timeLeftSeconds / 60).toInt()
                if (timeLeftMinutes < 1) {
                    Log.d("LOG_INFO::RFParam", "Skipping data send. Next send time is in $timeLeftSeconds seconds at ${formatTime(nextSendTime)}")
                } else {
                    Log.d("LOG_INFO::RFParam", "Skipping data send. Next send time is in $timeLeftMinutes minutes at ${formatTime(nextSendTime)}")
                }
                // The last send time stays unchanged, so the next tick checks again.
                return
            }
        }

        Log.d("LOG_INFO::RFParam", "Sending RFParam data to server")
        val genericNetworkData: NetworkData = getGenericNetworkData(context)
        val networkStatus = checkNetworkStatus(context)
        val deviceInfo = createDeviceInfo(genericNetworkData)

        // Airplane mode or no active network: the fresh reading is kept for a later run.
        if (networkStatus == "Power Off") {
            sharedPreferenceManager.saveRfParamData(deviceInfo)
            return
        }

        // Without a stored token the reading is kept the same way and the run ends.
        val userTokenData = sharedPreferenceManager.getUserTokenData()?.token ?: run {
            sharedPreferenceManager.saveRfParamData(deviceInfo)
            return
        }

        // A stored reading is sent in place of the fresh one, which is then not kept; one payload
        // goes per run.
        val rfParamData = sharedPreferenceManager.getRfParamData() ?: deviceInfo
        try {
            Log.d("LOG_INFO::RFParam", "Post RF PARAM - Payload: ${Gson().toJson(rfParamData)}")
            val response = RetrofitClient.instance.postRfParams("Bearer $userTokenData", rfParamData)
            try {
                Log.d("LOG_INFO::RFParam", "Response: $response -> ${response.body()}")
                // Only success clears the stored reading and starts a new interval; otherwise the
                // last send time stays, so the next tick sends again.
                if (response.isSuccessful) {
                    Log.d("LOG_INFO::RFParam", "Response: ${response.body()}")
                    sharedPreferenceManager.clearRfParamData()
                    // Records the time read at the start of the run, not when the response
                    // arrived.
                    sharedPreferenceManager.setLastSendPeriodSignalData(currentTime) // Update the last send timestamp
                } else {
                    Log.e("LOG_ERROR::RFParam", "Response: ${response.errorBody()}")
                }
            } catch (e: Exception) {
                Log.e("LOG_ERROR::RFParam", "Exception when posting: ${e.message}")
            }
        } catch (e: Exception) {
            Log.e("LOG_ERROR::RFParam", "Exception when posting: ${e.message}")
        }
    }

    private fun formatTime(timeMillis: Long): String {
        val date = Date(timeMillis)
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        return format.format(date)
    }

    private fun checkNetworkStatus(context: Context): String {
        val isAirplaneModeOn = isAirplaneModeOn(context)
        val isNetworkAvailable = isNetworkAvailable(context)
        // Either airplane mode or no default network counts as offline.
        return if (isAirplaneModeOn || !isNetworkAvailable) "Power Off" else "In Service"
    }

    private fun isAirplaneModeOn(context: Context): Boolean {
        // Nonzero means airplane mode is on; an unset value reads as off.
        return Settings.Global.getInt(context.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0
    }

    private fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetwork
        // Any default network counts as available, without checking that it reaches the internet.
        return networkInfo != null
    }

    private fun createDeviceInfo(genericNetworkData: NetworkData): DeviceInfo {
        // Copies the collected readings into the payload by position, adds the app version and
        // private IP, and fills the other fields with fixed values.
        return DeviceInfo(
            genericNetworkData.device,
            genericNetworkData.deviceId,
            genericNetworkData.connType,
            genericNetworkData.networkTech,
            genericNetworkData.latitude,
            genericNetworkData.longitude,
            genericNetworkData.lac,
            genericNetworkData.cid,
            genericNetworkData.signalStrength,
            genericNetworkData.mcc,
            genericNetworkData.mnc,
            genericNetworkData.deviceId,
            genericNetworkData.deviceId,
            genericNetworkData.phone,
            getAppVersion(context),
            0,
            null,
            null,
            10,
            null,
            null,
            10,
            10,
            "",
            0,
            0.0,
            0,
            "2f63fdee15f39f2eMTcyOTQzNjMzMTMxMA==",
            genericNetworkData.fauthz,
            getPrivateIpAddress(context),
            "rfparam"
        )
    }
}
