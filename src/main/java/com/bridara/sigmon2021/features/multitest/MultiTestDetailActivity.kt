/*
 * Shows the results of one multi-test run. onCreate reads speed, video and web figures, a
 * timestamp and a location from the launching intent, and the server name and IP from shared
 * preferences. It hands each group to an update method that writes formatted text into the view
 * binding. The latitude and longitude are kept in the coordinate field, which the map callback and
 * the map click handler both read later. Missing numeric extras fall back to zero, and missing
 * objects are skipped by the null checks.
 */
package com.bridara.sigmon2021.features.multitest

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.bridara.sigmon2021.R
import com.bridara.sigmon2021.databinding.ActivityMultiTestDetailBinding
import com.bridara.sigmon2021.dialog.LocationBottomSheetDialog
import com.bridara.sigmon2021.models.SpeedTestPayload
import com.bridara.sigmon2021.models.WebTestResult
import com.bridara.sigmon2021.preference.SharedPreferenceManager
import com.bridara.sigmon2021.util.formatTimeInMsOrSeconds
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import unnamed.setStatusBar

class MultiTestDetailActivity : AppCompatActivity(), OnMapReadyCallback {
    private lateinit var bd: ActivityMultiTestDetailBinding
    /**
     * Starts at (0,0) and is replaced in onCreate; onMapReady and the maps click handler read it.
     */
    private var coordinate = LatLng(0.0, 0.0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bd = ActivityMultiTestDetailBinding.inflate(layoutInflater)
        setContentView(bd.root)

        this.setStatusBar(window, R.color.white)
        val sharedPreferenceManager = SharedPreferenceManager(this)

        // Absent numeric extras default to 0, so the video figures then show "0 ms" and "0.00"
        // rather than being hidden.
        val initialLoading = intent.getLongExtra("initial_loading", 0)
        val bufferingTime = intent.getIntExtra("buffering_total_time", 0)
        val throughputs = intent.getDoubleExtra("throughputs", 0.0)
        val webTestResult = intent.getParcelableExtra<WebTestResult>("webtest")
        Log.i("LOG_INFO::MultiTestDetailActivity","resultWeb: $webTestResult")
        val speedTestResult = intent.getParcelableExtra<SpeedTestPayload>("speedtest")
        val currentTime = intent.getStringExtra("currentTime")

        val coordinateLat = intent.getDoubleExtra("latitude", 0.0)
        val coordinateLong = intent.getDoubleExtra("longitude", 0.0)
        coordinate = LatLng(coordinateLat, coordinateLong)

        // Both are null when no speed test data is saved, which leaves the two fields empty.
        val serverName = sharedPreferenceManager.getSpeedTestData()?.server_name
        val serverIP = sharedPreferenceManager.getSpeedTestData()?.server_create_ip

        bd.txtIpAddress.text = serverIP
        bd.txtServer.text = serverName

        if (currentTime != null) updateResultTIme(currentTime)
        if (speedTestResult != null) updateResultSpeed(speedTestResult)
        // Unlike the other updates this one always runs, since all of its inputs have defaults.
        updateResultVideo(initialLoading, bufferingTime, throughputs)
        if (webTestResult != null) updateResultWeb(webTestResult)

        setOnclickListener()
    }

    private fun updateResultTIme(currentTime: String?) {
        if (currentTime == null) return

        // Parses an ISO date-time that includes an offset or zone and keeps the wall-clock time of
        // that zone rather than converting to the device zone. Text that is not in ISO date-time
        // form makes parse throw.
        val dateTime = ZonedDateTime
            .parse(currentTime, DateTimeFormatter.ISO_DATE_TIME)
            .format(DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss"))
        bd.txtDate.text = dateTime
    }

    private fun updateResultSpeed(data: SpeedTestPayload) {
        bd.txtPing.text = "${data.ping}ms"
        // %.2f rounds to two decimals in the default locale, so 12.3456 becomes 12.35, or 12,35
        // where the comma is the decimal mark.
        bd.txtDownload.text = String.format("%.2f", data.download)
        bd.txtUpload.text = String.format("%.2f", data.upload)
        bd.txtSelular.text = data.isp
    }

    private fun updateResultVideo(
        initialLoading: Long = 0,
        bufferingTotalTime: Int = 0,
        throughputs: Double = 0.0
    ) {
        with(bd) {
            txtInitBuff.text = "$initialLoading ms"
            txtBuffer.text = "$bufferingTotalTime ms"
            txtVideoThroughput.text = String.format("%.2f", throughputs)
        }
    }

    private fun updateResultWeb(data: WebTestResult) {
        with(bd) {
            txtWebsite.text = data.websiteData?.url
            // A null loading time is passed on as 0.
            txtLoading.text = formatTimeInMsOrSeconds(data.loadingTime ?: 0L)
            Log.i("LOG_INFO","Throughput detail: ${data.throughput}")
            // Uses four decimals, where the other throughputs use two, so 0.00123 shows as 0.0012.
            val throughtputConverted =  String.format("%.4f", data.throughput)
            Log.i("LOG_INFO","Throughput detail new: $throughtputConverted")
            txtWebThroughput.text = throughtputConverted
        }
    }

    override fun onMapReady(googleMap: GoogleMap?) {
        // Both calls are skipped when the map is null. The camera centres on the stored
        // coordinate, which is (0,0) if the intent carried no location.
        googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(coordinate, 17F))
        googleMap?.addMarker(
            MarkerOptions()
                .position(coordinate)
                .title("You are here!")
                .icon(this.bitmapDescriptorFromVector(R.drawable.pin_user))
        )
    }

    private fun Context.bitmapDescriptorFromVector(vectorResId: Int): BitmapDescriptor {
        // The !! throws if the resource cannot be loaded. The drawable is drawn at its intrinsic
        // size into an ARGB_8888 bitmap because the marker icon takes a bitmap. setBounds comes
        // first because a drawable draws only within its bounds, which are empty by default.
        return ContextCompat.getDrawable(this, vectorResId)!!.run {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            val bitmap =
                Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
            draw(Canvas(bitmap))
            BitmapDescriptorFactory.fromBitmap(bitmap)
        }
    }

    private fun setOnclickListener() = with(bd) {

        backArrow.setOnClickListener {
            val backTo = intent.getStringExtra("backTo")
            // Only closes this screen and returns to the activity beneath it.
            finish()
        }

        maps.setOnClickListener {
            // Passes the stored coordinate, so the sheet shows the same point as the map marker.
            val bs =
                LocationBottomSheetDialog.newInstance(coordinate.latitude, coordinate.longitude)
            bs.show(supportFragmentManager, "LocationBottomSheet")
        }
    }
}
