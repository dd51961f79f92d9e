/*
 * Gives the Java-era screens a set of shared helpers. They can read the default preferences and
 * the start extras, run an ISP lookup that answers through a callback, and store a location as the
 * last known coordinate.
 */
package com.bridara.sigmon2021.ui

import android.content.SharedPreferences
import android.location.Location
import android.os.Bundle
import android.preference.PreferenceManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.bridara.sigmon2021.api.IspInfo
import com.bridara.sigmon2021.api.getISPDetail
import com.bridara.sigmon2021.preference.SharedPreferenceManager
import kotlinx.coroutines.launch

/**
 * Base of the Java-era screens (splash, settings, RF parameters, history detail, multi-test
 * settings, the old route test): the members they call on themselves.
 */
open class BaseActivity : AppCompatActivity() {

    /** The app's default preferences, where these screens keep their flags and counts. */
    fun getPreferences(): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)

    /** The extras of the intent that started the screen. */
    fun getExtras(): Bundle? = intent.extras

    /** Looks up the ISP of this connection (api/InfoISP) and answers on the main thread. */
    fun fetchIpInfo(callback: IpInfoCallback) {
        // Runs on lifecycleScope's main dispatcher, so both callbacks arrive on the main thread. A
        // null result is the only failure this code passes on.
        lifecycleScope.launch {
            val info = getISPDetail()
            if (info != null) callback.onSuccess(info) else callback.onError("ISP lookup failed")
        }
    }

    /** Keeps a location fix as the last known coordinate. */
    fun saveLocation(location: Location) {
        SharedPreferenceManager(this).saveLastCoordinate(location.latitude, location.longitude)
    }

    /**
     * Implemented by the calling screen. onError receives a fixed message, not the cause of the
     * failure.
     */
    interface IpInfoCallback {
        fun onError(message: String)
        fun onSuccess(info: IspInfo)
    }
}
