/*
 * Lists nearby base stations in a RecyclerView, each row showing an operator logo, a
 * reverse-geocoded address and a distance. onCreateViewHolder inflates a row binding, and
 * onBindViewHolder hands the item at that position to bind. bind sets every text view on each
 * call, so recycled rows keep no stale text. Tapping the compass area of a row with an address
 * opens NetworkCompassActivity for that station.
 */
package com.bridara.sigmon2021.features.networkmaps

import android.content.Intent
import android.location.Geocoder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.bridara.sigmon2021.R
import com.bridara.sigmon2021.databinding.BtsFinderItemsBinding
import com.bridara.sigmon2021.models.BTSFinder
import java.io.IOException
import java.util.Locale

class BtsFinderAdapter(private val nearbyList: List<BTSFinder>) : RecyclerView.Adapter<BtsFinderAdapter.BtsFinderViewHolder>() {
    inner class BtsFinderViewHolder(private val binding: BtsFinderItemsBinding)  : RecyclerView.ViewHolder(binding.root) {
        fun bind(btsFinder: BTSFinder) {
            // A null operator name shows as "Unknown", which also falls through to the placeholder
            // logo below.
            val operatorName = btsFinder.operatorName ?: "Unknown"

            // Only these three exact, case-sensitive names get a logo; any other value, such as
            // "Telkomsel " with a trailing space, shows the placeholder.
            when (operatorName) {
                "Telkomsel" -> binding.imgOprs.setImageResource(R.drawable.opr_tsel)
                "Indosat" -> binding.imgOprs.setImageResource(R.drawable.opr_indosat)
                "XL" -> binding.imgOprs.setImageResource(R.drawable.opr_xl)
                else -> {
                    binding.imgOprs.setImageResource(R.drawable.bg_placeholder)
                }
            }

            // Missing or non-numeric coordinates become 0.0, so such a station is geocoded and
            // passed to the compass at 0,0 instead of failing.
            val lat = btsFinder.latitude?.toDoubleOrNull() ?: 0.0
            val lon = btsFinder.longitude?.toDoubleOrNull() ?: 0.0

            val latlong = LatLng(lat, lon)

            // Each bind asks the Geocoder for at most one address, and an IOException is treated
            // the same as finding no address.
            val geocoder = Geocoder(itemView.context, Locale.getDefault())
            val addresses = try {
                geocoder.getFromLocation(latlong.latitude, latlong.longitude, 1)
            } catch (e: IOException) {
                null
            }

            // With no address, the operator name and "Address not found" are shown and the
            // compass listener is cleared, so a recycled view does not keep its last bound item's.
            if (!addresses.isNullOrEmpty()) {
                val address = addresses[0]

                binding.btsOperator.text = operatorName
                binding.btsAddress.text = address.getAddressLine(0)  ?: "Address not available"
                // The distance text is set whether or not an address was found.
                binding.btsDistance.text = "${btsFinder.distanceKm} Km"

                // The listener captures this bind's operator name, address line and coordinates,
                // so each row opens the compass for its own station.
                binding.layCompass.setOnClickListener {
                    val intent = Intent(itemView.context, NetworkCompassActivity::class.java)
                    val valueData = arrayOf(
                        operatorName,
                        address.getAddressLine(0) ?: "Address not available"
                    )
                    // DATA is a two-element String array holding the operator name and then the
                    // address line; fromMenu marks the launch as coming from the BTS list.
                    intent.putExtra("DATA", valueData)
                    intent.putExtra("LATITUDE", latlong.latitude)
                    intent.putExtra("LONGITUDE", latlong.longitude)
                    intent.putExtra("fromMenu", "BTS")
                    itemView.context.startActivity(intent)
                }

            } else {
                binding.btsOperator.text = operatorName
                binding.btsAddress.text = "Address not found"
                binding.btsDistance.text = "${btsFinder.distanceKm} Km"
                binding.layCompass.setOnClickListener(null)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BtsFinderViewHolder {
        val view = BtsFinderItemsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BtsFinderViewHolder(view)
    }

    override fun onBindViewHolder(holder: BtsFinderViewHolder, position: Int) {
        val btsFinder = nearbyList[position]
        holder.bind(btsFinder)
    }

    override fun getItemCount(): Int {
        return nearbyList.size
    }
}
