package com.bridara.sigmon2021.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import com.bridara.sigmon2021.R
import com.bridara.sigmon2021.worker.RFParameterScheduler

/**
 * Background signal data (BootReceiverTraffic starts it when the setting allows): while it runs,
 * RFParameterScheduler posts the device's radio readings every period.
 */
class SignalBackgroundService : Service() {
    private var scheduler: RFParameterScheduler? = null

    override fun onCreate() {
        super.onCreate()
        startInForeground(1, "Collecting signal data in the background")
        scheduler = RFParameterScheduler(this).also { it.start() }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_STICKY

    override fun onDestroy() {
        scheduler?.stop()
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null
}

/** The notification a service started with startForegroundService must show. */
internal fun Service.startInForeground(id: Int, text: String) {
    val channel = "background"
    val builder = if (Build.VERSION.SDK_INT >= 26) {
        getSystemService(NotificationManager::class.java)
            .createNotificationChannel(NotificationChannel(channel, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW))
        Notification.Builder(this, channel)
    } else @Suppress("DEPRECATION") Notification.Builder(this)
    startForeground(id, builder.setSmallIcon(R.mipmap.ic_launcher).setContentTitle(getString(R.string.app_name)).setContentText(text).build())
}
