/*
 * Lets ViewModelProvider create a WifiParameterViewModel that needs constructor arguments, handing
 * it the shared-preference manager and the device id given to this factory.
 */
package com.bridara.sigmon2021.ui.explore.parameter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.bridara.sigmon2021.preference.SharedPreferenceManager
import com.bridara.sigmon2021.ui.explore.parameter.wifi.WifiParameterViewModel

class WifiParameterViewModelFactory(
    private val sharedPreferenceManager: SharedPreferenceManager,
    private val deviceId: String
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check passes for WifiParameterViewModel or any supertype of it; every other class
        // reaches the IllegalArgumentException below.
        if (modelClass.isAssignableFrom(WifiParameterViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return WifiParameterViewModel(sharedPreferenceManager, deviceId) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
