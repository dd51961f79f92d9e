/*
 * Shows fixed broadband providers near the user's current location. The activity-scoped
 * MapsViewModel's location is copied into a local LiveData that is observed only while the
 * fragment is resumed. Each non-null location starts one Retrofit request using the stored token,
 * unless a request is already running. The result is cached in fixedBroadBand and shown as the
 * RecyclerView, a no-data message or an error. The cache and the in-progress flag outlive the
 * view, and the async callbacks go through _binding so they tolerate a destroyed view.
 */
package com.bridara.sigmon2021.features.networkmaps

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.Gson
import com.bridara.sigmon2021.R
import com.bridara.sigmon2021.api.RetrofitClient
import com.bridara.sigmon2021.databinding.FragmentNetworkBroadbandBinding
import com.bridara.sigmon2021.dialog.NetworkMapsInformationsDialog
import com.bridara.sigmon2021.models.FixedBroadBand
import com.bridara.sigmon2021.preference.SharedPreferenceManager
import com.bridara.sigmon2021.responses.NetworkMapsApiResponse
import com.bridara.sigmon2021.util.showCustomToast
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FixedBroadbandFragment : Fragment() {

    private var _binding: FragmentNetworkBroadbandBinding? = null
    /**
     * Throws if used outside the onCreateView to onDestroyView window, so the network callbacks go
     * through _binding?.let instead.
     */
    private val binding get() = _binding!!

    /**
     * Last response payload; it survives view recreation so onViewCreated can redraw without
     * refetching.
     */
    private var fixedBroadBand: FixedBroadBand? = null
    /**
     * Set just before a request and cleared in both callbacks; while true, incoming locations are
     * ignored and a recreated view shows the spinner.
     */
    private var fetchDataInProgress = false
    private lateinit var mapsViewModel: MapsViewModel
    private val latLngLiveData = MutableLiveData<LatLng?>()
    private lateinit var sharedPreferenceManager: SharedPreferenceManager

    companion object {
        fun newInstance() = FixedBroadbandFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedPreferenceManager = SharedPreferenceManager(requireContext())
        mapsViewModel = ViewModelProvider(requireActivity()).get(MapsViewModel::class.java)
        // Rebuilds a fresh LatLng from the same coordinates, so every emission is forwarded,
        // including null.
        mapsViewModel.currentLocation.observe(this) { latLng ->
            latLngLiveData.value = latLng?.let { LatLng(it.latitude, it.longitude) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNetworkBroadbandBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.fixedBroadbandRecycleView.layoutManager = LinearLayoutManager(context)

        // Restores the state after view recreation; for example, after a rotation mid-request the
        // spinner shows and the later callback calls updateUI.
        if (fetchDataInProgress) {
            binding.progressBar.visibility = View.VISIBLE
            binding.fixedBroadbandRecycleView.visibility = View.GONE
        } else if (fixedBroadBand != null) {
            updateUI()
        } else {
            showNoDataUI()
        }

        // The button belongs to the activity layout, so this replaces any listener another
        // fragment set on it.
        val infoBtn = requireActivity().findViewById<FloatingActionButton>(R.id.information_update_button)
        infoBtn.setOnClickListener {
            showBetaDialog()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Callbacks arriving after this see a null _binding and skip UI updates.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        mapsViewModel.setCurrentRadius(5000)
        // Registering gives the observer the latest stored value at once, so each resume with a
        // known location fetches again; onPause removes it so registrations don't pile up.
        latLngLiveData.observe(this) { latLng ->
            if (latLng != null && !fetchDataInProgress) {
                val userTokenData = sharedPreferenceManager.getUserTokenData()
                val latitude = latLng.latitude.toString()
                val longitude = latLng.longitude.toString()
                // With no stored token data, this becomes "Bearer null".
                val token = "Bearer ${userTokenData?.token}"
                // Set before the call so emissions arriving during the request are skipped.
                fetchDataInProgress = true
                fetchData(token, latitude, longitude)
            }
        }
        mapsViewModel.setCurrentRadius(5000)
    }

    override fun onPause() {
        super.onPause()
        latLngLiveData.removeObservers(this)
    }

    private fun fetchData(token: String, latitude: String, longitude: String) {
        Log.d("LOG_INFO:API:FixedBroadband", "Fetching data")
        binding.progressBar.visibility = View.VISIBLE

        // The call runs asynchronously; Retrofit on Android delivers these callbacks on the main
        // thread.
        RetrofitClient.getInstance()
            .getPMTFixedBroadband(token, latitude, longitude)
            .enqueue(object : Callback<NetworkMapsApiResponse<FixedBroadBand>> {
                override fun onResponse(
                    call: Call<NetworkMapsApiResponse<FixedBroadBand>>,
                    response: Response<NetworkMapsApiResponse<FixedBroadBand>>
                ) {
                    fetchDataInProgress = false
                    if (response.isSuccessful) {
                        val data = response.body()?.data
                        // A null body is cached too, so a later view recreation shows the no-data
                        // state.
                        fixedBroadBand = data
                        if (data != null) {
                            Log.d("LOG_INFO::FixedBroadband", "Data fetched: ${Gson().toJson(data)}")
                            updateUI()
                        } else {
                            Log.e("LOG_INFO::FixedBroadband", "No data nearby available.")
                            showNoDataUI()
                        }
                    } else {
                        // An HTTP error keeps the previous fixedBroadBand cache.
                        showErrorUI("Failed to fetch data. ${response.message()}")
                    }
                }

                override fun onFailure(call: Call<NetworkMapsApiResponse<FixedBroadBand>>, t: Throwable) {
                    fetchDataInProgress = false
                    showErrorUI("An error occurred while fetching data: ${t.message}")
                }
            })
    }

    private fun updateUI() {
        _binding?.let {
            it.progressBar.visibility = View.GONE
            it.negativeResponse.visibility = View.GONE
            it.fixedBroadbandRecycleView.visibility = View.VISIBLE
            updateRecyclerView()
        }
    }

    private fun showNoDataUI() {
        _binding?.let {
            it.progressBar.visibility = View.GONE
            it.negativeResponse.visibility = View.VISIBLE
            it.fixedBroadbandRecycleView.visibility = View.GONE
        }
    }

    /**
     * Leaves the list's visibility as it was, so old results can stay visible under the error
     * message.
     */
    private fun showErrorUI(message: String) {
        _binding?.let {
            it.progressBar.visibility = View.GONE
            it.negativeResponse.visibility = View.VISIBLE
        }
        Log.e("LOG_INFO:API:FixedBroadband", message)
        // No toast is shown if the fragment is detached when the callback arrives.
        val host = activity ?: return
        Toast(host).showCustomToast(message, host, "danger")
    }

    private fun updateRecyclerView() {
        Log.d("LOG_INFO::FixedBroadband", "Updating RecyclerView with data")
        // A null provider leaves the existing adapter in place; otherwise a new adapter replaces
        // it each time.
        fixedBroadBand?.provider?.let {
            val adapter = FixedBroadBandAdapter(it)
            binding.fixedBroadbandRecycleView.adapter = adapter
            adapter.notifyDataSetChanged()
        }
    }

    private fun showBetaDialog() {
        // The dialog shows today's device date, for example 03/07/2025, not a date taken from the
        // fetched data.
        val dateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault())
        val currentDate = Date()
        val formattedDate = dateFormat.format(currentDate)

        val dialog2 = NetworkMapsInformationsDialog.newInstance(
            "LAST UPDATE",
            "The availability of the service is based on the data provided by the operator/provider. For subscription inquiries, you can contact the respective operator/provider's call center.",
            formattedDate
        )
        dialog2.show(parentFragmentManager, "FBDialog")
    }
}
