/*
 * Draws a column chart of web-test throughput with one x-axis category per local calendar day.
 * newInstance puts the selected test and the history list into the arguments Bundle, and onCreate
 * reads them back. onViewCreated then calls setupChart, which gets the series and categories from
 * processWebTestHistory and passes them to the chart view. Each history test other than the
 * selected one becomes its own blue series. The selected test goes into one orange "(Now)" series
 * that is added last.
 */
package com.bridara.sigmon2021.ui.history.detail.web

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartModel
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartType
import com.github.aachartmodel.aainfographics.aachartcreator.AASeriesElement
import com.github.aachartmodel.aainfographics.aachartcreator.aa_toAAOptions
import com.bridara.sigmon2021.databinding.FragmentThroughputWebTestHistoryBinding
import com.bridara.sigmon2021.models.HistoryWebTest
import com.bridara.sigmon2021.util.convertTimestampToFormattedDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

class ThroughputWebTestHistoryFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment keeps no view references
     * once its view is gone; bd throws if it is read outside that window.
     */
    private var _binding: FragmentThroughputWebTestHistoryBinding? = null
    private val bd get() = _binding!!

    /**
     * Assigned only when arguments exist. A missing list becomes empty, which leaves a chart
     * holding only the selected test's day.
     */
    private lateinit var webTestHistoryList: List<HistoryWebTest>
    private var item: HistoryWebTest? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The keys "data" and "historyList" must match the ones newInstance writes.
        arguments?.let {
            item = it.getParcelable<HistoryWebTest>("data")
            webTestHistoryList = it.getParcelableArrayList<HistoryWebTest>("historyList") ?: emptyList()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentThroughputWebTestHistoryBinding.inflate(inflater, container, false)
        return bd.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupChart()
    }

    /**
     * Returns the series together with the category labels, and every data array is aligned index
     * for index with the labels. Example: A on day D1, and B and C on D2, with C selected. The
     * categories are [D1, D2]. A gives [a, 0.0] and B gives [0.0, b], and the final Now series is
     * [0.0, c].
     */
    private fun processWebTestHistory(): Pair<Array<AASeriesElement>, Array<String>> {
        // Each time must be a string ZonedDateTime can parse, or a DateTimeParseException is
        // thrown. Days are taken in the device's zone, so a test near midnight can move to a
        // neighbouring day. groupBy keeps days in the order their first test appears.
        val groupedData = webTestHistoryList.groupBy {
            ZonedDateTime.parse(it.time)
                .withZoneSameInstant(ZoneId.systemDefault())
                .toLocalDate()
        }

        Log.i("LOG_INFO::HistoryWebTest", "Grouped Data: $groupedData")

        val currentItem = item
        val seriesList = mutableListOf<AASeriesElement>()
        // A set, so adding the selected test's day below never creates a duplicate category.
        val dateList = groupedData.keys
            .map { it.toString() }
            .toMutableSet()

        if (currentItem != null) {
            val currentDate = ZonedDateTime.parse(currentItem.time)
                .withZoneSameInstant(ZoneId.systemDefault())
                .toLocalDate()
                .toString()
            dateList.add(currentDate)
        }

        // LocalDate strings are ISO yyyy-MM-dd, so sorting them as strings puts them in
        // chronological order.
        val sortedDateList = dateList.sorted().toMutableList()
        val dateFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm")
        // One slot per category, and all slots start at 0.0 except the selected day.
        val currentSeriesData = Array(sortedDateList.size) { 0.0 }
        if (currentItem != null) {
            val selectedDate = ZonedDateTime.parse(currentItem.time)
                .withZoneSameInstant(ZoneId.systemDefault())
                .toLocalDate()
                .toString()
            // The selected day was added to dateList above, so indexOf cannot return -1 here. A
            // null throughput is drawn as 0.0.
            currentSeriesData[sortedDateList.indexOf(selectedDate)] = currentItem.throughput?.toDouble() ?: 0.0
        }

        groupedData.forEach { (date, items) ->
            val dateIndex = sortedDateList.indexOf(date.toString())

            // Reverses the order within each day, so a day's series are added last-to-first.
            items.asReversed().forEach { historyItem ->
                val formattedDate = ZonedDateTime.parse(historyItem.time)
                    .withZoneSameInstant(ZoneId.systemDefault())
                    .format(dateFormatter)

                // The selected test goes into the highlighted "Now" series instead of its own
                if (currentItem != null && historyItem.id == currentItem.id) {
                    val currentItemDate = ZonedDateTime.parse(currentItem.time)
                        .withZoneSameInstant(ZoneId.systemDefault())
                        .toLocalDate()
                        .toString()

                    val index = sortedDateList.indexOf(currentItemDate)
                    // Replaces the value written earlier with the copy from the list. Throughput
                    // must be non-null here because !! throws on null.
                    currentSeriesData[index] = historyItem.throughput!!.toDouble()
                    Log.i("LOG_INFO::HistoryWebTest", "Current Series Data: ${historyItem.id} is current")
                } else {
                    // Sparse row: this test's value sits at its own day's index and every other
                    // category gets 0.0.
                    val regularData = Array<Any>(sortedDateList.size) { i ->
                        if (i == dateIndex) historyItem.throughput!!.toDouble() else 0.0
                    }

                    seriesList.add(
                        AASeriesElement()
                            .name(formattedDate)
                            .color("#315FED")
                            .data(regularData)
                    )
                }
            }
        }

        // Added after all history series, so it is always the last element of the array.
        if (currentItem != null) {
            seriesList.add(
                AASeriesElement()
                    .name("${convertTimestampToFormattedDate(currentItem.time)} (Now)")
                    .color("#FFA800")
                    .data(currentSeriesData.map { it as Any }.toTypedArray())
            )
        }

        return seriesList.toTypedArray() to sortedDateList.toTypedArray()
    }

    private fun setupChart() {
        val (seriesList, uniqueDates) = processWebTestHistory()

        Log.i("LOG_INFO::HistoryWebTest", "Series List: ${seriesList.size} item")
        Log.i("LOG_INFO::HistoryWebTest", "Unique Dates: ${uniqueDates.joinToString(", ")}")

        // The categories and the series arrays come from the same call, which keeps each data
        // index on its matching day.
        val chartModel = AAChartModel()
            .chartType(AAChartType.Column)
            .backgroundColor("#ffffff")
            .yAxisTitle("")
            .yAxisLineWidth(1)
            .yAxisGridLineWidth(0)
            .yAxisAllowDecimals(true)
            .dataLabelsEnabled(false)
            .legendEnabled(false)
            .categories(uniqueDates)
            .xAxisLabelsEnabled(true)
            .series(seriesList)

        val aaOptions = chartModel.aa_toAAOptions()
        // Needs a live binding. It runs from onViewCreated, where the view has just been inflated.
        bd.aaChartView.aa_drawChartWithChartOptions(aaOptions)
    }

    companion object {
        /**
         * The list is copied into an ArrayList because putParcelableArrayList only accepts
         * ArrayList.
         */
        fun newInstance(item: HistoryWebTest, historyList: List<HistoryWebTest>) =
            ThroughputWebTestHistoryFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("data", item)
                    putParcelableArrayList("historyList", ArrayList(historyList))
                }
            }
    }
}
