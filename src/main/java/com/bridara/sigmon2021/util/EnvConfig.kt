package com.bridara.sigmon2021.util

/**
 * The values are compile-time constants. BASE_URL keeps its trailing slash, which Retrofit
 * requires for a base URL.
 */
object EnvConfig {
    // App info
    const val BASE_URL = "https://api.example/"

    /**
     * URL to the app's Google Play Store page
     */
    const val APP_PLAYSTORE_URL = "https://play.google.com/store/apps/details?id=com.bridara.sigmon2021"
}
