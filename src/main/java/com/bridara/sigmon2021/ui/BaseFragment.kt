/*
 * Gives the old fragments access to preferences, the local database, date formatting and a history
 * loader. setLoadCallback reads the token and the history title, then fetches through
 * RetrofitClient in the fragment's lifecycle scope. It maps each item to a report, with the time
 * converted by localTime, and saves the reports through DatabaseHelper. It then hands back the
 * server's own items as JSON. localTime writes the LOCAL_TIME pattern that formatDate parses, so
 * stored times can be shown directly.
 */
package com.bridara.sigmon2021.ui

import android.app.Activity
import android.content.SharedPreferences
import android.database.sqlite.SQLiteDatabase
import android.preference.PreferenceManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.bridara.sigmon2021.api.RetrofitClient
import com.bridara.sigmon2021.models.report.Report
import com.bridara.sigmon2021.models.report.SpeedReport
import com.bridara.sigmon2021.models.report.VideoReport
import com.bridara.sigmon2021.models.report.WebReport
import com.bridara.sigmon2021.preference.SharedPreferenceManager
import com.bridara.sigmon2021.responses.ListResponse
import com.bridara.sigmon2021.utils.DatabaseHelper
import com.google.gson.Gson
import kotlinx.coroutines.launch
import retrofit2.Response
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/** Base of the Java-era fragments (the old map tab and the history details). */
open class BaseFragment : Fragment() {

    interface LoadCallback {
        fun onSuccess(result: String)
        fun onFailure(reason: String)
    }

    /** The app's default preferences, as BaseActivity.getPreferences(). */
    fun getPreferences(activity: Activity?): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity!!)

    /**
     * Also throws when activity is null. The database comes from the shared helper instance.
     */
    fun getDatabase(activity: Activity?): SQLiteDatabase = DatabaseHelper.getInstance(activity!!).writableDatabase

    /** A stored time ("yyyy-MM-dd HH:mm:ss") as "dd MMM yyyy HH:mm"; another text as it is. */
    fun formatDate(date: String?): String = try {
        // Uses the default locale, so month names are localised. For example, "2021-03-05
        // 14:07:09" becomes "05 Mar 2021 14:07". A null or non-matching input lands in the catch.
        SimpleDateFormat("dd MMM yyyy HH:mm").format(SimpleDateFormat(LOCAL_TIME).parse(date!!)!!)
    } catch (e: Exception) {
        date ?: ""
    }

    /**
     * Loads the signed-in user's history of the kind the history title names ("Speed Test", "Video
     * Test", "Web Test", "Route Test") from the server, keeps speed, video and web tests in their
     * local tables, and answers with the history as JSON.
     */
    fun setLoadCallback(callback: LoadCallback) {
        // requireActivity throws when the fragment is not attached, so call this only while it is
        // added.
        val activity = requireActivity()
        val token = SharedPreferenceManager(activity).getUserTokenData()?.token
        // Lowercasing lets "Speed Test" match "speed test". A missing key gives "", which falls to
        // the else branch and is reported through onFailure.
        val title = getPreferences(activity).getString("key_history_title", "")!!.lowercase()
        lifecycleScope.launch {
            try {
                // Thrown inside the try, so a signed-out user gets onFailure rather than a crash.
                if (token == null) throw IllegalStateException("Not signed in")
                val api = RetrofitClient.instance
                val bearer = "Bearer $token"
                // The list keeps the server's items, not the reports, so the JSON carries the
                // server's field names.
                val history: List<Any> = when (title) {
                    "speed test" -> list(api.getHistorySpeedTest(bearer)).also { l ->
                        save("speed", l.map { SpeedReport().apply {
                            // id!! fails the whole load if the server omits an id. The ping is
                            // truncated to a whole number, so 23.8 becomes 23.
                            id = it.id!!.toLong(); time = localTime(it.time); setDownload(it.download); setUpload(it.upload)
                            setPing((it.ping ?: 0.0).toLong()); latitude = it.latitude ?: 0.0; longitude = it.longitude ?: 0.0
                        } })
                    }
                    "video test" -> list(api.getHistoryVideoTest(bearer)).also { l ->
                        save("video", l.map { VideoReport().apply {
                            id = it.id.toLong(); time = localTime(it.time); setInitialBuffering(it.initialBuffering)
                            setReBuffering(it.reBuffering); setThroughput(it.throughput); latitude = it.latitude; longitude = it.longitude
                        } })
                    }
                    "web test" -> list(api.getHistoryWebTest(bearer)).also { l ->
                        save("web", l.map { WebReport().apply {
                            id = it.id.toLong(); time = localTime(it.time); setUrl(it.url); setLoadingTime(it.latency)
                            // The throughput arrives as text. Text that cannot be parsed is stored
                            // as 0.0.
                            setThroughput(it.throughput?.toDoubleOrNull() ?: 0.0); latitude = it.latitude; longitude = it.longitude
                        } })
                    }
                    "route test" -> list(api.getHistoryRouteTest(bearer))
                    else -> throw IllegalStateException("No history named $title")
                }
                // The network call may finish after the fragment has been removed. In that case no
                // callback is made.
                if (isAdded) callback.onSuccess(Gson().toJson(history))
            } catch (e: Exception) {
                if (isAdded) callback.onFailure(e.message ?: e.toString())
            }
        }
    }

    /**
     * A missing body, as with an error status, becomes a failure that carries the code, for
     * example "HTTP 401".
     */
    private fun <T> list(response: Response<ListResponse<T>>): List<T> =
        response.body()?.data ?: throw IllegalStateException("HTTP ${response.code()}")

    private fun save(table: String, reports: List<Report>) = DatabaseHelper.getInstance(requireActivity()).save(table, reports)

    /** A server time (ISO instant) in the local tables' form, in this device's zone. */
    private fun localTime(time: String?): String? = try {
        // For example, "2021-03-05T07:00:00Z" on a device at UTC+7 gives "2021-03-05 14:00:00". A
        // null time or a non-instant text is returned unchanged.
        LocalDateTime.ofInstant(Instant.parse(time), ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern(LOCAL_TIME))
    } catch (e: Exception) {
        time
    }

    companion object {
        const val LOCAL_TIME = "yyyy-MM-dd HH:mm:ss"
    }
}
