// Stand-in for android-youtube-player "core": loads (plays) the video when the screen is in front,
// else only cues it.
@file:JvmName("YouTubePlayerUtils")
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils

import androidx.lifecycle.Lifecycle
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

fun YouTubePlayer.loadOrCueVideo(lifecycle: Lifecycle, videoId: String, startSeconds: Float) {
    if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) loadVideo(videoId, startSeconds)
    else cueVideo(videoId, startSeconds)
}
