/*
 * Shows a short summary of a finished speed test. The payload from the "data" extra fills the
 * speed field, and the status bar is made white. One button passes that same payload on to
 * SpeedTestDetailActivity, and another starts a new test.
 */
package com.bridara.sigmon2021.features.speedtest

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import com.bridara.sigmon2021.databinding.ActivitySpeedTestResultBinding
import com.bridara.sigmon2021.models.SpeedTestPayload

class SpeedTestResultActivity : ComponentActivity() {
    private lateinit var bd: ActivitySpeedTestResultBinding
    private var item: SpeedTestPayload? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bd = ActivitySpeedTestResultBinding.inflate(layoutInflater)
        setContentView(bd.root)
        // The result the running test posted; the speed shown is the last one measured, the upload.
        item = intent.getParcelableExtra("data")
        // A missing payload or upload value shows "0.0", and 23.46 shows as "23.5".
        bd.txtSpeed.text = String.format("%.1f", item?.upload ?: 0.0)
        // Clears the translucent flag and turns on drawing of system bar backgrounds so that the
        // status bar colour set next takes effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(applicationContext, com.bridara.sigmon2021.R.color.white)
        setOnclickListener()
    }

    private fun setOnclickListener() {
        bd.layDetail.setOnClickListener {
            val i = Intent(this, SpeedTestDetailActivity::class.java)
            // The same payload is forwarded under "data", the key SpeedTestDetailActivity reads.
            i.putExtra("data", item)
            startActivity(i)
        }

        // Starts a new test without finishing this screen, so this result screen stays on the back
        // stack.
        bd.layRestart.setOnClickListener {
            val i = Intent(this, SpeedTestActivity::class.java)
            startActivity(i)
        }
    }
}
