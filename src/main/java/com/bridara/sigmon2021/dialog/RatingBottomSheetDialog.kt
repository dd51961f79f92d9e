package com.bridara.sigmon2021.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import com.bridara.sigmon2021.api.RetrofitClient
import com.bridara.sigmon2021.api.getISPDetail
import com.bridara.sigmon2021.databinding.BottomSheetRatingBinding
import com.bridara.sigmon2021.models.Rating
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch

/**
 * The sheet that asks the user to rate the operator after a test. A rating is posted with the user
 * id (0 for a guest) and the ISP of the connection, then onRated runs; closing the sheet without a
 * rating runs onDismiss. onShown runs when the sheet appears.
 */
class RatingBottomSheetDialog(
    userId: Int = 0,
    private val onShown: () -> Unit = {},
    private val onRated: () -> Unit = {},
    private val onDismiss: () -> Unit = {},
) : BottomSheetDialogFragment() {

    init {
        // The defaults give the system the empty constructor it re-creates the sheet with; the
        // user id rides in the arguments, which it restores, while the callbacks are gone then.
        arguments = bundleOf("userId" to userId)
    }

    private var rated = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BottomSheetRatingBinding.inflate(inflater, container, false)
        binding.btnClose.setOnClickListener { dismiss() }
        binding.root.children.filterIsInstance<RatingBar>().first().setOnRatingBarChangeListener { _, value, fromUser ->
            if (fromUser && !rated && value >= 1) postRating(value.toInt())
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        onShown()
    }

    private fun postRating(value: Int) {
        rated = true
        lifecycleScope.launch {
            try {
                val isp = getISPDetail()
                val response = RetrofitClient.getInstance()
                    .postRating(Rating(requireArguments().getInt("userId"), isp?.isp ?: "", isp?.org ?: "", value))
                Log.i("LOG_INFO::Rating", "Rating sent: ${response.code()} ${response.body()}")
            } catch (e: Exception) {
                Log.e("LOG_INFO::Rating", "Rating not sent: ${e.message}")
            }
            dismiss()
            onRated()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!rated) onDismiss()
    }
}
