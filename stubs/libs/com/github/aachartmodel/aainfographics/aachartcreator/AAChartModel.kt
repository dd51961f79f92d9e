// Stand-in for AAChartCore (com.github.aachartmodel), which the registries don't serve: the chart
// model, chart type, series and options that the project calls, written from its callers.
package com.github.aachartmodel.aainfographics.aachartcreator

/** The chart kinds the project asks for. */
enum class AAChartType(val value: String) {
    Column("column")
}

/** One named, coloured series of values, one value per category. */
class AASeriesElement {
    var name: String? = null
    var color: Any? = null
    var data: Array<Any> = emptyArray()

    fun name(prop: String): AASeriesElement { name = prop; return this }
    fun color(prop: Any): AASeriesElement { color = prop; return this }
    fun data(prop: Array<Any>): AASeriesElement { data = prop; return this }
}

/** The chart description, built by chained setters. */
class AAChartModel {
    var chartType: AAChartType = AAChartType.Column
    var backgroundColor: Any? = null
    var yAxisTitle: String? = null
    var yAxisMin: Number? = null
    var yAxisLineWidth: Number? = null
    var yAxisGridLineWidth: Number? = null
    var yAxisAllowDecimals: Boolean = true
    var dataLabelsEnabled: Boolean = false
    var legendEnabled: Boolean = true
    var categories: Array<String> = emptyArray()
    var xAxisLabelsEnabled: Boolean = true
    var series: Array<AASeriesElement> = emptyArray()

    fun chartType(prop: AAChartType): AAChartModel { chartType = prop; return this }
    fun backgroundColor(prop: Any): AAChartModel { backgroundColor = prop; return this }
    fun yAxisTitle(prop: String): AAChartModel { yAxisTitle = prop; return this }
    fun yAxisMin(prop: Number): AAChartModel { yAxisMin = prop; return this }
    fun yAxisLineWidth(prop: Number): AAChartModel { yAxisLineWidth = prop; return this }
    fun yAxisGridLineWidth(prop: Number): AAChartModel { yAxisGridLineWidth = prop; return this }
    fun yAxisAllowDecimals(prop: Boolean): AAChartModel { yAxisAllowDecimals = prop; return this }
    fun dataLabelsEnabled(prop: Boolean): AAChartModel { dataLabelsEnabled = prop; return this }
    fun legendEnabled(prop: Boolean): AAChartModel { legendEnabled = prop; return this }
    fun categories(prop: Array<String>): AAChartModel { categories = prop; return this }
    fun xAxisLabelsEnabled(prop: Boolean): AAChartModel { xAxisLabelsEnabled = prop; return this }
    fun series(prop: Array<AASeriesElement>): AAChartModel { series = prop; return this }
}

/** The options a chart view draws; here they carry the model they were made from. */
class AAOptions(val model: AAChartModel)

fun AAChartModel.aa_toAAOptions(): AAOptions = AAOptions(this)
