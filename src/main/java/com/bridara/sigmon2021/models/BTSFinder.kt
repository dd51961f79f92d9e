/*
 * Holds one base-station site entry for Gson, with each property bound to its JSON key through
 * @SerializedName.
 */
package com.bridara.sigmon2021.models

import com.google.gson.annotations.SerializedName

/**
 * Coordinates and distanceKm stay Strings while distanceM is a Double, and longitude reads the
 * JSON key spelled longtitude.
 */
data class BTSFinder(
    @SerializedName("site_id")
    val siteId : Int,
    @SerializedName("site_name")
    val siteName : String,
    @SerializedName("operator_name")
    val operatorName : String,
    @SerializedName("network_techs")
    val networkTechs : List<Int>,
    @SerializedName("conn_types")
    val connTypes : List<String>,
    @SerializedName("longtitude")
    val longitude : String,
    @SerializedName("latitude")
    val latitude : String,
    @SerializedName("lac")
    val lac : Int,
    @SerializedName("n_measurement")
    val nMeasurement : Int,
    @SerializedName("distance_km")
    val distanceKm : String,
    @SerializedName("distance_m")
    val distanceM : Double,
)
