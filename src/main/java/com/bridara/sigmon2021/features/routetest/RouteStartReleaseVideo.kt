/*
 * Releases an ExoPlayer's resources; the player must not be used after this call.
 */
package com.bridara.sigmon2021.features.routetest

import androidx.media3.exoplayer.ExoPlayer

fun releaseVideo(exoPlayer: ExoPlayer) {
    exoPlayer.release()
}
