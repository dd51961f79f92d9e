/*
 * Inflates its layout through view binding, closes on the back arrow, and gives the three share
 * rows one shared listener.
 */
package com.bridara.sigmon2021.ui.profile

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bridara.sigmon2021.databinding.ActivityAboutProfileBinding

/** The profile's About entry: the app's description, and its share row (one plain-text share). */
class AboutProfileActivity : AppCompatActivity() {
    private lateinit var bd: ActivityAboutProfileBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bd = ActivityAboutProfileBinding.inflate(layoutInflater)
        setContentView(bd.root)

        bd.backArrow.setOnClickListener { finish() }
        // Whichever row is tapped, the same system chooser opens, titled with shareText. It shares
        // the about title and description joined by a colon, both read at the moment of the tap.
        setOf(bd.shareFacebook, bd.shareTwitter, bd.shareLink).forEach {
            it.setOnClickListener {
                val share = Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, "${bd.aboutTitle.text}: ${bd.aboutDescription.text}")
                startActivity(Intent.createChooser(share, bd.shareText.text))
            }
        }
    }
}
