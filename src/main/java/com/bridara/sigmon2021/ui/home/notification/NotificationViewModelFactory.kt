/*
 * Lets ViewModelProvider build a NotificationViewModel that needs a SharedPreferenceManager in its
 * constructor, which a no-argument factory cannot supply.
 */
package com.bridara.sigmon2021.ui.home.notification

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.bridara.sigmon2021.preference.SharedPreferenceManager

class NotificationViewModelFactory(
    private val sharedPreferenceManager: SharedPreferenceManager
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any other requested class makes create throw, so this factory serves only this one
        // ViewModel.
        if (modelClass.isAssignableFrom(NotificationViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return NotificationViewModel(sharedPreferenceManager) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
