/*
 * Pauses an ExoPlayer and logs it, only when it is currently playing; otherwise does nothing.
 */
package com.bridara.sigmon2021.features.routetest

import android.util.Log
import androidx.media3.exoplayer.ExoPlayer

fun pauseVideo(exoPlayer: ExoPlayer) {
    if (exoPlayer.isPlaying) {
        exoPlayer.pause()
        Log.i("LOG_INFO::VideoTest", "Video paused.")
    }
}
