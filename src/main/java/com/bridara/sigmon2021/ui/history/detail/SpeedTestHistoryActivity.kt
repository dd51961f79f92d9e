/*
 * Fills the speed-test detail screen from the HistorySpeedTest in the "data" extra, and opens a
 * map sheet at the test's coordinates when maps is tapped. Each data-used line shows the same
 * number as the speed above it, with an MB suffix. The server name comes from the current
 * speed-test preference, not from the test record.
 */
package com.bridara.sigmon2021.ui.history.detail

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import com.bridara.sigmon2021.databinding.ActivitySpeedTestHistoryBinding
import com.bridara.sigmon2021.dialog.LocationBottomSheetDialog
import com.bridara.sigmon2021.models.HistorySpeedTest
import com.bridara.sigmon2021.preference.SharedPreferenceManager
import unnamed.setUIPadding

/** Shows one past speed test, opened with the test as the "data" extra. */
class SpeedTestHistoryActivity : AppCompatActivity() {
    private lateinit var bd: ActivitySpeedTestHistoryBinding
    private var item: HistorySpeedTest? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        bd = ActivitySpeedTestHistoryBinding.inflate(layoutInflater)
        setContentView(bd.root)
        bd.root.setUIPadding()
        item = intent.getParcelableExtra("data")

        bd.titleText.text = item?.get_time
        // Two decimals in the default locale; for example 45.678 shows "45.68".
        bd.download.text = String.format("%.2f", item?.download)
        bd.txtDownloadDataUsed.text = String.format("Data Used %.2f MB", item?.download)
        bd.upload.text = String.format("%.2f", item?.upload)
        bd.txtUploadDataUsed.text = String.format("Data Used %.2f MB", item?.upload)
        bd.txtPing.text = "${item?.ping}ms"
        bd.txtJitter.text = "${item?.jitter}ms"
        // A missing loss shows "0%".
        bd.txtLoss.text = "${item?.loss ?: 0}%"
        bd.txtIsp.text = item?.isp
        bd.txtIpAddress.text = item?.ipAddress
        bd.txtServer.text = SharedPreferenceManager(this).speedTestData?.server_name

        bd.backArrow.setOnClickListener { finish() }
        bd.maps.setOnClickListener {
            // A missing coordinate opens the sheet at 0.0.
            LocationBottomSheetDialog.newInstance(item?.latitude ?: 0.0, item?.longitude ?: 0.0)
                .show(supportFragmentManager, "LocationBottomSheet")
        }
    }
}
