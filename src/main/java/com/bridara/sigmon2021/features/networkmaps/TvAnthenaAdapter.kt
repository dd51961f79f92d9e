/*
 * Shows one row per NearbyTvAnthena with the organizer name and a reverse-geocoded address, and
 * opens NetworkCompassActivity for that antenna when the compass area is tapped. The list is fixed
 * when the adapter is constructed, so new data needs a new adapter. Each bind runs a fresh
 * Geocoder lookup for the row's coordinates.
 */
package com.bridara.sigmon2021.features.networkmaps

import android.content.Intent
import android.location.Geocoder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.bridara.sigmon2021.databinding.TvAnthenaDirectionItemsBinding
import com.bridara.sigmon2021.models.NearbyTvAnthena
import java.io.IOException
import java.util.Locale

class TvAnthenaAdapter(private val nearbyList: List<NearbyTvAnthena>) :
    RecyclerView.Adapter<TvAnthenaAdapter.TvAnthenaViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TvAnthenaViewHolder {
        val binding = TvAnthenaDirectionItemsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TvAnthenaViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TvAnthenaViewHolder, position: Int) {
        val nearbyItem = nearbyList[position]
        holder.bind(nearbyItem)
    }

    override fun getItemCount(): Int {
        return nearbyList.size
    }

    inner class TvAnthenaViewHolder(private val binding: TvAnthenaDirectionItemsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(tvAnthena: NearbyTvAnthena) {
            val nearbyLatLng = LatLng(tvAnthena.latitude, tvAnthena.longitude)
            // getFromLocation is a blocking call made on the thread that binds the row, and it
            // asks for at most one result. An IOException, such as one from a missing network,
            // becomes null and takes the no-address branch.
            val geocoder = Geocoder(itemView.context, Locale.getDefault())
            val addresses = try {
                geocoder.getFromLocation(nearbyLatLng.latitude, nearbyLatLng.longitude, 1)
            } catch (e: IOException) {
                null
            }

            // With no address found, the address text is cleared and the click listener removed,
            // so a recycled row does not keep the values from its previous item.
            if (addresses != null && addresses.isNotEmpty()) {
                val address = addresses[0]
                binding.organizer.text = tvAnthena.organizer
                binding.address.text = address.getAddressLine(0)

                // Set click listener for the layCompass
                binding.layCompass.setOnClickListener {
                    val intent = Intent(itemView.context, NetworkCompassActivity::class.java)
                    // The compass screen receives the organizer and address line as a two-element
                    // array, the coordinates as doubles, and "TV" as fromMenu.
                    intent.putExtra("DATA", arrayOf(tvAnthena.organizer,address.getAddressLine(0)))
                    intent.putExtra("LATITUDE",nearbyLatLng.latitude)
                    intent.putExtra("LONGITUDE",nearbyLatLng.longitude)
                    intent.putExtra("fromMenu", "TV")
                    itemView.context.startActivity(intent)
                }
            } else {
                binding.organizer.text = tvAnthena.organizer
                binding.address.text = ""
                // A row without an address cannot be tapped.
                binding.layCompass.setOnClickListener(null)
            }
        }
    }
}
