/*
 * Shows a latitude and longitude as text and as a marker on a map in a bottom sheet. newInstance
 * stores both values in the fragment arguments. onCreateView reads them back, fills the text
 * fields and places a map fragment in the sheet's container. The camera and marker are set once
 * the map reports ready.
 */
package com.bridara.sigmon2021.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.bridara.sigmon2021.databinding.BottomSheetUserLocationDialogBinding
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The bottom sheet a result's detail screen opens: the test's coordinates, as text and as a marker on a map. */
class LocationBottomSheetDialog : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val bd = BottomSheetUserLocationDialogBinding.inflate(inflater, container, false)
        // requireArguments throws when the sheet was built without newInstance; a missing key
        // reads as 0.0.
        val latitude = requireArguments().getDouble(ARG_LAT)
        val longitude = requireArguments().getDouble(ARG_LNG)
        bd.txtLat.text = latitude.toString()
        bd.txtLong.text = longitude.toString()
        bd.btnClose.setOnClickListener { dismiss() }

        val mapFragment = SupportMapFragment.newInstance()
        // commitNow attaches the map before onCreateView returns, inside the child fragment
        // manager, so the map's lifetime follows this sheet.
        childFragmentManager.beginTransaction().replace(bd.mapContainer.id, mapFragment).commitNow()
        mapFragment.getMapAsync { map ->
            val position = LatLng(latitude, longitude)
            // 17f is the zoom level; the camera is centred on the point before the marker is
            // added.
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 17f))
            map.addMarker(MarkerOptions().position(position))
        }
        return bd.root
    }

    companion object {
        private const val ARG_LAT = "latitude"
        private const val ARG_LNG = "longitude"

        fun newInstance(latitude: Double, longitude: Double) = LocationBottomSheetDialog().apply {
            arguments = bundleOf(ARG_LAT to latitude, ARG_LNG to longitude)
        }
    }
}
