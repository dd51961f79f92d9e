/*
 * Runs as a foreground service with one repeating task on the main looper. onCreate starts the
 * task at once, and the runnable posts itself again 60 seconds after each reading. The loop ends
 * only when onDestroy removes the pending runnable. Each reading builds a fresh
 * SharedPreferenceManager, so the saved totals and baselines are the only state carried between
 * runs.
 */
package com.bridara.sigmon2021.service

import android.app.Service
import android.content.Intent
import android.net.TrafficStats
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import com.bridara.sigmon2021.models.DataUsage
import com.bridara.sigmon2021.preference.SharedPreferenceManager
import com.bridara.sigmon2021.util.getMobileNetworkType

/**
 * App usage tracking (BootReceiverTraffic starts it when the setting allows): every minute it adds
 * the device's mobile and Wi-Fi traffic since the last reading to the totals kept in
 * SharedPreferenceManager, which My Stats shows. A counter lower than its last reading (the
 * counters restart at boot) becomes the new baseline. The mobile generations share one counter, so
 * each reading becomes the baseline of all of them.
 */
class MyStatService : Service() {
    private val handler = Handler(Looper.getMainLooper())
    private val reading = object : Runnable {
        override fun run() {
            record()
            // Posting again from inside run keeps exactly one pending reading at a time.
            handler.postDelayed(this, 60_000)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Id 2 keeps this notification apart from the one SignalBackgroundService shows under id
        // 1.
        startInForeground(2, "Tracking data usage")
        handler.post(reading)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_STICKY

    override fun onDestroy() {
        handler.removeCallbacks(reading)
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    private fun record() {
        val preferences = SharedPreferenceManager(this)
        val mobile = TrafficStats.getMobileRxBytes() + TrafficStats.getMobileTxBytes()
        // Any traffic that is not mobile counts as Wi-Fi. For example, a 10 MB total with 4 MB
        // mobile gives 6 MB of Wi-Fi.
        val wifi = TrafficStats.getTotalRxBytes() + TrafficStats.getTotalTxBytes() - mobile
        val last = preferences.getDataUsage().first()
        // The last argument is true when the counter fell below its previous reading, which marks
        // a reset.
        preferences.saveDataUsage("WiFi", wifi, wifi < last.last_wifi)
        // For example, generation 4 gives "4G". A value of 0 or less returns here, so neither the
        // mobile total nor the mobile baseline is saved on this run.
        val type = getMobileNetworkType(this).takeIf { it > 0 }?.let { "${it}G" } ?: return
        preferences.saveDataUsage(type, mobile, mobile < lastOf(last, type))
        preferences.saveMobileBaseline(mobile)
    }

    /**
     * The else branch covers "5G" and any other generation label.
     */
    private fun lastOf(usage: DataUsage, type: String) = when (type) {
        "2G" -> usage.last_two_g
        "3G" -> usage.last_three_g
        "4G" -> usage.last_four_g
        else -> usage.last_five_g
    }
}
