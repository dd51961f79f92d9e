/*
 * Shows a list of RFParameterItem rows in a RecyclerView, inflating one row binding per view
 * holder and copying six text fields from the item at each position. The whole list is replaced at
 * once through updateData.
 */
package com.bridara.sigmon2021.ui.explore.parameter.rfparam

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bridara.sigmon2021.databinding.ItemRfParameterTableBinding
import com.bridara.sigmon2021.models.RFParameterItem

class RFParameterAdapter(private var data: List<RFParameterItem>) : RecyclerView.Adapter<RFParameterAdapter.RFParameterViewHolder>() {

    class RFParameterViewHolder(val binding: ItemRfParameterTableBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RFParameterViewHolder {
        val binding = ItemRfParameterTableBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RFParameterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RFParameterViewHolder, position: Int) {
        val item = data[position]
        holder.binding.apply {
            time.text = item.time
            lacCid.text = item.lacCid
            rxl.text = item.rxl
            rxq.text = item.rxq
            tech.text = item.tech
            snr.text = item.snr
        }
    }

    override fun getItemCount() = data.size

    /**
     * Replaces the list reference and redraws every row, because no per-item difference is worked
     * out.
     */
    fun updateData(newData: List<RFParameterItem>) {
        data = newData
        notifyDataSetChanged()
    }

    /**
     * Returns the list last given to the constructor or to updateData.
     */
    fun getCurrentData(): List<RFParameterItem> = data
}
