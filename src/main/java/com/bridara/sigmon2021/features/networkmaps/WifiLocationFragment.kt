/*
 * Shows nearby Wi-Fi locations in a list inside NetworkMapsActivity and can pin them on the map.
 * onCreate parses an inline JSON response into wifiLocation. onViewCreated then takes the host
 * activity's GoogleMap and MapsViewModel and builds the list from that parsed data, so parsing has
 * to happen first. The view binding lives only between onCreateView and onDestroyView. onResume
 * sets the view model's radius and routes the activity's information button to a dialog, and
 * updatePinPoint adds markers for a given list to both the map and the view model.
 */
package com.bridara.sigmon2021.features.networkmaps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.bridara.sigmon2021.R
import com.bridara.sigmon2021.databinding.FragmentNetworkWifiBinding
import com.bridara.sigmon2021.dialog.NetworkMapsInformationsDialog
import com.bridara.sigmon2021.models.NearbyWiFiLocation
import com.bridara.sigmon2021.models.WifiLocation
import com.bridara.sigmon2021.responses.NetworkMapsApiResponse

class WifiLocationFragment : Fragment() {

    private var _binding: FragmentNetworkWifiBinding? = null
    /**
     * Non-null accessor for the binding; reading it before onCreateView or after onDestroyView
     * throws NullPointerException.
     */
    private val bd get() = _binding!!
    private var googleMap: GoogleMap? = null
    private lateinit var mapsViewModel: MapsViewModel
    private lateinit var wifiLocation: NetworkMapsApiResponse<WifiLocation>

    companion object {
        fun newInstance() = WifiLocationFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This instance is replaced in onViewCreated by the host activity's view model, so later
        // calls go to that shared one.
        mapsViewModel = ViewModelProvider(this)[MapsViewModel::class.java]

        // Hard-coded sample response shown in the list
        val data = """
        {
            "error": false,
            "validation_error": null,
            "message": "Berhasil mendapatkan data",
            "data": {
                "nearby": [
                    {
                        "ogc_fid": 2203,
                        "jenis": "WiFi.Id",
                        "alamat": "STO GambirSTO Gambir; Gambir - Jakarta Pusat; AP 1",
                        "desa": "Gambir",
                        "kecamatan": "Kec. Gambir",
                        "kabupaten": "Jakarta Pusat",
                        "provinsi": "DKI Jakarta",
                        "longitude": 106.82618802266099,
                        "latitude": -6.179697087822272
                    },
                    {
                        "ogc_fid": 2203,
                        "jenis": "Biznet Hotspot",
                        "alamat": "Starbucks Coffee DT Hayam Wuruk, Jl. Hayam Wuruk No.8, RT.6/RW.2, Kb. Klp., Kecamatan Gambir, Kota Jakarta Pusat, Daerah Khusus Ibukota Jakarta 10120",
                        "desa": "Gambir",
                        "kecamatan": "Kec. Gambir",
                        "kabupaten": "Jakarta Pusat",
                        "provinsi": "DKI Jakarta",
                        "longitude": 106.82618802266099,
                        "latitude": -6.179697087822272
                    }
                ],
                "pagination": {
                    "page": 1,
                    "size": 2
                },
                "total": 5,
                "total_n1": 2,
                "total_n2": 3
            }
        }
        """

        // Gson throws if the text is not valid JSON. A missing data or nearby field stays null and
        // is handled in setupRecyclerView.
        wifiLocation = parseToGSON(data)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the radius is set back to 5000 each time the fragment returns
        // to the foreground.
        mapsViewModel.setCurrentRadius(5000)

        val informationUpdateButton = requireActivity().findViewById<FloatingActionButton>(R.id.information_update_button)

        // Assigning the listener again on each resume replaces the previous one rather than
        // stacking handlers.
        informationUpdateButton.setOnClickListener {
            showBetaDialog()
        }
    }

    fun showBetaDialog() {
        val dialog = NetworkMapsInformationsDialog.newInstance(
            "BETA FEATURE",
            "This feature is still under development in beta. \nPlease be patient and provide feedback.",
            null
        )
        dialog.show(parentFragmentManager, "WiFiLocationDialog")
    }

    /**
     * The anonymous TypeToken subclass keeps the generic argument at runtime, so Gson builds
     * WifiLocation objects inside data instead of plain maps.
     */
    private fun parseToGSON(json: String) = Gson()
        .fromJson<NetworkMapsApiResponse<WifiLocation>>(json, object : TypeToken<NetworkMapsApiResponse<WifiLocation>>() {}.type)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentNetworkWifiBinding.inflate(inflater, container, false)
        return bd.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view hierarchy be freed while the fragment
        // instance lives on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast and the !! make this fragment crash unless it is hosted by NetworkMapsActivity
        // with a non-null mapsViewModel.
        val networkMapsActivity = requireActivity() as NetworkMapsActivity
        googleMap = networkMapsActivity.googleMap
        mapsViewModel = networkMapsActivity.mapsViewModel!!

        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        bd.wifiLocationRecycleView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            val locationData = wifiLocation.data?.nearby
            // If data or nearby is null, no adapter is set and the list stays empty.
            if (locationData != null) {
                adapter = WifiLocationAdapter(locationData)
                (adapter as WifiLocationAdapter).notifyDataSetChanged()
            }
        }
    }

    private fun observeMarkerUpdates() {
        mapsViewModel.markerOptions.observe(viewLifecycleOwner) { markerOptions ->
            googleMap?.addMarker(markerOptions)
        }
    }

    fun updatePinPoint(nearbyList: List<NearbyWiFiLocation>) {
        // Does nothing when no map is available. Otherwise each location gets one marker at its
        // latitude and longitude, titled with its alamat, which is added to the map and also
        // passed to the view model.
        googleMap?.let { map ->
            for (location in nearbyList) {
                val markerOptions = MarkerOptions()
                    .position(LatLng(location.latitude, location.longitude))
                    .title(location.alamat)
                map.addMarker(markerOptions)
                mapsViewModel.setMarkerOptions(markerOptions)
            }
        }
    }
}
