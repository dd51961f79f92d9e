/*
 * onCreate fills the data-usage part at once from the totals stored in preferences. If a token
 * exists, it then requests the server's stats and fills the connectivity part in the Retrofit
 * callback, which runs on the main thread. Both parts go through show, which displays either the
 * chart or the empty view.
 */
package com.bridara.sigmon2021.ui.explore

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bridara.sigmon2021.R
import com.bridara.sigmon2021.api.RetrofitClient
import com.bridara.sigmon2021.databinding.ActivityMyStatsBinding
import com.bridara.sigmon2021.models.MyStats
import com.bridara.sigmon2021.preference.SharedPreferenceManager
import com.bridara.sigmon2021.util.formatDataUsed
import com.bridara.sigmon2021.util.getTokenOrLogin
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartModel
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartType
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView
import com.github.aachartmodel.aainfographics.aachartcreator.AASeriesElement
import com.github.aachartmodel.aainfographics.aachartcreator.aa_toAAOptions
import com.google.gson.Gson
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.setStatusBar

/**
 * My stats (Explore, signed in only): the data this device used per network type (kept by
 * MyStatService) and how often the user connected over each type (the server's user stats). A
 * part with nothing to show shows its "no data" state instead of the chart.
 */
class MyStatsActivity : AppCompatActivity() {
    private lateinit var bd: ActivityMyStatsBinding
    /**
     * Sets the order of the chart categories. Every value list passed to show must follow this
     * same order.
     */
    private val networks = arrayOf("2G", "3G", "4G", "5G", "WiFi")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bd = ActivityMyStatsBinding.inflate(layoutInflater)
        setContentView(bd.root)
        setStatusBar(this, window, R.color.white)
        bd.backArrow.setOnClickListener { finish() }

        val usage = SharedPreferenceManager(this).getDataUsage().first()
        // Same order as networks. The first four entries are the mobile generations.
        val bytes = arrayOf(usage.two_g, usage.three_g, usage.four_g, usage.five_g, usage.wifi)
        val mobile = bytes.take(4).sum()
        bd.txtTotalData.text = formatDataUsed(mobile + usage.wifi)
        bd.txtTotalMobile.text = formatDataUsed(mobile)
        bd.txtTotalWiFi.text = formatDataUsed(usage.wifi)
        // Converts bytes to MiB. For example, 5242880 bytes is drawn as 5.0.
        show(bd.myDataUsage, bd.negativeDataUsage, "MB", bytes.map { it / (1024.0 * 1024.0) })

        val token = getTokenOrLogin(this)
        // An empty token leaves the connectivity part in its layout state.
        if (token.isEmpty()) return
        RetrofitClient.instance.getMyStats(token).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // A failed response has no body, so stats is null and the part shows its "no data"
                // state.
                val stats = response.body()?.string()?.let { Gson().fromJson(it, MyStats::class.java) }
                show(bd.myConnectivity, bd.negativeConnectivity, "Connections", stats?.let {
                    listOf(it.usage_two_g, it.usage_three_g, it.usage_four_g, it.usage_five_g, it.usage_wifi)
                } ?: emptyList())
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // A network failure also shows the "no data" state, not an error.
                show(bd.myConnectivity, bd.negativeConnectivity, "Connections", emptyList())
            }
        })
    }

    private fun show(chart: AAChartView, empty: View, unit: String, values: List<Number>) {
        // An empty list or all zeros, such as [0, 0, 0, 0, 0], counts as nothing to show.
        val any = values.any { it.toDouble() > 0 }
        chart.visibility = if (any) View.VISIBLE else View.GONE
        empty.visibility = if (any) View.GONE else View.VISIBLE
        // The categories come from networks, so value i is drawn under networks[i].
        if (any) chart.aa_drawChartWithChartOptions(
            AAChartModel().chartType(AAChartType.Column).yAxisTitle(unit).legendEnabled(false).categories(networks)
                .series(arrayOf(AASeriesElement().name(unit).data(values.toTypedArray<Any>()))).aa_toAAOptions()
        )
    }
}
