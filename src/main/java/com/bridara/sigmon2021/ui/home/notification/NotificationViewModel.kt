/*
 * Loads the signed-in user's notifications as soon as the ViewModel is created, groups them into
 * day sections and publishes them as one flat list of header and detail rows through LiveData.
 * Suspend methods fetch the detail of a single speed, web, video or route test, and another
 * deletes all notifications. Every request reuses the token string built once at construction. All
 * methods write to the shared `_loading` and `_error` LiveData through `postValue`, so they can
 * run off the main thread.
 */
package com.bridara.sigmon2021.ui.home.notification

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bridara.sigmon2021.api.RetrofitClient
import com.bridara.sigmon2021.models.HistoryRouteTestDetail
import com.bridara.sigmon2021.models.HistorySpeedTest
import com.bridara.sigmon2021.models.HistoryVideoTest
import com.bridara.sigmon2021.models.HistoryWebTest
import com.bridara.sigmon2021.preference.SharedPreferenceManager

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.launch

import retrofit2.Response

/**
 * The token and the user id come from SharedPreferenceManager, but the token is read only once, so
 * a token saved after construction is not used by this instance.
 */
class NotificationViewModel(private val sharedPreferenceManager: SharedPreferenceManager) : ViewModel() {

    // Already carries the "Bearer " prefix
    private var token = "Bearer " + sharedPreferenceManager.getUserTokenData()?.token

    /**
     * Starts as an empty list, so observers get an empty list rather than null before the first
     * fetch finishes.
     */
    private val _notifications = MutableLiveData<List<NotificationItem>>(emptyList())
    val notifications: LiveData<List<NotificationItem>> = _notifications

    /**
     * Has no initial value, so observers see null until fetchData posts true.
     */
    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    /**
     * Only 401 and 504 responses get status-specific text here; other failures get the generic
     * messages posted by fetchData or nothing at all from the detail methods.
     */
    private val _error = MutableLiveData<String>()
    val error: LiveData<String> = _error

    init {
        // Runs only once per ViewModel instance; the class has no public method to reload the
        // list.
        fetchData()
    }

    private fun fetchData() {
        // Start loading
        _loading.postValue(true)
        // Clears any message left from an earlier attempt before the new request starts.
        _error.postValue(null)

        // Runs in viewModelScope, so the request is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            try {
                val userData = sharedPreferenceManager.getUserData()
                // If no user data is stored, a null id is passed on to the API call.
                val response = RetrofitClient.getInstance().getNotifications(token, userData?.id)
                // For a failed status this may post a 401 or 504 message before the generic
                // message in the else branch is posted.
                checkAndHandleError(response)

                if (response.isSuccessful) {
                    val responseBody = response.body()
                    val notifications = responseBody?.data
                    Log.i("LOG_INFO:NotificationViewModel", "Fetched ${notifications?.size} notifications.")

                    // A missing body or missing data is treated as an empty list, not as an error.
                    if (notifications.isNullOrEmpty()) {
                        _notifications.postValue(emptyList())
                    } else {
                        // Group notifications by Today, Yesterday, and then by date
                        val groupedSections = groupNotifications(notifications)

                        // For example, two notifications from today and one from three days ago
                        // give [header "Today", item, item, header "d MMMM" date, item].
                        val flattenedList = flattenSections(groupedSections)
                        _notifications.postValue(flattenedList)
                    }
                } else {
                    Log.e("LOG_INFO:NotificationViewModel", "$response")
                    _error.postValue("Failed to fetch notifications.")
                }
            } catch (e: Exception) {
                _error.postValue("Error fetching notifications: ${e.message}")
                Log.e("LOG_INFO:NotificationViewModel", "Error fetching notifications: ${e.message}")
            } finally {
                // Runs after success, failure and exceptions alike, so the spinner always stops.
                _loading.postValue(false)
            }
        }
    }

    // Function to fetch detailed speed test data for a notification
    suspend fun getSpeedTestDetail(id: Int): HistorySpeedTest? {
        // Returns the parsed body, or null for a null body, a failed status or a thrown exception,
        // so callers cannot tell these cases apart.
        return try {
            val testId = id.toString()
            val response = RetrofitClient.getInstance().getSpeedTestDetail(token, testId)
            checkAndHandleError(response)

            if (response.isSuccessful) {
                val speedTestDetail = response.body()
                Log.d("LOG_INFO:API_RESPONSE", "Response Video Test: $speedTestDetail")
                if (speedTestDetail != null) {
                    Log.d("LOG_INFO:API_RESPONSE", "Response Video Test: $speedTestDetail")
                    speedTestDetail
                } else {
                    Log.e("LOG_INFO:API_RESPONSE", "Response body is null")
                    null
                }
            } else {
                // handleFetchError runs checkAndHandleError again, so the same status message is
                // posted a second time.
                handleFetchError(response)
                null
            }
        } catch (e: Exception) {
            Log.e("LOG_INFO:API_RESPONSE", "Speed Test Response Failed: ${e.message}")
            null
        }
    }

    // Function to get web test detail
    suspend fun getWebTestDetail(id: Int): HistoryWebTest? {
        // Follows the same pattern as getSpeedTestDetail: the body on success and null on every
        // failure.
        return try {
            val testId = id.toString()
            val response = RetrofitClient.getInstance().getWebTestDetail(token, testId)
            checkAndHandleError(response)

            // On a failed response this logs the error body text; on success errorBody is null, so
            // the parsed body is logged instead.
            val rawResponse = response.errorBody()?.string() ?: response.body()
            Log.d("LOG_INFO:RAW_RESPONSE", "Raw response: $rawResponse")

            if (response.isSuccessful) {
                val webTestDetail = response.body()
                if (webTestDetail != null) {
                    Log.d("LOG_INFO:API_RESPONSE", "Response Web Test: $webTestDetail")
                    webTestDetail
                } else {
                    Log.e("LOG_INFO:API_RESPONSE", "Response body is null")
                    null
                }
            } else {
                handleFetchError(response)
                null
            }
        } catch (e: Exception) {
            Log.e("LOG_INFO:API_RESPONSE", "Web Test Response Failed: ${e.message}")
            null
        }
    }

    // Function to fetch detailed video test data for a notification
    suspend fun getVideoTestDetail(id: Int): HistoryVideoTest? {
        // Same pattern as the other detail fetches: the body on success, null otherwise.
        return try {
            val testId = id.toString()
            val response = RetrofitClient.getInstance().getVideoTestDetail(token, testId)
            checkAndHandleError(response)

            if (response.isSuccessful) {
                val videoTestDetail = response.body()
                Log.d("LOG_INFO:API_RESPONSE", "Response Video Test: $videoTestDetail")
                if (videoTestDetail != null) {
                    Log.d("LOG_INFO:API_RESPONSE", "Response Video Test: $videoTestDetail")
                    videoTestDetail
                } else {
                    Log.e("LOG_INFO:API_RESPONSE", "Response body is null")
                    null
                }
            } else {
                handleFetchError(response)
                null
            }
        } catch (e: Exception) {
            Log.e("LOG_INFO:API_RESPONSE", "Video Test Response Failed: ${e.message}")
            null
        }
    }

    // Function to fetch detailed route test data for a notification
    suspend fun getRouteTestDetail(id: Int): HistoryRouteTestDetail? {
        // Same pattern as the other detail fetches, returning the route test detail or null.
        return try {
            val testId = id.toString()
            val response = RetrofitClient.getInstance().getRouteTestDetail(token, testId)
            checkAndHandleError(response)

            if (response.isSuccessful) {
                val routeTestDetail = response.body()
                Log.d("LOG_INFO:API_RESPONSE", "Response Route Test: $routeTestDetail")
                if (routeTestDetail != null) {
                    Log.d("LOG_INFO:API_RESPONSE", "Response Route Test: $routeTestDetail")
                    routeTestDetail
                } else {
                    Log.e("LOG_INFO:API_RESPONSE", "Response body is null")
                    null
                }
            } else {
                handleFetchError(response)
                null
            }
        } catch (e: Exception) {
            Log.e("LOG_INFO:API_RESPONSE", "Route Test Response Failed: ${e.message}")
            null
        }
    }

    // Deletes all notifications; true on success, null otherwise
    suspend fun deleteNotifications(): Boolean? {
        // Returns true only when the call succeeds with a non-null body; it never returns false,
        // and every failure gives null.
        return try {
            _loading.postValue(true)
            val response = RetrofitClient.getInstance().deleteNotifications(token)
            checkAndHandleError(response)

            if (response.isSuccessful) {
                val deletedNotification = response.body()
                Log.d("LOG_INFO:API_RESPONSE", "Response Delete Notifications: $deletedNotification")
                if (deletedNotification != null) {
                    Log.d("LOG_INFO:API_RESPONSE", "Response Delete Notifications: $deletedNotification")
                    // Empties the local list directly instead of fetching the list again from the
                    // server.
                    clearData()
                    true
                } else {
                    Log.e("LOG_INFO:API_RESPONSE", "Response body is null")
                    null
                }
            } else {
                handleFetchError(response)
                null
            }
        } catch (e: Exception) {
            Log.e("LOG_INFO:API_RESPONSE", "Video Test Response Failed: ${e.message}")
            null
        } finally {
            // Resets loading on every path, including exceptions.
            _loading.postValue(false)
        }
    }

    // Helper function to handle fetch errors
    private fun handleFetchError(response: Response<*>) {
        // Posts loading false and then runs the same status checks as checkAndHandleError.
        _loading.postValue(false)
        checkAndHandleError(response)
    }

    // Helper function to check and handle API errors
    private fun checkAndHandleError(response: Response<*>) {
        // Successful responses are ignored here. Any failed status stops loading, but only 401 and
        // 504 change `_error`.
        if (!response.isSuccessful) {
            val statusCode = response.code()

            _loading.postValue(false)
            when (statusCode) {
                401 -> _error.postValue("[${statusCode}] You need to login to access this feature.")
                504 -> _error.postValue("[${statusCode}] Server timeout. Please try again later.")
            }
        }
    }

    /**
     * Changes only the local LiveData; it sends no request to the server.
     */
    fun clearData() {
        // Clear the list of notifications
        _notifications.postValue(emptyList())
    }

    // Function to generate NotificationSection from the list of Notifications
    private fun groupNotifications(notifications: List<Notification>): List<NotificationSection> {
        // Get today's and yesterday's dates in YYYY-MM-DD format
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        // Steps back one calendar day and formats with the same pattern as today, so both compare
        // as plain strings with the date keys; both use the device's default time zone.
        val yesterday = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            .format(Calendar.getInstance().apply { add(Calendar.DATE, -1) }.time)

        val groupedNotifications = mutableMapOf<String, MutableList<Notification>>()
        // Takes the first 10 characters of created_at as the day key. Shorter strings or
        // unparseable dates throw, and the catch in fetchData reports that as an error.
        notifications.forEach { notification ->
            val dateKey = notification.created_at.substring(0, 10)  // Extract "yyyy-MM-dd" from created_at
            // Keys equal to today or yesterday become "Today" or "Yesterday". Others are shown as
            // day and full month name. Because the year is dropped, the same day and month from
            // different years fall into one section.
            val displayDate = when (dateKey) {
                today -> "Today"
                yesterday -> "Yesterday"
                else -> SimpleDateFormat("d MMMM", Locale.getDefault()).format(
                    SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(notification.created_at.substring(0, 10))!!
                )
            }

            // mutableMapOf keeps insertion order, so sections appear in order of first appearance
            // and items keep the server's order within each section.
            groupedNotifications.getOrPut(displayDate) { mutableListOf() }.add(notification)
        }

        // Sort sections and return sorted list
        return groupedNotifications.entries.sortedBy {
            // sortedBy is stable, so "Today" and "Yesterday" move to the front while all other
            // dates keep their first-appearance order rather than being sorted by date.
            when (it.key) {
                "Today" -> 0
                "Yesterday" -> 1
                else -> 2
            }
        }.map { (dateCategory, notifications) ->
            NotificationSection(dateCategory, notifications)
        }
    }

    /**
     * Emits each section as one header row followed by its notification rows, in section order.
     */
    private fun flattenSections(sections: List<NotificationSection>): List<NotificationItem> {
        val flattenedList = mutableListOf<NotificationItem>()
        sections.forEach { section ->
            flattenedList.add(NotificationItem.SectionHeader(section.dateCategory))
            flattenedList.addAll(section.notifications.map { NotificationItem.NotificationDetail(it) })
        }
        return flattenedList
    }
}
