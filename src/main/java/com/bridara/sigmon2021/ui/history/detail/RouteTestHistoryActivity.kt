/*
 * Fills a detail screen from the record in the "data" extra. Without that extra the text fields
 * stay empty, and distance and throughput show 0.00. Mode "B" shows the band row and hides
 * throughput; any other mode does the reverse.
 */
package com.bridara.sigmon2021.ui.history.detail

import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import com.bridara.sigmon2021.databinding.ActivityRouteTestHistoryBinding
import com.bridara.sigmon2021.models.HistoryRouteTestDetail
import unnamed.setUIPadding

/**
 * Shows one past route test, opened with its detail record as the "data" extra: the route's mode,
 * network, distance, duration and throughput, or its network band for a Basic route, as the route
 * screen showed them.
 */
class RouteTestHistoryActivity : AppCompatActivity() {
    private lateinit var bd: ActivityRouteTestHistoryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        bd = ActivityRouteTestHistoryBinding.inflate(layoutInflater)
        setContentView(bd.root)
        bd.root.setUIPadding()
        val item: HistoryRouteTestDetail? = intent.getParcelableExtra("data")

        bd.titleText.text = item?.get_time
        bd.tvTestTitle.text = item?.mode
        bd.tvNetworkOperator.text = item?.operator_name
        bd.tvNetworkType.text = item?.connection_name
        // The band row shows the connection name, the same text as the network type.
        bd.txtNetworkBand.text = item?.connection_name
        // For example, a distance of 1234.567 shows "1234.57 m".
        bd.txtDistance.text = "%.2f m".format(item?.distance ?: 0.0)
        bd.txtDuration.text = item?.duration
        // Throughput is converted to a number before formatting, so it shows two decimals like the
        // distance.
        bd.txtThroughput.text = "%.2f".format(item?.throughput?.toDouble() ?: 0.0)
        val basic = item?.mode == "B"
        bd.layNetworkBand.visibility = if (basic) View.VISIBLE else View.GONE
        bd.layThroughput.visibility = if (basic) View.GONE else View.VISIBLE

        bd.backArrow.setOnClickListener { finish() }
    }
}
