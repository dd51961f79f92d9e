// Stand-in for android-youtube-player "core" (com.pierfrancescosoffritti.androidyoutubeplayer:core).
// The served player is YouTube's web player in a WebView, which needs YouTube and a browser engine;
// neither exists here. This view "plays" the video that the app's API server (the system property
// sigmon.api.url: the stub server) serves for the video id at video/<id>?start=<seconds>: a real
// transfer whose Content-Type names the video's length (duration=<seconds>), so that the bytes
// sent for the part from start to the end make the video's seconds. The position advances with the
// clock while it plays; like a streaming player it fetches at most ten seconds ahead of the position.
// What it reports comes from that transfer: ready once initialized, BUFFERING
// while the next second has not arrived, PLAYING while it has (after a buffer of one second or the
// whole rest), the current second, ENDED at the end, onError when the transfer fails. The view
// shows the state as text; with the fullscreen option a tap on it enters or leaves fullscreen.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.atomic.AtomicLong

class YouTubePlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), LifecycleEventObserver {

    /** Whether the view may initialize itself; the stand-in has nothing to load before initialize(). */
    var enableAutomaticInitialization = true

    private val screen = TextView(context)
    private val player = Player()
    private val fullscreenListeners = mutableListOf<FullscreenListener>()
    private var options = IFramePlayerOptions.Builder().build()
    private var initialized = false
    private var fullscreen = false

    init {
        setBackgroundColor(Color.BLACK)
        minimumHeight = (180 * resources.displayMetrics.density).toInt()
        screen.gravity = Gravity.CENTER
        screen.setTextColor(Color.WHITE)
        screen.setBackgroundColor(Color.BLACK)
        screen.setOnClickListener { if (fullscreen) exitFullscreen() else enterFullscreen() }
        addView(screen, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun initialize(youTubePlayerListener: YouTubePlayerListener, playerOptions: IFramePlayerOptions) {
        check(!initialized) { "This YouTubePlayerView has already been initialized." }
        initialized = true
        options = playerOptions
        player.listeners.add(youTubePlayerListener)
        player.show()
        player.main.post { player.listeners.toList().forEach { it.onReady(player) } }
    }

    /** With automatic initialization on, a listener added to a view nobody initialized starts the player. */
    fun addYouTubePlayerListener(youTubePlayerListener: YouTubePlayerListener): Boolean {
        // The library initializes an automatic view by itself when it is inflated; here that waits
        // for the first listener added, which then gets onReady.
        if (enableAutomaticInitialization && !initialized) {
            initialize(youTubePlayerListener, options)
            return true
        }
        return player.listeners.add(youTubePlayerListener)
    }

    fun addFullscreenListener(fullscreenListener: FullscreenListener) = fullscreenListeners.add(fullscreenListener)

    /**
     * Only stops the download and the clock, so a later play() can fetch again; the library's
     * release destroys its web view for good.
     */
    fun release() = player.stop()

    /** Follows the screen it is on: pauses when it stops, releases the player when it is destroyed. */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_STOP -> player.pause()
            Lifecycle.Event.ON_DESTROY -> release()
            else -> {}
        }
    }

    private fun enterFullscreen() {
        if (options.fullscreen != 1 || fullscreenListeners.isEmpty()) return
        fullscreen = true
        removeView(screen)
        fullscreenListeners.toList().forEach { it.onEnterFullscreen(screen) { exitFullscreen() } }
    }

    private fun exitFullscreen() {
        if (!fullscreen) return
        fullscreen = false
        fullscreenListeners.toList().forEach { it.onExitFullscreen() }
        (screen.parent as? ViewGroup)?.removeView(screen)
        addView(screen, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    private inner class Player : YouTubePlayer {
        val listeners = LinkedHashSet<YouTubePlayerListener>()
        val main = Handler(Looper.getMainLooper())
        private var state = PlayerState.UNSTARTED
        private var videoId: String? = null
        private var startSeconds = 0f
        private var position = 0f
        private var lastTick = 0L
        private var wantPlay = false
        private var transfer: Transfer? = null
        private val tick = object : Runnable {
            override fun run() {
                advance()
                if (transfer != null) main.postDelayed(this, TICK_MS)
            }
        }

        override fun loadVideo(videoId: String, startSeconds: Float) {
            cue(videoId, startSeconds)
            play()
        }

        override fun cueVideo(videoId: String, startSeconds: Float) {
            cue(videoId, startSeconds)
            report(PlayerState.VIDEO_CUED)
        }

        override fun play() {
            val id = videoId ?: return
            wantPlay = true
            if (transfer == null) {
                transfer = Transfer(id, startSeconds).also { it.start() }
                lastTick = SystemClock.uptimeMillis()
                report(PlayerState.BUFFERING)
                main.postDelayed(tick, TICK_MS)
            }
        }

        override fun pause() {
            wantPlay = false
            if (state == PlayerState.PLAYING || state == PlayerState.BUFFERING) report(PlayerState.PAUSED)
        }

        override fun toggleFullscreen() = if (fullscreen) exitFullscreen() else enterFullscreen()

        fun stop() {
            transfer?.cancelled = true
            transfer = null
            main.removeCallbacks(tick)
        }

        private fun cue(id: String, start: Float) {
            stop()
            videoId = id
            startSeconds = start
            position = start
        }

        /** One step of the clock: the position moves while playing, the state follows what has arrived. */
        private fun advance() {
            val t = transfer ?: return
            val now = SystemClock.uptimeMillis()
            if (state == PlayerState.PLAYING) position = minOf(position + (now - lastTick) / 1000f, t.bufferedTo())
            lastTick = now
            t.position = position
            val error = t.error
            when {
                error != null -> {
                    stop()
                    listeners.toList().forEach { it.onError(this, error) }
                }
                t.complete && position >= t.duration -> {
                    stop()
                    report(PlayerState.ENDED)
                }
                state == PlayerState.PLAYING && position >= t.bufferedTo() -> report(PlayerState.BUFFERING)
                state != PlayerState.PLAYING && wantPlay && (t.complete || t.bufferedTo() >= position + 1f) -> report(PlayerState.PLAYING)
            }
            if (state == PlayerState.PLAYING) listeners.toList().forEach { it.onCurrentSecond(this, position) }
            show()
        }

        private fun report(newState: PlayerState) {
            state = newState
            show()
            listeners.toList().forEach { it.onStateChange(this, newState) }
        }

        fun show() {
            val length = transfer?.duration?.takeIf { it > 0 }?.let { " / %.0f s".format(it) } ?: ""
            screen.text = if (videoId == null) "Video player" else "Video $videoId\n$state  %.1f s$length".format(position)
        }
    }

    /** The download of the video from startSeconds to its end, counted as it arrives. */
    private class Transfer(val videoId: String, val startSeconds: Float) : Thread("youtube-player-stand-in") {
        @Volatile var duration = 0f
        @Volatile var bytesPerSecond = 0.0
        @Volatile var complete = false
        @Volatile var error: PlayerError? = null
        @Volatile var cancelled = false
        @Volatile var position = startSeconds
        private val received = AtomicLong()

        init {
            isDaemon = true
        }

        /** The video second up to which the data has arrived. */
        fun bufferedTo(): Float = if (complete) duration
            else if (bytesPerSecond <= 0) startSeconds else (startSeconds + received.get() / bytesPerSecond).toFloat()

        override fun run() {
            try {
                val base = System.getProperty("sigmon.api.url") ?: throw IOException("sigmon.api.url is not set")
                val url = URL(base.trimEnd('/') + "/video/" + URLEncoder.encode(videoId, "UTF-8") + "?start=" + startSeconds)
                val c = url.openConnection() as HttpURLConnection
                try {
                    if (c.responseCode == HttpURLConnection.HTTP_NOT_FOUND) {
                        error = PlayerError.VIDEO_NOT_FOUND
                        return
                    }
                    if (c.responseCode != HttpURLConnection.HTTP_OK) throw IOException("HTTP ${c.responseCode}")
                    val length = c.contentLengthLong
                    val d = Regex("duration=([0-9.]+)").find(c.contentType.orEmpty())?.groupValues?.get(1)?.toFloat()
                        ?: throw IOException("The video's length is missing")
                    if (d > startSeconds) bytesPerSecond = length / (d - startSeconds).toDouble()
                    duration = d
                    c.inputStream.use { input ->
                        val buffer = ByteArray(64 * 1024)
                        while (!cancelled) {
                            if (bufferedTo() > position + AHEAD_SECONDS) {
                                sleep(20)
                                continue
                            }
                            val n = input.read(buffer)
                            if (n < 0) break
                            received.addAndGet(n.toLong())
                        }
                    }
                    complete = !cancelled
                } finally {
                    c.disconnect()
                }
            } catch (e: IOException) {
                if (!cancelled) error = PlayerError.UNKNOWN
            } catch (e: InterruptedException) {
                cancelled = true
            }
        }
    }

    private companion object {
        const val TICK_MS = 250L
        const val AHEAD_SECONDS = 10f
    }
}
