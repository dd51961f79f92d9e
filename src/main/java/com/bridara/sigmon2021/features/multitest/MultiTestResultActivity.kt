/*
 * Shows the end-of-test screen. onCreate inflates the layout, paints the status bar white and
 * wires three click targets. Back opens a rating bottom sheet instead of leaving. Detail forwards
 * this screen's intent extras to MultiTestDetailActivity, and restart opens a new
 * MultiTestActivity.
 */
package com.bridara.sigmon2021.features.multitest

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bridara.sigmon2021.R
import com.bridara.sigmon2021.databinding.ActivityMultiTestResultBinding
import com.bridara.sigmon2021.databinding.BottomSheetRatingBinding

class MultiTestResultActivity : ComponentActivity() {
    private lateinit var bd: ActivityMultiTestResultBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bd = ActivityMultiTestResultBinding.inflate(layoutInflater)
        setContentView(bd.root)

        with(window) {
            // The translucent flag has to be cleared and the system-bar flag added, or the
            // statusBarColor set below is not drawn.
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = ContextCompat.getColor(applicationContext, R.color.white)
        }

        setOnclickListener()
    }

    private fun setOnclickListener() = with(bd) {
        imgBack.setOnClickListener {
            // A new sheet and binding are built on each tap; the close button is the only
            // dismissal wired here.
            val bottomSheetRateApp = BottomSheetDialog(this@MultiTestResultActivity)
            val dialogLayout = BottomSheetRatingBinding.inflate(layoutInflater)
            bottomSheetRateApp.setContentView(dialogLayout.root)

            dialogLayout.btnClose.setOnClickListener {
                bottomSheetRateApp.dismiss()
            }
            bottomSheetRateApp.show()
        }

        layDetail.setOnClickListener {
            // The detail gets the results this screen was handed.
            startActivity(Intent(this@MultiTestResultActivity, MultiTestDetailActivity::class.java).putExtras(intent))
        }

        layRestart.setOnClickListener {
            // This activity is not finished, so it stays on the back stack beneath the new test.
            startActivity(Intent(this@MultiTestResultActivity, MultiTestActivity::class.java))
        }
    }
}
