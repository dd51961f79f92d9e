/*
 * Shows one news item as a video page. It reads a News parcel from the launching intent under the
 * key "newsItem", fills the title, author and time views, and plays the YouTube video whose ID is
 * pulled from its news_sumber field. The player is set up by hand with on-screen controls and a
 * fullscreen button. A fullscreen listener swaps the player for a separate container and sets
 * isFullscreen, which the back callback reads to choose between leaving fullscreen and closing the
 * screen. Buttons copy or share the news_isi link, through the Facebook or Twitter app when one
 * can take it and through a view intent otherwise.
 */
package com.bridara.sigmon2021.ui.news

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import com.bridara.sigmon2021.R
import com.bridara.sigmon2021.databinding.ActivityNewsVideoDetailBinding
import com.bridara.sigmon2021.models.News
import com.bridara.sigmon2021.util.showCustomToast
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import unnamed.setUIPadding

class NewsVideoDetailActivity : AppCompatActivity() {

    private val TAG = "NewsVideoDetail"

    private lateinit var bd : ActivityNewsVideoDetailBinding

    /**
     * Captured in onReady so the back callback can leave fullscreen through the player.
     */
    private lateinit var youTubePlayer: YouTubePlayer

    /**
     * Written only by the fullscreen listener and read by the back callback.
     */
    private var isFullscreen = false

    private var newsItem: News? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        bd = ActivityNewsVideoDetailBinding.inflate(layoutInflater)
        setContentView(bd.root)

        bd.root.setUIPadding()

        // The share buttons and onReady read the item later from this field, not from the intent.
        newsItem = intent.getParcelableExtra("newsItem")

        Log.d(TAG, "newsItem: $newsItem")

        // YouTube player setup
        val youTubePlayerView : YouTubePlayerView = findViewById(R.id.youtube_player_view)
        val fullscreenViewContainer : FrameLayout = findViewById(R.id.fullscreenContainer)

        val iFramePlayerOptions = IFramePlayerOptions.Builder()
            .controls(1) // Tampilkan kontrol
            .fullscreen(1) // Aktifkan tombol fullscreen
            .build()

        // Off so that initialize below can be called by hand with the custom iFramePlayerOptions.
        youTubePlayerView.enableAutomaticInitialization = false
        youTubePlayerView.addFullscreenListener(object : FullscreenListener {
            override fun onEnterFullscreen(fullscreenView: View, exitFullscreen: () -> Unit) {
                Log.d(TAG, "Masuk ke fullscreen")
                isFullscreen = true

                // Sembunyikan header dan youTubePlayerView
                bd.header.visibility = View.GONE
                youTubePlayerView.visibility = View.GONE

                // Tampilkan container fullscreen dan tambahkan fullscreenView
                fullscreenViewContainer.visibility = View.VISIBLE
                // The library hands over the player's fullscreen view, which stays in this
                // container until exit.
                fullscreenViewContainer.addView(fullscreenView)
            }

            override fun onExitFullscreen() {
                Log.d(TAG, "Keluar dari fullscreen")
                isFullscreen = false

                // Tampilkan kembali header dan youTubePlayerView
                bd.header.visibility = View.VISIBLE
                youTubePlayerView.visibility = View.VISIBLE

                // Sembunyikan container fullscreen dan bersihkan konten
                fullscreenViewContainer.visibility = View.GONE
                // Clearing the container lets the next onEnterFullscreen add the view again, since
                // a view cannot be added while it still has a parent.
                fullscreenViewContainer.removeAllViews()
            }
        })

        youTubePlayerView.initialize(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                Log.d(TAG, "YouTube Player is ready")
                this@NewsVideoDetailActivity.youTubePlayer = youTubePlayer
                // Ambil URL video dari intent
                val videoId = newsItem?.news_sumber ?: ""
                Log.d(TAG, "URL sumber video: $videoId")

                val extractedVideoId = getYouTubeVideoId(videoId)
                Log.d(TAG, "Extracted videoId: $extractedVideoId")

                if (extractedVideoId != null) {
                    // Starts playback at 0 seconds.
                    youTubePlayer.loadVideo(extractedVideoId, 0f)
                    Log.d(TAG, "Memutar video dengan ID: $extractedVideoId")
                } else {
                    Log.e(TAG, "Video ID tidak valid atau tidak ditemukan")
                }
            }
        }, iFramePlayerOptions)

        // Lets the player view receive this activity's lifecycle events.
        lifecycle.addObserver(youTubePlayerView)
        updateUI(newsItem!!)
        setOnClickListener()
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    private fun getYouTubeVideoId(url: String): String? {
        Log.d(TAG, "getYouTubeVideoId() input: $url")
        val regex = "(?:v=|youtu\\.be/)([a-zA-Z0-9_-]{11})".toRegex()
        val matchResult = regex.find(url)
        val videoId = matchResult?.groups?.get(1)?.value
        Log.d(TAG, "Hasil regex ID: $videoId")
        return videoId
    }

    private fun setOnClickListener() {
        bd.backArrow.setOnClickListener { finish() }

        bd.linkButton.setOnClickListener {
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val link = newsItem?.news_isi

            Log.i("LOG_INFO::NewsDetailActivity", "URL: $link")

            clipboard.setPrimaryClip(ClipData.newPlainText("link", link))

            showCustomToast(Toast(this), "Link copied to clipboard", this, "success")
        }

        bd.facebookButton.setOnClickListener {
            // With no link the button does nothing.
            val source = newsItem?.news_isi ?: return@setOnClickListener
            val textToShare = "Check this out! From Sigmon: \"${newsItem?.news_judul}\" $source"

            val facebookIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, textToShare)
                // setPackage limits the share to the Facebook app. resolveActivity returns null
                // when no activity there accepts it, which sends control to the fallback.
                setPackage("com.facebook.katana")
            }

            if (facebookIntent.resolveActivity(packageManager) != null) {
                startActivity(facebookIntent)
            } else {
                Log.i("LOG_INFO::NewsDetailActivity", "URL: $source")

                // Fallback opens the news_isi link itself, without the title text.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(source)))
            }
        }

        bd.twitterButton.setOnClickListener {
            val textToShare = "Check this out! From Sigmon: \"${newsItem?.news_judul}\""
            // With no link the button does nothing, even though the title text is built first.
            val source = newsItem?.news_isi ?: return@setOnClickListener

            val twitterIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, "$textToShare $source")
                setPackage("com.twitter.android")
            }

            if (twitterIntent.resolveActivity(packageManager) != null) {
                startActivity(twitterIntent)
            } else {
                // Web fallback: text and link are percent-encoded so spaces, quotes and '&' in
                // them cannot break the query. For example, a title A B becomes
                // text=Check%20this%20out!%20From%20Sigmon%3A%20%22A%20B%22.
                val twitterUrl = "https://twitter.com/intent/tweet?text=${Uri.encode(textToShare)}&url=${Uri.encode(source)}"

                Log.i("LOG_INFO::NewsDetailActivity", "URL: $twitterUrl")

                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(twitterUrl)))
            }
        }
    }

    /**
     * Copies title, author and time into the views once, from onCreate.
     */
    private fun updateUI(newsItem: News) {
        bd.tvVideoTitle.text = newsItem.news_judul
        bd.tvAuthor.text = newsItem.news_author
        bd.tvTime.text = newsItem.get_time
    }

    /**
     * Registered with the back dispatcher in onCreate. While fullscreen, back toggles the player out of fullscreen instead of closing the screen. The
     * toggle relies on youTubePlayer, which is set only in onReady, so a back press before that
     * would touch an uninitialized lateinit.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        // Because the callback is created enabled, it receives every back press, so the
        // non-fullscreen branch must call finish itself.
        override fun handleOnBackPressed() {
            if (isFullscreen) {
                Log.d(TAG, "Keluar dari fullscreen")
                youTubePlayer.toggleFullscreen() // Atasi keluar dari fullscreen
            } else {
                Log.d(TAG, "Back ditekan, keluar dari activity")
                finish() // Tutup NewsVideoDetailActivity
            }
        }
    }

}
