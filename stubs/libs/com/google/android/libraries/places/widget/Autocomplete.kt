// Stand-in for the Google Places SDK's Autocomplete widget (see api/Places.kt): the intent for the
// search screen (AutocompleteActivity) and the place it hands back.
package com.google.android.libraries.places.widget

import android.content.Context
import android.content.Intent
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode

object Autocomplete {
    class IntentBuilder(private val mode: AutocompleteActivityMode, private val fields: List<Place.Field>) {
        fun build(context: Context): Intent = Intent(context, AutocompleteActivity::class.java)
            .putExtra("mode", mode.name)
            .putExtra("fields", fields.map { it.name }.toTypedArray())
    }

    /** The place chosen on the search screen, with the fields that were asked for. */
    @JvmStatic
    fun getPlaceFromIntent(intent: Intent): Place {
        val fields = intent.getStringArrayExtra("fields").orEmpty()
        return Place(
            intent.getStringExtra("id").takeIf { Place.Field.ID.name in fields },
            intent.getStringExtra("name").takeIf { Place.Field.NAME.name in fields },
            LatLng(intent.getDoubleExtra("latitude", 0.0), intent.getDoubleExtra("longitude", 0.0)).takeIf { Place.Field.LAT_LNG.name in fields }
        )
    }
}
