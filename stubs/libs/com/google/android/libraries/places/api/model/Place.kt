// Stand-in for the Google Places SDK's Place (see api/Places.kt): a place's id, name and position.
package com.google.android.libraries.places.api.model

import com.google.android.gms.maps.model.LatLng

class Place(val id: String?, val name: String?, val latLng: LatLng?) {
    enum class Field { ID, NAME, LAT_LNG }
}
