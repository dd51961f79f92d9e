/*
 * RecyclerView adapter that shows one row per SignalStrength in the given list, with a provider
 * logo and four status icons for 2G, 3G, 4G and 5G. onCreateViewHolder inflates the row binding,
 * and onBindViewHolder takes the item at the bound position and passes it to the holder's bind.
 * bind sets the logo first, then tints each generation's icon by its quality text. The adapter
 * never changes the list, so getItemCount is simply its size.
 */
package com.bridara.sigmon2021.features.networkmaps

import android.graphics.PorterDuff
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bridara.sigmon2021.R
import com.bridara.sigmon2021.databinding.SignalCoverageItemsBinding
import com.bridara.sigmon2021.models.SignalStrength

class SignalStrengthAdapter(private val signalStrengthList: List<SignalStrength>) :
    RecyclerView.Adapter<SignalStrengthAdapter.SignalStrengthViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SignalStrengthViewHolder {
        // Passing parent with attachToParent false gives the row the parent's layout params while
        // leaving RecyclerView to add the view itself.
        val binding = SignalCoverageItemsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SignalStrengthViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SignalStrengthViewHolder, position: Int) {
        // RecyclerView only asks for positions below getItemCount, so indexing the list directly
        // stays in range.
        val signalStrength = signalStrengthList[position]
        Log.d("SignalStrengthAdapter", "Binding data at position: $position, Provider: ${signalStrength.provider}")
        holder.bind(signalStrength)
    }

    override fun getItemCount(): Int {
        Log.d("SignalStrengthAdapter", "Item count: ${signalStrengthList.size}")
        return signalStrengthList.size
    }

    inner class SignalStrengthViewHolder(private val binding: SignalCoverageItemsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(nearbySignal: SignalStrength) {
            // Set provider image based on the provider
            val providerImageResId = getProviderImageResId(nearbySignal.provider)
            Log.d("SignalStrengthAdapter", "Setting provider image for: ${nearbySignal.provider}")
            binding.providerImage.setImageResource(providerImageResId)

            // Set signal status
            setSignalStatus(nearbySignal)
        }

        private fun getProviderImageResId(provider: String): Int {
            Log.d("SignalStrengthAdapter", "Getting provider image resource for provider: $provider")
            // Lowercasing makes the match case-insensitive, so "Telkomsel" and "TELKOMSEL" both
            // give opr_tsel. Any other spelling, such as "Smartfren" without the hyphen, falls
            // through to the placeholder.
            return when (provider.lowercase()) {
                "telkomsel" -> R.drawable.opr_tsel
                "xl" -> R.drawable.opr_xl
                "indosat" -> R.drawable.opr_indosat
                "smart-fren" -> R.drawable.opr_smartfren
                "3" -> R.drawable.opr_3
                else -> R.drawable.bg_placeholder // Placeholder image for an unknown provider
            }
        }

        private fun setSignalStatus(nearbySignal: SignalStrength) {
            Log.d("SignalStrengthAdapter", "Setting signal status for provider: ${nearbySignal.provider}")
            // Set status for 2G
            if (nearbySignal.`2g` == null) {
                setStatusImageColor(binding.twoGStatus, null)
            } else {
                nearbySignal.`2g`?.let {
                    Log.d("SignalStrengthAdapter", "2G quality: ${it.quality}")
                    setStatusImageColor(binding.twoGStatus, it.quality)
                }
            }

            // Set status for 3G
            if (nearbySignal.`3g` == null) {
                setStatusImageColor(binding.threeGStatus, null)
            } else {
                nearbySignal.`3g`?.let {
                    Log.d("SignalStrengthAdapter", "3G quality: ${it.quality}")
                    setStatusImageColor(binding.threeGStatus, it.quality)
                }
            }

            // Set status for 4G
            if (nearbySignal.`4g` == null) {
                setStatusImageColor(binding.fourGStatus, null)
            } else {
                nearbySignal.`4g`?.let {
                    Log.d("SignalStrengthAdapter", "4G quality: ${it.quality}")
                    setStatusImageColor(binding.fourGStatus, it.quality)
                }
            }

            // Set status for 5G
            if (nearbySignal.`5g` == null) {
                setStatusImageColor(binding.fiveGStatus, null)
            } else {
                nearbySignal.`5g`?.let {
                    Log.d("SignalStrengthAdapter", "5G quality: ${it.quality}")
                    setStatusImageColor(binding.fiveGStatus, it.quality)
                }
            }
        }

        private fun setStatusImageColor(imageView: ImageView, quality: String?) {
            // Matching is exact and case-sensitive, so "baik" in lower case or "Baik " with a
            // trailing space also ends in red.
            val color = when (quality) {
                "Baik Sekali" -> R.color.colorAccent
                "Baik" -> R.color.colorGreen
                "Kurang" -> R.color.colorOrange
                "Belum Tersedia" -> R.color.colorGray
                else -> R.color.colorRed // Color for null, empty or unknown quality
            }
            Log.d("SignalStrengthAdapter", "Setting color for signal quality: $quality")
            // Tint the status icon with the chosen color
            imageView.setColorFilter(ContextCompat.getColor(binding.root.context, color), PorterDuff.Mode.SRC_IN)
        }
    }
}
