// Stand-in for android-youtube-player "core": what the player reports (see
// views/YouTubePlayerView.kt). Calls come on the main thread.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

interface YouTubePlayerListener {
    fun onReady(youTubePlayer: YouTubePlayer)
    fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState)
    fun onPlaybackQualityChange(youTubePlayer: YouTubePlayer, playbackQuality: PlayerConstants.PlaybackQuality)
    fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float)
    fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError)
}
