package com.bridara.sigmon2021.features.speedtest

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import com.bridara.sigmon2021.databinding.ActivitySpeedTestResultBinding

class SpeedTestResultActivity : ComponentActivity() {
    private lateinit var bd: ActivitySpeedTestResultBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bd = ActivitySpeedTestResultBinding.inflate(layoutInflater)
        setContentView(bd.root)
        // The translucent-status flag is cleared and bar backgrounds are enabled, because
        // statusBarColor only takes effect with both of these.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(applicationContext, com.bridara.sigmon2021.R.color.white)
        setOnclickListener()
    }

    private fun setOnclickListener() {
        // No "data" extra is attached, so the detail screen shows empty values and tapping its map
        // throws.
        bd.layDetail.setOnClickListener {
            val i = Intent(this, SpeedTestDetailActivity::class.java)
            startActivity(i)
        }

        // A new test screen is started on top without finishing this one, so results screens stack
        // up in the back stack.
        bd.layRestart.setOnClickListener {
            val i = Intent(this, SpeedTestActivity::class.java)
            startActivity(i)
        }
    }
}
