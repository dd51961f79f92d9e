package com.bridara.sigmon2021.ui.home

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Holds the login flag and user name, read once from the "USER_INFO" preferences file when created
 * and written back on every change.
 */
class FragHomeViewModel(application: Application) : AndroidViewModel(application) {
    private val sharedPreferences: SharedPreferences =
        application.getSharedPreferences("USER_INFO", Context.MODE_PRIVATE)

    private val _isLoggedIn = MutableLiveData<Boolean>()
    val isLoggedIn: LiveData<Boolean> get() = _isLoggedIn

    private val _userName = MutableLiveData<String>()
    val userName: LiveData<String> get() = _userName

    init {
        // Load login status and username from SharedPreferences
        val isLoggedIn = sharedPreferences.getBoolean("isLoggedIn", false)
        val userName = sharedPreferences.getString("username", "")

        // Update LiveData with the retrieved values
        _isLoggedIn.value = isLoggedIn
        // getString can return null for a stored null, so the name LiveData always holds a
        // non-null string, empty when nobody is logged in.
        _userName.value = userName ?: ""
    }

    // Method to update the login status (e.g., after a login action)
    fun updateLoginStatus(isLoggedIn: Boolean, userName: String) {
        // Setting value directly requires the main thread; call this only from UI code.
        _isLoggedIn.value = isLoggedIn
        _userName.value = userName

        // Persist the login status to SharedPreferences
        val editor = sharedPreferences.edit()
        editor.putBoolean("isLoggedIn", isLoggedIn)
        editor.putString("username", userName)
        // apply() writes asynchronously, so observers see the new state before the file is
        // persisted.
        editor.apply()
    }

    // Method to handle logout functionality
    fun logout() {
        _isLoggedIn.value = false
        _userName.value = ""

        // Clear the login status from SharedPreferences
        val editor = sharedPreferences.edit()
        editor.putBoolean("isLoggedIn", false)
        // The name key is removed rather than set to empty; the next read still yields "" through
        // the default.
        editor.remove("username")
        editor.apply()
    }
}
