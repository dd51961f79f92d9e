/*
 * Looks up base-station towers near the device and shows them both as a list and as pins on a map
 * view model shared with the activity. Location updates from MapsViewModel.currentLocation are
 * turned into LatLng values and passed through a fragment-local LiveData. That LiveData's observer
 * starts a request to the BTS finder endpoint unless one is already running. A non-empty reply is
 * stored, shown through BtsFinderAdapter and turned into NearbyLocation pins, while an empty reply
 * at radius 5000 offers a retry at 10000. The in-progress flag and the cached list outlive the
 * view, so onViewCreated rebuilds the visible state from them.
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
import com.bridara.sigmon2021.databinding.FragmentNetworkBtsBinding
import com.bridara.sigmon2021.dialog.NetworkMapsInformationsDialog
import com.bridara.sigmon2021.models.BTSFinder
import com.bridara.sigmon2021.models.NearbyLocation
import com.bridara.sigmon2021.preference.SharedPreferenceManager
import com.bridara.sigmon2021.responses.ListResponse
import com.bridara.sigmon2021.util.showCustomToast
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class BtsFinderFragment : Fragment() {
    companion object {
        fun newInstance() = BtsFinderFragment()
    }

    private var _binding: FragmentNetworkBtsBinding? = null
    /**
     * Throws outside the span from onCreateView to onDestroyView, which is why the UI-state
     * helpers check _binding before touching views.
     */
    private val binding get() = checkNotNull(_binding)

    private lateinit var sharedPreferenceManager: SharedPreferenceManager
    /**
     * Set true before each fetchData call and cleared in both callback paths, so location updates
     * that arrive during a request start no second one.
     */
    private var fetchDataInProgress = false
    /**
     * Holds the last non-empty result; an empty or failed reply leaves it unchanged.
     */
    private var btsFinder: List<BTSFinder> = emptyList()
    private lateinit var mapsViewModel: MapsViewModel

    /**
     * Receives null when currentLocation emits null, and its observer ignores that value.
     */
    private val latLngLiveData = MutableLiveData<LatLng>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedPreferenceManager = SharedPreferenceManager(requireContext())
        // Activity scope lets this fragment share radius, location and pins with anything else
        // using the same activity's MapsViewModel.
        mapsViewModel = ViewModelProvider(requireActivity()).get(MapsViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentNetworkBtsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btsFinderRecycleView.layoutManager = LinearLayoutManager(requireContext())

        // Restores the screen after view recreation: a pending request shows the spinner, cached
        // rows are redrawn, and otherwise the no-data view appears.
        if (fetchDataInProgress) {
            binding.progressBar.visibility = View.VISIBLE
            binding.btsFinderRecycleView.visibility = View.GONE
        } else if (btsFinder.isNotEmpty()) {
            updateUI()
        } else {
            showNoDataUI()
        }
    }

    override fun onResume() {
        super.onResume()
        // Every resume resets the radius to 5000, so a search widened to 10000 through the dialog
        // does not carry over a pause and resume.
        mapsViewModel.setCurrentRadius(5000)

        // Both observers are added here and removed in onPause, so each resume registers them once
        // instead of stacking them.
        mapsViewModel.currentLocation.observe(this) {
            Log.d("LOG_INFO:BTSFinder", "Current location changed: $it")
            latLngLiveData.value = it?.let { location ->
                LatLng(location.latitude, location.longitude)
            }
        }

        // A newly added LiveData observer receives the latest stored value, so on resume the last
        // known location can trigger a fetch right away.
        latLngLiveData.observe(this) { location ->
            if (location != null && !fetchDataInProgress) {
                val auth = "Bearer ${sharedPreferenceManager.getUserTokenData()?.token}"
                // The flag is raised before the request is queued, so a second emission arriving
                // before the reply is ignored.
                fetchDataInProgress = true
                fetchData(location.latitude.toString(), location.longitude.toString())
            }
        }

        requireActivity().findViewById<FloatingActionButton>(R.id.information_update_button)
            .setOnClickListener {
                showBetaDialog()
            }
    }

    override fun onPause() {
        super.onPause()
        mapsViewModel.currentLocation.removeObservers(this)
        latLngLiveData.removeObservers(this)
    }

    private fun fetchData(
        lat: String,
        lon: String,
        radius: Int = 5000
    ) {

        // Reads binding directly, so this needs a live view; the spinner is hidden again only by
        // the UI-state helpers that the callbacks call.
        binding.progressBar.visibility = View.VISIBLE

        RetrofitClient.getInstance().getBTSFinder(lat, lon, radius)
            .enqueue(object : Callback<ListResponse<BTSFinder>> {
                override fun onResponse(
                    call: Call<ListResponse<BTSFinder>>,
                    response: Response<ListResponse<BTSFinder>>
                ) {
                    // Cleared before any branching, so after an error or an empty reply the next
                    // location update can fetch again.
                    fetchDataInProgress = false
                    if (response.isSuccessful) {
                        val fetchedBtsFinder = response.body()?.data
                        if (!fetchedBtsFinder.isNullOrEmpty()) {
                            btsFinder = fetchedBtsFinder
                            Log.d(
                                "LOG_INFO::BTSFinder",
                                "Data fetched: ${Gson().toJson(btsFinder)}"
                            )
                            updateUI()
                            updatePinLocation()
                        } else {
                            // The dialog appears only when the last search used 5000. After the
                            // user widens the search to 10000, another empty reply just shows the
                            // no-data view.
                            val currentRadius = mapsViewModel.currentRadius.value
                            Log.e("LOG_INFO::BTSFinder", "No data nearby available.")
                            showNoDataUI()
                            // The isAdded check matters because showRadiusDialog calls
                            // requireContext, which throws when the fragment is detached.
                            if (isAdded && currentRadius == 5000) {
                                showRadiusDialog()
                            }
                        }
                    } else {
                        showErrorUI("Failed to fetch data. ${response.message()}")
                    }
                }

                override fun onFailure(call: Call<ListResponse<BTSFinder>>, t: Throwable) {
                    fetchDataInProgress = false
                    showErrorUI("An error occurred while fetching data: ${t.message}")
                }
            })
    }

    /**
     * Replaces the pins rather than adding to them: it clears the old list, then builds one pin
     * per cached entry, labelled with the operator name and using coordinates converted to Double.
     */
    private fun updatePinLocation(){
        mapsViewModel.removeListNearby()
        val newNerbyLocation : List<NearbyLocation> = btsFinder.map { data ->
            NearbyLocation(data.operatorName,data.latitude.toDouble(),data.longitude.toDouble())
        }
        mapsViewModel.setListNearby(newNerbyLocation)
        Log.d("LOG_INFO::BTSFinder","Nearby: ${Gson().toJson(newNerbyLocation)}")
    }

    private fun showRadiusDialog() {
        AlertDialog.Builder(requireContext()).apply {
            setTitle("Increase Search Radius")
            setMessage("No BTS Tower found nearby. Would you like to increase the search radius to find more antennas?")
            // The radius is also stored in the view model, so that an empty reply at 10000 fails
            // the 5000 check and this dialog does not open again.
            setPositiveButton("Yes") { dialog, _ ->
                dialog.dismiss()
                fetchDataInProgress = true
                mapsViewModel.setCurrentRadius(10000)
                fetchData(
                    mapsViewModel.currentLocation.value?.latitude.toString(),
                    mapsViewModel.currentLocation.value?.longitude.toString(),
                    10000
                )
            }
            setNegativeButton("No") { dialog, _ ->
                dialog.dismiss()
            }
        }.show()
    }

    /**
     * Guarded because the Retrofit callback can arrive after onDestroyView has nulled the binding;
     * btsFinder is still updated and gets drawn on the next onViewCreated.
     */
    private fun updateUI() {
        if (_binding != null) {
            binding.progressBar.visibility = View.GONE
            binding.negativeBTSFinder.visibility = View.GONE
            binding.btsFinderRecycleView.visibility = View.VISIBLE
            updateRecyclerView()
        }
    }

    /**
     * Like updateUI, this does nothing when the view is gone.
     */
    private fun showNoDataUI() {
        if (_binding != null) {
            binding.progressBar.visibility = View.GONE
            binding.negativeBTSFinder.visibility = View.VISIBLE
            binding.btsFinderRecycleView.visibility = View.GONE
        }
    }

    /**
     * Unlike the other states, the error state leaves the list visible, so previously loaded rows
     * stay under the no-data view. The toast is skipped if the fragment is detached when the
     * callback fires.
     */
    private fun showErrorUI(message: String) {
        if (_binding != null) {
            binding.progressBar.visibility = View.GONE
            binding.negativeBTSFinder.visibility = View.VISIBLE
        }
        Log.e("LOG_INFO:API:BTSFinder", message)
        if (isAdded) {
            showCustomToast(
                Toast(requireContext()),
                message,
                requireActivity(),
                "danger"
            )
        }
    }

    /**
     * Builds a new adapter over the current btsFinder list on every call instead of updating an
     * existing one.
     */
    private fun updateRecyclerView() {
        Log.d("LOG_INFO::BTSFinder", "Updating RecyclerView with data")
        val adapter = BtsFinderAdapter(btsFinder)
        binding.btsFinderRecycleView.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    /**
     * Shows an informational dialog through parentFragmentManager; it is triggered by the
     * activity's floating action button, whose listener onResume sets.
     */
    fun showBetaDialog() {
        SimpleDateFormat("MM/dd/yyyy", Locale.getDefault())
        Date()
        val newInstance = NetworkMapsInformationsDialog.newInstance(
            "BETA FEATURE",
            "This feature is still under development in beta. \nPlease be patient and provide feedback.",null
        )
        newInstance.show(parentFragmentManager, "BTSDialog")
    }

    /**
     * Releasing the binding drops the destroyed view hierarchy, while fields such as btsFinder and
     * fetchDataInProgress stay for the next onViewCreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
