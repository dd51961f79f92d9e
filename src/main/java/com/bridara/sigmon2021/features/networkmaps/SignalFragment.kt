/*
 * Shows signal-strength rows fetched from the server for the location held in a MapsViewModel
 * shared across the activity, and asks the user about their carrier. onCreate watches the view
 * model's currentLocation and sends each non-null location to fetchData with a bearer header.
 * fetchData stores the result in networkData and fills the list only while a view exists;
 * otherwise onViewCreated fills it later from the stored list. Five seconds after the view
 * appears, a carrier dialog opens, and answering no leads to a second dialog that starts
 * SpeedTestActivity. The activity's information button is bound to the last-update dialog in
 * onCreate, onViewCreated and onResume.
 */
package com.bridara.sigmon2021.features.networkmaps

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.telephony.TelephonyManager
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.Gson
import com.bridara.sigmon2021.R
import com.bridara.sigmon2021.api.RetrofitClient
import com.bridara.sigmon2021.databinding.FragmentNetworkSignalBinding
import com.bridara.sigmon2021.dialog.NetworkMapsInformationsDialog
import com.bridara.sigmon2021.models.SignalStrength
import com.bridara.sigmon2021.preference.SharedPreferenceManager
import com.bridara.sigmon2021.responses.NetworkMapsApiResponse2
import com.bridara.sigmon2021.ui.explore.speedtest.SpeedTestActivity
import com.bridara.sigmon2021.util.showCustomToast
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SignalFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists; the
     * network callbacks check it before touching views.
     */
    private var _binding: FragmentNetworkSignalBinding? = null

    /**
     * Throws if read while _binding is null, so it may only be used between onCreateView and
     * onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Taken from the activity's ViewModelProvider, so it is the same instance that other fragments
     * in that activity see.
     */
    private lateinit var mapsViewModel: MapsViewModel

    private lateinit var sharedPreferenceManager: SharedPreferenceManager

    /**
     * A fragment field, so it outlives a destroyed view, and onViewCreated can show data that
     * arrived while no view existed.
     */
    private var networkData: List<SignalStrength> = emptyList()


    companion object {
        fun newInstance(): SignalFragment {
            return SignalFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedPreferenceManager = SharedPreferenceManager(requireContext())
        mapsViewModel = ViewModelProvider(requireActivity()).get(MapsViewModel::class.java)


        val userTokenData = sharedPreferenceManager.getUserTokenData()
        // Built once here and captured by the observer below. If getUserTokenData returns null,
        // string interpolation produces the text "Bearer null".
        val authValue = "Bearer ${userTokenData?.token}"


        // Bound to the fragment's lifecycle, not the view's, so a location can trigger a request
        // while no view exists. Null locations are skipped, and each new location sends a new
        // request.
        mapsViewModel.currentLocation.observe(this) { location ->
            location?.let {
                Log.d("LOG_INFO:API", "Fetching signal coverage for location: ${it.latitude}, ${it.longitude}")
                fetchData(authValue, it.latitude.toString(), it.longitude.toString())
            }
        }


        // The activity's layout must already contain this button when onCreate runs.
        requireActivity().findViewById<FloatingActionButton>(R.id.information_update_button)
            .setOnClickListener {
                showBetaDialog()
            }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentNetworkSignalBinding.inflate(inflater, container, false)
        val root: View = binding.root
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set each time a view is created, because a recreated view starts with no layout manager.
        binding.signalsRecycleView.layoutManager = LinearLayoutManager(getContext())

        // Shows data kept from an earlier request; on a first creation the list is still empty and
        // only the log line runs.
        if (networkData.isNotEmpty()) {
            updateRecyclerView()
        } else {
            Log.d("LOG_INFO::SignalCoverage", "No Signal data to display.")
        }


        // Replaces the listener set in onCreate with one that does the same thing.
        requireActivity().findViewById<FloatingActionButton>(R.id.information_update_button)
            .setOnClickListener {
                showBetaDialog()
            }

        // Runs five seconds after the view is created, unless the view is destroyed before then.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(5000)
            showProviderDialog()
        }
    }

    private fun showProviderDialog() {

        // The bold span uses the first occurrence of the name. When the name does not appear in
        // the fixed prefix, startIndex is 25, the length of "Currently, you are using ", so a
        // six-letter name is bolded from 25 to 31.
        val telephonyManager = requireContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val providerName = telephonyManager.networkOperatorName ?: "Unknown Operator"

        val builder = AlertDialog.Builder(requireContext())
        val inflater = layoutInflater
        // The parent is null because the AlertDialog supplies the container that the view is
        // placed in.
        val dialogLayout = inflater.inflate(R.layout.current_provider_dialog, null)
        builder.setView(dialogLayout)

        val alertDialog = builder.create()
        // The window is styled after create(), which builds it, and before show().
        alertDialog.window?.setBackgroundDrawableResource(R.drawable.bg_card)
        alertDialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        val textViewCountry = dialogLayout.findViewById<TextView>(R.id.providerContent)

        val text = "Currently, you are using $providerName Provider. Is the signal condition displayed consistent with your experience?"
        val spannableString = SpannableString(text)
        val startIndex = text.indexOf(providerName)
        val endIndex = startIndex + providerName.length

        spannableString.setSpan(
            StyleSpan(android.graphics.Typeface.BOLD),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textViewCountry.text = spannableString


        val btnYes = dialogLayout.findViewById<TextView>(R.id.btnYes)
        val btnNo = dialogLayout.findViewById<TextView>(R.id.btnNo)

        // The listeners are attached after show(). Both buttons close the dialog.
        alertDialog.show()

        btnYes.setOnClickListener {
            alertDialog.dismiss()
        }

        btnNo.setOnClickListener {
            // Opens the speed-test prompt before closing this dialog.
            startTestDialog()
            alertDialog.dismiss()
        }
    }

    private fun startTestDialog() {
        val builder = AlertDialog.Builder(requireContext())
        val inflater = layoutInflater
        val dialogLayout = inflater.inflate(R.layout.start_test_dialog, null)
        builder.setView(dialogLayout)

        val alertDialog = builder.create()
        alertDialog.window?.setBackgroundDrawableResource(R.drawable.bg_card)
        alertDialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        val btnStart = dialogLayout.findViewById<TextView>(R.id.btnStart)

        alertDialog.show()

        btnStart.setOnClickListener {
            val intent = Intent(requireContext(), SpeedTestActivity::class.java)
            startActivity(intent)
            alertDialog.dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the binding is not kept after the view is gone; callbacks
        // that arrive later see null.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Passes 5000 to the shared view model each time the fragment resumes, then rebinds the
        // information button.
        mapsViewModel.setCurrentRadius(5000)
        requireActivity().findViewById<FloatingActionButton>(R.id.information_update_button)
            .setOnClickListener {
                showBetaDialog()
            }
    }

    private fun fetchData(token: String, latitude: String, longitude: String) {
        Log.d("LOG_INFO:API:SignalCoverage", "Fetching data")


        // The bar is hidden again when the request ends, whether it succeeds, returns an error
        // status or fails on the network.
        binding.progressBar.visibility = View.VISIBLE

        // The request runs asynchronously. On Android, Retrofit delivers these callbacks on the
        // main thread, so they may touch views directly.
        RetrofitClient.instance.getPMTSignalStrength(token, latitude, longitude)
            .enqueue(object : Callback<NetworkMapsApiResponse2<SignalStrength>> {
                override fun onResponse(
                    call: Call<NetworkMapsApiResponse2<SignalStrength>>,
                    response: Response<NetworkMapsApiResponse2<SignalStrength>>
                ) {
                    if (response.isSuccessful) {
                        val signalData = response.body()?.data
                        // A null body, null data or an empty list all show the negative state. In
                        // that case networkData keeps whatever value it had before.
                        if (!signalData.isNullOrEmpty()) {
                            networkData = signalData
                            Log.d("LOG_INFO::SignalCoverage", "Signal Data: ${Gson().toJson(networkData)}")
                            Log.d("LOG_INFO::SignalCoverage", "Data size: ${networkData.size}")
                            // If the view is gone, the list is still stored so onViewCreated can
                            // show it later.
                            if (_binding != null) {
                                binding.signalsRecycleView.visibility = View.VISIBLE
                                binding.progressBar.visibility = View.GONE // Hide loader
                                binding.negativeResponse.visibility = View.GONE
                                updateRecyclerView()
                            }
                        } else {
                            if (_binding != null) {
                                binding.signalsRecycleView.visibility = View.GONE
                                binding.progressBar.visibility = View.GONE // Hide loader
                                binding.negativeResponse.visibility = View.VISIBLE
                            }
                            Log.e("LOG_INFO::SignalCoverage", "No Signal data available.")
                        }
                    } else {
                        val errorMessage = "Failed to fetch signal coverage data. ${response.message()}"
                        showErrorUI("Coverage data failed to fetch!")
                        Log.e("LOG_INFO:API:SignalCoverage", errorMessage)
                    }
                }

                // Connection or conversion failures arrive here instead of onResponse.
                override fun onFailure(call: Call<NetworkMapsApiResponse2<SignalStrength>>, t: Throwable) {
                    Log.e("LOG_INFO:API:SignalCoverage", "Error: ${t.message}")
                    showErrorUI("An error occurred while fetching coverage data!")
                }
            })
    }

    /**
     * The no-data state, with the message as a toast; the toast is skipped if the fragment has
     * detached before the error arrives.
     */
    private fun showErrorUI(message: String) {
        if (_binding != null) {
            binding.signalsRecycleView.visibility = View.GONE
            binding.progressBar.visibility = View.GONE // Hide loader
            binding.negativeResponse.visibility = View.VISIBLE
        }
        // context and activity are read once into locals because both become null after the
        // fragment detaches.
        val ctx = context
        val act = activity
        if (ctx != null && act != null) {
            Toast(ctx).showCustomToast(message, act, "danger")
        }
    }

    private fun updateRecyclerView() {
        Log.d("LOG_INFO::SignalCoverage", "Updating RecyclerView with ${networkData.size} items")
        // A new adapter is built from the whole list on every call, so rows from an earlier
        // request are replaced rather than added to.
        val adapter = SignalStrengthAdapter(networkData)
        binding.signalsRecycleView.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    private fun showBetaDialog() {
        // The date shown is the device's date at the moment the dialog opens, formatted with the
        // default locale, not a date taken from the data.
        val currentDate = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).format(Date())

        val dialogFragment = NetworkMapsInformationsDialog.newInstance(
            "LAST UPDATE",
            "The availability of this service is based on data coverage prediction provided by the cellular operator.",
            currentDate
        )
        // Shown with the parent fragment manager under the tag "SIGNALDialog"; each click adds a
        // new dialog instance.
        dialogFragment.show(parentFragmentManager, "SIGNALDialog")
    }



}
