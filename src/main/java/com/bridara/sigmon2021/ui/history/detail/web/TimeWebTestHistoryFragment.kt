/*
 * Plots web-test loading times as a column chart with one x-axis category per local calendar day.
 * The selected test and the history list go through the arguments Bundle from newInstance to
 * onCreate. onViewCreated triggers setupChart, which draws the output of processWebTestHistory.
 * Every other history test gets its own blue series with its value at its day's index and zeros
 * elsewhere, and the selected test is shown in a final orange "(Now)" series. Drawing depends on
 * the view binding, which is valid only between onCreateView and onDestroyView.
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
import com.bridara.sigmon2021.databinding.FragmentTimeWebTestHistoryBinding
import com.bridara.sigmon2021.models.HistoryWebTest
import com.bridara.sigmon2021.util.convertTimestampToFormattedDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

class TimeWebTestHistoryFragment : Fragment() {

    /**
     * Cleared in onDestroyView so no view is held after destruction. The bd getter throws a
     * NullPointerException if it is used outside the view's lifetime.
     */
    private var _binding: FragmentTimeWebTestHistoryBinding? = null
    private val bd get() = _binding!!

    /**
     * Initialized only inside the arguments block. A missing "historyList" gives an empty list, so
     * only the selected day's column appears.
     */
    private lateinit var webTestHistoryList: List<HistoryWebTest>
    private var item: HistoryWebTest? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These keys have to stay identical to the ones written in newInstance.
        arguments?.let {
            item = it.getParcelable<HistoryWebTest>("data")
            webTestHistoryList =
                it.getParcelableArrayList<HistoryWebTest>("historyList") ?: emptyList()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTimeWebTestHistoryBinding.inflate(inflater, container, false)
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
     * Builds parallel arrays: the category labels and, for each series, one value per label.
     * Example: tests X on D1 and Y on D2, with Y selected. The labels are [D1, D2], X yields [x,
     * 0.0], and Now yields [0.0, y].
     */
    private fun processWebTestHistory(): Pair<Array<AASeriesElement>, Array<String>> {
        // Groups by calendar day in the device's default zone, keeping the days in the order they
        // are first seen. A time string that ZonedDateTime cannot parse throws here.
        val groupedData = webTestHistoryList.groupBy { historyItem ->
            val zonedDateTime = ZonedDateTime.parse(historyItem.time)
                .withZoneSameInstant(ZoneId.systemDefault())
            zonedDateTime.toLocalDate()
        }

        Log.i("LOG_INFO::WebTestResult", "Grouped Data: $groupedData")

        val currentItem = item
        val seriesList = mutableListOf<AASeriesElement>()
        // A set, so the selected test's day does not appear twice when it already comes from the
        // history.
        val dateList = groupedData.keys.map { it.toString() }.toMutableSet()

        if (currentItem != null) {
            val currentDate = ZonedDateTime.parse(currentItem.time)
                .withZoneSameInstant(ZoneId.systemDefault())
                .toLocalDate().toString()
            dateList.add(currentDate)
        }

        // ISO date strings sort lexically in date order, which gives a left-to-right timeline.
        val sortedDateList = dateList.sorted().toMutableList()
        val dateFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm")
        val currentSeriesData = Array(sortedDateList.size) { 0.0 }
        if (currentItem != null) {
            val selectedDate = ZonedDateTime.parse(currentItem.time)
                .withZoneSameInstant(ZoneId.systemDefault())
                .toLocalDate()
                .toString()
            // Safe to index, because the selected day was just added to the category set. The slot
            // is filled even if the selected test is not in the history list.
            currentSeriesData[sortedDateList.indexOf(selectedDate)] = currentItem.loadingTime.toDouble()
        }

        groupedData.forEach { (date, items) ->
            val dateIndex = sortedDateList.indexOf(date.toString())
            // Series for the same day are added newest-index first because of the reversed view.
            items.asReversed().forEach { historyItem ->
                val formattedDate = ZonedDateTime.parse(historyItem.time)
                    .withZoneSameInstant(ZoneId.systemDefault())
                    .format(dateFormatter)

                // The selected test goes into the highlighted "Now" series instead of its own
                if (currentItem != null && historyItem.id == currentItem.id) {
                    val currentItemDate = ZonedDateTime.parse(currentItem.time)
                        .withZoneSameInstant(ZoneId.systemDefault()).toLocalDate().toString()

                    // If the history contains the selected test's id, its loading time overwrites
                    // the value set earlier, and no separate blue series is made for it.
                    currentSeriesData[sortedDateList.indexOf(currentItemDate)] =
                        historyItem.loadingTime.toDouble()
                    Log.i(
                        "LOG_INFO::WebTestResult",
                        "Current Series Data: ${historyItem.id} is current"
                    )
                } else {
                    // Only the slot for this test's day holds its loading time, and all other
                    // categories are 0.0.
                    val regularData =
                        Array<Any>(sortedDateList.size) { i ->
                            if (i == dateIndex) {
                                historyItem.loadingTime.toDouble()
                            } else {
                                0.0
                            }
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

        // The Now series goes last, after every regular series, and uses currentSeriesData boxed
        // to Any.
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

        Log.i("LOG_INFO::WebTestResult", "Series List: ${seriesList.size} item")
        Log.i("LOG_INFO::WebTestResult", "Unique Dates: ${uniqueDates.joinToString(", ")}")

        // Categories and series come from one processWebTestHistory call, so each data array has
        // the same length as uniqueDates.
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
        // Runs during onViewCreated, while _binding is non-null.
        bd.aaChartView.aa_drawChartWithChartOptions(aaOptions)
    }

    companion object {
        /**
         * historyList is wrapped in a new ArrayList because the Bundle method requires that type.
         */
        fun newInstance(item: HistoryWebTest, historyList: List<HistoryWebTest>) =
            TimeWebTestHistoryFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("data", item)
                    putParcelableArrayList("historyList", ArrayList(historyList))
                }
            }
    }
}
