/*
 * Creates MultiTestSettingViewModel for a ViewModelProvider, passing in the preference manager the
 * factory was built with. A request for any unrelated class throws IllegalArgumentException.
 */
package com.bridara.sigmon2021.features.multitest

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bridara.sigmon2021.preference.SharedPreferenceManager

class MultiTestSettingViewModelFactory(
    private val sharedPreferenceManager: SharedPreferenceManager
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(MultiTestSettingViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return MultiTestSettingViewModel(sharedPreferenceManager) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }

}
