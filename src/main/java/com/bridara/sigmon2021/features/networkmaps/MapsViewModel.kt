/*
 * Holds map state shared across the activity: the current location, place name, drawn circle,
 * nearby list, marker options and radius, each in a MutableLiveData. Writes use the value setter,
 * so callers must be on the main thread. Several getters expose the mutable type, so observers may
 * also write directly. FixedBroadbandFragment observes currentLocation and sets the radius.
 */
package com.bridara.sigmon2021.features.networkmaps

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.bridara.sigmon2021.models.NearbyLocation

class MapsViewModel : ViewModel() {
    private val _currentLocation: MutableLiveData<LatLng?> = MutableLiveData<LatLng?>()
    private val _currentPlaceName: MutableLiveData<String?> = MutableLiveData<String?>()
    /**
     * Holds a live map Circle object, so clearing it must also call remove() to take it off the
     * map.
     */
    private val _mapCircle: MutableLiveData<Circle?> = MutableLiveData<Circle?>()
    private val _listNearby: MutableLiveData<List<NearbyLocation>> =
        MutableLiveData<List<NearbyLocation>>()
    private val _markerOptions: MutableLiveData<MarkerOptions?> = MutableLiveData<MarkerOptions?>()
    private val _currentRadius = MutableLiveData<Int?>()

    // LiveData untuk mengamati lokasi saat ini
    val currentLocation: MutableLiveData<LatLng?>
        get() = _currentLocation

    // LiveData untuk mengamati nama tempat saat ini jika diperlukan
    val currentPlaceName: LiveData<String?>
        get() = _currentPlaceName

    // LiveData untuk mengamati objek lingkaran yang digambar di peta jika diperlukan
    val mapCircle: MutableLiveData<Circle?>
        get() = _mapCircle

    val listNearby: MutableLiveData<List<NearbyLocation>>
        get() = _listNearby

    fun setListNearby(list: List<NearbyLocation>) {
        _listNearby.value = list
    }

    /**
     * Emits an empty list rather than null, so observers always receive a list.
     */
    fun removeListNearby() {
        _listNearby.value = emptyList()
    }

    val markerOptions: MutableLiveData<MarkerOptions?>
        get() = _markerOptions

    val currentRadius: MutableLiveData<Int?>
        get() = _currentRadius

    // Method untuk mengatur lokasi saat ini
    fun setCurrentLocation(location: LatLng) {
        Log.d("LOG_INFO:MapsViewModel", "Setting new location: $location")
        _currentLocation.value = location
    }

    // Method untuk mengatur nama tempat saat ini jika diperlukan
    fun setCurrentPlaceName(placeName: String) {
        _currentPlaceName.value = placeName
    }

    fun setMapCircle(circle: Circle) {
        _mapCircle.value = circle
    }

    fun setMarkerOptions(marker: MarkerOptions) {
        _markerOptions.value = marker
    }

    /**
     * Each call emits to observers even when the value is unchanged.
     */
    fun setCurrentRadius(radius: Int) {
        _currentRadius.value = radius
    }

    /**
     * Removes the circle before dropping the reference; nulling it first would leave the circle
     * drawn with nothing left to remove it.
     */
    fun removeMapCircle() {
        _mapCircle.value?.remove()
        _mapCircle.value = null
    }

    // Method untuk mereset data yang terhubung dengan peta
    fun resetMapData() {
        _currentLocation.value = null
        _mapCircle.value?.remove()
        _mapCircle.value = null
        _markerOptions.value = null
    }
}
