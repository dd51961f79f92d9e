/*
 * Shows one web test history record passed in the intent: its time, URL, loading time and
 * throughput, plus a two-page pager with time and throughput pages. When a saved token exists, the
 * history is fetched from the API and the pager is built once the response arrives. Without a
 * token, the pager holds only the passed record. Tab clicks and page swipes both restyle the tabs
 * through updateNavigation. The map button opens a bottom sheet at the record's coordinates.
 */
package com.bridara.sigmon2021.ui.history.detail.web

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.bridara.sigmon2021.R
import com.bridara.sigmon2021.api.RetrofitClient
import com.bridara.sigmon2021.databinding.ActivityWebTestHistoryBinding
import com.bridara.sigmon2021.dialog.LocationBottomSheetDialog
import com.bridara.sigmon2021.features.webtest.WebTestDetailAdapter
import com.bridara.sigmon2021.models.HistoryWebTest
import com.bridara.sigmon2021.preference.SharedPreferenceManager
import com.bridara.sigmon2021.util.formatTimeInMsOrSeconds
import kotlinx.coroutines.launch
import unnamed.setUIPadding

class WebTestHistoryActivity : AppCompatActivity(), OnMapReadyCallback {
    lateinit var bd : ActivityWebTestHistoryBinding

    private var item: HistoryWebTest? = null

    private lateinit var sharedPreferenceManager: SharedPreferenceManager

    var webTestHistoryList: List<HistoryWebTest> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        bd = ActivityWebTestHistoryBinding.inflate(layoutInflater)
        setContentView(bd.root)
        bd.root.setUIPadding()

        // The rest of the screen reads this record; if the extra is missing, item stays null and
        // the pager never gets an adapter.
        item = intent.getParcelableExtra("data")

        sharedPreferenceManager = SharedPreferenceManager(this)

        val token = sharedPreferenceManager.userTokenData?.token

        // Jika token null, hanya update UI tanpa API call
        if (token == null) {
            // With no token no request is made, so the pager gets a one-element list holding just
            // this record.
            item?.let {
                webTestHistoryList = listOf(it) // Simpan sebagai list
                setupViewPager()
                (bd.viewPager.adapter as? WebTestHistoryAdapter)?.updateHistoryList(webTestHistoryList)
            }
        } else {
            // The pager is set up later, inside getHistory, after the response arrives.
            getHistory("Bearer $token")
        }

        // The text fields are filled right away from the intent record, without waiting for the
        // fetch.
        updateUI()
        setOnClickListener()
    }

    // API call to get history
    private fun getHistory(token: String) {
        Log.i("LOG_INFO::WebTestResult", "Fetching web test history")
        // Runs in lifecycleScope, so the request is cancelled when the activity is destroyed; on
        // an unsuccessful response or an exception only a log line is written and the pager is
        // left as it was.
        lifecycleScope.launch {
            try {
                val response = RetrofitClient.instance.getHistoryWebTest(token)
                if (response.isSuccessful) {
                    val data = response.body()?.data
                    // A missing body or data field becomes an empty list.
                    webTestHistoryList = data ?: emptyList()

                    setupViewPager()
                    Log.i("LOG_INFO::WebTestResult", "Web Test History: $webTestHistoryList")

                    val adapter = bd.viewPager.adapter as? WebTestDetailAdapter
                    adapter?.updateHistoryList(webTestHistoryList)
                } else {
                    Log.e("LOG_INFO::API", "FAILED $response")
                }
            } catch (e: Exception) {
                Log.e("LOG_INFO::API", "Failure : Response: ${e.message}")
            }
        }
    }

    // Set data for the TextView
    private fun updateUI() {
        Log.i("LOG_INFO:TIME", "Time BEFORE: ${item?.time}")
        Log.i("LOG_INFO:TIME", "Time AFTER: ${item?.get_time}")
        bd.titleText.text = item?.get_time
        bd.txtWebsite.text = item?.url
        // The double-bang throws if item or its loadingTime is null, so this screen needs a record
        // with a loading time.
        bd.txtLoading.text = formatTimeInMsOrSeconds(item?.loadingTime!!)
        // A null throughput is shown as the text null.
        bd.txtThroughput.text = item?.throughput.toString()
    }

    // Set the fragment page
    fun setupViewPager() {
        // The adapter is built only when a record is present and takes the current
        // webTestHistoryList, so this must run after that list is assigned.
        item?.let {
            bd.viewPager.adapter =
                WebTestHistoryAdapter(this, it, webTestHistoryList)
        }

        // Keeps the tab styling in step with swipes as well as tab clicks; each call to this
        // method registers one more callback.
        bd.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                updateNavigation(position)
            }
        })

        // Set click listeners on custom tabs
        bd.tabTime.setOnClickListener { bd.viewPager.currentItem = 0 }
        bd.tabThroughput.setOnClickListener { bd.viewPager.currentItem = 1 }
    }

    // Button active indicator
    private fun updateNavigation(position: Int) {
        // Position 0 highlights the time tab; any other position highlights throughput.
        if (position == 0) {
            // Time is selected
            bd.tabTime.setBackgroundResource(R.drawable.rounded_accent)
            bd.tabTime.setTextColor(ContextCompat.getColor(this, R.color.white))
            bd.tabThroughput.setBackgroundResource(R.drawable.rounded_white)
            bd.tabThroughput.setTextColor(ContextCompat.getColor(this, R.color.black))
        } else {
            // Throughput is selected
            bd.tabTime.setBackgroundResource(R.drawable.rounded_white)
            bd.tabTime.setTextColor(ContextCompat.getColor(this, R.color.black))
            bd.tabThroughput.setBackgroundResource(R.drawable.rounded_accent)
            bd.tabThroughput.setTextColor(ContextCompat.getColor(this, R.color.white))
        }
    }

    override fun onMapReady(googleMap: GoogleMap?) {
        // With no record the camera falls back to 0.0, 0.0.
        val latLng = LatLng(item?.latitude ?: 0.0, item?.longitude ?: 0.0)
        googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 20f))

        googleMap?.addMarker(
            MarkerOptions()
                .position(latLng)
                .title("You are here!")
                .icon(bitmapDescriptorFromVector(this, R.drawable.pin_user))
        )
    }

    /**
     * Draws the vector resource into an ARGB_8888 bitmap at its intrinsic size, because marker
     * icons take a bitmap; the double-bang throws if the resource id yields no drawable.
     */
    private fun bitmapDescriptorFromVector(context: Context, vectorResId: Int): BitmapDescriptor {
        val vectorDrawable = ContextCompat.getDrawable(context, vectorResId)!!
        vectorDrawable.setBounds(0, 0, vectorDrawable.intrinsicWidth, vectorDrawable.intrinsicHeight)
        val bitmap = Bitmap.createBitmap(vectorDrawable.intrinsicWidth, vectorDrawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = android.graphics.Canvas(bitmap)
        vectorDrawable.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    private fun setOnClickListener() {
        // Close this screen
        bd.backArrow.setOnClickListener {
            finish()
        }

        // Maps
        val latitude = item?.latitude
        val longitude = item?.longitude
        bd.maps.setOnClickListener {
            val bottomSheetDialog = LocationBottomSheetDialog.newInstance(latitude!!, longitude!!)
            bottomSheetDialog.show(supportFragmentManager, "LocationBottomSheet")
        }
    }
}
