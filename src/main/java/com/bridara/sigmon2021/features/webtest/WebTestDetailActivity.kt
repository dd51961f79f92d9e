/*
 * Shows one web test result passed in the launching intent, together with a two-page pager of test
 * history. On create it fills the summary text views from the result and picks the history source
 * from the saved user token. Without a token, the history is just the current result turned into a
 * HistoryWebTest. With a token, the history is fetched in a coroutine and the pager is built when
 * the request ends. A page-change callback and two tab buttons keep the pager position and the tab
 * highlighting in step, and as a map callback the activity places a marker at the result's
 * coordinates.
 */
package com.bridara.sigmon2021.features.webtest

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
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
import com.bridara.sigmon2021.databinding.ActivityWebTestDetailBinding
import com.bridara.sigmon2021.dialog.LocationBottomSheetDialog
import com.bridara.sigmon2021.models.HistoryWebTest
import com.bridara.sigmon2021.models.WebTestResult
import com.bridara.sigmon2021.preference.SharedPreferenceManager
import com.bridara.sigmon2021.util.formatTimeInMsOrSeconds
import kotlinx.coroutines.launch
import unnamed.setUIPadding

/**
 * webTestHistoryList must be assigned before setupViewPager runs, because the adapter is built
 * with its value at that moment.
 */
class WebTestDetailActivity : AppCompatActivity(), OnMapReadyCallback {
    private lateinit var item: WebTestResult
    var webTestHistoryList: List<HistoryWebTest> = emptyList()
    private lateinit var sharedPreferenceManager: SharedPreferenceManager
    lateinit var bd: ActivityWebTestDetailBinding

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        bd = ActivityWebTestDetailBinding.inflate(layoutInflater)
        setContentView(bd.root)
        bd.root.setUIPadding()
        // The parcelable under the "data" key is read once here, and every later method reads
        // item, so this must run before updateUI, setupViewPager and the listeners.
        item = intent.getParcelableExtra("data")!!
        sharedPreferenceManager = SharedPreferenceManager(this)
        val user = sharedPreferenceManager.getUserTokenData()
        when (val token: String? = user?.token) {
            null -> {
                // Without a token, show only the current result as history; a field the result
                // lacks shows as zero or empty
                webTestHistoryList = listOf(
                    HistoryWebTest(
                        id = item.id ?: 0,
                        network_operator = item.networkOperator,
                        conn_type = item.connType ?: 0,
                        start_timestamp = item.time,
                        url = item.websiteData?.url,
                        throughput = item.throughput.toString(),
                        latency = item.loadingTime ?: 0L,
                        latitude = item.latitude ?: 0.0,
                        longitude = item.longitude ?: 0.0,
                        lac = item.lac ?: 0,
                        cid = item.cid ?: 0,
                        signal_strength = item.signalStrength ?: 0,
                        network_tech = item.networkTech ?: 0,
                        device = item.device ?: "",
                        mcc = item.mcc ?: "",
                        mnc = item.mnc ?: "",
                        device_id = item.deviceId ?: "",
                        status = item.status ?: 0,
                        imsi = item.imsi,
                        imei = item.imei,
                        msisdn = item.msisdn,
                        mcc_end = item.mccEnd,
                        mnc_end = item.mncEnd,
                        web_test_code = item.webTest_code,
                        app_version = item.app_version,
                        rfparam_id = item.rfparamId,
                        fauthz = item.fauthz ?: 0,
                        ip_address = item.ipAddress,
                        isp = item.isp,
                        server_name = item.server_name,
                        server_ip = item.server_ip,
                        isp_types_id = item.isp_type_id ?: 0,
                        partners_id = item.partner_id ?: 0,
                        client_platforms_id = item.client_platform_id ?: 0,
                        format_loading = formatTimeInMsOrSeconds(item.loadingTime ?: 0L),
                        datetime = item.get_time,
                        network_type = item.networkType,
                        time = item.time)
                )
                setupViewPager()
                // setupViewPager has already given the adapter this list, and the safe cast means
                // the update is skipped if the adapter is of another type.
                val viewPagerAdapter = bd.viewPager.adapter as? WebTestDetailAdapter
                viewPagerAdapter?.updateHistoryList(webTestHistoryList)
            }
            else -> {
                // With a token the pager is not set up here; it appears once the history request
                // finishes, and on a failed or thrown request it is built with the passed result
                // and an empty history list.
                getHistory("Bearer $token")
            }
        }

        // These run straight away in both branches, so the summary fields and click listeners work
        // before any history request finishes.
        updateUI()
        setOnClickListener()
    }

    private fun getHistory(token: String) {
        Log.i("LOG_INFO::WebTestResult", "Token: [redacted]")
        // lifecycleScope ties the request to the activity's lifecycle, so it is cancelled when the
        // activity is destroyed, and the view work after it runs on the main thread.
        lifecycleScope.launch {
            try {
                val response = RetrofitClient.instance.getHistoryWebTest(token)
                if (response.isSuccessful) {
                    val listResponse = response.body()
                    // A successful response with a null body or null data becomes an empty list,
                    // so the pager still shows the passed result, just with no history rows.
                    webTestHistoryList = listResponse?.data ?: emptyList()

                    setupViewPager()

                    Log.i("LOG_INFO::WebTestResult", "Web Test History: ${webTestHistoryList.toString()}")
                    val viewPagerAdapter = bd.viewPager.adapter as? WebTestDetailAdapter
                    viewPagerAdapter?.updateHistoryList(webTestHistoryList)
                } else {
                    Log.e("LOG_INFO::API", "FAILED $response")
                    // In this branch and the catch below, webTestHistoryList still holds its
                    // initial empty list, because nothing else in the token flow assigns it.
                    setupViewPager()
                }
            } catch (e: Exception) {
                Log.e("LOG_INFO::API", "Failure : Response: ${e.message}")
                setupViewPager()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateUI() {
        Log.i("LOG_INFO:TIME", "Time BEFORE: ${item.time}")
        Log.i("LOG_INFO:TIME", "Time AFTER: ${item.get_time}")
        bd.txtDate.setText(item.get_time)
        bd.txtWebsite.setText(item.websiteData?.url)
        // A missing loading time shows as zero, as in the fallback history entry.
        bd.txtLoading.setText(formatTimeInMsOrSeconds(item.loadingTime ?: 0L))
        bd.txtThroughput.setText(item.throughput.toString())
    }




    /**
     * Each call sets a fresh adapter and registers one more page-change callback on the same
     * ViewPager2; each onCreate path reaches it once. A tab click sets currentItem, which fires
     * onPageSelected and so restyles the tabs through updateNavigation.
     */
    fun setupViewPager() {
        // Initialize the adapter with item data (static test result)
        bd.viewPager.adapter = WebTestDetailAdapter(this, item, webTestHistoryList)

        // Update navigation when pages change
        bd.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                updateNavigation(position)
            }
        })

        // Tab navigation click listeners
        bd.tabTime.setOnClickListener { bd.viewPager.currentItem = 0 }
        bd.tabThroughput.setOnClickListener { bd.viewPager.currentItem = 1 }
    }


    /**
     * Position 0 highlights the time tab and dims the throughput tab; any other position, such as
     * 1, does the reverse, so only page 0 gives the time tab the accent style.
     */
    private fun updateNavigation(position: Int) {
        if (position == 0) {
            bd.tabTime.setBackgroundResource(R.drawable.rounded_accent)
            bd.tabTime.setTextColor(ContextCompat.getColor(this, R.color.white))
            bd.tabThroughput.setBackgroundResource(R.drawable.rounded_white)
            bd.tabThroughput.setTextColor(ContextCompat.getColor(this, R.color.black))
        } else {
            bd.tabTime.setBackgroundResource(R.drawable.rounded_white)
            bd.tabTime.setTextColor(ContextCompat.getColor(this, R.color.black))
            bd.tabThroughput.setBackgroundResource(R.drawable.rounded_accent)
            bd.tabThroughput.setTextColor(ContextCompat.getColor(this, R.color.white))
        }
    }

    /**
     * Missing coordinates fall back to 0.0, so a result with no location centres the camera on
     * latitude 0, longitude 0; zoom 20 is very close in. If map is null, both calls are skipped by
     * the safe calls.
     */
    override fun onMapReady(map: GoogleMap?) {
        val userLetLng = LatLng(item.latitude ?: 0.0, item.longitude ?: 0.0)
        map?.moveCamera(CameraUpdateFactory.newLatLngZoom(userLetLng, 20f))
        map?.addMarker(
            MarkerOptions().position(userLetLng)
                .title("You are here!")
                .icon(
                    bitmapDescriptorFromVector(
                        this,
                        R.drawable.pin_user
                    )
                )
        )
    }

    /**
     * Marker icons take a BitmapDescriptor, so the drawable resource is rasterized into an
     * ARGB_8888 bitmap at its intrinsic width and height.
     */
    private fun bitmapDescriptorFromVector(context: Context, vectorResId: Int): BitmapDescriptor {
        val drawable = ContextCompat.getDrawable(context, vectorResId)!!
        // The bounds must cover the bitmap, because a drawable's bounds start empty and it would
        // otherwise draw nothing onto the canvas.
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    private fun setOnClickListener() {
        // finish closes only this activity, returning to whatever screen launched it.
        bd.backArrow.setOnClickListener { finish() }
        // Coordinates are captured once here; a result without a location shows 0.0, as the map
        // does.
        val userLatitude = item.latitude
        val userLongitude = item.longitude
        bd.maps.setOnClickListener {
            val bottomSheet = LocationBottomSheetDialog.newInstance(userLatitude ?: 0.0, userLongitude ?: 0.0)
            // Each tap creates and shows a new sheet instance under this tag in the support
            // fragment manager.
            bottomSheet.show(supportFragmentManager, "LocationBottomSheet")
        }
    }
}
