// Stand-in for the Google Places SDK's autocomplete screen (see api/Places.kt): a search field whose
// text the platform Geocoder looks up by name; tapping a result hands the place back (RESULT_OK),
// back cancels.
package com.google.android.libraries.places.widget

import android.app.Activity
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import java.io.IOException

class AutocompleteActivity : Activity() {
    private var found: List<Address> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val query = EditText(this).apply { hint = "Search"; id = android.R.id.edit }
        val results = ListView(this).apply { id = android.R.id.list }
        val adapter = ArrayAdapter<String>(this, android.R.layout.simple_list_item_1)
        results.adapter = adapter
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(query)
            addView(results)
        })
        query.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                found = try {
                    if (s.isBlank()) emptyList() else Geocoder(this@AutocompleteActivity).getFromLocationName(s.toString(), 5).orEmpty()
                } catch (e: IOException) {
                    emptyList()
                }
                adapter.clear()
                adapter.addAll(found.map { it.featureName ?: it.getAddressLine(0) })
            }
        })
        results.setOnItemClickListener { _, _, position, _ ->
            val a = found[position]
            // The id is the coordinates as "lat,lng", not a Places SDK place ID; the copied
            // launching intent keeps its fields extra.
            setResult(RESULT_OK, Intent(intent).putExtra("id", "${a.latitude},${a.longitude}")
                .putExtra("name", a.featureName ?: a.getAddressLine(0))
                .putExtra("latitude", a.latitude).putExtra("longitude", a.longitude))
            finish()
        }
    }
}
