/*
 * Loads the history of one test kind from the server with the stored bearer token, and rebuilds
 * the list every time a tab is chosen. select highlights the chosen tab and calls load. load maps
 * each response item to a display row paired with the original parcelable, so a tap can hand that
 * object to the matching detail activity. Route tests are the exception: tapping one fetches a
 * detail record first. Results that arrive after the view is gone, or after another tab was
 * chosen, are dropped.
 */
package com.bridara.sigmon2021.ui.history

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bridara.sigmon2021.R
import com.bridara.sigmon2021.api.RetrofitClient
import com.bridara.sigmon2021.databinding.FragmentHistoryBinding
import com.bridara.sigmon2021.databinding.ItemHistoryTestBinding
import com.bridara.sigmon2021.models.HistoryRouteTest
import com.bridara.sigmon2021.models.HistoryTestItem
import com.bridara.sigmon2021.models.HistoryVideoTest
import com.bridara.sigmon2021.models.HistoryWebTest
import com.bridara.sigmon2021.preference.SharedPreferenceManager
import com.bridara.sigmon2021.ui.history.detail.RouteTestHistoryActivity
import com.bridara.sigmon2021.ui.history.detail.SpeedTestHistoryActivity
import com.bridara.sigmon2021.ui.history.detail.video.VideoTestHistoryActivity
import com.bridara.sigmon2021.ui.history.detail.web.WebTestHistoryActivity
import com.bridara.sigmon2021.util.showCustomToast
import kotlinx.coroutines.launch

/**
 * The history tab: the signed-in user's past tests of the chosen kind (speed, video, web, route) as
 * the server's history endpoints list them, newest first; a row opens the test's detail screen.
 */
class HistoryFragment : Fragment() {

    private var _binding: FragmentHistoryBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val bd get() = _binding!!
    /**
     * Kept as a field outside the view, so a recreated view reopens on the last chosen kind;
     * "speed" is the default.
     */
    private var type = "speed"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentHistoryBinding.inflate(inflater, container, false)
        return bd.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bd.rvHistories.layoutManager = LinearLayoutManager(requireContext())
        tabs().forEach { (tab, tabType) -> tab.setOnClickListener { select(tabType) } }
        select(type)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Rebuilt on each call from the current binding, pairing each tab view with its kind string.
     */
    private fun tabs() = listOf(bd.btnSpeedTest to "speed", bd.btnVideoTest to "video", bd.btnWebTest to "web", bd.btnRouteTest to "route")

    private fun select(newType: String) {
        type = newType
        tabs().forEach { (tab, tabType) ->
            tab.setBackgroundResource(if (tabType == type) R.drawable.rounded_accent else R.drawable.rounded_white)
            ((tab as LinearLayout).getChildAt(0) as TextView).setTextColor(
                ContextCompat.getColor(requireContext(), if (tabType == type) R.color.white else R.color.textPrimary))
        }
        load(newType)
    }

    /** Each test of the kind as a row, paired with the object its detail screen takes. */
    private fun load(kind: String) {
        val token = "Bearer " + SharedPreferenceManager(requireContext()).getUserTokenData()?.token
        bd.progressBar.visibility = View.VISIBLE
        bd.emptyStateLayout.visibility = View.GONE
        viewLifecycleOwner.lifecycleScope.launch {
            // rows is null when the request throws or the response has no body or data, and that
            // case shows the error toast. An empty list only shows the empty state.
            val rows: List<Pair<HistoryTestItem, Parcelable>>? = try {
                val api = RetrofitClient.instance
                when (kind) {
                    "speed" -> api.getHistorySpeedTest(token).body()?.data?.map {
                        // Speeds use two decimals and ping none, so 12.3456 shows "12.35" and a
                        // ping of 23.6 shows "24". A missing ping gives "", which hides the ping
                        // column. Formatting follows the default locale.
                        HistoryTestItem(it.id ?: 0, it.time ?: "", kind, "%.2f".format(it.download), "%.2f".format(it.upload),
                            it.ping?.let { ping -> "%.0f".format(ping) } ?: "") to it
                    }
                    "video" -> api.getHistoryVideoTest(token).body()?.data?.map {
                        // Video rows put throughput in the download slot and up-throughput in the
                        // upload slot, with no ping.
                        HistoryTestItem(it.id, it.time, kind, "%.2f".format(it.throughput), "%.2f".format(it.upThroughput), "") to it
                    }
                    "web" -> api.getHistoryWebTest(token).body()?.data?.map {
                        // Web throughput is already text and is shown as is; upload and ping stay
                        // empty, so those columns are hidden.
                        HistoryTestItem(it.id, it.time, kind, it.throughput ?: "", "", "") to it
                    }
                    else -> api.getHistoryRouteTest(token).body()?.data?.map {
                        // Route rows show the average and fill the mode, the only kind that does.
                        HistoryTestItem(it.id, it.time, kind, "%.2f".format(it.average), "", "", it.mode) to it
                    }
                }
            } catch (e: Exception) {
                null
            }
            // Prevents a slow earlier request from filling the list of a tab chosen later, and
            // prevents use of a destroyed view.
            if (_binding == null || kind != type) return@launch
            bd.progressBar.visibility = View.GONE
            if (rows == null) {
                Toast(requireContext()).showCustomToast("Failed to fetch history.", requireActivity(), "danger")
            }
            bd.emptyStateLayout.visibility = if (rows.isNullOrEmpty()) View.VISIBLE else View.GONE
            // A new adapter on every load; after a failure the list is cleared.
            bd.rvHistories.adapter = HistoryAdapter(rows ?: emptyList()) { open(it) }
        }
    }

    private fun open(test: Parcelable) {
        val token = "Bearer " + SharedPreferenceManager(requireContext()).getUserTokenData()?.token
        viewLifecycleOwner.lifecycleScope.launch {
            // Chosen by runtime type; anything not matched opens the speed-test detail.
            val target = when (test) {
                is HistoryVideoTest -> VideoTestHistoryActivity::class.java
                is HistoryWebTest -> WebTestHistoryActivity::class.java
                is HistoryRouteTest -> RouteTestHistoryActivity::class.java
                else -> SpeedTestHistoryActivity::class.java
            }
            // The route list holds no throughput; its detail screen takes the route's detail record.
            val data = if (test is HistoryRouteTest) {
                try {
                    // Null when the request throws or the response has no body; either way the
                    // toast shows and nothing opens.
                    RetrofitClient.instance.getHistoryRouteTestDetail(token, test.id.toString()).body()
                } catch (e: Exception) {
                    null
                }
            } else test
            if (data == null) {
                Toast(requireContext()).showCustomToast("Failed to fetch history.", requireActivity(), "danger")
                return@launch
            }
            // Every detail activity reads its object from the "data" extra.
            startActivity(Intent(requireContext(), target).putExtra("data", data))
        }
    }

    private class HistoryAdapter(
        private val rows: List<Pair<HistoryTestItem, Parcelable>>,
        private val onClick: (Parcelable) -> Unit
    ) : RecyclerView.Adapter<HistoryAdapter.Holder>() {
        class Holder(val bd: ItemHistoryTestBinding) : RecyclerView.ViewHolder(bd.root)

        override fun getItemCount() = rows.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemHistoryTestBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val (item, test) = rows[position]
            with(holder.bd) {
                icon.setImageResource(item.iconResId)
                time.text = item.get_time
                mode.text = item.mode
                download.text = item.download
                upload.text = item.upload
                ping.text = item.ping
                // Columns whose text is empty are hidden, so each kind shows only the fields it
                // fills.
                lMode.visibility = if (item.mode.isNullOrEmpty()) View.GONE else View.VISIBLE
                lUpload.visibility = if (item.upload.isEmpty()) View.GONE else View.VISIBLE
                lPing.visibility = if (item.ping.isEmpty()) View.GONE else View.VISIBLE
                root.setOnClickListener { onClick(test) }
            }
        }
    }
}
