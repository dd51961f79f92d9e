package com.bridara.sigmon2021.util

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.bridara.sigmon2021.R
import com.bridara.sigmon2021.databinding.CustomToastLayoutBinding
import unnamed.dpToPx

/**
 * Shows a custom toast notification with the given message and type.
 *
 * @param message The message to be displayed in the toast.
 * @param activity The activity context in which the toast will be displayed.
 * @param type The type of the toast (e.g., success, danger).
 * @param size The size of the toast (e.g., normal, large size depends on message length).
 */
fun Toast.showCustomToast(message: String, activity: Activity, type: String = "success", size: String = "normal") {
    val binding = CustomToastLayoutBinding.inflate(activity.layoutInflater)
    binding.toastText.text = message

    // Lets the user dismiss the toast before LENGTH_LONG runs out.
    binding.closeButton.setOnClickListener {
        cancel()
    }

    var size = size
    // Overrides the size argument. For example, a 40-character message, or any message containing
    // "point", gets the 50dp height.
    if (message.length >= 37 || message.contains("point")) {
        size = "large"
    }

    // Any other size value leaves the layout's own height unchanged.
    if (size == "normal") {
        binding.buttonCardParent.layoutParams = binding.buttonCardParent.layoutParams.apply {
            height = dpToPx(35, activity)
        }
    } else if (size == "large") {
        binding.buttonCardParent.layoutParams = binding.buttonCardParent.layoutParams.apply {
            height = dpToPx(50, activity)
        }
    }

    // An unknown type falls back to the accent background with the red close icon.
    when (type) {
        "success" -> {
            binding.buttonClickParent.setBackgroundColor(
                activity.getColor(R.color.colorGreen))
            binding.closeButton.setBackgroundResource(R.drawable.ic_close_green)
        }

        "danger" -> {
            binding.buttonClickParent.setBackgroundColor(
                activity.getColor(R.color.colorRed))
            binding.closeButton.setBackgroundResource(R.drawable.ic_close_red)
        }

        else -> {
            binding.buttonClickParent.setBackgroundColor(
                activity.getColor(R.color.colorAccent))

            binding.closeButton.setBackgroundResource(R.drawable.ic_close_red)
        }
    }

    // Custom-view toast anchored to the top, offset 40 pixels down, shown for LENGTH_LONG.
    this.apply {
        setGravity(Gravity.TOP, 0, 40)
        duration = Toast.LENGTH_LONG
        view = binding.root
        show()
    }
}

/**
 * Inflates into the activity's toast_container and always uses green colours. No length-based
 * resizing is done here.
 */
fun Toast.showSuccessToast(message: String, activity: Activity) {
    val layout: View = activity.layoutInflater.inflate(
        R.layout.custom_toast_layout,
        activity.findViewById(R.id.toast_container)
    )

    val buttonClickParent: RelativeLayout = layout.findViewById(R.id.button_click_parent)
    buttonClickParent.setBackgroundColor(activity.resources.getColor(R.color.colorGreen))

    val closeButton: ImageView = layout.findViewById(R.id.close_button)
    closeButton.setBackgroundResource(R.drawable.close_green)

    val toastCaption: TextView = layout.findViewById(R.id.toast_text)
    toastCaption.text = message

    this.apply {
        setGravity(Gravity.TOP, 0, 40)
        duration = Toast.LENGTH_LONG
        view = layout
        show()
    }

}

/** The same toast, called with the toast as argument. */
fun showCustomToast(toast: Toast, message: String, activity: Activity, type: String = "success") =
    toast.showCustomToast(message, activity, type)
