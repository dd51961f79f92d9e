/*
 * Shows one news article passed in through the launching Intent and offers ways to pass its source
 * link on. onCreate sets up the edge-to-edge layout, reads the News parcel, fills the title,
 * author, time and body views and loads the cover image with Glide. Four click listeners then act
 * on the same newsItem read in onCreate: back closes the screen, the link button copies
 * news_sumber to the clipboard, and the Facebook and Twitter buttons send a share Intent to that
 * app or fall back to a browser view.
 */
package com.bridara.sigmon2021.ui.news

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.activity.enableEdgeToEdge

import com.bumptech.glide.Glide
import com.bridara.sigmon2021.R
import com.bridara.sigmon2021.databinding.ActivityNewsDetailBinding
import com.bridara.sigmon2021.models.News
import com.bridara.sigmon2021.util.showCustomToast

import unnamed.setStatusBar
import unnamed.setUIPadding

class NewsDetailActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before any view is touched, so every listener below can use it.
     */
    private lateinit var bd: ActivityNewsDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        bd = ActivityNewsDetailBinding.inflate(layoutInflater)
        setContentView(bd.root)

        setStatusBar(this, window, R.color.white)
        setUIPadding(bd.root)

        // Null when the extra is missing; the views then keep their layout defaults, but the
        // buttons are still wired.
        val newsItem = intent.getParcelableExtra<News>("newsItem")

        if (newsItem != null) {
            bd.tvTitle.text = newsItem.news_judul // Set title
            bd.tvAuthor.text = newsItem.news_author // Set author
            bd.tvTime.text = newsItem.get_time

            bd.tvBody.text = newsItem.news_isi

            val baseUrl = System.getProperty("sigmon.api.url") ?: "https://api.service.example/"

            // Gabungkan baseUrl dan news_image
            val image = baseUrl.trimEnd('/') + "/" + "${newsItem.news_image.trimStart('/')}"

            // Memuat gambar menggunakan Glide
            Glide.with(this)
                .load(image)
                .placeholder(R.drawable.news_placeholder)
                .error(R.drawable.news_error)
                .into(bd.tvImage)


        }

        bd.backArrow.setOnClickListener {
            finish()
        }

        // With no newsItem, url is null and that null goes into the clip.
        bd.linkButton.setOnClickListener {
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val url = newsItem?.news_sumber
            Log.i("LOG_INFO::NewsDetailActivity", "URL: $url")
            clipboard.setPrimaryClip(ClipData.newPlainText("link", url))

            val toast = Toast(this)
            toast.showCustomToast("Link copied to clipboard", this, "success")
        }

        // Nothing happens when there is no article or its news_sumber is null.
        bd.facebookButton.setOnClickListener {
            if (newsItem != null) {
                val dynamicTitle = newsItem.news_judul
                val dynamicLink = newsItem.news_sumber

                if (dynamicLink != null) {
                    // Combine title and link
                    val postContent = "Check this out! From Sigmon: \"$dynamicTitle\" $dynamicLink"

                    // Create the share intent
                    val facebookIntent = Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"
                        putExtra(Intent.EXTRA_TEXT, postContent)
                        // Restricts the share to the Facebook app's package, so resolveActivity
                        // below returns null when that app is not installed.
                        setPackage("com.facebook.katana")
                    }

                    // Check if Facebook app is installed
                    if (facebookIntent.resolveActivity(packageManager) != null) {
                        startActivity(facebookIntent)
                    } else {
                        Log.i("LOG_INFO::NewsDetailActivity", "URL: $dynamicLink")
                        // The fallback opens the article's own source link in a viewer, not a
                        // Facebook share page.
                        val fallbackIntent = Intent(Intent.ACTION_VIEW, Uri.parse(dynamicLink))
                        startActivity(fallbackIntent)
                    }
                }
            }
        }

        bd.twitterButton.setOnClickListener {
            if (newsItem != null) {
                val dynamicLink = newsItem.news_sumber

                if (dynamicLink != null) {
                    // Create the share intent for Twitter
                    val twitterIntent = Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"
                        putExtra(Intent.EXTRA_TEXT, "Check this out! From Sigmon $dynamicLink")
                        setPackage("com.twitter.android")
                    }

                    // Check if Twitter app is installed
                    if (twitterIntent.resolveActivity(packageManager) != null) {
                        startActivity(twitterIntent)
                    } else {
                        // Fallback to Twitter web URL
                        val tweetUrl =
                            "https://twitter.com/intent/tweet?text=${Uri.encode("Check this out! From Sigmon")}&url=${
                                Uri.encode(dynamicLink)
                            }"
                        // The web fallback passes the text and link as query parameters, each run
                        // through Uri.encode so spaces or '&' in them cannot break the query
                        // string.
                        Log.i("LOG_INFO::NewsDetailActivity", "URL: $tweetUrl")
                        val fallbackIntent = Intent(Intent.ACTION_VIEW, Uri.parse(tweetUrl))
                        startActivity(fallbackIntent)
                    }
                }
            }
        }
    }
}
