/*
 * A dialog shows a title, a message and an optional date passed in through its arguments, and
 * stays open until its close button is pressed. newInstance packs the three strings into a Bundle,
 * and onCreateView reads them back into the layout's text views.
 */
package com.bridara.sigmon2021.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.bridara.sigmon2021.R

/** The information dialog of the network-map tabs: a title, what the data rests on and, when given, its date; closed with its close button. */
class NetworkMapsInformationsDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.last_update_information_dialog, container, false)
        val args = requireArguments()
        view.findViewById<TextView>(R.id.dialog_title).text = args.getString(TITLE)
        view.findViewById<TextView>(R.id.dialog_description).text = args.getString(MESSAGE)
        val date = view.findViewById<TextView>(R.id.dialog_date)
        date.text = args.getString(DATE)
        // A null date hides its view entirely, so no empty line is left in the dialog.
        date.visibility = if (args.getString(DATE) == null) View.GONE else View.VISIBLE
        view.findViewById<View>(R.id.dialog_close_button).setOnClickListener { dismiss() }
        // Set while the view is built, before the dialog appears; back presses and outside taps
        // are then ignored, and the close button dismisses it.
        isCancelable = false
        return view
    }

    companion object {
        private const val TITLE = "title"
        private const val MESSAGE = "message"
        private const val DATE = "date"

        fun newInstance(title: String, message: String, date: String?) = NetworkMapsInformationsDialog().apply {
            arguments = Bundle().apply {
                putString(TITLE, title)
                putString(MESSAGE, message)
                putString(DATE, date)
            }
        }
    }
}
