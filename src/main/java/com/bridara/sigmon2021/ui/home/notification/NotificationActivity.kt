/*
 * Lists test-result notifications and opens the matching history detail screen when one is tapped.
 * onCreate loads the stored history records, builds the list adapter, then registers the view
 * model observers and the click listeners. The view model's LiveData then drives the list
 * contents, the progress bar, the empty-state layout and error toasts. Tapping an item marks its
 * stored record as visited and saves the whole list back. It then fetches the test detail by type
 * in a coroutine and starts the screen that fits the returned class. The delete button asks for
 * confirmation before asking the view model to clear the notifications.
 */
package com.bridara.sigmon2021.ui.home.notification

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bridara.sigmon2021.R
import com.bridara.sigmon2021.databinding.ActivityNotificationBinding
import com.bridara.sigmon2021.models.HistoryRouteTestDetail
import com.bridara.sigmon2021.models.HistorySpeedTest
import com.bridara.sigmon2021.models.HistoryTestRecord
import com.bridara.sigmon2021.models.HistoryVideoTest
import com.bridara.sigmon2021.models.HistoryWebTest
import com.bridara.sigmon2021.preference.SharedPreferenceManager
import com.bridara.sigmon2021.ui.history.detail.RouteTestHistoryActivity
import com.bridara.sigmon2021.ui.history.detail.SpeedTestHistoryActivity
import com.bridara.sigmon2021.ui.history.detail.video.VideoTestHistoryActivity
import com.bridara.sigmon2021.ui.history.detail.web.WebTestHistoryActivity
import com.bridara.sigmon2021.util.redirectIfNotAuthenticated
import com.bridara.sigmon2021.util.showCustomToast
import com.bridara.sigmon2021.utils.navigateToSignIn
import kotlinx.coroutines.launch
import unnamed.setStatusBar
import unnamed.setUIPadding

class NotificationActivity : AppCompatActivity() {
    /**
     * The factory lambda runs when viewModel is first accessed, so sharedPreferenceManager must
     * already be assigned by then; onCreate assigns it before setObserver touches viewModel.
     */
    private val viewModel: NotificationViewModel by viewModels { NotificationViewModelFactory(sharedPreferenceManager) }
    private lateinit var bd: ActivityNotificationBinding
    private lateinit var sharedPreferenceManager: SharedPreferenceManager
    /**
     * Loaded once in onCreate. handleClick edits records in this same list and persists the whole
     * list, so it must be assigned before any click can arrive.
     */
    private lateinit var listStoredNotificationHistory: List<HistoryTestRecord>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        bd = ActivityNotificationBinding.inflate(layoutInflater)
        setContentView(bd.root)
        bd.root.setUIPadding()
        setStatusBar(window, R.color.white)
        redirectIfNotAuthenticated()

        sharedPreferenceManager = SharedPreferenceManager(this)
        Log.i("LOG_INFO::Notification", "Start fetching notifications.")
        listStoredNotificationHistory = sharedPreferenceManager.getTestHistoryData()

        // The adapter must be set here, before setObserver, because the notifications observer
        // casts the current adapter to NotificationAdapter.
        bd.rvNotifications.layoutManager = LinearLayoutManager(this)
        // The adapter starts with the stored records and is later replaced by whatever the
        // notifications LiveData emits; the callback passes the tapped Notification on to
        // handleClick.
        bd.rvNotifications.adapter = NotificationAdapter(listStoredNotificationHistory) { selectedItem ->
            handleClick(selectedItem)
        }

        setObserver()
        setOnClickListener()
    }

    private fun setObserver() {
        viewModel.notifications.observe(this) { data ->
            (bd.rvNotifications.adapter as NotificationAdapter).submitList(data)
            updateEmptyState(data.isEmpty())
        }

        // Hiding the empty-state layout while loading keeps it from showing under the spinner.
        // When loading ends, only the spinner is hidden, and the notifications or error observer
        // decides whether the empty state returns.
        viewModel.loading.observe(this) { isLoading ->
            if (isLoading) {
                bd.progressBar.visibility = View.VISIBLE
                bd.emptyStateLayout.visibility = View.GONE
            } else {
                bd.progressBar.visibility = View.GONE
            }
        }

        viewModel.error.observe(this) { error ->
            if (!error.isNullOrEmpty()) {
                Toast(this).showCustomToast(error, this, "danger")
                bd.emptyStateLayout.visibility = View.VISIBLE
                bd.rvNotifications.visibility = View.GONE
                bd.ivTrash.setImageResource(R.drawable.ic_trash_off)
                if (error.contains("401")) this.navigateToSignIn()
            }
        }
    }

    /**
     * true shows the empty layout with the inactive trash icon; false shows the list with the
     * active trash icon.
     */
    private fun updateEmptyState(isEmpty: Boolean) {
        if (isEmpty) {
            bd.emptyStateLayout.visibility = View.VISIBLE
            bd.rvNotifications.visibility = View.GONE
            bd.ivTrash.setImageResource(R.drawable.ic_trash_off)
        } else {
            bd.emptyStateLayout.visibility = View.GONE
            bd.rvNotifications.visibility = View.VISIBLE
            bd.ivTrash.setImageResource(R.drawable.ic_trash)
        }
    }

    private suspend fun getDetailTest(id: Int, type: String): Any? {
        Log.i("LOG_INFO::Notification", "Detail Test ID: $id, Type: $type")
        // Maps the notification's type string to a view model lookup; for example ("webtest", 12)
        // calls getWebTestDetail(12). Any other type yields null, which handleClick reports as an
        // unknown item type.
        return when(type) {
            "speedtest" -> viewModel.getSpeedTestDetail(id)
            "routetest" -> viewModel.getRouteTestDetail(id)
            "webtest" -> viewModel.getWebTestDetail(id)
            "videotest" -> viewModel.getVideoTestDetail(id)
            else -> null
        }
    }

    private fun handleClick(selectedItem: Notification) {
        val testId = selectedItem.test_id
        // Only the first record whose id equals the notification's test_id is changed. If none
        // matches, nothing is written to preferences, but the detail lookup still runs.
        if (listStoredNotificationHistory.isNotEmpty()) {
            // Find the record with matching id
            val dataToRemove = listStoredNotificationHistory.find { it.id == testId }

            // If the record is found, change the visited value
            dataToRemove?.let {
                it.visited = true
                sharedPreferenceManager.setTestHistoryData(listStoredNotificationHistory)
            }
        }

        // The lookup is suspending, so it runs in lifecycleScope, which is cancelled if the
        // activity is destroyed before the result arrives.
        lifecycleScope.launch {
            val result = getDetailTest(testId, selectedItem.test_type)
            // The class name is used only in the log line below.
            val type: String? = result?.let { it::class.java.simpleName }
            Log.i("LOG_INFO::Notification", "Detail Test Result: $result, type: $type")

            // The branch is chosen by the runtime class of the result, and each target screen
            // receives it under the "data" extra. A null result or any unlisted class falls
            // through to the toast.
            when (result) {
                is HistorySpeedTest -> {
                    val intent = Intent(this@NotificationActivity, SpeedTestHistoryActivity::class.java)
                    intent.putExtra("data", result)
                    startActivity(intent)
                }

                is HistoryWebTest -> {
                    val intent = Intent(this@NotificationActivity, WebTestHistoryActivity::class.java)
                    Log.i("LOG_INFO::Notification", "Navigating to Detail Web Test Result: $result")
                    intent.putExtra("data", result)
                    startActivity(intent)
                }

                is HistoryVideoTest -> {
                    val intent = Intent(this@NotificationActivity, VideoTestHistoryActivity::class.java)
                    Log.i("LOG_INFO::Notification", "Navigating to Detail Video Test Result: $result")
                    intent.putExtra("data", result)
                    startActivity(intent)
                }

                is HistoryRouteTestDetail -> {
                    val intent = Intent(this@NotificationActivity, RouteTestHistoryActivity::class.java)
                    intent.putExtra("data", result)
                    startActivity(intent)
                }

                else -> {
                    Toast.makeText(this@NotificationActivity, "Unknown item type", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun showDeleteConfirmationDialog(onConfirm: () -> Unit) {
        // Only "Yes" runs onConfirm; "Cancel" closes the dialog without a callback.
        AlertDialog.Builder(this)
            .setTitle("Delete All Notifications")
            .setMessage("Are you sure you want to delete all notifications?")
            .setPositiveButton("Yes") { dialog, _ ->
                onConfirm()
            }
            .setNegativeButton("Cancel", null)
            .show()
    }

    private fun setOnClickListener() {
        bd.backArrow.setOnClickListener {
            finish()
        }

        bd.btnDelete.setOnClickListener {
            showDeleteConfirmationDialog {
                lifecycleScope.launch {
                    // The comparison with true means a null result from deleteNotifications is
                    // reported as a failure.
                    val success = viewModel.deleteNotifications()

                    if (success == true) {
                        Toast(this@NotificationActivity).showCustomToast("All notifications have been deleted.", this@NotificationActivity, "success")
                    } else {
                        Toast(this@NotificationActivity).showCustomToast("Failed to delete notifications.", this@NotificationActivity, "danger")
                    }
                }
            }
        }
    }
}
