// Stand-in for android-youtube-player "core": told when the player view enters or leaves
// fullscreen (see views/YouTubePlayerView.kt).
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners

import android.view.View

interface FullscreenListener {
    /** fullscreenView is the player's picture, for the app to show full screen; exitFullscreen leaves it. */
    fun onEnterFullscreen(fullscreenView: View, exitFullscreen: () -> Unit)
    fun onExitFullscreen()
}
