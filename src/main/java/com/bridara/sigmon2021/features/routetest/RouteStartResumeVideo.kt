/*
 * Starts playback on an ExoPlayer and logs it, only when it is not already playing.
 */
package com.bridara.sigmon2021.features.routetest

import android.util.Log
import androidx.media3.exoplayer.ExoPlayer

fun resumeVideo(exoPlayer: ExoPlayer) {
    if (!exoPlayer.isPlaying) {
        exoPlayer.play()
        Log.i("LOG_INFO::VideoTest", "Video resumed.")
    }
}
