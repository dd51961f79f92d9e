/*
 * Shows a finished-route screen: a map centred on a fixed user position with a custom pin, a plain
 * marker at a fixed destination and a straight blue line between them. onCreate inflates the
 * layout through view binding and requests the map asynchronously, so drawing happens only when
 * onMapReady is called back. The back arrow opens a rating bottom sheet instead of leaving, and
 * the start button launches RouteTestActivity.
 */
package com.bridara.sigmon2021.features.routetest

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bridara.sigmon2021.R
import com.bridara.sigmon2021.databinding.ActivityRouteFinishBinding
import com.bridara.sigmon2021.databinding.BottomSheetRatingBinding

class RouteFinishActivity : AppCompatActivity(), OnMapReadyCallback {

  private lateinit var bd: ActivityRouteFinishBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    bd = ActivityRouteFinishBinding.inflate(layoutInflater)
    setContentView(bd.root)

    //STATUS BAR COLOR
    val window = window
    // The translucent flag must be cleared and the draws-backgrounds flag set, or the status bar
    // colour below is not applied.
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.statusBarColor = ContextCompat.getColor(applicationContext, R.color.white)


    // If the fragment is missing or not a SupportMapFragment, the safe cast yields null, the map
    // is never requested and onMapReady never runs.
    val mapFragment = supportFragmentManager.findFragmentById(R.id.map_fragment) as? SupportMapFragment
    mapFragment?.getMapAsync(this)

    setOnclickListener()
  }

  private fun setOnclickListener() {
    with(bd){
      // Each tap builds and shows a new rating sheet; the activity is not finished here.
      bd.backArrow.setOnClickListener {
        BottomSheetDialog(this@RouteFinishActivity).apply {
          val bindingSheet = BottomSheetRatingBinding.inflate(this@RouteFinishActivity.layoutInflater)
          setContentView(bindingSheet.root)
          bindingSheet.btnClose.setOnClickListener {
            dismiss()
          }
          show()
        }
      }
      bd.btnStart.setOnClickListener{
        startActivity(Intent(this@RouteFinishActivity,RouteTestActivity::class.java))
      }
    }
  }

  override fun onMapReady(googleMap: GoogleMap) {

    val user = LatLng(-6.22585, 106.88741)
    val goal = LatLng(-6.17476, 106.82713)

    // Zoom 17 frames the user closely, so the destination may be off-screen at first.
    googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(user, 17f))

    googleMap?.addMarker(
      MarkerOptions()
        .position(user)
        .title("You are here!")
        .icon(bitmapDescriptorFromVector(this, R.drawable.pin_user))

    )

    googleMap?.addMarker(
      MarkerOptions()
        .position(goal)
        .title("Your destination!")
    )

    // Two points give one straight segment, not a road route.
    val polylineOpt = PolylineOptions()

    polylineOpt.color(Color.BLUE)
    polylineOpt.width(5f)

    polylineOpt.add(user)
    polylineOpt.add(goal)

    googleMap?.addPolyline(polylineOpt)

  }

  private fun bitmapDescriptorFromVector(context: Context, vectorResId: Int): BitmapDescriptor {
    // Throws if the resource cannot be loaded; bounds must be set before drawing or nothing is
    // rendered.
    return ContextCompat.getDrawable(context, vectorResId)!!.run {
      setBounds(0, 0, intrinsicWidth, intrinsicHeight)
      val bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
      draw(Canvas(bitmap))
      BitmapDescriptorFactory.fromBitmap(bitmap)
    }
  }


}
