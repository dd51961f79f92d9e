/*
 * Draws a column chart that compares one web test result's throughput with earlier runs, grouped
 * by local calendar day. newInstance puts the result and the history list into the fragment
 * arguments, and onCreate reads them back. Once the view exists, processWebTestHistory turns them
 * into one category per day, one blue series per history run and one orange series for the current
 * result. setupChart then renders those series into the bound chart view.
 */
package com.bridara.sigmon2021.features.webtest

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
import com.bridara.sigmon2021.models.WebTestResult
import com.bridara.sigmon2021.util.convertTimestampToFormattedDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

class ThroughputWebTestFragment : Fragment() {

    private var _binding: FragmentThroughputWebTestHistoryBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView, so reading bd outside that window
     * throws.
     */
    private val bd get() = _binding!!

    private var item: WebTestResult? = null
    /**
     * Set only when arguments exist, so the fragment has to come from newInstance before
     * processWebTestHistory reads this.
     */
    private lateinit var webTestHistoryList: List<HistoryWebTest>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            item = it.getParcelable("data")
            webTestHistoryList = it.getParcelableArrayList("historyList") ?: emptyList()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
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

    private fun processWebTestHistory(): Pair<Array<AASeriesElement>, Array<String>> {
        val currentData = item

        // Each timestamp is moved to the device time zone before its calendar day is taken, so
        // grouping follows local days; keys keep the order in which days first appear in the list.
        val groupedData = webTestHistoryList.groupBy { historyItem ->
            ZonedDateTime.parse(historyItem.time).withZoneSameInstant(ZoneId.systemDefault())
                .toLocalDate()
        }

        Log.i("LOG_INFO::WebTestResult", "Grouped Data: $groupedData")

        val seriesList = mutableListOf<AASeriesElement>()
        // LocalDate strings are ISO yyyy-MM-dd, so sorting them as text puts them in chronological
        // order; the set drops the current result's day when history already has it.
        val allDates = groupedData.keys.map { it.toString() }.toMutableSet().apply {
            currentData?.let {
                add(
                    ZonedDateTime.parse(it.time).withZoneSameInstant(ZoneId.systemDefault())
                        .toLocalDate().toString()
                )
            }
        }.sorted().toMutableList()

        // One slot per category for the orange series; days without the current result stay 0.0.
        val currentData2DArray = Array(allDates.size) { 0.0 }
        if (currentData != null) {
            val currentDate = ZonedDateTime.parse(currentData.time).withZoneSameInstant(ZoneId.systemDefault())
                .toLocalDate().toString()
            currentData2DArray[allDates.indexOf(currentDate)] = currentData.throughput
        }

        groupedData.forEach { (date, data) ->
            val dateIndex = allDates.indexOf(date.toString())
            // Within a day, series are added in the reverse of their order in the history list.
            data.asReversed().forEach { historyItem ->
                val time = ZonedDateTime.parse(historyItem.time)
                    .withZoneSameInstant(ZoneId.systemDefault())
                    .format(DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm"))

                // The current result is collected into its own highlighted series instead
                if (currentData != null && historyItem.id == currentData.id) {
                    val currentDateIndex = allDates.indexOf(
                        ZonedDateTime.parse(currentData.time).withZoneSameInstant(ZoneId.systemDefault())
                            .toLocalDate().toString()
                    )
                    // A history entry with the current id overwrites the slot filled from item,
                    // and throughput!! throws if that entry has no value.
                    currentData2DArray[currentDateIndex] = historyItem.throughput!!.toDouble()
                    Log.i(
                        "LOG_INFO::WebTestResult",
                        "Current Series Data: ${historyItem.id} is current"
                    )
                } else {
                    // Zero everywhere but this run's own day: with categories [D1, D2], a run on
                    // D1 with throughput 5 gives [5.0, 0.0], so it shows as a lone column in the
                    // D1 group.
                    val data = Array<Any>(allDates.size) { index ->
                        if (index == dateIndex) historyItem.throughput!!.toDouble() else 0.0
                    }
                    val aaElement =
                        AASeriesElement().name(time).color("#315FED").data(data)

                    seriesList.add(aaElement)
                }
            }
        }

        // Added after every history series; unlike them it is named through
        // convertTimestampToFormattedDate instead of the dd/MM/yyyy HH:mm pattern.
        if (currentData != null) {
            val currentDate = currentData.time.convertTimestampToFormattedDate()

            val aaElement = AASeriesElement().name("${currentDate} (Now)").color("#FFA800")
                .data(currentData2DArray.map { it as Any }.toTypedArray())

            seriesList.add(aaElement)
        }

        return Pair(seriesList.toTypedArray(), allDates.toTypedArray())
    }


    private fun setupChart() {
        val (seriesList, dates) = processWebTestHistory()

        Log.i("LOG_INFO::WebTestResult", "Series List: ${seriesList.size} item")
        Log.i("LOG_INFO::WebTestResult", "Unique Dates: ${dates.joinToString(", ")}")

        // Every series has one entry per category in the same order as dates, which is what places
        // each column under its day.
        val model = AAChartModel().chartType(AAChartType.Column).backgroundColor("#ffffff")
            .yAxisTitle("").yAxisLineWidth(1).yAxisGridLineWidth(0).yAxisAllowDecimals(true).dataLabelsEnabled(false)
            .legendEnabled(false).categories(dates).xAxisLabelsEnabled(true).series(seriesList)

        val about = model.aa_toAAOptions()

        bd.aaChartView.aa_drawChartWithChartOptions(about)
    }

    companion object {
        /**
         * Stores the result and an ArrayList copy of the history under the keys onCreate reads.
         */
        fun newInstance(item: WebTestResult, historyList: List<HistoryWebTest>) =
            ThroughputWebTestFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("data", item)
                    putParcelableArrayList("historyList", ArrayList(historyList))
                }
            }
    }
}
