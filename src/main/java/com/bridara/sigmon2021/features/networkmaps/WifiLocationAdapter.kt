/*
 * Binds a fixed list of NearbyWiFiLocation items to RecyclerView rows, one row per item in list
 * order. Each row's bind shows the jenis value as its name and uses that same value to choose an
 * icon and a web page for the row's button.
 */
package com.bridara.sigmon2021.features.networkmaps

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.bridara.sigmon2021.R
import com.bridara.sigmon2021.databinding.WifiLocationItemsBinding
import com.bridara.sigmon2021.models.NearbyWiFiLocation

class WifiLocationAdapter(private val nearbyList: List<NearbyWiFiLocation>) :
    RecyclerView.Adapter<WifiLocationAdapter.WifiLocationViewHolder>() {

    inner class WifiLocationViewHolder(private val binding: WifiLocationItemsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(wifiLocation: NearbyWiFiLocation) {
            binding.wifiName.text = wifiLocation.jenis

            // Only the two exact jenis strings below map to an address. Any other value, including
            // one that differs only in case, leaves url empty.
            val url = when(wifiLocation.jenis) {
                "WiFi.Id" -> "https://www.wifi.id/cari-lokasi-wifi"
                "Biznet Hotspot" -> "https://biznethotspot.com/id/location/"
                else -> ""
            }

            // Any other jenis value leaves the image view unchanged.
            when(wifiLocation.jenis) {
                "WiFi.Id" -> binding.wifiImage.setImageResource(R.drawable.ic_wifi_id)
                "Biznet Hotspot" -> binding.wifiImage.setImageResource(R.drawable.isp_biznet)
            }

            binding.buttonWeb.setOnClickListener {
                // For an unmatched jenis a click only shows the toast; for "WiFi.Id" it opens that
                // page in whatever app handles ACTION_VIEW.
                if(url.isEmpty()) {
                    Toast.makeText(itemView.context, "Web Unavailable", Toast.LENGTH_SHORT).show()
                } else {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(url)
                    itemView.context.startActivity(intent)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WifiLocationViewHolder {
        // attachToParent is false because the RecyclerView attaches the row itself.
        val binding = WifiLocationItemsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WifiLocationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: WifiLocationViewHolder, position: Int) {
        holder.bind(nearbyList[position])
    }

    override fun getItemCount(): Int = nearbyList.size


}
