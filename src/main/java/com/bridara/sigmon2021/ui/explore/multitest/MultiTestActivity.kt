/*
 * A launch screen for the multi-test feature that reads the network operator and private IP
 * address once in onCreate and wraps them in NetworkData. The start button forwards those values,
 * plus a back target of "explore", to the feature's MultiTestActivity. The back arrow closes this
 * screen, and both settings areas open MultiTestSettingActivity.
 */
package com.bridara.sigmon2021.ui.explore.multitest

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import com.bridara.sigmon2021.R
import com.bridara.sigmon2021.databinding.ActivityMultiTestBinding
import com.bridara.sigmon2021.features.multitest.MultiTestSettingActivity
import com.bridara.sigmon2021.ui.home.NetworkData
import com.bridara.sigmon2021.util.getNetworkProvider
import com.bridara.sigmon2021.util.getPrivateIpAddress
import unnamed.setStatusBar

class MultiTestActivity : ComponentActivity() {
    private lateinit var bd: ActivityMultiTestBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bd = ActivityMultiTestBinding.inflate(layoutInflater)
        setContentView(bd.root)
        setStatusBar(this, window, R.color.white)

        // These values are read only once, here, so the extras sent by the start button show the
        // network state at the moment this screen opened, not at the moment of the tap.
        val networkOperator = getNetworkProvider(this)
        val ipAddress = getPrivateIpAddress(this)
        val networkData = NetworkData(ipAddress, networkOperator)

        bd.imgStart.setOnClickListener {
            // The class name is written in full because it has the same simple name as this class
            // but lives in the features package.
            val intent = Intent(this, com.bridara.sigmon2021.features.multitest.MultiTestActivity::class.java)
            intent.putExtra("backTo","explore")
            intent.putExtra("ipAddress", networkData.ipAddress)
            intent.putExtra("networkOperator", networkData.networkOperator)
            startActivity(intent)
        }

        bd.backArrow.setOnClickListener() {
            finish()
        }

        bd.laySetting.setOnClickListener {
            val i = Intent(this, MultiTestSettingActivity::class.java)
            startActivity(i)
        }

        bd.laySettingHeader.setOnClickListener {
            val i = Intent(this, MultiTestSettingActivity::class.java)
            startActivity(i)
        }

    }
}
