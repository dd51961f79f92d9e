/*
 * Builds RecentConnectionViewModel instances for ViewModelProvider, passing in the
 * shared-preference manager and device id that a no-argument constructor could not receive.
 */
package com.bridara.sigmon2021.ui.explore.parameter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.bridara.sigmon2021.preference.SharedPreferenceManager

class RecentConnectionViewModelFactory(
    private val sharedPreferenceManager: SharedPreferenceManager,
    private val deviceId: String
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype of RecentConnectionViewModel; any other
        // requested class falls through to the exception.
        if (modelClass.isAssignableFrom(RecentConnectionViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return RecentConnectionViewModel(sharedPreferenceManager, deviceId) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
