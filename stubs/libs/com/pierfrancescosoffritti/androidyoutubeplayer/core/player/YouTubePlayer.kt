// Stand-in for android-youtube-player "core": the player handle that onReady hands over (see
// views/YouTubePlayerView.kt for how the stand-in plays).
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player

interface YouTubePlayer {
    /** Loads the video and plays it from startSeconds. */
    fun loadVideo(videoId: String, startSeconds: Float)

    /** Prepares the video without playing it; play() starts it. */
    fun cueVideo(videoId: String, startSeconds: Float)

    fun play()

    fun pause()

    /** Enters fullscreen, or leaves it (as the view's fullscreen button does). */
    fun toggleFullscreen()
}
