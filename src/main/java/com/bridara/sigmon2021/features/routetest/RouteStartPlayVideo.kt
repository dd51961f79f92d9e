/*
 * Replaces the ExoPlayer's current item with the given one, prepares it and starts playback.
 */
package com.bridara.sigmon2021.features.routetest

import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer

fun playVideo(exoPlayer: ExoPlayer, mediaItem: MediaItem) {
    exoPlayer.setMediaItem(mediaItem)
    exoPlayer.prepare()
    exoPlayer.play()
}
