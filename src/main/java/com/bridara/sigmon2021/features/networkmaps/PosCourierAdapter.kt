/*
 * Binds a fixed list of nearby post offices and couriers to rows. Each bind reads the map view
 * model's current location once to work out the distance. It also sets click handlers that pass
 * the office's coordinates, phone number or web address to other apps through intents.
 */
package com.bridara.sigmon2021.features.networkmaps

import android.content.Intent
import android.location.Location
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.bridara.sigmon2021.databinding.PosCourierItemsBinding
import com.bridara.sigmon2021.models.NearbyPosCourier
import java.util.Locale

/**
 * One row per post office or courier: name, address, distance from the map's current location, and
 * the Maps, Call and Website actions.
 */
class PosCourierAdapter(private val list: List<NearbyPosCourier>, private val mapsViewModel: MapsViewModel) :
    RecyclerView.Adapter<PosCourierAdapter.PosCourierViewHolder>() {

    inner class PosCourierViewHolder(private val binding: PosCourierItemsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(pos: NearbyPosCourier) {
            val context = binding.root.context
            binding.officeName.text = pos.office
            binding.address.text = pos.alamat
            // The distance is computed only at bind time, so a later location change shows only
            // after the row is rebound; with no location yet, the text is empty. Example: 1234.5 m
            // shows as "1.23 Km".
            binding.distancePos.text = mapsViewModel.currentLocation.value?.let {
                val metres = FloatArray(1)
                Location.distanceBetween(it.latitude, it.longitude, pos.latitude, pos.longitude, metres)
                String.format(Locale.US, "%.2f Km", metres[0] / 1000)
            } ?: ""

            binding.posMaps.setOnClickListener {
                // The name is URI-encoded so that spaces or parentheses in it can't break the
                // label in the geo query.
                val uri = Uri.parse("geo:${pos.latitude},${pos.longitude}?q=${pos.latitude},${pos.longitude}(${Uri.encode(pos.office)})")
                context.startActivity(Intent(Intent.ACTION_VIEW, uri))
            }
            binding.posPhone.setOnClickListener {
                if (pos.nomor.isEmpty()) {
                    Toast.makeText(context, "Phone Number Unavailable", Toast.LENGTH_SHORT).show()
                } else {
                    // ACTION_DIAL only opens the dialer with the number filled in; no call is
                    // placed without the user.
                    context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${pos.nomor}")))
                }
            }
            binding.posWeb.setOnClickListener {
                if (pos.web.isEmpty()) {
                    Toast.makeText(context, "Web Unavailable", Toast.LENGTH_SHORT).show()
                } else {
                    // The web value is parsed exactly as stored, with no scheme added.
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(pos.web)))
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PosCourierViewHolder =
        PosCourierViewHolder(PosCourierItemsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: PosCourierViewHolder, position: Int) = holder.bind(list[position])

    override fun getItemCount(): Int = list.size
}
