/*
 * Shows the operator, the device IP and the configured test video, then opens the video test
 * screen in the features package when Start is tapped. The video label shows the title, or the URL
 * when there is no title, and is set whenever the preference callback delivers the data. Start
 * passes no extras.
 */
package com.bridara.sigmon2021.ui.explore.videotest

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import com.bridara.sigmon2021.R
import com.bridara.sigmon2021.databinding.ActivityVideoTestBinding
import com.bridara.sigmon2021.preference.SharedPreferenceManager
import com.bridara.sigmon2021.util.getNetworkProvider
import com.bridara.sigmon2021.util.getPrivateIpAddress
import unnamed.setStatusBar

/** The video test's start screen: the video, operator and IP address; Start runs the test. */
class VideoTestActivity : ComponentActivity() {
    private lateinit var bd: ActivityVideoTestBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bd = ActivityVideoTestBinding.inflate(layoutInflater)
        setContentView(bd.root)
        setStatusBar(this, window, R.color.white)

        bd.tvNetworkOperator.text = getNetworkProvider(this)
        bd.tvIP.text = getPrivateIpAddress(this)
        // Until this callback runs, the label keeps its layout text.
        SharedPreferenceManager(this).getVideoTestData { bd.tvVideo.text = it.title ?: it.url }

        bd.imgStart.setOnClickListener {
            startActivity(Intent(this, com.bridara.sigmon2021.features.videotest.VideoTestActivity::class.java))
        }
        bd.backArrow.setOnClickListener { finish() }
    }
}
