/*
 * Shows the details of one speed test result, passed to this screen as a SpeedTestPayload in the
 * "data" extra, as text fields and as a marker on a map. onCreate must inflate the binding, create
 * the SharedPreferenceManager and read the extra before updateUI runs, because updateUI reads both
 * item and the stored preferences. The server name comes from stored preferences, not from the
 * passed result. Once the map is ready, onMapReady centres it on the result's coordinates and adds
 * a pin. Tapping the map opens a bottom sheet with the same coordinates.
 */
package com.bridara.sigmon2021.features.speedtest

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.bridara.sigmon2021.databinding.ActivityTestDetailBinding
import com.bridara.sigmon2021.dialog.LocationBottomSheetDialog
import com.bridara.sigmon2021.models.SpeedTestPayload
import com.bridara.sigmon2021.preference.SharedPreferenceManager
import com.bridara.sigmon2021.util.convertTimestampToFormattedDate

class SpeedTestDetailActivity : AppCompatActivity(), OnMapReadyCallback {
    private lateinit var bd: ActivityTestDetailBinding
    /**
     * Stays null until onCreate reads the extra, so later reads use safe calls.
     */
    private var item: SpeedTestPayload? = null
    private lateinit var sharedPreferenceManager: SharedPreferenceManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bd = ActivityTestDetailBinding.inflate(layoutInflater)
        setContentView(bd.root)
        enableEdgeToEdge()
        setOnclickListener()
        // Must be set before updateUI, which reads the stored speed test data for the server name.
        sharedPreferenceManager = SharedPreferenceManager(applicationContext)
        item = intent.getParcelableExtra("data")
        updateUI()
    }

    @SuppressLint("SetTextI18n")
    private fun updateUI() {
        // The date is set only when a timestamp exists; otherwise the layout's own text stays.
        item?.time?.let {
            bd.txtDate.text = convertTimestampToFormattedDate(it)
        }
        // Update TextViews with data from the intent
        bd.txtPing.text = "${item?.ping}ms"
        bd.txtJitter.text = "${item?.jitter}ms"
        // A missing loss value shows as "0%", and a loss of 1.5 shows as "1.5%".
        bd.txtLoss.text = if (item?.loss != null) {
            "${item!!.loss}%"
        } else {
            "0%"
        }
        bd.txtIpAddress.text = item?.ipAddress
        bd.txtSelular.text = item?.isp
        // This comes from the last speed test data saved in preferences, which need not be the
        // result shown here.
        bd.txtServer.text = sharedPreferenceManager.speedTestData?.server_name
        // "%.2f" keeps two decimals, so 48.237 shows as "48.24", using the device locale's decimal
        // separator.
        bd.txtDownload.text = String.format("%.2f", item?.download)

        // The download figure itself is shown again, labelled as megabytes used.
        bd.txtUsageDownload.text = String.format("Data Used %.2f MB", item?.download)

        bd.txtUpload.text = String.format("%.2f", item?.upload)

        bd.txtUsageUpload.text = String.format("Data Used %.2f MB", item?.upload)
    }

    /**
     * Map marker icons need a bitmap, so the vector drawable is drawn onto an ARGB_8888 bitmap at
     * its intrinsic size. The bounds are set first so the drawable fills the whole bitmap.
     */
    private fun bitmapDescriptorFromVector(context: Context, vectorResId: Int): BitmapDescriptor {
        val vectorDrawable = ContextCompat.getDrawable(context, vectorResId)
        vectorDrawable!!.setBounds(0, 0, vectorDrawable.intrinsicWidth, vectorDrawable.intrinsicHeight)
        val bitmap = Bitmap.createBitmap(vectorDrawable.intrinsicWidth, vectorDrawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = android.graphics.Canvas(bitmap)
        vectorDrawable.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    /**
     * Missing coordinates fall back to 0.0, which centres the map at latitude 0, longitude 0. Zoom
     * 17 gives a close street-level view. Both calls are skipped when map is null.
     */
    override fun onMapReady(map: GoogleMap?) {
        val latitude = item?.latitude?:0.0
        val longitude = item?.longitude?:0.0

        val userLocation = LatLng(latitude, longitude)
        map?.moveCamera(CameraUpdateFactory.newLatLngZoom(userLocation, 17f))
        map?.addMarker(
            MarkerOptions()
                .position(userLocation)
                .title("You are here!")
                .icon(bitmapDescriptorFromVector(this, com.bridara.sigmon2021.R.drawable.pin_user))
        )

    }

    private fun setOnclickListener() {
        bd.imgBack.setOnClickListener {
            finish()
        }
        // Opens the location bottom sheet with the result's coordinates, under the fragment tag
        // "LocationBottomSheet".
        bd.maps.setOnClickListener {
            val latitude = item?.latitude!!
            val longitude = item?.longitude!!
            LocationBottomSheetDialog.newInstance(latitude, longitude).show(
                supportFragmentManager,
                "LocationBottomSheet"
            )
        }
    }
}
