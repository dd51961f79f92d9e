// Stand-in for android-youtube-player "core" (com.pierfrancescosoffritti.androidyoutubeplayer): the
// player's constants that the app's listeners receive. The served library plays YouTube in a web
// view, which needs YouTube and a browser engine; see views/YouTubePlayerView.kt.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player

object PlayerConstants {
    enum class PlayerState { UNKNOWN, UNSTARTED, ENDED, PLAYING, PAUSED, BUFFERING, VIDEO_CUED }

    enum class PlaybackQuality { UNKNOWN, SMALL, MEDIUM, LARGE, HD720, HD1080, HIGH_RES, DEFAULT }

    /**
     * The library's PlayerError also has values for bad request parameters, HTML5 player failures
     * and videos that may not be embedded.
     */
    enum class PlayerError { UNKNOWN, VIDEO_NOT_FOUND }
}
