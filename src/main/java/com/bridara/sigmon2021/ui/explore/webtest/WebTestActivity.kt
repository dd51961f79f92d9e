/*
 * Start screen for the web test. It shows the operator, the IP and the saved website, and opens
 * the setting screen from either of two views. Start sends the saved website record and the
 * operator name as extras to the web test screen in the features package.
 */
package com.bridara.sigmon2021.ui.explore.webtest

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import com.bridara.sigmon2021.R
import com.bridara.sigmon2021.databinding.ActivityWebTestBinding
import com.bridara.sigmon2021.features.webtest.WebTestSettingActivity
import com.bridara.sigmon2021.preference.SharedPreferenceManager
import com.bridara.sigmon2021.util.getNetworkProvider
import com.bridara.sigmon2021.util.getPrivateIpAddress
import unnamed.setStatusBar

/** Start screen of the web test: the chosen website, the way to the setting, and Start. */
class WebTestActivity : ComponentActivity() {
    private lateinit var bd: ActivityWebTestBinding
    private lateinit var sharedPreferenceManager: SharedPreferenceManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bd = ActivityWebTestBinding.inflate(layoutInflater)
        setContentView(bd.root)
        setStatusBar(this, window, R.color.white)
        sharedPreferenceManager = SharedPreferenceManager(this)

        // Read once at creation; the same value is both displayed and sent with Start.
        val networkOperator = getNetworkProvider(this)
        bd.tvNetworkOperator.text = networkOperator
        bd.tvIP.text = getPrivateIpAddress(this)

        bd.imgStart.setOnClickListener {
            val intent = Intent(this, com.bridara.sigmon2021.features.webtest.WebTestActivity::class.java)
            // Read at click time, so a website changed in the setting screen is the one that gets
            // sent.
            intent.putExtra("websiteData", sharedPreferenceManager.getWebTestData())
            intent.putExtra("networkOperator", networkOperator)
            startActivity(intent)
        }
        bd.backArrow.setOnClickListener { finish() }
        bd.laySetting.setOnClickListener { startActivity(Intent(this, WebTestSettingActivity::class.java)) }
        // Both the setting row and its header open the same setting screen.
        bd.laySettingHeader.setOnClickListener { startActivity(Intent(this, WebTestSettingActivity::class.java)) }
    }

    /** The setting screen saves the website; it shows here on return. */
    override fun onResume() {
        super.onResume()
        bd.tvWebsite.text = sharedPreferenceManager.getWebTestData().url
    }
}
