// Stand-in for the Google Places SDK (com.google.android.libraries.places:places; the version
// Maven Central serves no longer has Autocomplete, Place.getName/getLatLng or Field.NAME/LAT_LNG,
// and its search needs Google's servers): Places.initialize/isInitialized, the members
// NetworkMapsActivity calls.
package com.google.android.libraries.places.api

import android.content.Context

object Places {
    private var apiKey: String? = null

    @JvmStatic
    fun initialize(context: Context, apiKey: String) {
        // The context is unused here; the SDK initializes Places for that application context.
        this.apiKey = apiKey
    }

    @JvmStatic
    fun isInitialized(): Boolean = apiKey != null
}
