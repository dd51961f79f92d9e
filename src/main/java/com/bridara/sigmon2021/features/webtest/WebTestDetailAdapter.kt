/*
 * Shows two pages, a time page and a throughput page, both built from the same result and history
 * list. Replacing the history bumps a generation counter, so every page gets a new item id and the
 * FragmentStateAdapter drops the old fragments and builds new ones from the new list.
 */
package com.bridara.sigmon2021.features.webtest

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bridara.sigmon2021.models.HistoryWebTest
import com.bridara.sigmon2021.models.WebTestResult

class WebTestDetailAdapter(activity: AppCompatActivity, private val item: WebTestResult, private var historyList: List<HistoryWebTest>) :
    FragmentStateAdapter(activity) {
    private var generation = 0L

    override fun getItemCount(): Int = 2

    /**
     * With generation 1, positions 0 and 1 get ids 2 and 3, so ids 0 and 1 from generation 0 then
     * fail containsItem.
     */
    override fun getItemId(position: Int): Long = generation * 2 + position

    override fun containsItem(itemId: Long): Boolean = itemId >= generation * 2 && itemId < generation * 2 + 2

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> TimeWebTestFragment.newInstance(item, historyList)
            1 -> ThroughputWebTestFragment.newInstance(item, historyList)
            else -> throw IllegalStateException("Unexpected position $position")
        }
    }

    fun updateHistoryList(newList: List<HistoryWebTest>) {
        historyList = newList
        generation++
        notifyDataSetChanged()
    }
}
