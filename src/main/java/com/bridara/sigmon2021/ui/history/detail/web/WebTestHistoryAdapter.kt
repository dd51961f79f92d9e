/*
 * Supplies the two pages of the history detail pager: the time fragment at position 0 and the
 * throughput fragment at position 1, each given the selected record and the current history list.
 * updateHistoryList replaces that list and tells the pager its data changed, so fragments created
 * after the call receive the new list.
 */
package com.bridara.sigmon2021.ui.history.detail.web

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bridara.sigmon2021.models.HistoryWebTest

class WebTestHistoryAdapter(
    activity: AppCompatActivity,
    private val item: HistoryWebTest,
    private var historyList: List<HistoryWebTest>
) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> TimeWebTestHistoryFragment.newInstance(item, historyList)
            1 -> ThroughputWebTestHistoryFragment.newInstance(item, historyList)
            else -> throw IllegalStateException("Unexpected position $position")
        }
    }
    fun updateHistoryList(newList: List<HistoryWebTest>) {
        historyList = newList
        notifyDataSetChanged()
    }
}
