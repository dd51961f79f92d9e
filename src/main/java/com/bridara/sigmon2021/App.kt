/*
 * Sets up process-wide state when the application starts and offers small helpers to the screens.
 * onCreate publishes the object as App.instance before it starts the token validation scheduler,
 * so code that runs afterwards can reach the application without a Context of its own. The token
 * is kept in a private preferences file, and settings changes travel as a broadcast limited to
 * this package.
 */
package com.bridara.sigmon2021

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.telephony.TelephonyManager
import com.bridara.sigmon2021.worker.TokenValidationScheduler

/**
 * The application: the settings screen, the splash screens and the RF parameter screen reach it
 * through getApplication().
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // This must come before the scheduler starts, because reading the lateinit instance any
        // earlier throws UninitializedPropertyAccessException.
        instance = this
        TokenValidationScheduler(this).start()
    }

    /** The splash screen shows the version in debuggable builds only. */
    fun shouldShowVersion(): Boolean = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    /** Keeps the device's messaging token, which the welcome screen hands over once it has it. */
    fun saveToken(token: String?) {
        getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_DEVICE_TOKEN, token).apply()
    }

    /**
     * The settings screen stores both switches in the default preferences before it calls these;
     * the receiver that starts and stops the services applies them.
     */
    fun setBackgroundEnabled(enabled: Boolean) = applyServiceSettings()

    fun setAppEnabled(enabled: Boolean) = applyServiceSettings()

    private fun applyServiceSettings() {
        sendBroadcast(Intent(ACTION_APPLY_SETTINGS).setPackage(packageName))
    }

    /**
     * Any state other than ready, such as absent or PIN-locked, gives false.
     */
    fun isSimCardDetected(): Boolean =
        (getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).simState == TelephonyManager.SIM_STATE_READY

    companion object {
        /** The running application, for code that has no Context of its own (the API client). */
        lateinit var instance: App
            private set

        const val PREFS = "com.bridara.sigmon2021.app"
        const val KEY_DEVICE_TOKEN = "device_token"
        const val ACTION_APPLY_SETTINGS = "com.bridara.sigmon2021.APPLY_SETTINGS"
    }
}
