/*
 * Shows a list of Wi-Fi connections in a RecyclerView, one row per WifiParam. A tap on a row
 * passes that item to the onItemClick callback. The adapter holds the caller's MutableList itself
 * rather than a copy, so updateData changes that same list in place before redrawing. That means
 * callers see the change too.
 */
package com.bridara.sigmon2021.ui.explore.parameter.wifi

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bridara.sigmon2021.databinding.ItemWifiConnectionBinding
import com.bridara.sigmon2021.models.WifiParam
import com.bridara.sigmon2021.util.convertTimestampToFormattedDate

class WifiParameterAdapter(
    private val data: MutableList<WifiParam>,
    private val onItemClick: (WifiParam) -> Unit
) : RecyclerView.Adapter<WifiParameterAdapter.WifiParameterViewHolder>() {

    class WifiParameterViewHolder(val binding: ItemWifiConnectionBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: WifiParam, onItemClick: (WifiParam) -> Unit) {
            binding.name.text = item.ssid
            binding.ip.text = item.ipAddress
            binding.mac.text = item.macAddress
            binding.frequency.text = item.freq
            binding.encryption.text = item.wifiEncript
            binding.channel.text = item.channel
            binding.signalStrength.text = item.signalStrength
            binding.speed.text = item.wifiSpeed
            binding.speedUnit.text = "Mbps"
            // The time field goes through convertTimestampToFormattedDate before display.
            binding.time.text = convertTimestampToFormattedDate(item.time)
            // Set on every bind, so a recycled row always shows the time layout.
            binding.layTime.visibility = View.VISIBLE

            // The listener is replaced on each bind, so a recycled row reports the item it
            // currently shows.
            binding.root.setOnClickListener {
                onItemClick(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WifiParameterViewHolder {
        return WifiParameterViewHolder(
            ItemWifiConnectionBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: WifiParameterViewHolder, position: Int) {
        holder.bind(data[position], onItemClick)
    }

    override fun getItemCount() = data.size

    /**
     * Clears and refills the backing list, then redraws every row, since no finer change
     * notification is sent.
     */
    fun updateData(newData: List<WifiParam>) {
        data.clear()
        data.addAll(newData)
        notifyDataSetChanged()
    }
}
