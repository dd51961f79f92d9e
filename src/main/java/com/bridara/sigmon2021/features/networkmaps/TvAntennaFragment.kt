/*
 * Lists nearby TV antennas for the device's location and passes them to the activity-scoped
 * MapsViewModel as map pins. While the fragment is resumed, location updates from the view model
 * flow through latLngLiveData into fetchData, which calls the API with a bearer token and a search
 * radius. The fetchDataInProgress flag makes the location observer skip new locations while a
 * request is running. The last response is kept in tvAnthena, which outlives the view, so
 * onViewCreated can restore the progress, list or empty state. An empty result at the default 5000
 * radius offers one retry at 10000.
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
import com.bridara.sigmon2021.databinding.FragmentNetworkTvBinding
import com.bridara.sigmon2021.dialog.NetworkMapsInformationsDialog
import com.bridara.sigmon2021.models.NearbyLocation
import com.bridara.sigmon2021.models.TvAnthenaDirection
import com.bridara.sigmon2021.preference.SharedPreferenceManager
import com.bridara.sigmon2021.responses.NetworkMapsApiResponse
import com.bridara.sigmon2021.util.showCustomToast
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TvAntennaFragment : Fragment() {
    
    private var _binding: FragmentNetworkTvBinding? = null
    /**
     * Throws if used outside the window from onCreateView to onDestroyView, so code that can run
     * after the view is gone checks _binding first.
     */
    private val binding get() = _binding!!
    
    private lateinit var sharedPreferenceManager: SharedPreferenceManager
    private lateinit var mapsViewModel: MapsViewModel
    /**
     * Holds the data of the last successful response, even when it is null or empty, and is null
     * until the first one arrives.
     */
    private var tvAnthena: TvAnthenaDirection? = null
    /**
     * Set to true when a request starts and cleared in onResponse and onFailure; it is not tied to
     * the view, so a recreated view can see that a request is still running.
     */
    private var fetchDataInProgress = false
    /**
     * Mirrors currentLocation as a LatLng; it is null when the location is null, and then no
     * request is made.
     */
    private val latLngLiveData = MutableLiveData<LatLng?>()

    companion object {
        fun newInstance(): TvAntennaFragment {
            return TvAntennaFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedPreferenceManager = SharedPreferenceManager(requireContext())
        // Scoped to the activity, so currentLocation, currentRadius and the nearby pin list are
        // shared with everything else that asks the activity's provider for MapsViewModel.
        mapsViewModel = ViewModelProvider(requireActivity()).get(MapsViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, 
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNetworkTvBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvAnthenaRecycleView.layoutManager = LinearLayoutManager(requireContext())
        // A request may still be pending from before the view was recreated; its callback will
        // replace this progress state with the result.
        if (fetchDataInProgress) {
            binding.progressBar.visibility = View.VISIBLE
            binding.tvAnthenaRecycleView.visibility = View.GONE
        } else {
            if (tvAnthena != null) {
                updateUI()
            } else {
                showNoDataUI()
            }
        }
    }
    
    override fun onResume() {
        super.onResume()
        // Reset current radius value to default when the fragment resumes
        mapsViewModel.setCurrentRadius(5000)

        // Both observers use the fragment as owner and are removed in onPause, so they run only
        // while resumed; a new observer receives the current value, so each resume with a known
        // location starts a fetch.
        mapsViewModel.currentLocation.observe(this) { location ->
            Log.d("LOG_INFO:TV ANTENNA", "Current location changed: $location")
            // Update LiveData
            latLngLiveData.value = location?.let { LatLng(it.latitude, it.longitude) }
        }
        latLngLiveData.observe(this){
            latLng ->
            if(latLng != null && !fetchDataInProgress){
                val authHeader = "Bearer ${sharedPreferenceManager.getUserTokenData()?.token}"
                // Set before the call so location changes that arrive while waiting do not start
                // parallel requests.
                fetchDataInProgress = true
                fetchData(authHeader, latLng.latitude.toString(), latLng.longitude.toString())
            }
        }
        // The button belongs to the activity layout; its listener is replaced on every resume, so
        // the most recently resumed fragment that sets it handles the taps.
        val button = requireActivity().findViewById<FloatingActionButton>(R.id.information_update_button)
        button.setOnClickListener{
            showBetaDialog()
        }
    }
    
    override fun onPause() {
        super.onPause()
        // Remove the location observers
        mapsViewModel.currentLocation.removeObservers(this)
        // Without this, location changes while paused would keep triggering requests.
        latLngLiveData.removeObservers(this)
    }
    
    /**
     * Coordinates are sent as strings, and the radius defaults to 5000; the call is enqueued, so
     * the callbacks run later, possibly after the view is gone.
     */
    private fun fetchData(authHeader: String, latitude: String, longitude: String, radius: Int =5000) {
        Log.d("LOG_INFO:API:TvAnthenaDirection", "Fetching data")
        // Show progress bar before making API call
        binding.progressBar.visibility = View.VISIBLE
        RetrofitClient.getInstance().getPMTTvAnthenaDirection(authHeader, latitude, longitude, radius)
            .enqueue(object : retrofit2.Callback<NetworkMapsApiResponse<TvAnthenaDirection>> {
                override fun onResponse(
                    call: retrofit2.Call<NetworkMapsApiResponse<TvAnthenaDirection>>,
                    response: retrofit2.Response<NetworkMapsApiResponse<TvAnthenaDirection>>
                ) {
                    // Cleared first, so after any outcome the next location update can fetch
                    // again.
                    fetchDataInProgress = false
                    if (response.isSuccessful) {
                        val responseData = response.body()?.data
                        // Stored even when it is null or empty; if data is non-null but nearby is
                        // empty, a recreated view restores it through updateUI as an empty list.
                        tvAnthena = responseData
                        // True for a null body, null data, a null nearby list or an empty one.
                        if (responseData?.nearby.isNullOrEmpty()) {
                            val currentRadius = mapsViewModel.currentRadius.value
                            Log.e("LOG_INFO::TvAnthenaDirection", "No data nearby available.")
                            showNoDataUI()
                            // Example: an empty result at 5000 opens the dialog; choosing Yes sets
                            // the radius to 10000, so an empty retry only shows the no-data state.
                            if(currentRadius == 5000){
                                showRadiusDialog()
                            }
                        } else {
                            Log.d("LOG_INFO::TvAnthenaDirection", "Data fetched: ${Gson().toJson(responseData)}")
                            updateUI()
                            updatePinLocation()
                        }
                    } else {
                        // On a non-2xx status tvAnthena is still updated to null, so a recreated
                        // view shows the no-data state.
                        showErrorUI("Failed to fetch data. ${response.message()}")
                    }
                }
                
                override fun onFailure(call: retrofit2.Call<NetworkMapsApiResponse<TvAnthenaDirection>>, t: Throwable) {
                    fetchDataInProgress = false
                    showErrorUI("An error occurred while fetching data: ${t.message}")
                }
            })
    }
    private fun updatePinLocation() {
        // The old pins are cleared before the new list is set.
        mapsViewModel.removeListNearby()
        tvAnthena?.nearby?.let { nearbyList ->
            val nearbyLocations = nearbyList.map { NearbyLocation(place_name = it.organizer, latitude = it.latitude, longitude = it.longitude) }
            mapsViewModel.setListNearby(nearbyLocations)
            Log.d("LOG_INFO::TvAnthenaDirection", "Nearby: ${Gson().toJson(nearbyLocations)}")
        }
    }

    private fun showRadiusDialog() {
        // Returns without a dialog if the fragment is no longer attached.
        val builder = AlertDialog.Builder(context ?: return)
        builder.setTitle("Increase Search Radius")
        builder.setMessage("No TV antennas found nearby. Would you like to increase the search radius to find more antennas?")
        builder.setPositiveButton("Yes") { dialog, _ ->
            dialog.dismiss()
            // Set by hand because this path skips the observer's check, so location updates during
            // the retry are still ignored.
            fetchDataInProgress = true
            mapsViewModel.setCurrentRadius(10000)
            val authHeader = "Bearer ${sharedPreferenceManager.getUserTokenData()?.token}"
            fetchData(authHeader, mapsViewModel.currentLocation.value?.latitude.toString(), mapsViewModel.currentLocation.value?.longitude.toString(), 10000)
        }
        builder.setNegativeButton("No") { dialog, _ ->
            dialog.dismiss()
        }
        builder.show()
    }

    private fun updateUI() {
        // Responses can arrive after onDestroyView has cleared _binding.
        if (_binding != null) { // Check if the view still exists
            binding.progressBar.visibility = View.GONE
            binding.negativeResponse.visibility = View.GONE
            binding.tvAnthenaRecycleView.visibility = View.VISIBLE
            updateRecyclerView()
        }
    }
    
    private fun showNoDataUI() {
        if (_binding != null) { // Check if the view still exists
            binding.progressBar.visibility = View.GONE
            binding.negativeResponse.visibility = View.VISIBLE
            binding.tvAnthenaRecycleView.visibility = View.GONE
        }
    }
    
    private fun showErrorUI(message: String) {
        if (_binding != null) { // Check if the view still exists
            binding.progressBar.visibility = View.GONE
            // The list's visibility is left unchanged, so a list from an earlier result may stay
            // visible.
            binding.negativeResponse.visibility = View.VISIBLE
        }
        Log.e("LOG_INFO:API:TvAnthenaDirection", message)
        
        // The toast is reached even without a view and is skipped if the callback fires after
        // the fragment has detached.
        val toast = Toast(context ?: return)
        showCustomToast(toast, message, requireActivity(), "danger")
    }
    
    private fun updateRecyclerView() {
        Log.d("LOG_INFO::PosCourier", "Updating RecyclerView with data")
        // A new adapter is built over the current nearby list each time, and nothing happens while
        // it is null.
        tvAnthena?.nearby?.let { data ->
            val tvAnthenaAdapter = TvAnthenaAdapter(data)
            binding.tvAnthenaRecycleView.adapter = tvAnthenaAdapter
            tvAnthenaAdapter.notifyDataSetChanged()
        }
    }

    private fun showBetaDialog(){
        // The displayed date is today's device date, formatted when the dialog opens.
        val date = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).format(Date())
        NetworkMapsInformationsDialog.newInstance("LAST UPDATE","The availability of the service is based on the data provided by the TV antenna operator.", date).show(parentFragmentManager, "FBDialog")
    }
}
