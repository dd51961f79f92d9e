/*
 * Shows nearby pos courier points for the location held in a shared MapsViewModel, both as a list
 * and as map pins. In onResume, location updates are copied into a local LiveData, and its
 * observer calls the backend with a bearer token built from stored preferences. The
 * fetchDataInProgress flag makes that observer skip new requests while one is pending. The
 * callback stores the result in posCourierData, which onViewCreated reuses after the view is
 * recreated. It then fills the RecyclerView and pins, or shows the empty state and offers a single
 * 10000 radius retry.
 */
package com.bridara.sigmon2021.features.networkmaps

import android.app.AlertDialog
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
import com.bridara.sigmon2021.databinding.FragmentNetworkPosBinding
import com.bridara.sigmon2021.dialog.NetworkMapsInformationsDialog
import com.bridara.sigmon2021.models.NearbyLocation
import com.bridara.sigmon2021.models.PosCourier
import com.bridara.sigmon2021.preference.SharedPreferenceManager
import com.bridara.sigmon2021.responses.NetworkMapsApiResponse
import com.bridara.sigmon2021.util.showCustomToast
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PosCourierFragment : Fragment() {
    companion object {
        fun newInstance() = PosCourierFragment()
    }

    /**
     * Null from onDestroyView until the next onCreateView, when the getter below would throw; the
     * UI methods check this field because network callbacks can arrive while it is null.
     */
    private var _binding: FragmentNetworkPosBinding? = null
    private val binding get() = _binding!!
    private lateinit var sharedPreferenceManager: SharedPreferenceManager
    /**
     * Set when a request starts and cleared in both callbacks; onViewCreated also reads it to
     * restore the progress state.
     */
    private var fetchDataInProgress = false
    /**
     * Belongs to the fragment rather than the view, so a recreated view can redraw from it without
     * another request.
     */
    private var posCourierData: PosCourier? = null
    private lateinit var mapsViewModel: MapsViewModel
    private val latLngLiveData = MutableLiveData<LatLng>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedPreferenceManager = SharedPreferenceManager(requireContext())
        // Scoped to the activity, so location, radius and pins are shared with anything else that
        // gets MapsViewModel from the same activity.
        mapsViewModel = ViewModelProvider(requireActivity()).get(MapsViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNetworkPosBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.posCourierRecycleView.layoutManager = LinearLayoutManager(requireContext())
        // Restores whichever of the three states applied before the view was destroyed: loading,
        // data, or no data.
        if (fetchDataInProgress) {
            binding.progressBar.visibility = View.VISIBLE
            binding.posCourierRecycleView.visibility = View.GONE
        } else if (posCourierData != null) {
            updateUI()
        } else {
            showNoDataUI()
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume resets the radius to 5000, so the widen-radius prompt can appear again,
        // since onResponse only offers it at 5000.
        mapsViewModel.setCurrentRadius(5000)
        // Bound to the fragment lifecycle and removed in onPause, so each resume adds exactly one
        // observer again.
        mapsViewModel.currentLocation.observe(this) { latLng ->
            Log.d("LOG_INFO:POS Courier", "Current location changed: $latLng")
            // A null location maps to null, which the observer below ignores.
            latLngLiveData.value = latLng?.let { LatLng(it.latitude, it.longitude) }
        }

        // Each non-null location starts a request unless one is pending. A missing token still
        // produces a header, with the text "null" after Bearer.
        latLngLiveData.observe(this) { latLng ->
            if (latLng != null && !fetchDataInProgress) {
                val token = sharedPreferenceManager.getUserTokenData()
                val bearerToken = "Bearer ${token?.token}"
                fetchDataInProgress = true
                fetchData(bearerToken, latLng.latitude.toString(), latLng.longitude.toString())
            }
        }

        // The button belongs to the activity layout, so this replaces whatever listener another
        // screen set on it.
        requireActivity().findViewById<FloatingActionButton>(R.id.information_update_button).setOnClickListener{
            showBetaDialog()
        }
    }

    override fun onPause() {
        super.onPause()
        mapsViewModel.currentLocation.removeObservers(this)
        latLngLiveData.removeObservers(this)
    }

    private fun fetchData(bearerToken: String, latitude: String, longitude: String, radius: Int = 5000) {
        Log.d("LOG_INFO:API:PosCourier", "Fetching data")
        binding.progressBar.visibility = View.VISIBLE

        RetrofitClient.getInstance().getPMTPosCourierNearby(bearerToken, latitude, longitude, radius,1, 10)
            .enqueue(object : Callback<NetworkMapsApiResponse<PosCourier>> {
                override fun onResponse(call: Call<NetworkMapsApiResponse<PosCourier>>, response: Response<NetworkMapsApiResponse<PosCourier>>) {
                    // Cleared before any branch so the next location update can fetch again after
                    // success, empty or error.
                    fetchDataInProgress = false
                    if (response.isSuccessful) {
                        val data = response.body()?.data
                        posCourierData = data

                        // A null body, null data or empty nearby list all count as empty. For
                        // example, after the user accepts 10000, the radius is no longer 5000, so
                        // a second empty result skips the dialog.
                        if (data?.nearby.isNullOrEmpty()) {
                            // isAdded is checked because building the dialog calls requireContext.
                            if(isAdded && mapsViewModel.currentRadius.value == 5000){
                                showRadiusDialog()
                            }
                            Log.e("LOG_INFO::PosCourier", "No data nearby available.")
                            showNoDataUI()
                        } else {
                            Log.d("LOG_INFO::PosCourier", "Data fetched: ${Gson().toJson(data)}")
                            updateUI()
                            updatePinLocation()
                        }
                    } else {
                        showErrorUI("Failed to fetch data. ${response.message()}")
                    }
                }

                override fun onFailure(call: Call<NetworkMapsApiResponse<PosCourier>>, t: Throwable) {
                    fetchDataInProgress = false
                    showErrorUI("An error occurred while fetching data: ${t.message}")
                }
            })
    }

    private fun updatePinLocation(){
        // Clears the previous pins before publishing the new list, so results from an earlier
        // location do not linger.
        mapsViewModel.removeListNearby()
        posCourierData?.nearby?.let { nearbyPos ->
            val nearbyLocations = nearbyPos.map { pos ->
                NearbyLocation(pos.office, pos.latitude, pos.longitude)
            }
            mapsViewModel.setListNearby(nearbyLocations)
            val data = Gson().toJson(nearbyLocations)
            val title = "Nearby"
            Log.d("LOG_INFO::PosCourier", "$title: $data")
        }
    }

    private fun showRadiusDialog() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle("Increase Search Radius")
        builder.setMessage("No Pos courier found nearby. Would you like to increase the search radius to find more pos courier?")
        builder.setPositiveButton("Yes") { dialog, _ ->
            dialog.dismiss()
            // Set before the request so the location observer does not start a parallel one while
            // this runs.
            fetchDataInProgress = true
            // Stores 10000 in the view model; onResponse reads it to avoid offering the wider
            // search twice.
            mapsViewModel.setCurrentRadius(10000)
            val token = sharedPreferenceManager.getUserTokenData()
            val bearerToken = "Bearer ${token?.token}"
            fetchData(
                bearerToken,
                mapsViewModel.currentLocation.value?.latitude.toString(),
                mapsViewModel.currentLocation.value?.longitude.toString(),
                10000
            )
        }
        builder.setNegativeButton("No") { dialog, _ ->
            dialog.dismiss()
        }
        builder.show()
    }

    /**
     * Skipped when the view is gone; the data stays in posCourierData and is drawn by
     * onViewCreated.
     */
    private fun updateUI(){
        if(_binding != null) {
            binding.progressBar.visibility = View.GONE
            binding.negativeResponse.visibility = View.GONE
            binding.posCourierRecycleView.visibility = View.VISIBLE
            updateRecyclerView()
        }
    }

    private fun showNoDataUI(){
        if(_binding != null) {
            binding.progressBar.visibility = View.GONE
            binding.negativeResponse.visibility = View.VISIBLE
            binding.posCourierRecycleView.visibility = View.GONE
        }
    }

    /**
     * Hides only the progress bar and shows the negative response; the list keeps its current
     * visibility.
     */
    private fun showErrorUI(message: String) {
        if (_binding != null) {
            binding.progressBar.visibility = View.GONE
            binding.negativeResponse.visibility = View.VISIBLE
        }
        Log.e("LOG_INFO:API:PosCourier", message)
        // The toast is shown only while attached, since requireContext() and requireActivity()
        // throw if the fragment is detached when the failure arrives.
        if (isAdded) {
            val toast = Toast(requireContext())
            showCustomToast(toast, message, requireActivity(), "danger")
        }
    }

    private fun showBetaDialog(){
        // The dialog shows today's device date as month/day/year, formatted on each click.
        val sdf = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault())
        val currentDate = Date()
        NetworkMapsInformationsDialog.newInstance(
            "LAST UPDATE",
            "The availability of the service is based on the data provided by the postal operator.",
            sdf.format(currentDate)
        ).show(parentFragmentManager, "FBDialog")
    }

    private fun updateRecyclerView() {
        Log.d("LOG_INFO::PosCourier", "Updating RecyclerView with data")
        posCourierData?.nearby?.let { nearbyPOSCourierList ->
            val adapter = PosCourierAdapter(nearbyPOSCourierList, mapsViewModel)
            binding.posCourierRecycleView.adapter = adapter
            adapter.notifyDataSetChanged()
        }
    }
}
