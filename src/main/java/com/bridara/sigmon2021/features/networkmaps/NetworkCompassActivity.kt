/*
 * Turns a compass dial and a target arrow toward a chosen site. onCreate reads the site from the
 * intent extras and asks the fused location client once for the last known position. onResume and
 * onPause add and remove the accelerometer and magnetometer listeners. Each sensor reading updates
 * the shared heading, and both the sensor path and the location result call updateDirection. That
 * method returns early until a device position exists, so only the dial turns before a fix
 * arrives.
 */
package com.bridara.sigmon2021.features.networkmaps

import android.Manifest
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.bridara.sigmon2021.R
import com.bridara.sigmon2021.databinding.ActivityNetworkCompassBinding
import com.google.android.gms.location.LocationServices
import java.util.Locale

/**
 * Points at a TV transmitter or BTS chosen in the network map (extras DATA = [name, address],
 * LATITUDE, LONGITUDE, fromMenu "TV" or "BTS"): the dial turns with the device's heading from the
 * accelerometer and magnetometer, the arrow shows the bearing to the site from the device's position.
 */
class NetworkCompassActivity : AppCompatActivity(), SensorEventListener {

    private lateinit var bd: ActivityNetworkCompassBinding
    private lateinit var sensorManager: SensorManager
    /**
     * Latest accelerometer and magnetometer readings; a heading is computed only once both are
     * non-null.
     */
    private var gravity: FloatArray? = null
    private var geomagnetic: FloatArray? = null
    private var target = Location("target")
    private var device: Location? = null
    /**
     * Azimuth in degrees, from 0 up to but not including 360, clockwise from north.
     */
    private var heading = 0f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bd = ActivityNetworkCompassBinding.inflate(layoutInflater)
        setContentView(bd.root)
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager

        val data = intent.getStringArrayExtra("DATA")
        bd.txtTitle.text = data?.getOrNull(0)
        bd.txtSubTitle.text = data?.getOrNull(1)
        target.latitude = intent.getDoubleExtra("LATITUDE", 0.0)
        target.longitude = intent.getDoubleExtra("LONGITUDE", 0.0)
        // Any fromMenu value other than "TV", including a missing one, takes the operator-logo
        // branch; an unrecognised first DATA entry gets the placeholder image.
        if (intent.getStringExtra("fromMenu") == "TV") {
            bd.titleText.setText(R.string.tv_antenna_direction)
        } else {
            bd.imgOprs.setImageResource(
                when (data?.getOrNull(0)) {
                    "Telkomsel" -> R.drawable.opr_tsel
                    "Indosat" -> R.drawable.opr_indosat
                    "XL" -> R.drawable.opr_xl
                    else -> R.drawable.bg_placeholder
                }
            )
        }
        bd.backArrow.setOnClickListener { finish() }

        // Without fine-location permission no position is ever set, so the arrow and bearing text
        // are never filled while the dial still turns.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // lastLocation can report null; assigning it leaves device null, and updateDirection
            // then stops after turning the dial.
            LocationServices.getFusedLocationProviderClient(this).lastLocation.addOnSuccessListener { location ->
                device = location
                updateDirection()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        listOf(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD).forEach { type ->
            sensorManager.getDefaultSensor(type)?.let { sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_UI) }
        }
    }

    override fun onPause() {
        super.onPause()
        // One call removes this listener from both sensors registered in onResume.
        sensorManager.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        when (event.sensor.type) {
            // The values are copied because the framework may reuse an event's values array.
            Sensor.TYPE_ACCELEROMETER -> gravity = event.values.clone()
            Sensor.TYPE_MAGNETIC_FIELD -> geomagnetic = event.values.clone()
        }
        val rotation = FloatArray(9)
        if (gravity != null && geomagnetic != null && SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) {
            val orientation = FloatArray(3)
            SensorManager.getOrientation(rotation, orientation)
            // The azimuth arrives in radians from -π to π; for example, -90° becomes (-90 + 360) %
            // 360 = 270°.
            heading = (Math.toDegrees(orientation[0].toDouble()).toFloat() + 360f) % 360f
            updateDirection()
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}

    /** The dial shows north where it is; the arrow turns by the site's bearing less the heading. */
    private fun updateDirection() {
        bd.compass.rotation = -heading
        val from = device ?: return
        val bearing = (from.bearingTo(target) + 360f) % 360f
        // Example: a bearing of 45° and a heading of 300° give (45 - 300 + 360) % 360 = 105°,
        // measured clockwise from the top of the screen.
        val turn = (bearing - heading + 360f) % 360f
        bd.targetingArrow.pivotX = bd.targetingArrow.width / 2f
        // The pivot is the container's centre, expressed from the arrow's own top, so the arrow
        // swings around the dial rather than around itself.
        bd.targetingArrow.pivotY = bd.compassContainer.height / 2f - bd.targetingArrow.top
        bd.targetingArrow.rotation = turn
        val points = arrayOf("N", "NE", "E", "SE", "S", "SW", "W", "NW")
        // Each point covers 45° centred on its direction: 350° gives 372.5 / 45 = 8, which % 8
        // wraps to N; 30° gives 1, which is NE.
        bd.textDirection.text = String.format(Locale.US, "%.0f° %s", bearing, points[((bearing + 22.5f) / 45f).toInt() % 8])
        // The facing text shows when the site lies within 10° either side of the heading.
        bd.facingText.visibility = if (turn < 10f || turn > 350f) View.VISIBLE else View.INVISIBLE
    }
}
