/*
 * onCreate goes to the foreground, starts the scheduler, sets a repeating wake-up alarm and
 * registers the connectivity receiver. onDestroy undoes all of these before the service stops. The
 * startInForeground helper at the end is shared with MyStatService and supplies the notification
 * both services need.
 */
package com.bridara.sigmon2021.service

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import android.os.IBinder
import com.bridara.sigmon2021.R
import com.bridara.sigmon2021.preference.SharedPreferenceManager
import com.bridara.sigmon2021.receiver.AlarmReceiver
import com.bridara.sigmon2021.receiver.ConnectivityStatusReceiver
import com.bridara.sigmon2021.utils.ConnectivityCallback
import com.bridara.sigmon2021.worker.RFParameterScheduler

/**
 * Background signal data (BootReceiverTraffic starts it when the setting allows): while it runs,
 * RFParameterScheduler posts the device's radio readings every period, an alarm wakes the device
 * (AlarmReceiver) each period, and a connectivity change (ConnectivityStatusReceiver) runs a tick
 * at once, so a reading kept offline goes out when the network is back.
 */
class SignalBackgroundService : Service(), ConnectivityCallback {
    /**
     * Created in onCreate. The callbacks reach it through safe calls.
     */
    private var scheduler: RFParameterScheduler? = null
    /**
     * The listener is attached when the receiver is constructed, so the receiver already reports
     * to this service by the time it is registered.
     */
    private val connectivity = ConnectivityStatusReceiver().also { it.setListener(this) }
    /**
     * Lazy because a Service has no usable context while its fields initialise. The same request
     * code and intent are used in onDestroy, so cancel matches the alarm set here.
     */
    private val wake by lazy { PendingIntent.getBroadcast(this, 0, Intent(this, AlarmReceiver::class.java), PendingIntent.FLAG_IMMUTABLE) }

    override fun onCreate() {
        super.onCreate()
        startInForeground(1, "Collecting signal data in the background")
        scheduler = RFParameterScheduler(this).also { it.start() }
        // The stored period is in minutes. For example, 15 becomes 900000 ms. The first alarm
        // fires one period after start, not at once.
        val period = SharedPreferenceManager(this).getPeriodSignalData() * 60_000
        getSystemService(AlarmManager::class.java).setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + period, period, wake)
        registerReceiver(connectivity, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    /** The scheduler skips a tick within the period of its last send, so an extra one never posts early. */
    override fun onConnectivityChanged() {
        // Stopping before starting keeps a single schedule running.
        scheduler?.run { stop(); start() }
    }

    /** DialogInfo's OK: the service shows no dialog. */
    override fun onOkClicked() {}

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_STICKY

    override fun onDestroy() {
        // Each of these steps undoes one step of onCreate. Without them the receiver, the alarm
        // and the scheduler would outlive the service.
        unregisterReceiver(connectivity)
        getSystemService(AlarmManager::class.java).cancel(wake)
        scheduler?.stop()
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null
}

/** The notification a service started with startForegroundService must show. */
internal fun Service.startInForeground(id: Int, text: String) {
    // Both services use this one channel id. Creating the channel again on every start leaves the
    // existing channel in place.
    val channel = "background"
    // Notification channels exist only from API 26. Older versions use the builder without a
    // channel.
    val builder = if (Build.VERSION.SDK_INT >= 26) {
        getSystemService(NotificationManager::class.java)
            .createNotificationChannel(NotificationChannel(channel, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW))
        Notification.Builder(this, channel)
    } else @Suppress("DEPRECATION") Notification.Builder(this)
    // The notification must be posted soon after startForegroundService, or the system stops the
    // app.
    startForeground(id, builder.setSmallIcon(R.mipmap.ic_launcher).setContentTitle(getString(R.string.app_name)).setContentText(text).build())
}
